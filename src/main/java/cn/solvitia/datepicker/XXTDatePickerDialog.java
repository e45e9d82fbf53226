/*
 * A dialog for picking a day within the next 30 days plus an hour and minute on three wheels,
 * returning the choice as a "yyyy-MM-dd HH:mm" string. The constructor builds the wheels, and
 * change listeners on the day and hour wheels replace the hour and minute adapters so that, for
 * today, choices start at the current time. startHour and startMin are shared by those listeners
 * and the confirm handler, which adds them to wheel indices to turn positions back into clock
 * values.
 */
package cn.solvitia.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import java.text.DecimalFormat;
import java.util.Calendar;

public class XXTDatePickerDialog extends Dialog {
	private Context mContext;
	//自定义dialog接口
	private OnDatePickerDialogBtnClickListener listener;
	//时、分滚轮的起始值
	private int startHour;
	/**
	 * Value of the first item on the hour and minute wheels; an item's value is its index plus
	 * this offset, so these must change whenever an adapter is replaced.
	 */
	private int startMin;

	public interface OnDatePickerDialogBtnClickListener {

		public void OnBtnCancelClick();

		public void OnBtnConfirmClick(String dateTime);
	}

	public XXTDatePickerDialog(Context context) {
		super(context, R.style.dialogDim);
		// Must come before findViews, which looks up the wheels and buttons inside this layout.
		setContentView(R.layout.datepicker_layout);

		this.mContext = context;

		findViews();
	}

	public void setOnDatePickerListener(OnDatePickerDialogBtnClickListener listener) {
		this.listener = listener;
	}
	private void findViews() {
		Calendar calendar=Calendar.getInstance();
		int hourOfDay=calendar.get(Calendar.HOUR_OF_DAY);
		int minute=calendar.get(Calendar.MINUTE);
		startHour=hourOfDay;
		startMin=minute;
		//天数
		String [] ymd=new String[30];
		// Wheel index i is the day offset from today, and confirm passes the same index back to
		// getDayString, so labels and result stay aligned.
		for (int i=0;i<30;i++){
			String s=DateUtil.getDayString("yyyy-MM-dd",i);
			if (i==0){
				s+=" 今天";
			}else {
				String weekDay=DateUtil.getWeekDayZhou(s);
				s+=" "+weekDay;
			}
			ymd[i]=s;
		}
		final WheelView wv_ymd=findViewById(R.id.ymd);
		wv_ymd.setAdapter(new ArrayWheelAdapter<String>(ymd));
		wv_ymd.setCyclic(false);
		//小时
		final WheelView wv_hours= findViewById(R.id.hour);
		wv_hours.setAdapter(new NumericWheelAdapter(startHour,23,"%02d"));
		wv_hours.setCyclic(false);
		wv_hours.setLabel("时");


		//分钟
		final WheelView wv_mins= findViewById(R.id.mins);
		wv_mins.setAdapter(new NumericWheelAdapter(startMin,59,"%02d"));
		wv_mins.setCyclic(false);
		wv_mins.setLabel("分");

		OnWheelChangedListener ymdListener=new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				//选中今天时，时分从当前时间开始；选中其他日期时，从0时0分开始
				int tempHour=8;
				if (newValue==0){//今天开始刷新
					Calendar calendar=Calendar.getInstance();
					int hourOfDay=calendar.get(Calendar.HOUR_OF_DAY);
					int minute=calendar.get(Calendar.MINUTE);
					startHour=hourOfDay;
					startMin=minute;
					// Aims the hour wheel at 08: at 05:xx startHour is 5 and index 3 shows 08; at
					// 10:xx the result is negative, so it clamps to index 0, the current hour. For
					// other days startHour is 0 and index 8 is 08.
					tempHour=8-startHour;
					if (tempHour<0){
						tempHour=0;
					}
				}else {
					startHour=0;
					startMin=0;
				}
				wv_hours.setAdapter(new NumericWheelAdapter(startHour,23,"%02d"));
				wv_hours.setCurrentItem(tempHour);
				wv_mins.setAdapter(new NumericWheelAdapter(startMin,59,"%02d"));
				wv_mins.setCurrentItem(0);
			}
		};


		OnWheelChangedListener hoursListener=new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				//日期为今天且小时滚动到第一个时，分钟从当前分钟开始
				if (newValue==0&&wv_ymd.getCurrentItem()==0){
					Calendar calendar=Calendar.getInstance();
					int minute=calendar.get(Calendar.MINUTE);
					startMin=minute;
				}else {
					startMin=0;
				}
				wv_mins.setAdapter(new NumericWheelAdapter(startMin,59,"%02d"));
				wv_mins.setCurrentItem(0);
			}
		};
		wv_ymd.addChangingListener(ymdListener);
		wv_hours.addChangingListener(hoursListener);

		Button btnSure = findViewById(R.id.btn_datetime_sure);
		Button btnCancel = findViewById(R.id.btn_datetime_cancel);

		// 确定
		btnSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DecimalFormat decimalFormat=new DecimalFormat("00");//不足2位时以0补足

				// For example, day index 1, hour index 3 with startHour 0, minute index 5 with
				// startMin 0 gives tomorrow's date plus " 03:05".
				String d=DateUtil.getDayString("yyyy-MM-dd",wv_ymd.getCurrentItem())+" "+decimalFormat.format((wv_hours.getCurrentItem()+startHour))+":"+decimalFormat.format((wv_mins.getCurrentItem()+startMin));
				if (listener != null) {
					listener.OnBtnConfirmClick(d);
				}
				// The dialog closes whether or not a listener was set.
				dismiss();
			}
		});

		// 取消
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (listener != null) {
					listener.OnBtnCancelClick();
				}
				dismiss();
			}
		});

	}

	
}

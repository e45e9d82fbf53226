/*
 * Pages full-screen through images whose addresses come in the "ShowImageActivity" intent extra,
 * starting at the "position" extra. A counter shows "page/total". A long press opens a single save
 * option, which downloads the image of the current page and shows the outcome in a toast.
 */
package com.briberio.im.activity.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.briberio.im.R;
import com.briberio.im.databinding.ActivityShowImageBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.BottomOperationDialog;
import com.briberio.im.widget.PinchImageView;

import java.util.ArrayList;

public class ShowImageActivity extends AppCompatActivity implements View.OnClickListener , BottomOperationDialog.OnOptionListener {

    private ActivityShowImageBinding binding;
    private static final String[] OPERATIONS = {"保存图片"};
    BottomOperationDialog operationDialog;

    /**
     * Replaced in onCreate by the intent's list.
     */
    ArrayList<String> imageList = new ArrayList<>();
    private int position = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_image);
        imageList = getIntent().getStringArrayListExtra("ShowImageActivity") ;
        position = getIntent().getIntExtra("position",0) ;
        initPic();
        binding.titleBack.setOnClickListener(this);
    }
    /**
     * With an empty list no adapter is set. Otherwise the counter starts as "1/total" followed by
     * the first address; with 3 images that is "1/3   " plus the first address. The first scroll
     * replaces it with the counter alone.
     */
    private  void initPic(){
        if(imageList.size() == 0){
            return ;
        }
        String str = 1 + "/" + imageList.size() + "   ";
        if(imageList.size() != 0){
            str = str + imageList.get(0) ;
        }
        binding.contentStr.setText(str);
        initAdapter();
    }
    private  void initAdapter(){
        LayoutInflater inflater = getLayoutInflater();
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((LinearLayout)object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page inflates a fresh view; destroyItem removes it from the pager.
                View view = inflater.inflate(R.layout.show_image_item, null);
                PinchImageView imageView = view.findViewById(R.id.img_show) ;
                NetImageUtil.loadGifAndImage(imageView,imageList.get(position),R.drawable.pic_big);
                imageView.setOnLongClickListener(v -> {
                    // The option dialog is created on the first long press and shared by all
                    // pages.
                    if (operationDialog == null) {
                        operationDialog = new BottomOperationDialog(v.getContext());
                        operationDialog.setOptions(OPERATIONS);
                        operationDialog.setOptionListener(ShowImageActivity.this);
                    }
                    operationDialog.show();
                    return true;
                });
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position here is the leftmost visible page. Swiping from index 1 to index 2
                // keeps "2/N" until index 2 fills the screen, when the text becomes "3/N".
                String str = position +1 + "/" + imageList.size() + "   ";
                binding.contentStr.setText(str);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the requested page after the adapter is attached.
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break ;
        }
    }
    @Override
    public void onClickOption(int position) {
        int currentItem = binding.viewPager.getCurrentItem();
        NetImageUtil.download(imageList.get(currentItem), (success, msg) -> {
            ZZToast.showOk(msg);
        });
    }
}

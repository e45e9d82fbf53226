/*
 * Shows the detail page of a red packet or, when the "finalGiftType" extra is "3", a transfer
 * whose fields all come from intent extras. In packet mode, onResume calls initData, which posts
 * recordSeq to rpDetail. The response is stored in gifEntity, isSelf is worked out against the
 * current user, and initBaseView fills the header, the title line and the receiver list. If the
 * current user sent a packet that is still pending, the resend button rebuilds the gift message
 * and sends it through Tencent IM to the original chat, then posts a ReSendEvent on EventBus.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.news.adapter.GiftReceiverAdapter;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityGiftDetailBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class GiftDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityGiftDetailBinding binding;
    private GiftReceiverAdapter adapter;
    /**
     * Key of the packet record, read from the intent in packet mode. It is sent to rpDetail and
     * also placed inside the resent gift message.
     */
    private String recordSeq;
    /**
     * Stays null until the first rpDetail response arrives, which is why the resend click checks
     * it before use.
     */
    private GiftEntity gifEntity;
    /**
     * True only when the logged-in user's id equals the record's userId. It decides whether a
     * pending packet offers the resend button.
     */
    private boolean isSelf = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_detail);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);

        String finalGiftType = getIntent().getStringExtra("finalGiftType");

        // Transfer mode fills every field from the intent extras, and no list is set up here;
        // only the back arrow gets a click handler.
        if (finalGiftType!=null && finalGiftType.equalsIgnoreCase("3")) {
            // Transfer values are shown exactly as passed; money is not reformatted here, unlike
            // the two-decimal formatting in packet mode.
            String sendName = getIntent().getStringExtra("sendName");
            String sendPhoto = getIntent().getStringExtra("sendPhoto");
            String money = getIntent().getStringExtra("money");
            String remark = getIntent().getStringExtra("content");

            NetImageUtil.loadRoundAvatar(binding.giftPhoto, Utils.getStringValue(sendPhoto));

            binding.giftName.setText(sendName);
            binding.giftMoney.setText(money);
            binding.giftRemark.setText(remark);
            binding.titleName.setText("转账");
            binding.titleBack.setOnClickListener(this);

        } else {
            recordSeq = getIntent().getStringExtra("recordSeq");
            boolean fromRecord = getIntent().getBooleanExtra("fromRecord", false);

            // Hidden when opened from GiftRecordFragment, which passes fromRecord=true, so the
            // record list cannot be opened again on top of itself.
            binding.titleRight.setVisibility(fromRecord ? View.GONE : View.VISIBLE);
            binding.titleRight.setOnClickListener(this);
            binding.titleBack.setOnClickListener(this);

            adapter = new GiftReceiverAdapter(this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Requires gifEntity and adapter to be set, so it is called only from the rpDetail response.
     * Money is shown with two decimals, for example 5.0 becomes "5.00".
     */
    private void initBaseView() {
        NetImageUtil.loadRoundAvatar(binding.giftPhoto, Utils.getStringValue(gifEntity.getAvatar()));
        binding.giftName.setText(gifEntity.getName());
        binding.giftRemark.setText(gifEntity.getRpRemark());
        binding.giftMoney.setText(String.format("%.2f", gifEntity.getRpMoney()));

        List<GiftEntity.ReceiveListBean> list = gifEntity.getReceiveList();
        // An rpState outside 0, 1 and 2 leaves the title text untouched, but the receiver list is
        // still filled below.
        switch (gifEntity.getRpState()) {
            case 0: // 正在领取
                if (isSelf)             // 自己发的，显示重发按钮
                {
                    binding.giftTitle.setText(gifEntity.getRpNum() + "个红包共" + String.format("%.2f", gifEntity.getRpMoney()) + "元，等待对方领取");
                    binding.reSend.setVisibility(View.VISIBLE);
                    // The listener is attached only in this branch, so re_send clicks can come
                    // only from the sender's own pending packet.
                    binding.reSend.setOnClickListener(this);
                } else {
                    binding.giftTitle.setText(gifEntity.getRpNum() + "个红包共" + String.format("%.2f", gifEntity.getRpMoney()) + "元");
                }
                break;

            case 1: // 已领完
                binding.giftTitle.setText(gifEntity.getRpNum() + "个红包共" + String.format("%.2f", gifEntity.getRpMoney()) + "元");
                break;

            case 2: // 已退回
                binding.giftSingle.setVisibility(View.GONE);

                // The remaining amount is the packet total minus what receivers took. For example,
                // a 10.00 packet of 5 with receivers at 3.00 and 2.50 gives 4.50 and the title
                // "领取2/5个，剩余4.50元，已退回".
                double realGiftMoney = 0;
                for ( GiftEntity.ReceiveListBean receiver : list ) {
                    realGiftMoney += receiver.getMoneyX();
                }
                double resMoney = gifEntity.getRpMoney() - realGiftMoney;
                binding.giftTitle.setText("领取" + list.size() + "/" + gifEntity.getRpNum() + "个，剩余" + String.format("%.2f", resMoney) + "元，已退回");
                break;
        }
        // The receiver list is set for every state, including returned packets.
        adapter.setList(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Transfer mode ("3") has no record to load and no adapter.
        if (adapter != null) initData();
    }

    /**
     * Runs on every resume, so the detail reloads after returning from GiftRecordActivity. The
     * loading dialog opened here is cancelled in onNext.
     */
    private void initData() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("recordSeq", recordSeq));

        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().rpDetail(list, new HttpObserver<GiftEntity>() {
            @Override
            public void onNext(GiftEntity entity) {
                LoadingDialogUtil.cancel();
                LoginEntity userInfo = UserManager.getCurrentUser();
                if (userInfo == null) {
                    // With no logged-in user, the packet is treated as someone else's, and no
                    // resend button is shown.
                    isSelf = false;
                } else {
                    isSelf = userInfo.getUserId().equals(entity.getUserId());
                }
                // The single-packet view is hidden on every load. The rpState switch does not turn
                // it back on.
                binding.giftSingle.setVisibility(View.GONE);
                // The adapter type is set before initBaseView hands it the list.
                adapter.setType(entity.getType());
                // The entity is stored before initBaseView, which reads only this field.
                gifEntity = entity;
                initBaseView();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId() ) {
            case R.id.title_back:
                finish();
                break;

            case R.id.title_right:
                startActivity(new Intent(this, GiftRecordActivity.class));
                break;

            case R.id.re_send:      // 重新发送
                // 重发的时候，我们需要获取文本内容、红包字符串
                if ( gifEntity != null && !Utils.isFastClick() ) {
                    // The rebuilt message reuses the packet's remark, recordSeq, money and avatar,
                    // so receivers get the same record key as before.
                    TIMMessage message = CustomMessage.getGiftMessage(gifEntity.getRpRemark(), recordSeq, "1", gifEntity.getMoney(), gifEntity.getBelongAvatar()).getMessage();
                    rpReSend(gifEntity.getType(), gifEntity.getToId(), message);
                }
                break;
        }
    }

    /**
     * For a chatType other than 0 or 1, identify stays "" and type stays null. Any exception from
     * getConversation is swallowed, which leaves conversation null and ends in the failure toast
     * below.
     */
    private void rpReSend(int chatType, String chatId, TIMMessage message) {
        LoadingDialogUtil.show(this);

        String identify = "";
        TIMConversationType type = null;
        TIMConversation conversation = null;

        switch ( chatType ) {
            case 0:     // 单聊
                identify = Utils.getTencentUserId(chatId);
                type = TIMConversationType.C2C;
                break;

            case 1:     // 群聊
                identify = Utils.getTencentGroupId(chatId);
                type = TIMConversationType.Group;
                break;
        }

        try {
            conversation = TIMManager.getInstance().getConversation(type, identify);
        } catch (Exception ignored) {
        }

        if (conversation != null) {
            // A final copy is needed because the anonymous callback cannot capture the reassigned
            // identify.
            final String finalIdentify = identify;
            conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    LoadingDialogUtil.cancel();
                    ZZToast.showError("发送失败");
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    LoadingDialogUtil.cancel();
                    ZZToast.showOk("重新发送成功");
                    // Posting to the view runs the hide on the main thread's queue, so the button
                    // disappears only after a confirmed send.
                    binding.reSend.post(() -> binding.reSend.setVisibility(View.GONE));
                    // The event carries the target conversation id and the message returned by the
                    // send, for any registered EventBus subscriber.
                    ReSendEvent sendEvent = new ReSendEvent();
                    sendEvent.identify = finalIdentify;
                    sendEvent.message = timMessage;
                    EventBus.getDefault().post(sendEvent);
                }

            });
        } else {
            LoadingDialogUtil.cancel();
            ZZToast.showError("发送失败");
        }
    }

    /**
     * Its fields are package-private and are filled directly in onSuccess rather than through the
     * setters.
     */
    public static class ReSendEvent {
        String identify;
        TIMMessage message;

        public String getIdentify() {
            return identify;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        public TIMMessage getMessage() {
            return message;
        }

        public void setMessage(TIMMessage message) {
            this.message = message;
        }
    }
}

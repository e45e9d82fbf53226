/*
 * Settings screen for one one-to-one chat, named by the "identify" extra. It covers message
 * search, pinning, do-not-disturb, clearing history, the friend's detail page, reporting and
 * hiding the conversation. Pin and mute states are held as "1"/"0" strings. friendSetView loads
 * them from the server at start. friendsSet changes them, and the fields and switches update only
 * after the server confirms. Search and detail screens are opened with code 1001, and a RESULT_OK
 * from either closes this screen too. If any setting changed, onDestroy closes the Realm instance
 * and reposts the final state.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.briberio.im.R;
import com.briberio.im.activity.friends.ComplainActivity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.friends.util.HideConversationManager;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityChatMoreBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogClearChat;

import io.realm.Realm;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天详情。
 */
public class ChatMoreActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChatMoreBinding binding;
    /**
     * Mirrors HideConversationManager's state for this chat and is flipped locally on each tap.
     */
    private boolean isHide;
    private String identify = "";
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Set after a successful friendsSet so that onDestroy announces the final state once more.
     */
    private boolean refreshState = false;

    /**
     * "1" means on and "0" means off. Both stay "0" until friendSetView's response arrives.
     */
    private String top ="0";
    private  String quiet = "0";

    private Drawable drawableTrue;
    private Drawable drawableFalse;

    private DialogClearChat dialogClearChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_more);
        binding = (ActivityChatMoreBinding) bindingView;

        identify = getIntent().getStringExtra("identify");

        initBaseView();
        friendSetView();   // 网络请求，获取置顶和免打扰的最新状态
    }

    @Override
    protected String onTitle() {
        return "聊天详情";
    }

    private void initBaseView() {

        drawableTrue = getResources().getDrawable(R.drawable.button_on);
        drawableFalse = getResources().getDrawable(R.drawable.button_off);

        binding.chatFind.setOnClickListener(this);
        binding.chatTop.setOnClickListener(this);
        binding.chatDisturb.setOnClickListener(this);
        binding.chatClear.setOnClickListener(this);
        binding.chatDetail.setOnClickListener(this);
        binding.singleReport.setOnClickListener(this);
        binding.chatHide.setOnClickListener(this);

        // Hide state is keyed by the id that Utils.getTencentUserId derives from identify. The
        // same id is used when toggling below.
        isHide = HideConversationManager.INSTANCE.isHide(Utils.getTencentUserId(identify));
        binding.chatHide.setImageDrawable(isHide ? drawableTrue : drawableFalse);

        showSwitchStates();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.chat_find:
                intent = new Intent(this, ChatSearchActivity.class);//聊天记录
                intent.putExtra("identify", identify);
                // A RESULT_OK from the search screen closes this screen as well, through
                // onActivityResult.
                startActivityForResult(intent, 1001);
                return;
            case R.id.chat_top:// top  1 置顶  0 不置顶
                // Only the tapped flag is inverted; the other flag's current value is sent with
                // it. For example, top "0" and quiet "1" sends ("1", "1"). A value other than "0"
                // or "1" matches no case and sends nothing.
                switch (top) {
                    case "0":
                        friendsSet("1",quiet);// 置顶
                        break;
                    case "1":
                        friendsSet("0",quiet);// 不置顶
                        break;
                }
                break;
            case R.id.chat_disturb:  //quiet 消息免打扰 1开启，0不开启
                switch (quiet) {
                    case "0":
                        friendsSet(top,"1");// 开启 消息免打扰
                        break;
                    case "1":
                        friendsSet(top,"0");// 不开启 消息免打扰
                        break;
                }
                break;
            case R.id.chat_clear:
                showDialog();
                break;
            case R.id.chat_detail:
                intent = new Intent(this, FriendsNewDetailActivity.class);
                intent.putExtra("linkId", identify);
                intent.putExtra("status", 3);
                // Uses the same code 1001, so an OK result from the detail page also closes this
                // screen.
                startActivityForResult(intent, 1001);
                return;
            case R.id.single_report: // 举报用户。
                intent = new Intent(this, ComplainActivity.class);
                intent.putExtra("linkId", Utils.getServiceUserId(identify));
                intent.putExtra("type", ComplainActivity.TYPE_USER);
                // Started without a result, so returning from the report screen leaves this screen
                // open.
                startActivity(intent);
                return;
            case R.id.chat_hide:
                String uid = Utils.getTencentUserId(identify);
                // A hidden chat is shown again with 0. Hiding uses 1, and its callback posts
                // "remove_conversation" for this C2C id so subscribers can drop it.
                if(isHide) {
                    HideConversationManager.INSTANCE.hideOrShowConversation(uid, 0, () -> {
                    });
                } else {
                    HideConversationManager.INSTANCE.hideOrShowConversation(uid, 1, () -> {
                        MessageCancelEvent event = new MessageCancelEvent("remove_conversation");
                        event.setIdentify(uid);
                        event.setConversationType(TIMConversationType.C2C);
                        EventBus.getDefault().post(event);
                    });
                }
                // The icon flips at once, without waiting for either callback.
                isHide = !isHide;
                binding.chatHide.setImageDrawable(isHide ? drawableTrue : drawableFalse);
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. Any OK result under code 1001 finishes this screen.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 1001:
                finish();
                break;
        }
    }


    private void showSwitchStates() {
        binding.chatTop.setImageDrawable(top.equals("1") ? drawableTrue : drawableFalse);
        binding.chatDisturb.setImageDrawable(quiet.equals("1") ? drawableTrue : drawableFalse);
    }


    private void showDialog() {
        dialogClearChat = new DialogClearChat(this, () -> {
            // The reference is cleared once the confirm callback runs.
            dialogClearChat = null;
            // The "clear_conversation" event and the Realm cleanup follow only if the SDK reports
            // success. The toast appears only when UserManager.clearMsg also returns true.
            boolean result = TIMManager.getInstance()
                    .deleteConversationAndLocalMsgs(TIMConversationType.C2C, identify);
            if (result) {
                EventBus.getDefault().post(new MessageCancelEvent("clear_conversation", identify));
                if (UserManager.clearMsg(realm, identify)) {
                    ZZToast.showOk("清除成功");
                }
            }
        });
        dialogClearChat.show();
    }


    // 好友设置  1：开启 0：不开启 消息免打扰(quiet ==1) 和置顶(top==1)
    private void friendsSet(String top, String quiet) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(identify)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("top", top));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("quiet", quiet));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().friendsSet(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                // For example, with top "0", a tap sends "1". On success top becomes "1" and the
                // pin switch shows the on drawable.
                ChatMoreActivity.this.top = top;
                ChatMoreActivity.this.quiet = quiet;
                showSwitchStates();    // 更新当前界面
                refreshState = true;

                EventBus.getDefault().post(new MessageCancelEvent("refresh_new_state", identify,
                        "1".equalsIgnoreCase(top),// 是否置顶  1置顶 0不置顶
                        "1".equalsIgnoreCase(quiet))); // 消息免打扰 1开启 0不开启
                // Posted as a bare string, so only subscribers that accept String events receive
                // it.
                EventBus.getDefault().post("user_friends_refresh"); // 通知刷新好友列表
            }
        });
    }



    // 获取好友设置的最新状态
    private void friendSetView() {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(identify)));
        HttpMethods.getInstance().friendsSetView(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                // The server values replace the defaults. refreshState is left alone because
                // nothing was changed by the user.
                ChatMoreActivity.this.top = result.getTop();
                ChatMoreActivity.this.quiet = result.getQuiet();
                showSwitchStates();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();

        // Sent only if a setting changed during this visit, with the last confirmed top and quiet
        // values.
        if (refreshState) EventBus.getDefault().post(new MessageCancelEvent("refresh_new_state", identify,
                top.equalsIgnoreCase("1"),
                quiet.equalsIgnoreCase("1")));
    }



}

/*
 * Turns online IM messages published by MessageEvent into alerts for the user. The single instance
 * subscribes to MessageEvent when it is created. update throttles bursts using lastNoticeTime and
 * a delayed Handler message, and pushNotify drops messages that should stay silent. While the app
 * is in the foreground it then only vibrates and rings. In the background it resolves a title,
 * usually asynchronously, and hands it to showNotice, which posts a system notification that opens
 * MainActivity.
 */
package com.briberio.im.tencent.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.util.HideConversationManager;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.util.JZMServiceUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.Constant;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.sevice.presentation.MessageEvent;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.tencent.model.MessageFactory;
import com.briberio.im.utils.BeeAndVibrateManager;
import com.briberio.im.utils.NotifyUtil;
import com.briberio.im.utils.Utils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PushUtil implements Observer {
    /**
     * Created eagerly, so the observer registration in the constructor runs as soon as the class
     * is first used, for example through getInstance.
     */
    private	static PushUtil instance = new PushUtil();
    /**
     * Time of the last notice pushed straight from update; notices delivered later through the
     * handler do not change it.
     */
    private long lastNoticeTime;
    private static final int REFRESH_VIEW = 400;
    /**
     * Holds at most one pending REFRESH_VIEW message, because update returns early while one is
     * queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==REFRESH_VIEW){
                pushNotify((TIMMessage) msg.obj);
            }

        }
    };

    private PushUtil(){
        MessageEvent.getInstance().addObserver(this);
    }


    public static PushUtil getInstance(){
        return instance;
    }

    /**
     * 收到在线消息
     */
    @Override
    public void update(Observable observable, Object data) {
        if (!(observable instanceof MessageEvent)){
            return;
        }
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage timMessage = (TIMMessage) data;

        // 1 秒内已有待处理的通知则忽略，否则延迟处理
        if (handler.hasMessages(REFRESH_VIEW)){
            return;
        }
        long time = System.currentTimeMillis();
        // Example: a notice pushed at t=0 sets lastNoticeTime=0. A message at t=400 is queued for
        // t=1400, and one at t=600 is dropped because the queue is busy. A message at t=1500 is
        // pushed at once, since lastNoticeTime is still 0.
        if ((time-lastNoticeTime)>1000){
            lastNoticeTime = time;
            pushNotify(timMessage);
        }else {
            Message message = Message.obtain();
            message.what = REFRESH_VIEW;
            message.obj = data;
            handler.sendMessageDelayed(message,1000);
        }
    }

    /**
     * 触发震动和铃声
     */
    private void vibrateAndVoice(){
        Context context = MyApplication.getContext();
        BeeAndVibrateManager.vibrate(context,new long[]{100,200,100,200},false);

        // null when no notification sound is set
        android.media.Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) ringtone.play();

    }

    private void pushNotify(TIMMessage timMessage){
        if (timMessage == null){
            return;
        }

        // Only group and one-to-one conversations alert; any other conversation type returns here.
        if (!(timMessage.getConversation().getType() == TIMConversationType.Group || timMessage.getConversation().getType() == TIMConversationType.C2C)){
            return;
        }
        // 自己的消息，不处理
        if (timMessage.isSelf()) {
            return;
        }

        // The receive-without-notify setting suppresses every kind of alert, including vibration
        // and sound.
        if (timMessage.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify){
            return;
        }
        String sender = timMessage.getSender();

        if (HideConversationManager.INSTANCE.isHide(timMessage.getConversation().getPeer())){
            return;
        }

        // 当前聊天的会话，不处理
        String peer = Utils.getString(MyApplication.getContext(),"identify");
        // The stored identify value is the peer of the open chat. A match suppresses the alert
        // only while a ChatActivity is on top and the app is in the foreground.
        if (AppUtils.isAppForeground()) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity instanceof ChatActivity) {
                if (peer.equals(timMessage.getConversation().getPeer())) {
                    return;
                }
            }
        }

        // 处理屏蔽
        FriendMemberInfo friendMemberInfo = MemberManager.getFriendMember(sender);
        // A friend record with quiet set to 1 mutes that sender; a missing record leaves alerts
        // on.
        if (friendMemberInfo != null && friendMemberInfo.getQuiet() == 1) {
            return;
        }

        // 如果需要移除，不处理
        if (RemoveMessageUtil.messageNeedRemove(timMessage)) {
            return;
        }

        // 前台只震动和响铃，不弹出通知
        if (AppUtils.isAppForeground()) {
            vibrateAndVoice();
            return;
        }

        // 后台直接推送消息
        com.briberio.im.tencent.model.Message message = MessageFactory.getMessage(timMessage);
        if (message == null){
            return;
        }
        final String contentStr = message.getSummary();
        // peer is reused here for the conversation peer of the parsed message, replacing the
        // stored open-chat value read above.
        peer = message.getMessage().getConversation().getPeer();

        // The peer prefix decides how the title is found: group name, friend nickname, or system
        // service name. A peer matching none of these posts nothing.
        if (peer.contains("tj_group_jiuzumao_customer_pro_v1_")) {
            TIMValueCallBack callBack = new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                // Lookup failures are swallowed, so no notification appears for that message.
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                    if (timGroupDetailInfos.size() == 0) {
                        return;
                    }
                    // If the group id appears in the stored call list, the text gets the mention
                    // tag as a prefix, and the colour font tags are stripped from the summary.
                    String callGroupList = Utils.getString(MyApplication.getContext(),"chat_group_call_list");
                    String mentionPrefix = "";
                    if (Utils.strToList(callGroupList).contains(timGroupDetailInfos.get(0).getGroupId())) {
                        mentionPrefix = "[有人@我]";
                    }
                    String  text = mentionPrefix + contentStr.replace("<font color='#FF4848'>","").replace("</font>","");
                    text = text.replace("<font color='#FB9F3C'>","");
                    showNotice(timGroupDetailInfos.get(0).getGroupName(), text, message);
                }
            };
            // The peer is wrapped into a list through Utils.strToList for the batch lookup;
            // onSuccess reads only the first result.
            TIMGroupManager.getInstance().getGroupDetailInfo(Utils.strToList(peer), callBack);
        }else if (peer.contains("tj_user_jiuzumao_customer_pro_v1_")){
            // One-to-one chats use the sender's profile nickname as the title, fetched
            // asynchronously.
            TIMFriendshipManager.getInstance().searchFriend(message.getSender(), new TIMValueCallBack<TIMUserProfile>() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(TIMUserProfile friend) {
                    showNotice(friend.getNickName(), contentStr, message);
                }
            });
        }else if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(peer)){
            showNotice(JZMServiceUtil.INSTANCE.getServiceName(peer),
                    contentStr, message);
        }

    }

    private void showNotice(String senderName, String contentStr, com.briberio.im.tencent.model.Message message){
            //过滤视频与语音通话
            if (message instanceof CustomMessage && (Utils.getStringValue(contentStr).contains("[视频通话]") ||
                    Utils.getStringValue(contentStr).contains("[语音通话]"))){
                if (!Utils.strToList(contentStr).contains(UserManager.getInstance().getUserId())) {
                    message.getMessage().getConversation().getType();
                }
                return;
            }

            Context context = MyApplication.getContext();
            Intent intent = new Intent(context,MainActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, which is updated on each call and always opens MainActivity with the
            // task cleared.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String name = senderName;
        // A title that is itself a system service id is swapped for that service's display name.
        if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(name)){
            name = JZMServiceUtil.INSTANCE.getServiceName(name);
        }
            // Example: title support with content hi gives the ticker text support:hi. The title
            // and content are also passed separately.
            String noticeText = name +":" +contentStr;
            NotifyUtil notifyUtil = new NotifyUtil(context, 1);
            notifyUtil.notify_normal_singline(pi, R.mipmap.ic_launcher_app, noticeText, name, contentStr,
                    true, true, true);
    }
}

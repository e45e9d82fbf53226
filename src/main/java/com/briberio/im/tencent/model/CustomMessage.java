/*
 * Wraps a chat message whose first element is a custom element holding JSON of the form
 * {"userAction": code, "actionParam": ...}, for location, red packet, transfer, call, group
 * notice, forwarded-record, business-card, goods, wallet and sticker messages. Static factories
 * and constructors build those payloads, and parse turns the numeric userAction into the Type
 * enum. showMessage, onBubbleClick and getSummary each switch on that Type to draw a bubble or a
 * centered system line, route taps, and produce conversation-list text. The wrapped message's
 * customInt is shared state used as a per-message status marker, and its meaning depends on the
 * type. showMessage stores holder, activity and isSelector so that later gift dialogs and server
 * callbacks can redraw the same row after changing that marker.
 */
package com.briberio.im.tencent.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.find.LocationMapActivity;
import com.briberio.im.activity.find.ShowImageActivity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.group.GroupNewsDetailActivity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.GiftDetailActivity;
import com.briberio.im.activity.news.TransmitMessageActivity;
import com.briberio.im.activity.news.ZZDetailActivity;
import com.briberio.im.activity.news.entity.ChatOverEvent;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.activity.news.entity.GroupGGEvent;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.activity.news.entity.TransmitEntity;
import com.briberio.im.activity.news.entity.TransmitMessageEntity;
import com.briberio.im.activity.news.util.JZMServiceUtil;
import com.briberio.im.activity.shop.ShopGoodsActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.adapters.ChatAdapter;
import com.briberio.im.tencent.view.AuthenticationMessageView;
import com.briberio.im.tencent.view.BusinessCardMessageView;
import com.briberio.im.tencent.view.ComplainMessageView;
import com.briberio.im.tencent.view.FaceMessageView;
import com.briberio.im.tencent.view.GiftMessageView;
import com.briberio.im.tencent.view.WalletMessageView;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.DialogGift;
import com.briberio.im.view.PopChatDetail;
import com.briberio.im.widget.LinkTouchMovementMethod;
import com.briberio.im.widget.NoUnderLineClickSpan;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;
import com.briberio.im.widget.emoj.FaceEntity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息({"userAction": "", "actionParam": { }})
 */
public class CustomMessage extends com.briberio.im.tencent.model.Message {

    /**
     * Instance tag for the log calls in constructors and parse; the static factories cannot reach
     * it and log under their own literal tag instead.
     */
    private String TAG = getClass().getSimpleName();
    public static final int TYPE_EMOJI_STICKER = 1;
    public static final int TYPE_EMOJI_GIF = 2;

    /**
     * Second counts for one day, one hour and one minute, used by getIntervalTime to pick the unit
     * for the duration in a "red packet claimed in ..." text.
     */
    private static final int DAY = 86400;
    private static final int HOUR = 3600;
    private static final int MINUTE = 60;

    /**
     * Set by parse from the payload's userAction and read by every switch in this class; the
     * factories and the first constructor get it through parse, and setType can overwrite it.
     */
    private Type type;

    /**
     * Wire values of userAction: builders write them into the JSON and parse maps them back to
     * Type, so a value changed here changes what both sides of a chat see.
     */
    private static final int TYPE_TYPING    = 14;
    private static final int TYPE_LOCATION  = 15;
    private static final int TYPE_GIFT      = 16;
    private static final int TYPE_GIFT_NEWS = 17;
    private static final int TYPE_ON_LIVE_CONNECT       = 18;
    private static final int TYPE_ON_LIVE_DISCONNECT    = 19;

    /**
     * Codes 22 to 25 and 32 all collapse into GROUP_SYSTEM in parse, so they render the same way
     * as a plain centered "msg" line.
     */
    private static final int TYPE_GROUP_OUT         = 21;
    private static final int TYPE_GROUP_SYSTEM1     = 22;
    private static final int TYPE_GROUP_SYSTEM2     = 23;
    private static final int TYPE_GROUP_SYSTEM3     = 24;
    private static final int TYPE_GROUP_SYSTEM4     = 25;
    private static final int TYPE_GROUP_MANAGER_FALSE = 30;
    private static final int TYPE_GROUP_MANAGER_TRUE = 31;
    private static final int TYPE_GROUP_MANAGER_ADD = 32;
    private static final int TYPE_GROUP_MANAGER_NEWS = 33;
    private static final int TYPE_GROUP_ALARM = 34;
    private static final int TYPE_GROUP_KNOW = 35;
    private static final int TYPE_GROUP_PERSON = 36;//好友推荐
    private static final int TYPE_TRANSMIT_MESSAGE = 37;//消息转发
    private static final int TYPE_TRANSMIT_FROM_OTHER = 38;
    private static final int TYPE_EMOJI_MESSAGE = 39;//表情消息
    private static final int TYPE_SHOP_GOODS = 40;//商品消息
    private static final int TYPE_WALLET_MESSAGE = 41;
    private static final int TYPE_WALLET_NEW_MESSAGE = 45;
    private static final int TYPE_COMPLAIN_MESSAGE = 42;//投诉消息
    private static final int TYPE_AUTHENTICATION_MESSAGE = 44;
    private static final int TYPE_GROUP_CREATE = 43;
    private static final int TYPE_GROUP_CALL = 51;//@人 消息
    /**
     * -1 maps to REFRESH_RED in parse; showMessage has no branch for that type, so such a message
     * draws nothing beyond the cleared row.
     */
    private static final int TYPE_REFRESH_RED = -1;

    /**
     * isSelector, activity and holder are stored by each showMessage call so that dialog callbacks
     * and HTTP observers can later call showMessage again with the same arguments and redraw this
     * row after customInt changes.
     */
    private boolean isSelector = false;
    private FragmentActivity activity;
    private ChatAdapter.ViewHolder holder;
    /**
     * Created lazily by initGiftDialog the first time any gift dialog is needed; its callback
     * keeps the recordSeq passed on that first call.
     */
    private DialogGift dialogGift;

    /**
     * Wraps an existing SDK message. Element 0 is cast to a custom element, so any other element
     * kind throws ClassCastException here. parse then derives type from the bytes.
     */
    public CustomMessage(TIMMessage message) {
        this.message = message;
        byte[] data = ((TIMCustomElem)message.getElement(0)).getData();
        parse(data);
    }

    /**
     * Builds the "typing" indicator payload: userAction 14 with the fixed input-status marker as
     * actionParam. The Type argument is not read, and parse is not called here.
     */
    public CustomMessage(Type type){
        message = new TIMMessage();
        // Starts as an empty string so that, if building the JSON throws, an empty payload is
        // still attached instead of a null.
        String data = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("userAction", TYPE_TYPING);
            obj.put("actionParam", "EIMAMSG_InputStatus_Ing");
            data = obj.toString();
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        // String.getBytes uses the platform default charset, which is UTF-8 on Android, matching
        // the UTF-8 decoding in parse and showMessage.
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    //创建位置消息
    public static CustomMessage getLocationMessage(String address, String street, String url, double latitude, double longitude) {
        // Builds a location payload (userAction 15) carrying address, street, coordinates and a
        // map image URL, and sets the element description to the location label. Wrapping it with
        // the TIMMessage constructor runs parse, so the result already has type LOCATION.
        TIMMessage msg = new TIMMessage();

        String data = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("userAction", TYPE_LOCATION);
            JSONObject param  = new JSONObject();
            param.put("address", address);
            param.put("street", street);
            // Coordinates are stored as JSON numbers; the LOCATION branch of showMessage reads
            // them back by casting opt to Double.
            param.put("latitude", latitude);
            param.put("longitude", longitude);
            param.put("mapUrl", url);
            obj.put("actionParam", param);
            data = obj.toString();

        } catch (JSONException e) {
            Log.e("zz", "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        elem.setDesc("[位置]");
        msg.addElement(elem);
        return new CustomMessage(msg);

    }
    //消息转发
    public static CustomMessage getTransmitMessage(String data){
        // Forwarded-record payload (userAction 37). The record JSON string goes into a top-level
        // "content" key instead of actionParam; showMessage and onBubbleClick both read it from
        // there, and parse still reaches TRANSMIT_MESSAGE before it fails to find actionParam.
        TIMMessage message = new TIMMessage();
        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userAction",TYPE_TRANSMIT_MESSAGE);
            jsonObject.put("content",data);
            jsonStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonStr.getBytes());
        elem.setDesc("[转发消息]");
        message.addElement(elem);
        return new CustomMessage(message);
    }

    //创建表情消息
    public static CustomMessage getFaceMessage(FaceEntity entity){
        // Sticker message: Gson writes the FaceEntity as a nested actionParam object. The EMOJI
        // branch of showMessage calls optString on that object, which yields its JSON text, and
        // Gson turns that text back into a FaceEntity.
        TIMMessage message = new TIMMessage();
        Map<String, Object> map = new HashMap<>();
        map.put("userAction", TYPE_EMOJI_MESSAGE);
        map.put("actionParam", entity);
        // The map value is an object, not a string, which is why this goes through Gson and not
        // JSONObject.put like the other builders.
        String jsonStr = new Gson().toJson(map);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonStr.getBytes());
        elem.setDesc("[表情]");
        message.addElement(elem);
        return new CustomMessage(message);
    }

    //创建@消息
    public CustomMessage(String userId,String content) {
        // Builds the group @-mention payload (userAction 51). user_id holds the mentioned ids as
        // one string, which showMessage and getSummary split with Utils.strToList after
        // Utils.getServiceUserId. content is the visible text. No description is set, and type is
        // not parsed here.
        message = new TIMMessage();
        String data = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("userAction", TYPE_GROUP_CALL);
            JSONObject param  = new JSONObject();
            param.put("user_id", userId);
            param.put("content", content);
            obj.put("actionParam", param);
            data = obj.toString();

        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    //创建自定义消息
    public CustomMessage(int action, String newsState, String addRoomId, String userId, String connectList) {
        // Generic builder for any action code with newsState, addRoomId, userId and connectList.
        // These are the same keys that the GROUP_OUT branch of getSummary reads when it posts a
        // ChatOverEvent.
        message = new TIMMessage();
        String data = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("userAction", action);
            JSONObject param  = new JSONObject();
            param.put("newsState", newsState);
            param.put("addRoomId", addRoomId);
            param.put("userId", userId);
            param.put("connectList", connectList);
            obj.put("actionParam", param);
            data = obj.toString();

        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    //通话状态消息
    public CustomMessage(int action, String newsState , String addRoomId , String identify, String playState, String timeStr) {
        // Call-result payload, whose keys match what the LIVE_MISS_CONNECT branches read.
        // playState 1 is video, 2 is voice. newsState 1 is cancelled, 2 is rejected, 3 means the
        // call happened and timeStr holds its length.
        message = new TIMMessage();
        String data = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("userAction", action);
            JSONObject param  = new JSONObject();
            param.put("newsState", newsState);
            param.put("addRoomId", addRoomId);
            param.put("identify", identify);
            param.put("playState", playState);
            param.put("timeStr", timeStr);
            obj.put("actionParam", param);
            data = obj.toString();
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        // Unlike the other builder constructors, this one parses its own bytes, so type is set
        // before the message is shown locally.
        parse(elem.getData());
        message.addElement(elem);
    }


    //创建通话相关消息
    public CustomMessage(String roomid, int action, String type, String userId,String memberList) {
        // Call-invitation payload carrying the current user's name and avatar from UserManager.
        // type 1 is video, 2 is voice. identifyList and connectList are passed through as single
        // strings. The LIVE_CONNECT branch of getSummary reads back these same keys.
        message = new TIMMessage();

        String name = UserManager.getInstance().getName();

        String avatar = UserManager.getInstance().getAvatar();

        String data = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("userAction", action);
            JSONObject param  = new JSONObject();
            param.put("roomId", roomid);
            param.put("name", name);
            param.put("headImage",avatar);
            param.put("type",type);
            param.put("identifyList",userId);
            param.put("connectList",memberList);
            obj.put("actionParam", param);
            data = obj.toString();

        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    //好友推荐
    public CustomMessage(String userid, String userName,String userHead, String userNum,int age,int sex) {
        // Business-card payload (userAction 36) with the card owner's number, id, name and avatar.
        // These keys are read by BusinessCardMessageView and by the GROUP_PERSON click handler,
        // which uses userId to choose between the own-profile and friend-detail screens.
        message = new TIMMessage();

        String data = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("userAction", TYPE_GROUP_PERSON);
            JSONObject param  = new JSONObject();
            param.put("yxNum", userNum);
            param.put("userId", userid);
            param.put("userName", userName);
            param.put("avatar", userHead);
            obj.put("actionParam", param);
            data = obj.toString();

        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        elem.setDesc("[好友推荐]");
        message.addElement(elem);
    }
    //创建红包消息
    public static CustomMessage getGiftMessage(String content, String recordSeq,String type, String money, String avatar) {
        // Red packet or transfer payload (userAction 16). The type string decides the rendering:
        // "3" is drawn and handled as a transfer, and any other or empty value is treated as a red
        // packet with giftType "1" as the fallback.
        String data = "";
        TIMMessage message = new TIMMessage();
        JSONObject obj = new JSONObject();
        try {
            obj.put("userAction", TYPE_GIFT);
            JSONObject param = new JSONObject();
            UserInfoEntity bean = UserManager.getInstance();
            // With no logged-in user, the sender name and avatar are written as empty strings and
            // UserManager.logout() is called, but the message is still built and returned.
            if (bean == null) {
                param.put("name", "");
                param.put("avatar", "");
                UserManager.logout();
            }else {
                param.put("name", bean.getName());
                param.put("avatar", bean.getAvatar());
            }
            // belongAvatar is the avatar shown on the red packet card; an empty value hides that
            // image in showMessage.
            param.put("belongAvatar", avatar);
            param.put("content", content);
            param.put("recordSeq", recordSeq);
            param.put("money",money);
            param.put("type",type);
            obj.put("actionParam", param);
            data = obj.toString();
        } catch (JSONException e) {
            Log.e("zz", "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        elem.setDesc("[红包]");
        message.addElement(elem);
        return new CustomMessage(message);

    }

    //创建红包领取消息
    public static CustomMessage getGiftNewsMessage(Map<String, String> map) {

        // Builds the "red packet claimed" notice (userAction 17) from a string map. receiveUsers
        // is written only when it is non-empty. endTime is copied only together with a non-empty
        // createTime, and the presence of endTime later switches the text from "X claimed Y's
        // packet" to "all claimed in N".
        TIMMessage message = new TIMMessage();
        String data = "";
        JSONObject obj = new JSONObject();
        String name = map.get("accept");
        try {
            obj.put("userAction", TYPE_GIFT_NEWS);

            JSONObject param = new JSONObject();
            param.put("type", map.get("type"));
            param.put("sender", map.get("sender"));
            param.put("accept", name);
            param.put("uniqueId", map.get("uniqueId"));
            param.put("identify", map.get("identify"));
            param.put("recordSeq", map.get("recordSeq"));
            String receiveUsers = map.get("receiveUsers");
            if (!TextUtils.isEmpty(receiveUsers)){
                param.put("receiveUsers", receiveUsers);
            }
            String createTime = map.get("createTime");
            if (!TextUtils.isEmpty(createTime)){
                param.put("createTime", createTime);
                param.put("endTime",map.get("endTime"));
            }

            obj.put("actionParam", param);
            data = obj.toString();
        } catch (JSONException e) {
            Log.e("zz", "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        // The description embeds the accept name; if the map has no "accept" entry, string
        // concatenation puts the text "null" in front.
        elem.setDesc( name +"领取了红包");
        message.addElement(elem);
        return new CustomMessage(message);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Decodes the payload as UTF-8 JSON and sets type. Input that cannot be decoded as JSON is
     * logged and leaves type as INVALID.
     */
    private void parse(byte[] data)  {
        // Reset first, so a JSON failure below leaves INVALID and never a value from an earlier
        // call.
        type = Type.INVALID;
        // 无法识别 userAction 时按转发消息处理
        int userAction = TYPE_TRANSMIT_MESSAGE;
        try {
            String jsonStr =  new String(data, StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(jsonStr);
            // opt plus string concatenation accepts both a number and a numeric string:
            // {"userAction":"16"} gives "16", which becomes 16 and then GIFT. A missing key gives
            // "null", parseInt fails silently, and the fallback code 37 stays.
            String us = ""+json.opt("userAction");
            try{
            userAction = Integer.parseInt(us);
            }catch (Exception e){
            }

            // Codes with no case here, for example 99, leave type as INVALID. Code 45 maps to
            // WALLET_NEW_MESSAGE, which has no branch in showMessage or getSummary.
            switch (userAction) {
                case TYPE_REFRESH_RED:
                    type = Type.REFRESH_RED;
                    break;
                case TYPE_TYPING:
                    type = Type.TYPING;
                    break;
                case TYPE_LOCATION:
                    type = Type.LOCATION;
                    break;
                case TYPE_GIFT:
                    type = Type.GIFT;
                    break;
                case TYPE_GIFT_NEWS:
                    type = Type.GIFT_NEWS;
                    break;
                case TYPE_ON_LIVE_DISCONNECT:
                    type = Type.LIVE_MISS_CONNECT;
                    break;
                case TYPE_ON_LIVE_CONNECT:
                    type = Type.LIVE_CONNECT;
                    break;
                case TYPE_GROUP_OUT:
                    type = Type.GROUP_OUT;
                    break;

                case TYPE_GROUP_SYSTEM1:
                case TYPE_GROUP_SYSTEM2:
                case TYPE_GROUP_SYSTEM3:
                case TYPE_GROUP_SYSTEM4:
                case TYPE_GROUP_MANAGER_ADD:
                    type = Type.GROUP_SYSTEM;
                    break;
                case TYPE_GROUP_MANAGER_TRUE:
                    type = Type.GROUP_TRUE;
                    break;
                case TYPE_GROUP_MANAGER_FALSE:
                    type = Type.GROUP_FALSE;
                    break;
                case TYPE_GROUP_MANAGER_NEWS:
                    type = Type.GROUP_MANAGER_MSG;
                    break;
                case TYPE_GROUP_ALARM:
                    type = Type.GROUP_ARAL;
                    break;
                case TYPE_GROUP_KNOW:
                    type = Type.GROUP_KNOW;
                    break;
                case TYPE_GROUP_PERSON:
                    type = Type.GROUP_PERSON;
                    break;
                case TYPE_TRANSMIT_MESSAGE:
                    type = Type.TRANSMIT_MESSAGE;
                    break;
                case TYPE_TRANSMIT_FROM_OTHER:
                    type = Type.TRANSMIT_FROM_OTHER;
                    break;
                case TYPE_EMOJI_MESSAGE:
                    type = Type.EMOJI;
                    break;
                case TYPE_SHOP_GOODS:
                    type = Type.SHOP_GOODS;
                    break;
                case TYPE_WALLET_NEW_MESSAGE:
                    type = Type.WALLET_NEW_MESSAGE;
                    break;
                case TYPE_WALLET_MESSAGE:
                    type = Type.WALLET_MESSAGE;
                    break;
                case TYPE_COMPLAIN_MESSAGE:
                    type = Type.COMPLAIN_MESSAGE;
                    break;
                case TYPE_AUTHENTICATION_MESSAGE:
                    type = Type.AUTHENTICATION_MESSAGE;
                    break;
                case TYPE_GROUP_CREATE:
                    type = Type.GROUP_CREATE;
                    break;
                case TYPE_GROUP_CALL:
                    type = Type.GROUP_CALL;
                    break;
                default:
                    break;
            }
            // getString returns an object-valued actionParam as its JSON text, so only the literal
            // end-of-typing marker matches. When actionParam is absent, as in forwarded records,
            // the thrown JSONException is caught after type has already been set.
            String param = json.getString("actionParam");
            if (param.equals("EIMAMSG_InputStatus_End")) {
                type = Type.INVALID;
            }
        } catch (JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, FragmentActivity activity, boolean select) {
        // Kept for later redraws from the gift dialog and network callbacks, which call
        // showMessage again with these same values.
        this.holder = holder;
        this.activity = activity;
        isSelector = select;
        // Rows are recycled, so the previous bubble content is cleared first. A revoked message
        // shows its revoke state and stops here, before any payload is read.
        clearView(holder);
        if (checkRevoke(holder)){
            return;
        }
        // These locals are filled by some type branches and captured by the bubble click handler
        // below; types that do not set them pass the empty or zero defaults.
        String name = "";
        String recordSeq = "";
        String money = "";
        String giftType = "";
        String street = "";

        double latitude = 0;
        double longitude = 0;

        JSONObject groupJson = null;
        JSONObject data = null;
        try {
            String json = new String(((TIMCustomElem) message.getElement(0)).getData(), StandardCharsets.UTF_8);
            data = new JSONObject(json);
            // Branches that end in return (GROUP_KNOW, GROUP_FALSE/TRUE, GROUP_CREATE,
            // GROUP_SYSTEM, GIFT_NEWS and default) skip the click and long-press setup at the
            // bottom; branches that end in break get it.
            switch (type) {
                case GROUP_KNOW: {
                    String msg = ((JSONObject)data.opt("actionParam")).getString("msg");
                    GroupNewsEntity groupNewsEntity = new Gson().fromJson(msg, GroupNewsEntity.class);
                    // The group-rules payload is never drawn. Its entity is posted once on the
                    // event bus, and customInt -1 then marks it as delivered so that later redraws
                    // of the same row do not post it again.
                    if (groupNewsEntity != null && message.getCustomInt() != -1){
                        EventBus.getDefault().post(new GroupGGEvent("group_xz",groupNewsEntity));
                    }
                    message.setCustomInt(-1);

                    holder.contentLayout.setVisibility(View.GONE);
                    holder.systemMessage.setVisibility(View.GONE);
                    return;
                }
                case GROUP_ARAL: {
                    // actionParam.msg is itself a JSON string holding title, content, images,
                    // userName and publishTime. The parsed object is kept in groupJson for the
                    // announcement-detail screen opened on click.
                    String msg = ((JSONObject)data.opt("actionParam")).getString("msg");
                    JSONObject newsJson = new JSONObject(msg);
                    View view;
                    if (isSelf()){
                       view = LayoutInflater.from(activity).inflate(R.layout.chat_group_news_r, null);
                    }else {
                        view = LayoutInflater.from(activity).inflate(R.layout.chat_group_news_l, null);
                    }
                    TextView item_title = view.findViewById(R.id.item_title);
                    TextView item_content = view.findViewById(R.id.item_content);
                    ImageView item_image = view.findViewById(R.id.item_image);
                    item_title.setText(newsJson.optString("title"));
                    item_content.setText(newsJson.optString("content"));
                    String images = newsJson.optString("images");
                    // images may be a comma-separated list; only the first is shown, so
                    // "a.jpg,b.jpg" shows "a.jpg", and an empty value hides the image view.
                    if (!TextUtils.isEmpty(images) && images.contains(",")){
                        String[] split = images.split(",");
                        images = split[0];
                    }
                    item_image.setVisibility(TextUtils.isEmpty(images) ? View.GONE : View.VISIBLE);
                    NetImageUtil.loadImage(item_image, images, R.mipmap.icon_default_pic);

                    getBubbleView(holder).setBackground(activity.getResources().getDrawable(R.drawable.corner_back_f55));
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    groupJson = newsJson;
                    break;
                }
                case GROUP_CALL: {
                    JSONObject actionParam = (JSONObject)data.opt("actionParam");
                    String content = actionParam.getString("content");
                    View inflateN;
                    if (isSelf()){
                        inflateN = LayoutInflater.from(activity).inflate(R.layout.chat_text_right, null);
                    }else {
                        inflateN = LayoutInflater.from(activity).inflate(R.layout.chat_text_left, null);
                    }
                    // The @-mention is recorded once: if the current user id is in the mentioned
                    // list and the message is not yet marked -1, the group id is added to the
                    // comma-joined list stored under "chat_group_call_list", skipping duplicates.
                    // getSummary performs the same step, and whichever runs first sets the marker.
                    List<String> list = Utils.strToList(Utils.getServiceUserId(actionParam.getString("user_id")));
                    String selfUserId = UserManager.getUserId();
                    String groupId = message.getConversation().getPeer();

                    if (message.getCustomInt() != -1 && list.contains(selfUserId)){
                        ArrayList<String> strings = Utils.strToList(Utils.getString(activity, "chat_group_call_list"));
                        if (!strings.contains(groupId)){
                            strings.add(groupId);
                            Utils.putString(activity, "chat_group_call_list", Utils.listToString(strings));
                        }
                    }

                    if (inflateN != null){
                        TextView contentString = inflateN.findViewById(R.id.content);
                        contentString.setText(content);
                        getBubbleView(holder).addView(inflateN);
                        showStatus(holder);

                        if (select){
                            inflateN.setOnLongClickListener(null);
                        }else {
                            // Returning false leaves the long press unconsumed, so it still
                            // reaches further handling after the detail popup opens.
                            inflateN.setOnLongClickListener((v) -> {
                                showPopDetail(v, activity, PopChatDetail.MessageType.TRANSFER, getSummary());
                                return false;
                            });
                        }
                    }

                    message.setCustomInt(-1);
                    break;
                }
                case GROUP_MANAGER_MSG: {
                    String ms = ((JSONObject)data.opt("actionParam")).getString("msg");
                    // Group-manager notices always use the left-hand text layout with the app logo
                    // as avatar, whoever sent them.
                    holder.imageViewOther.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_logo));
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.chat_text_left, null);

                    ((TextView)inflate.findViewById(R.id.content)).setText(ms);
                    getBubbleView(holder).addView(inflate);
                    showStatus(holder);
                    break;
                }
                case GROUP_FALSE:
                case GROUP_TRUE: {
                    String msg = ((JSONObject)data.opt("actionParam")).getString("msg");
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.systemMessage.setVisibility(View.VISIBLE);
                    holder.systemMessage.setText(msg);

                    // The mute on/off notice posts a "forbid_chat" event only on its first
                    // display; customInt -1 records that it has been posted.
                    if (message.getCustomInt() != -1){
                        EventBus.getDefault().post(new MessageCancelEvent("forbid_chat",""));
                    }
                    message.setCustomInt(-1);
                    return;
                }
                case GROUP_CREATE: {
                    String msg = ((JSONObject)data.opt("actionParam")).getString("msg");
                    // As with announcements, msg is a nested JSON string, and only its "content"
                    // field is shown.
                    JSONObject m = new JSONObject(msg);
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.systemMessage.setVisibility(View.VISIBLE);
                    holder.systemMessage.setText(m.getString("content"));
                    return;
                }
                case GROUP_SYSTEM: {
                    String msg = ((JSONObject)data.opt("actionParam")).getString("msg");
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.systemMessage.setVisibility(View.VISIBLE);
                    holder.systemMessage.setText(msg);
                    return;
                }
                case GIFT: {
                    JSONObject param = (JSONObject)data.opt("actionParam");
                    String content = (String) param.opt("content");
                    name = content;
                    recordSeq = (String) param.opt("recordSeq");
                    String typeValue = (String) param.opt("type");
                    money = (String) param.opt("money");
                    giftType = "1";
                    // The type value overrides the default "1" only when non-empty, so a missing
                    // type is shown as a red packet.
                    if (!Utils.getStringValue(typeValue).isEmpty()){
                        giftType = typeValue;
                    }
                    // A flag stored under this message's unique id (written by the GIFT_NEWS
                    // branch for one-to-one chats) marks the packet as already opened, so it is
                    // drawn opened even before a server check.
                    if (Utils.getBooleanValue(activity, "" + message.getMsgUniqueId())){
                        message.setCustomInt(1);
                    }
                    getBubbleView(holder).clearChildFocus(null);
                    View view;
                    // Transfer layout. customInt -1 means accepted and shows the "deposited"
                    // status, -2 means expired and replaces the text, and any other value shows
                    // the pending text, which is the memo or a default built from who sent it.
                    if (giftType.equalsIgnoreCase("3")){
                        view = LayoutInflater.from(activity).inflate(R.layout.chat_gift_message, null);
                        ImageView hbImg = view.findViewById(R.id.hb_img);
                        TextView hbTitle = view.findViewById(R.id.hb_title);
                        TextView hbContent = view.findViewById(R.id.hb_content);
                        TextView hbStatus = view.findViewById(R.id.hb_statu);
                        hbTitle.setText(content);
                        try {
                            // The amount is formatted to two decimals when it parses, so "12.5"
                            // shows "¥12.50"; anything non-numeric is shown raw after the currency
                            // sign.
                            hbTitle.setText(String.format("¥%.2f", Double.parseDouble(money)));
                        } catch (Exception e) {
                            hbTitle.setText("¥" + money);
                        }
                        String text;
                        if (content.isEmpty()){
                            if (message.isSelf()){
                                text = "转账给" + getFriendName();
                            }else {
                                text = "转账给你";
                            }
                        }else {
                            text = content;
                        }
                        String status;
                        if (message.getCustomInt() == -1){
                            if (message.isSelf()){
                                view.setBackground(activity.getResources().getDrawable(R.drawable.bg_hb1));
                            }else {
                                view.setBackground(activity.getResources().getDrawable(R.drawable.bg_hb_f));
                            }
                            hbImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_zzcg));
                            if (message.isSelf()){
                                status = "已存入对方零钱中";
                            }else {
                                status = "已存入零钱中";
                            }
                        }else {
                            if (message.getCustomInt() == -2){
                                text = "转账已过期";
                                if (message.isSelf()){
                                    view.setBackground(activity.getResources().getDrawable(R.drawable.bg_hb1));
                                }else {
                                    view.setBackground(activity.getResources().getDrawable(R.drawable.bg_hb_f));
                                }
                                hbImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_zzcg));
                            }else {
                                if (message.isSelf()){
                                    view.setBackground(activity.getResources().getDrawable(R.drawable.bg_hb1_t));
                                }else {
                                    view.setBackground(activity.getResources().getDrawable(R.drawable.bg_hb));
                                }
                                hbImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_zz));
                            }
                            status = text;
                        }
                        hbContent.setText(status);
                        hbStatus.setText("转账");
                        // The transfer status text becomes name, which the click handler passes on
                        // as the label for the packet dialog.
                        name = status;
                    }else {
                        view = LayoutInflater.from(activity).inflate(R.layout.chat_gift_new, null);
                        TextView hbTitle = view.findViewById(R.id.hb_title);
                        TextView hbContent = view.findViewById(R.id.hb_content);
                        LinearLayout linear = view.findViewById(R.id.linear);
                        TextView selfView = view.findViewById(R.id.self);
                        TextView friendView = view.findViewById(R.id.friend);
                        TextView friendOut = view.findViewById(R.id.friend_out);
                        TextView selfOut = view.findViewById(R.id.self_out);
                        ImageView appointAvatar = view.findViewById(R.id.appoint_avatar);
                        String belongAvatar = param.optString("belongAvatar");
                        if (TextUtils.isEmpty(belongAvatar)){
                            appointAvatar.setVisibility(View.INVISIBLE);
                        }else {
                            NetImageUtil.loadImage(appointAvatar, belongAvatar, R.drawable.head_wdl);
                            appointAvatar.setVisibility(View.VISIBLE);
                        }
                        // For red packets, any positive customInt (1 received, 2 expired, 3 not
                        // allowed, 4 all claimed, as set in giftState and the dialog callback)
                        // selects the opened artwork. Zero or below keeps the unopened one, and
                        // the status wording comes from GiftMessageView.getGiftText.
                        int customInt = message.getCustomInt();
                        hbTitle.setText(content);
                        if (isSelf()){
                            selfView.setVisibility(View.VISIBLE);
                            friendView.setVisibility(View.GONE);
                            selfOut.setVisibility(View.GONE);
                            friendOut.setVisibility(View.VISIBLE);
                            hbContent.setText(GiftMessageView.getGiftText(customInt, true,
                                    message.getConversation().getType() == TIMConversationType.C2C));
                            if (customInt > 0){
                                linear.setBackground(activity.getResources().getDrawable(R.drawable.pic_gift_r2));
                            }else {
                                linear.setBackground(activity.getResources().getDrawable(R.drawable.pic_gift_r));
                            }
                        }else {
                            selfView.setVisibility(View.GONE);
                            friendView.setVisibility(View.VISIBLE);
                            selfOut.setVisibility(View.VISIBLE);
                            friendOut.setVisibility(View.GONE);
                            hbContent.setText(GiftMessageView.getGiftText(customInt, false,
                                    message.getConversation().getType() == TIMConversationType.C2C));
                            if (customInt > 0){
                                linear.setBackground(activity.getResources().getDrawable(R.drawable.pic_gift_l2));
                            }else {
                                linear.setBackground(activity.getResources().getDrawable(R.drawable.pic_gift_l));
                            }
                        }
                    }
                    getBubbleView(holder).setBackground(activity.getResources().getDrawable(R.drawable.corner_back_f55));
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case LOCATION: {
                    JSONObject param = (JSONObject)data.opt("actionParam");
                    // address doubles as the card title and as the address extra passed to the map
                    // screen on click.
                    name = (String) param.opt("address");
                    String mapUrl = param.optString("mapUrl");
                    latitude = (Double) param.opt("latitude");
                    longitude = (Double) param.opt("longitude");
                    street = param.optString("street");
                    View view = LayoutInflater.from(activity).inflate(R.layout.chat_location_message, null);
                    TextView item_title = view.findViewById(R.id.item_title);
                    ImageView item_image = view.findViewById(R.id.item_image);
                    item_title.setText(Utils.getStringValue(name));
                    NetImageUtil.loadImage(item_image, mapUrl);
                    getBubbleView(holder).setBackground(activity.getResources().getDrawable(R.drawable.corner_back_f55));
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case GIFT_NEWS: {
                    JSONObject param = (JSONObject)data.opt("actionParam");
                    name = (String) param.opt("sender");
                    String identify = param.optString("identify");
                    String receiveUsers = param.optString("receiveUsers");
                    String newsType = param.optString("type");
                    String newsRecordSeq = param.optString("recordSeq");
                    // uniqueId is read through opt and string concatenation, so a number and a
                    // numeric string both reach Long.parseLong.
                    String uniqueId = "" + param.opt("uniqueId");
                    String endTime = param.optString("endTime");
                    long uniqueIdValue = 0L;
                    if (!uniqueId.isEmpty()){
                        uniqueIdValue = Long.parseLong(uniqueId);
                    }
                    SpanUtils spanUtils = new SpanUtils();
                    // Tapping the highlighted span opens the packet detail only for a red packet
                    // that has a record id; transfer notices (type "3") are not clickable through
                    // it.
                    NoUnderLineClickSpan clickSpan = new NoUnderLineClickSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (!TextUtils.isEmpty(newsRecordSeq) && !"3".equals(newsType)) {
                                startToGiftActivity(newsRecordSeq, activity, "1");
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            super.updateDrawState(paint);
                            paint.setColor(Color.parseColor("#FB9F3C"));
                        }
                    };
                    String sender = param.optString("sender");
                    String senderName;
                    // The sender is shown as "you" when the payload's identify matches the current
                    // user; the claimer is shown as "you" when receiveUsers matches the current
                    // identify.
                    if (Utils.compareIdentify(identify, getSelfIdentify())){
                        senderName = "你";
                    }else {
                        senderName = sender;
                    }
                    // With no endTime, this is a single-claim notice. With an endTime, it says the
                    // whole packet was claimed, using endTimeStr if provided, or else a duration
                    // computed from createTime to endTime.
                    if (TextUtils.isEmpty(endTime)){
                        String giftName = "红包";
                        if (newsType.equalsIgnoreCase("3")){
                            giftName = "转账";
                        }
                        // In one-to-one chats, the claimed packet's unique id is saved as a local
                        // flag, which the GIFT branch later checks to draw that packet as opened.
                        if (message.getConversation().getType() == TIMConversationType.C2C && uniqueIdValue != 0L){
                            Utils.putBooleanValue(activity, "" + uniqueIdValue, true);
                        }
                        spanUtils.append(Utils.compareIdentify(receiveUsers, UserManager.getIdentify()) ? "你" : param.optString("accept"));
                        spanUtils.append("已领取了");
                        spanUtils.append(senderName);
                        spanUtils.append("的");
                        spanUtils.append(giftName).setClickSpan(clickSpan);
                    }else {
                        spanUtils.append(senderName);
                        spanUtils.append("的红包");
                        String endTimeStr = param.optString("endTimeStr");
                        if (TextUtils.isEmpty(endTimeStr)){
                            String createTime = param.optString("createTime");
                            if (!TextUtils.isEmpty(createTime)){
                                spanUtils.append(getIntervalTime(TimeUtils.string2Millis(createTime),
                                        TextUtils.isEmpty(endTime) ? System.currentTimeMillis() : TimeUtils.string2Millis(endTime)));
                            }
                        }else {
                            spanUtils.append(endTimeStr);
                        }
                        spanUtils.append("被领完，查看").append("领取详情").setClickSpan(clickSpan);
                    }
                    // The notice is shown as a centered system line with clickable spans and
                    // returns early, so no bubble click handlers are attached.
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.systemMessage.setVisibility(View.VISIBLE);
                    holder.systemMessage.setLinkTouchMovementMethod(new LinkTouchMovementMethod());
                    holder.systemMessage.setText(spanUtils.create());
                    return;
                }
                case LIVE_MISS_CONNECT: {
                    JSONObject param = (JSONObject)data.opt("actionParam");
                    String newsState = "" + param.opt("newsState");
                    String addRoomId = "" + param.opt("addRoomId");
                    String playState = "" + param.opt("playState");
                    String timeStr = "" + param.opt("timeStr");
                    // The call-ended event is posted only once per message; customInt -1 keeps
                    // later redraws and getSummary from posting it again.
                    if (message.getCustomInt() != -1){
                        EventBus.getDefault().post(new ChatOverEvent(addRoomId, true));
                    }
                    message.setCustomInt(-1);
                    StringBuilder builder = new StringBuilder();
                    View view;
                    if (isSelf()){
                        view = LayoutInflater.from(activity).inflate(R.layout.chat_voice_right, null);
                    }else {
                        builder.append("对方");
                        view = LayoutInflater.from(activity).inflate(R.layout.chat_voice_left, null);
                    }
                    TextView cancelStr = view.findViewById(R.id.cancel_str);
                    TextView voiceTime = view.findViewById(R.id.voice_time);
                    ImageView voiceTag = view.findViewById(R.id.voice_tag);
                    ImageView voicePlay = view.findViewById(R.id.voice_play);
                    voiceTag.setVisibility(View.GONE);
                    cancelStr.setVisibility(View.VISIBLE);
                    voicePlay.setBackground(null);
                    if (voiceTime != null){
                        voiceTime.setVisibility(View.GONE);
                    }
                    // The voice layout's play image is resized to wrap its content so that the
                    // call icon is not stretched; missing params get fresh wrap-content params.
                    ViewGroup.LayoutParams layoutParams = voicePlay.getLayoutParams();
                    if (layoutParams == null){
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }else {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    voicePlay.setLayoutParams(layoutParams);
                    // playState: 1 视频通话, 2 语音通话
                    int icon = 0;
                    // Call icon choice: own messages use the white variants. For others, cancelled
                    // or rejected (newsState 1 or 2) uses red and a completed call (3) uses green.
                    // Any other combination leaves resource id 0, so no image is set.
                    if ("1".equals(playState)){
                        if (isSelf()){
                            icon = R.mipmap.shipin_white;
                        }else if ("1".equals(newsState) || "2".equals(newsState)){
                            icon = R.mipmap.shipin_red;
                        }else if ("3".equals(newsState)){
                            icon = R.mipmap.shipin_green;
                        }
                    }else if ("2".equals(playState)){
                        if (isSelf()){
                            icon = R.mipmap.yuyintonghua_white;
                        }else if ("1".equals(newsState) || "2".equals(newsState)){
                            icon = R.mipmap.yuyin_red;
                        }else if ("3".equals(newsState)){
                            icon = R.mipmap.yuyintonghua_green;
                        }
                    }
                    voicePlay.setImageResource(icon);
                    // States 1 and 2 append to the builder, so incoming calls read "the other side
                    // cancelled" or "rejected". State 3 shows the call length from timeStr, and
                    // other values leave the text from the layout.
                    switch (newsState){
                        case "1":
                            cancelStr.setText(builder.append("已取消"));
                            break;
                        case "2":
                            cancelStr.setText(builder.append("已拒绝"));
                            break;
                        case "3":
                            cancelStr.setText("通话时长" + timeStr);
                            break;
                        default:
                            break;
                    }
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case GROUP_PERSON: {
                    JSONObject param = (JSONObject)data.opt("actionParam");
                    View view = BusinessCardMessageView.showView(param, activity, isSelf());
                    String userId = (String) param.opt("userId");
                    if (select){
                        view.setOnClickListener(null);
                        view.setOnLongClickListener(null);
                    }else {
                        // Tapping a card for the current user's own id opens their profile; any
                        // other id opens the friend detail with way 4 and status 1.
                        view.getRootView().setOnClickListener(v -> {
                            if (userId.equals(UserManager.getInstance().getUserId())){
                                activity.startActivity(new Intent(activity, MineDataActivity.class));
                            }else {
                                Intent intent = new Intent(activity, FriendsNewDetailActivity.class);
                                intent.putExtra("linkId", userId);
                                intent.putExtra("way", 4);
                                intent.putExtra("status", 1);
                                activity.startActivity(intent);
                            }
                        });
                        view.getRootView().setOnLongClickListener(v -> {
                            showPopDetail(v, activity, PopChatDetail.MessageType.PERSON_CARD, null);
                            return true;
                        });
                    }
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case TRANSMIT_MESSAGE: {
                    // The forwarded record lives in the top-level "content" string, not in
                    // actionParam, and is Gson-parsed into a title plus a message list.
                    String transmit = data.getString("content");
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_transmit_message, null);
                    TransmitEntity entity = new Gson().fromJson(transmit, TransmitEntity.class);
                    ((TextView) view.findViewById(R.id.title_textView)).setText(entity.getTitle());
                    RecyclerView recyclerView = view.findViewById(R.id.message_recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    if (select){
                        recyclerView.setOnTouchListener(null);
                    }else {
                        // The nested list would otherwise swallow touches, so they are handed to
                        // the bubble, letting its click and long-press handlers still fire over
                        // the preview.
                        recyclerView.setOnTouchListener((v, event) -> getBubbleView(holder).onTouchEvent(event));
                    }
                    TransmitAdapter adapter = new TransmitAdapter();
                    recyclerView.setAdapter(adapter);
                    List<TransmitMessageEntity> messageList = entity.getMessageList();
                    adapter.setList(messageList);
                    TextView messageCount = view.findViewById(R.id.message_count);
                    // The count shows the full list size even though TransmitAdapter shows at most
                    // four rows; for a null list it shows 0.
                    messageCount.setText(String.format("共%d条聊天记录", messageList == null ? 0 : messageList.size()));
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case TRANSMIT_FROM_OTHER: {
                    // This type keeps name, avatar, time and amount at the top level of the
                    // payload; a missing key throws and ends the render through the catch below.
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_transmit_from_other, null);
                    ((TextView) view.findViewById(R.id.name_textView)).setText(data.getString("name"));
                    NetImageUtil.loadRoundAvatar((ImageView) view.findViewById(R.id.avatar_imageView), data.getString("avatar"));
                    ((TextView) view.findViewById(R.id.time_textView)).setText(data.getString("time"));
                    ((TextView) view.findViewById(R.id.amount_textView)).setText(String.format("+%s", data.getString("amount")));
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case SHOP_GOODS: {
                    JSONObject param = (JSONObject)data.opt("actionParam");
                    String goodsName = param.optString("name");
                    String price = param.optString("price");
                    String image = param.optString("image");
                    String description = param.optString("description");
                    String url = param.optString("url");
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_msg_shop_goods, null);
                    ((TextView) view.findViewById(R.id.goods_name)).setText(goodsName);
                    ((TextView) view.findViewById(R.id.goods_price)).setText(price);
                    TextView goodsDescribe = view.findViewById(R.id.goods_describe);
                    goodsDescribe.setText(description);
                    goodsDescribe.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
                    NetImageUtil.loadImage((ImageView) view.findViewById(R.id.goods_logo), image, R.mipmap.icon_default_pic);
                    TextView goodsDetail = view.findViewById(R.id.goods_detail);
                    // The goods card opens the goods page at the payload URL, titled with the
                    // service name looked up for the sender.
                    view.setOnClickListener(v -> {
                        Intent intent = new Intent(v.getContext(), ShopGoodsActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", JZMServiceUtil.INSTANCE.getServiceName(getSender()));
                        v.getContext().startActivity(intent);
                    });
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case WALLET_MESSAGE: {
                    // Wallet, complaint and authentication cards are built entirely by their view
                    // helpers from the actionParam object.
                    View view = WalletMessageView.showView(data.optJSONObject("actionParam"), activity);
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case COMPLAIN_MESSAGE: {
                    View view = ComplainMessageView.showView(data.optJSONObject("actionParam"), activity);
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case AUTHENTICATION_MESSAGE: {
                    View view = AuthenticationMessageView.showView(data.optJSONObject("actionParam"), activity);
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                case EMOJI: {
                    View view = FaceMessageView.showView(new Gson().fromJson(data.optString("actionParam"), FaceEntity.class), activity);
                    getBubbleView(holder).addView(view);
                    showStatus(holder);
                    break;
                }
                // Types without a branch here, such as TYPING, INVALID, LIVE_CONNECT and
                // GROUP_OUT, show nothing and get no listeners.
                default:
                    return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only forwarded-record messages have a top-level "content"; for the others this is an
        // empty string.
        String transmitContent = data.optString("content");
        if (select){
            getBubbleView(holder).setOnClickListener(null);
            getBubbleView(holder).setOnLongClickListener(null);
        }else {
            // The lambdas need effectively final copies of the values that the switch assigned.
            final String clickRecordSeq = recordSeq;
            final String clickGiftType = giftType;
            final String clickMoney = money;
            final String clickName = name;
            final double clickLatitude = latitude;
            final double clickLongitude = longitude;
            final String clickStreet = street;
            final JSONObject clickGroupJson = groupJson;
            final JSONObject clickData = data;
            getBubbleView(holder).setOnClickListener(v -> onBubbleClick(clickRecordSeq, clickGiftType, activity, clickMoney,
                    clickName, clickLatitude, clickLongitude, clickStreet, clickGroupJson, transmitContent, clickData));
            // The long-press menu depends on the type; every long press is consumed, including for
            // types that show no menu.
            getBubbleView(holder).setOnLongClickListener(v -> {
                switch (type) {
                    case GROUP_CALL:
                        showPopDetail(v, activity, PopChatDetail.MessageType.GROUP_CALL, getSummary());
                        break;
                    case GIFT:
                        showPopDetail(v, activity, PopChatDetail.MessageType.GIFT, "");
                        break;
                    case LOCATION:
                    case LIVE_MISS_CONNECT:
                        showPopDetail(v, activity, PopChatDetail.MessageType.TRANSFER, "");
                        break;
                    case EMOJI:
                        showPopDetail(v, activity, PopChatDetail.MessageType.EMOJI, "");
                        break;
                    default:
                        break;
                }
                return true;
            });
        }
    }

    /**
     * Routes a bubble tap using the values captured in showMessage. Types without a case here
     * ignore taps.
     */
    private void onBubbleClick(String recordSeq, String giftType, FragmentActivity activity, String money, String name,
            double latitude, double longitude, String street, JSONObject groupJson, String content, JSONObject data) {
        switch (type) {
            case GROUP_ARAL: {
                // groupJson stays null when the announcement failed to parse, and the tap is then
                // ignored.
                if (groupJson == null) {
                    return;
                }
                Intent intent = new Intent(activity, GroupNewsDetailActivity.class);
                intent.putExtra("title", "公告详情");
                intent.putExtra("title_name", groupJson.optString("title"));
                intent.putExtra("user_name", groupJson.optString("userName"));
                intent.putExtra("content", groupJson.optString("content"));
                intent.putExtra("images", groupJson.optString("images"));
                // publishTime is in milliseconds and is divided by 1000 before Utils.stampToDate,
                // which is passed seconds with format code 3.
                intent.putExtra("time", Utils.stampToDate(groupJson.optLong("publishTime") / 1000L, 3));
                intent.putExtra("groupId", message.getConversation().getPeer());
                Utils.startActivity(activity, intent);
                break;
            }
            case GIFT: {
                // Fast repeated taps are dropped so that only one state request or screen is
                // started.
                if (Utils.isFastClick()) {
                    return;
                }
                int customInt = message.getCustomInt();
                // Taps on a packet without a record id do nothing. A transfer marked -1 opens its
                // detail screen directly with state "10010"; otherwise its state is fetched first.
                // A red packet with a positive customInt opens its detail, and any other value
                // asks the server through giftState.
                if (!Utils.getStringValue(recordSeq).isEmpty()) {
                    if (giftType.equalsIgnoreCase("3")) {
                        if (customInt == -1) {
                            startZhuanZhang(activity, money, recordSeq, "10010");
                            break;
                        }
                        transferState(activity, money, recordSeq);
                        break;
                    }
                    if (customInt > 0) {
                        startToGiftActivity(recordSeq, activity, giftType);
                        break;
                    }
                    giftState(recordSeq, name, activity);
                    return;
                }
                break;
            }
            case LOCATION: {
                Intent intent = new Intent(activity, LocationMapActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", name);
                intent.putExtra("street", street);
                Utils.startActivity(activity, intent);
                break;
            }
            case TRANSMIT_MESSAGE: {
                Intent intent = new Intent(activity, TransmitMessageActivity.class);
                intent.putExtra("content", content);
                Utils.startActivity(activity, intent);
                break;
            }
            case EMOJI: {
                // The sticker URL is wrapped into a one-element list so that the image viewer
                // opens it at position 0.
                String url = data.optJSONObject("actionParam").optString("url");
                Intent intent = new Intent(activity, ShowImageActivity.class);
                intent.putStringArrayListExtra("ShowImageActivity", Utils.strToList(url));
                intent.putExtra("position", 0);
                Utils.startActivity(activity, intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns [recordSeq, content] from the packet payload. If parsing fails, the list is returned
     * as filled so far, which may be empty.
     */
    public List<String> getGiftDetail() {
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        List<String> list = new ArrayList<>();
        try {
            String json = new String(elem.getData(), StandardCharsets.UTF_8);
            JSONObject param = (JSONObject) new JSONObject(json).opt("actionParam");
            String content = (String) param.opt("content");
            list.add((String) param.opt("recordSeq"));
            list.add(content);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    private void showGiftDialog(String recordSeq, String showStr, Context context, String info, String cover) {
        // Every dialog path creates the shared dialog on first use, so its callback keeps the
        // recordSeq from that first call.
        if (dialogGift == null) {
            initGiftDialog(context, recordSeq);
        }
        // Own packets show the current user's name and avatar in the dialog header; others show
        // the sender's.
        if (isSelf()) {
            dialogGift.show(true, recordSeq, showStr, UserManager.getInstance().getName(), UserManager.getInstance().getAvatar(),
                    info, cover, message.getConversation().getType());
        } else {
            dialogGift.show(false, recordSeq, showStr, getSenderName(), getSenderPic(), info, cover,
                    message.getConversation().getType());
        }
    }

    private void initGiftDialog(Context context, String recordSeq) {
        // Dialog outcomes: state 4 marks the packet all claimed and redraws. State 1 marks it
        // received, redraws and opens the detail screen. Any other state just opens the detail
        // screen.
        dialogGift = new DialogGift(context, (id, index, state) -> {
            if (state == 4) {
                message.setCustomInt(4);
                showMessage(holder, activity, isSelector);
            } else if (state == 1) {
                message.setCustomInt(1);
                showMessage(holder, activity, isSelector);
                startToGiftActivity(recordSeq, context, "1");
            } else {
                startToGiftActivity(recordSeq, context, "1");
            }
        });
    }

    private void showNoGetGiftDialog(String recordSeq, Context context, String cover, TIMConversationType conversationType) {
        // Builds the header the same way as showGiftDialog, opens the "none left" dialog, then
        // redraws so the row shows the customInt the caller has just set.
        if (dialogGift == null) {
            initGiftDialog(context, recordSeq);
        }
        String name;
        String avatar;
        if (isSelf()) {
            name = UserManager.getInstance().getName();
            avatar = UserManager.getInstance().getAvatar();
        } else {
            name = getSenderName();
            avatar = getSenderPic();
        }
        dialogGift.showNoGet(name, avatar, cover, conversationType, isSelf());
        showMessage(holder, activity, isSelector);
    }

    private void showNoPermissionGiftDialog(String recordSeq, Context context, String cover) {
        // Same pattern for a packet the user is not allowed to open: choose the header identity,
        // show the dialog, then redraw the row.
        if (dialogGift == null) {
            initGiftDialog(context, recordSeq);
        }
        String name;
        String avatar;
        if (isSelf()) {
            name = UserManager.getInstance().getName();
            avatar = UserManager.getInstance().getAvatar();
        } else {
            name = getSenderName();
            avatar = getSenderPic();
        }
        dialogGift.showNoPermission(name, avatar, cover);
        showMessage(holder, activity, isSelector);
    }

    private void showExpireDialog(String recordSeq, Context context, String cover, TIMConversationType conversationType) {
        // Same pattern for an expired packet; the conversation type is passed on so the dialog can
        // word one-to-one and group chats differently.
        if (dialogGift == null) {
            initGiftDialog(context, recordSeq);
        }
        String name;
        String avatar;
        if (isSelf()) {
            name = UserManager.getInstance().getName();
            avatar = UserManager.getInstance().getAvatar();
        } else {
            name = getSenderName();
            avatar = getSenderPic();
        }
        dialogGift.showExpire(name, avatar, cover, isSelf(), conversationType);
        showMessage(holder, activity, isSelector);
    }

    @Override
    public String getSummary() {
        // Builds the conversation-list preview from the payload. Several branches return HTML font
        // markup, and some have side effects: GROUP_CALL records mentions, LIVE_MISS_CONNECT posts
        // the call-ended event, and GROUP_OUT posts an event and removes the message.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        String data = new String(elem.getData(), StandardCharsets.UTF_8);
        String summary = "";
        switch (type) {
            case GROUP_KNOW:
                return "<font color='#FF4848'>[群须知]</font>";
            case GROUP_ARAL:
                try {
                    String msg = ((JSONObject) new JSONObject(data).opt("actionParam")).getString("msg");
                    return "<font color='#FF4848'>[群公告]</font>" + new JSONObject(msg).optString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "<font color='#FF4848'>[群公告]</font>";
                }
            case GROUP_CALL:
                try {
                    JSONObject param = (JSONObject) new JSONObject(data).opt("actionParam");
                    summary = param.getString("content");
                    List<String> list = Utils.strToList(Utils.getServiceUserId(param.getString("user_id")));
                    String userId = UserManager.getUserId();
                    String groupId = message.getConversation().getPeer();
                    // Same once-only mention record as in showMessage, using the application
                    // context because no activity is available here.
                    if (message.getCustomInt() != -1 && list.contains(userId)) {
                        ArrayList<String> strings = Utils.strToList(Utils.getString(MyApplication.getInstance(),
                                "chat_group_call_list"));
                        if (!strings.contains(groupId)) {
                            strings.add(groupId);
                            Utils.putString(MyApplication.getInstance(), "chat_group_call_list",
                                    Utils.listToString(strings));
                        }
                    }
                    message.setCustomInt(-1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return summary;
            case GROUP_MANAGER_MSG:
            case GROUP_FALSE:
            case GROUP_TRUE:
                try {
                    summary = ((JSONObject) new JSONObject(data).opt("actionParam")).getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return summary;
            case GROUP_CREATE:
                try {
                    String msg = ((JSONObject) new JSONObject(data).opt("actionParam")).getString("msg");
                    return new JSONObject(msg).getString("content");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // When the nested group-created JSON cannot be read, the break falls through
                    // to the generic "new message" text at the end.
                    break;
                }
            case GROUP_SYSTEM:
            case GIFT_NEWS:
            case LIVE_MISS_CONNECT:
            case LIVE_CONNECT:
            case GROUP_OUT: {
                StringBuilder builder = new StringBuilder();
                try {
                    JSONObject json = new JSONObject(data);
                    JSONObject param = (JSONObject) json.opt("actionParam");
                    // An inner switch on the same type, so the five outer cases share one parse of
                    // the payload and one builder.
                    switch (type) {
                        case GROUP_SYSTEM:
                            return param.getString("msg");
                        case GIFT_NEWS: {
                            String giftType = param.optString("type");
                            String identify = param.optString("identify");
                            String endTime = param.optString("endTime");
                            String sender = param.optString("sender");
                            // Self-detection here uses a case-insensitive comparison of identify,
                            // while showMessage uses Utils.compareIdentify for the same field.
                            if (identify.equalsIgnoreCase(getSelfIdentify())) {
                                sender = "你";
                            }
                            if (TextUtils.isEmpty(endTime)) {
                                builder.append(Utils.compareIdentify(param.optString("receiveUsers"),
                                        UserManager.getIdentify()) ? "你" : param.optString("accept"));
                                builder.append("已领取了");
                                builder.append(sender);
                                String giftName = giftType.equalsIgnoreCase("3") ? "转账" : "红包";
                                builder.append("的<font color='#FB9F3C'>");
                                builder.append(giftName);
                                builder.append("</font>");
                            } else {
                                builder.append(sender);
                                builder.append("的红包");
                                String endTimeStr = param.optString("endTimeStr");
                                if (TextUtils.isEmpty(endTimeStr)) {
                                    String createTime = param.optString("createTime");
                                    if (!TextUtils.isEmpty(createTime)) {
                                        builder.append(getIntervalTime(TimeUtils.string2Millis(createTime),
                                                TextUtils.isEmpty(endTime) ? System.currentTimeMillis()
                                                        : TimeUtils.string2Millis(endTime)));
                                    }
                                } else {
                                    builder.append(endTimeStr);
                                }
                                builder.append("被领完");
                            }
                            return builder.toString();
                        }
                        case LIVE_MISS_CONNECT: {
                            String addRoomId = "" + param.opt("addRoomId");
                            String newsState = "" + param.opt("newsState");
                            String playState = "" + param.opt("playState");
                            String timeStr = "" + param.opt("timeStr");
                            // Reading the preview has the same side effect as drawing the bubble:
                            // the call-ended event is posted once, and then the message is marked
                            // -1.
                            if (message.getCustomInt() != -1) {
                                EventBus.getDefault().post(new ChatOverEvent(addRoomId, true));
                            }
                            message.setCustomInt(-1);
                            StringBuilder callText = new StringBuilder();
                            if ("1".equals(playState)) {
                                callText.append("视频通话");
                            } else if ("2".equals(playState)) {
                                callText.append("语音通话");
                            }
                            // Cancelled and rejected append to the call label ("video call
                            // cancelled"). A completed call returns only the length. Unknown
                            // states return just the label, or an empty string when playState is
                            // also unknown.
                            switch (newsState) {
                                case "1":
                                    callText.append("已取消");
                                    break;
                                case "2":
                                    callText.append("已拒绝");
                                    break;
                                case "3":
                                    return "通话时长" + timeStr;
                                default:
                                    break;
                            }
                            return callText.toString();
                        }
                        case LIVE_CONNECT: {
                            JSONObject callParam = (JSONObject) json.opt("actionParam");
                            String callType = "" + callParam.opt("type");
                            String roomId = "" + callParam.opt("roomId");
                            String name = callParam.optString("name");
                            String identifyList = "" + callParam.opt("identifyList");
                            String headImage = callParam.optString("headImage");
                            // Joins the call label, room id, caller name and avatar, then each
                            // participant id, into one string with Utils.listToStringAll; the
                            // result carries call data as well as preview text.
                            List<String> list = new ArrayList<>();
                            if ("1".equals(callType)) {
                                list.add("[视频通话]");
                            } else if ("2".equals(callType)) {
                                list.add("[语音通话]");
                            }
                            list.add(roomId);
                            list.add(name);
                            list.add(headImage);
                            list.addAll(Utils.strToList(identifyList));
                            return Utils.listToStringAll(list);
                        }
                        case GROUP_OUT: {
                            String addRoomId = "" + param.opt("addRoomId");
                            String connectList = "" + param.opt("connectList");
                            String userId = "" + param.opt("userId");
                            String newsState = "" + param.opt("newsState");
                            if (message.getCustomInt() != -1) {
                                // The event fires once while customInt is not -1. The message is
                                // then removed through message.remove(), and only the plain
                                // voice-call label is returned.
                                EventBus.getDefault().post(new ChatOverEvent(addRoomId, connectList, userId, newsState, false));
                            }
                            message.remove();
                            return "语音通话";
                        }
                        case WITHDRAW:
                            return "你撤回了一条消息";
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
                return builder.toString();
            }
            case GIFT:
                try {
                    // Transfers (type "3") preview with the transfer label; any other type, or a
                    // failure to read it, gives the red packet label.
                    if (Utils.getStringValue("" + ((JSONObject) new JSONObject(data).opt("actionParam")).opt("type"))
                            .equalsIgnoreCase("3")) {
                        return "[转账]";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "[红包]";
            case LOCATION:
                return "[位置]";
            case GROUP_PERSON:
                return "[好友推荐]";
            case TRANSMIT_MESSAGE:
                return "[聊天记录]";
            case TRANSMIT_FROM_OTHER:
                return "[转账记录]";
            case SHOP_GOODS: {
                String goodsSummary = "您有一条商品信息";
                try {
                    // The goods preview uses the payload's summary when present, otherwise a fixed
                    // notice; read errors keep the fixed notice.
                    String value = ((JSONObject) new JSONObject(data).opt("actionParam")).optString("summary");
                    if (!TextUtils.isEmpty(value)) {
                        goodsSummary = value;
                    }
                } catch (Exception e) {
                }
                return goodsSummary;
            }
            case WALLET_MESSAGE:
                try {
                    // The wallet preview is built by WalletMessageView from the raw actionParam
                    // text; if that key is missing, a fixed "financial info" label is used.
                    return WalletMessageView.getSummary(new JSONObject(data).getString("actionParam"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "财务信息";
                }
            case COMPLAIN_MESSAGE:
                return "投诉受理通知";
            case AUTHENTICATION_MESSAGE:
                try {
                    // The authentication preview uses the card title; the fixed success text is
                    // used only when the payload is not valid JSON.
                    return new JSONObject(data).optJSONObject("actionParam").optString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "实名认证成功";
                }
            case EMOJI:
                return "[表情]";
            default:
                break;
        }
        return "收到一条新消息";
    }

    private void giftState(String recordSeq, String showStr, Context context) {
        // Asks the server for the packet state, then checks in order: expired, no permission,
        // already received by me, fully claimed, sender in a one-to-one chat, and otherwise opens
        // the dialog. Each path cancels the loading dialog and most set customInt (1 received, 2
        // expired, 3 no permission, 4 all claimed).
        LoadingDialogUtil.show(context);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("recordSeq", recordSeq));
        HttpMethods.getInstance().rpState(list, new HttpObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> map) {
                try {
                    // String.valueOf turns a missing key into "null", so the isEmpty checks pass
                    // and the "1".equals comparison is what decides.
                    String isReceive = String.valueOf(map.get("isReceive"));
                    String cover = String.valueOf(map.get("cover"));
                    String state = String.valueOf(map.get("state"));
                    String noPermission = String.valueOf(map.get("noPermission"));
                    if ("1".equals(map.get("expire"))) {
                        message.setCustomInt(2);
                        LoadingDialogUtil.cancel();
                        // An expired packet goes to the detail page for its own sender in a
                        // one-to-one chat or when access is restricted. Others without permission
                        // get customInt 3 and the permission dialog, and everyone else gets the
                        // expiry dialog.
                        if (isSelf() && (message.getConversation().getType()
                                == TIMConversationType.C2C || !TextUtils.isEmpty(noPermission) && "1".equals(noPermission))) {
                            startToGiftActivity(recordSeq, context, "1");
                        } else if (!TextUtils.isEmpty(noPermission) && "1".equals(noPermission)) {
                            message.setCustomInt(3);
                            showNoPermissionGiftDialog(recordSeq, context, cover);
                        } else {
                            showExpireDialog(recordSeq, context, cover,
                                    message.getConversation().getType());
                        }
                        return;
                    }
                    if (!TextUtils.isEmpty(noPermission) && "1".equals(noPermission)) {
                        LoadingDialogUtil.cancel();
                        // A sender without permission still gets the detail page, with the row
                        // first redrawn as all claimed if the state says so; a receiver is marked
                        // 3 and shown the permission dialog.
                        if (isSelf()) {
                            if (isReceiveEnd(state)) {
                                message.setCustomInt(4);
                                showMessage(holder, activity,
                                        isSelector);
                            }
                            startToGiftActivity(recordSeq, context, "1");
                        } else {
                            message.setCustomInt(3);
                            showMessage(holder, activity,
                                    isSelector);
                            showNoPermissionGiftDialog(recordSeq, context, cover);
                        }
                        return;
                    }
                    if ("1".equals(isReceive)) {
                        LoadingDialogUtil.cancel();
                        message.setCustomInt(1);
                        startToGiftActivity(recordSeq, context, "1");
                        return;
                    }
                    if (isReceiveEnd(state)) {
                        message.setCustomInt(4);
                        LoadingDialogUtil.cancel();
                        // A fully claimed packet opens its details for its own sender in a
                        // one-to-one chat; everyone else sees the "none left" dialog.
                        if (isSelf()
                                && message.getConversation().getType() == TIMConversationType.C2C) {
                            startToGiftActivity(recordSeq, context, "1");
                            return;
                        }
                        showNoGetGiftDialog(recordSeq, context, cover,
                                message.getConversation().getType());
                        return;
                    }
                    if (isSelf()
                            && message.getConversation().getType() == TIMConversationType.C2C) {
                        startToGiftActivity(recordSeq, context, "1");
                        return;
                    }
                    showGiftDialog(recordSeq, showStr, context, "", cover);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialogUtil.cancel();
                    message.setCustomInt(4);
                    startToGiftActivity(recordSeq, context, "1");
                }
            }
        });
    }

    /**
     * Treats any numeric form of one as fully claimed: "1", "1.0" and "1.00" all parse to 1.0F.
     * "0.5" is false, and text that is not a number is compared with "1.0" as a string.
     */
    private boolean isReceiveEnd(String state) {
        try {
            if (Float.parseFloat(state) == 1.0F) {
                return true;
            }
        } catch (Exception e) {
        }
        return "1.0".equals(state);
    }

    private void startToGiftActivity(String recordSeq, Context context, String finalGiftType) {
        // Posts the hide-input event before starting the detail screen, so the chat input is
        // dismissed first.
        EventBus.getDefault().post(new MessageCancelEvent(getMessage(), "hide_input"));
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("recordSeq", recordSeq);
        intent.putExtra("isSelf", isSelf());
        intent.putExtra("finalGiftType", finalGiftType);
        Utils.startActivity(context, intent);
    }

    /**
     * Looks up the sender's profile and posts a "receive_gift" event carrying the nickname, the
     * sender id, this message's unique id, the type "3" and the record id. Lookup errors are
     * ignored, so no event is posted then.
     */
    private void getGiftSenderName(GiftEntity entity, String recordSeq) {
        TIMFriendshipManager.getInstance().searchFriend(entity.getSendUser(), new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onSuccess(TIMUserProfile profile) {
                String nickName = profile.getNickName();
                MessageCancelEvent event = new MessageCancelEvent(getMessage(), "receive_gift",
                        nickName, entity.getSendUser(), message.getMsgUniqueId(), "3");
                event.setRecordSeq(recordSeq);
                // For a fully claimed packet, each comma-separated receiver is converted with
                // Utils.getTencentUserId, and the joined list is added along with the create and
                // end times.
                if (entity.isOver()) {
                    String receiveUsers = entity.getReceiveUsers();
                    List<String> list = new ArrayList<>();
                    String[] users = receiveUsers.split(",");
                    for (String user : users) {
                        list.add(Utils.getTencentUserId(user));
                    }
                    event.setCreateTime(entity.getCreateTime());
                    event.setEndTime(entity.getEndTime());
                    event.setIdentifyList(Utils.listToStringAll(list));
                }
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void getZhuanZhang(Context context, String money, String reqId) {
        // Marks the transfer accepted locally, announces the receipt, and opens the transfer
        // detail with state "10010", the same state used for accepted transfers in onBubbleClick.
        message.setCustomInt(-1);
        GiftEntity entity = new GiftEntity();
        entity.setSendUser(message.getSender());
        getGiftSenderName(entity, reqId);
        startZhuanZhang(context, money, reqId, "10010");
    }

    /**
     * Checks a transfer with the server. On success the sender sees the detail with state "10000"
     * and a receiver goes through getZhuanZhang. On failure the error message is used as a state
     * code, where "10010" marks the transfer accepted and "10011" marks it expired, before the
     * detail screen opens with that code.
     */
    private void transferState(Context context, String money, String reqId) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("reqId", reqId));
        HttpMethods.getInstance().transferState(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                if (message.isSelf()) {
                    startZhuanZhang(context, money, reqId, "10000");
                } else {
                    getZhuanZhang(context, money, reqId);
                }
            }

            @Override
            public void onError(Throwable e) {
                String code = e.getMessage();
                switch (code) {
                    case "10010":
                        message.setCustomInt(-1);
                        break;
                    case "10011":
                        message.setCustomInt(-2);
                        break;
                    default:
                        break;
                }
                startZhuanZhang(context, money, reqId, e.getMessage());
            }
        });
    }

    private void startZhuanZhang(Context context, String money, String reqId, String state) {
        // Hides the input first, then opens the transfer detail with the amount, request id, state
        // code, ownership and the message time formatted with Utils.stampToDate format code 5.
        EventBus.getDefault().post(new MessageCancelEvent(getMessage(), "hide_input"));
        Intent intent = new Intent(context, ZZDetailActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("reqId", reqId);
        intent.putExtra("state", state);
        intent.putExtra("isSelf", message.isSelf());
        intent.putExtra("startTime", Utils.stampToDate(message.timestamp(), 5));
        Utils.startActivity(context, intent);
    }

    private String getIntervalTime(long startTime, long endTime) {
        // The span is taken as an absolute value and rounded up in the largest unit it strictly
        // exceeds: 90 s gives 2 minutes, 7201 s gives 3 hours. Exactly 3600 s is not more than an
        // hour and reads as 60 minutes. Spans under one second read as one second.
        int seconds = (int) Math.abs((endTime - startTime) / 1000L);
        if (seconds > DAY) {
            return String.format("%d天内", getCountTime(seconds, DAY));
        }
        if (seconds > HOUR) {
            return String.format("%d小时内", getCountTime(seconds, HOUR));
        }
        if (seconds > MINUTE) {
            return String.format("在%d分钟内", getCountTime(seconds, MINUTE));
        }
        if (seconds < 1) {
            return "在1秒内";
        }
        return String.format("在%d秒内", seconds);
    }

    // 向上取整
    private int getCountTime(int total, int unit) {
        // Ceiling division: 7201 / 3600 is 2 with remainder 1, so the result is 3; 7200 gives
        // exactly 2.
        int count = total / unit;
        return total % unit > 0 ? count + 1 : count;
    }

    /**
     * Collecting does nothing for custom messages.
     */
    @Override
    public void collect(Activity activity) {
    }

    /**
     * Saving does nothing for custom messages.
     */
    @Override
    public void save(Context context) {
    }

    /**
     * Row holder for the forwarded-record preview; each row shows "sender：text".
     */
    class TransmitHolder extends ZZViewHolder<TransmitMessageEntity> {
        TextView messageText;

        TransmitHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            messageText = view.findViewById(R.id.message_textView);
        }

        @Override
        public void updateView(int position, TransmitMessageEntity entity) {
            int messageType = entity.getType();
            // Entry type 0 shows its text content, type 1 shows the image placeholder, and any
            // other type shows an empty body after the sender name.
            String text = messageType != 0 ? messageType != 1 ? "" : "[图片]" : entity.getContent();
            messageText.setText(String.format("%s：%s", entity.getSenderName(), text));
        }
    }

    /**
     * Adapter for the forwarded-record preview inside the bubble; every row uses the same layout
     * and holder.
     */
    class TransmitAdapter extends ZZAdapter<TransmitMessageEntity> {
        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        // 最多展示 4 条
        @Override
        public int getCount() {
            // At most four preview rows are shown, so a 10-entry record shows 4 rows while the
            // bubble footer still says 10.
            int count = super.getCount();
            return count > 4 ? 4 : count;
        }

        @Override
        protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
            return new TransmitHolder(view);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_message_custome_transmit;
        }
    }

    /**
     * Message kinds derived from userAction. parse never assigns WITHDRAW or FACE_MESSAGE; among
     * the shown code, only setType can set them.
     */
    public enum Type {
        REFRESH_RED,
        WITHDRAW,
        TYPING,
        INVALID,
        LOCATION,
        GIFT,
        GIFT_NEWS,
        LIVE_CONNECT,
        LIVE_MISS_CONNECT,
        GROUP_OUT,
        GROUP_SYSTEM,
        GROUP_MANAGER_MSG,
        GROUP_FALSE,
        GROUP_TRUE,
        GROUP_CALL,
        GROUP_ARAL,
        GROUP_KNOW,
        GROUP_CREATE,
        GROUP_PERSON,
        TRANSMIT_MESSAGE,
        TRANSMIT_FROM_OTHER,
        EMOJI,
        SHOP_GOODS,
        WALLET_MESSAGE,
        COMPLAIN_MESSAGE,
        AUTHENTICATION_MESSAGE,
        WALLET_NEW_MESSAGE,
        FACE_MESSAGE
    }
}

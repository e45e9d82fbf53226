/*
 * Renders the conversation list as RecyclerView rows, with an optional footer that returns to the
 * top. Each bind of a conversation row reads one ChatNewsEntity from dataList and fills in the
 * name, avatar, time, last-message preview, unread badge, pinned background and do-not-disturb
 * icon. The name and avatar may be filled in later by an asynchronous group lookup. The caller
 * shares state through the public dataList, disturbList and topList, which are read on every bind.
 * The caller also controls the footer through setMaxCount or updateShowGoTop and receives taps
 * through the OnItemClickListener.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.TIMConversationType;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.ChatNewsEntity;
import com.briberio.im.activity.news.util.JZMServiceUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.Constant;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ItemMainNewsBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainNewsAdapter extends RecyclerView.Adapter<MainNewsAdapter.BaseViewHolder> {

    private Context context;
    /**
     * The caller's list is stored as is. The caller must change it and then call a notify method,
     * because every count and bind reads it directly.
     */
    public List<ChatNewsEntity> dataList;
    /**
     * Checked with contains against the conversation identifier on each bind, so it must hold the
     * same strings that getIdentify returns.
     */
    public List<String> disturbList = new ArrayList<>(); //免打扰列表
    public List<String> topList = new ArrayList<>(); //置顶列表
    private Realm realm;
    /**
     * When true, one footer row sits after the last conversation at position dataList.size(), and
     * getItemCount is one higher.
     */
    private boolean showGoTop;
    private int maxCount;

    /**
     * Example: with 25 conversations and maxCount 20, showGoTop becomes true and the list redraws
     * with 26 rows. With exactly 20 conversations it stays false here.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        if (dataList.size() > maxCount){
            showGoTop = true;
            notifyDataSetChanged();
        } else {
            showGoTop = false;
        }
    }

    public boolean isShowGoTop() {
        return showGoTop;
    }

    /**
     * Compares with >=, unlike setMaxCount, so 20 conversations with maxCount 20 do show the
     * footer after this call. It always triggers a full redraw.
     */
    public void updateShowGoTop() {
        showGoTop = dataList.size() >= maxCount;
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public MainNewsAdapter(Context context, List<ChatNewsEntity> dataList, Realm realm) {
        this.context = context;
        this.dataList = dataList;
        this.realm = realm;
    }

    /**
     * Reloaded from stored preferences on every bind of a conversation row, so it holds the last
     * loaded value rather than state owned by the adapter.
     */
    private ArrayList<String> callList = new ArrayList<>(); //群会话@list

    @Override
    public int getItemCount() {
        // Adds one for the footer row only while showGoTop is set.
        return showGoTop? dataList.size() + 1: dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // These values must match the viewType checks in onCreateViewHolder: 0 for a conversation
        // row and 1 for the footer.
        int ITEM_BIND_VIEW = 0;
        int ITEM_TOP_VIEW = 1;
        if (showGoTop && position == dataList.size()) {
            return ITEM_TOP_VIEW;
        } else {
            return ITEM_BIND_VIEW;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates item_main_news through data binding. Type 1 inflates item_friends_num as
        // the footer.
        if (viewType == 0) {
            ItemMainNewsBinding binding = ItemMainNewsBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_main_news, parent, false));
            return new BindViewHolder(binding);
        } else if (viewType == 1) {
            return new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friends_num, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each holder type decides how to fill itself from the position, and the footer ignores
        // it.
        holder.updateView(position);
    }

    class BindViewHolder extends BaseViewHolder {

        private ItemMainNewsBinding binding;
        /**
         * Records the conversation this holder shows at the moment. The group-info callback
         * compares against it, because by then the recycled holder may show another row.
         */
        private String identify; //当前显示的会话

        public ViewDataBinding getBinding() {
            return binding;
        }

        public BindViewHolder(ItemMainNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void updateView(int position) {
            ChatNewsEntity o = dataList.get(position);
            identify = o.getIdentify();
            // Sets the group or one-to-one name color first. System service rows overwrite it
            // further down.
            binding.itemName.setTextColor(o.getType() == TIMConversationType.Group? Color.parseColor("#081564"): Color.parseColor("#333333"));
            String name = o.getName();
            TIMMessage timMessage = o.getMessage();
            // With no stored name, a C2C row falls back to the sender's nickname. A group row asks
            // TIMGroupManager, and the answer arrives later and writes into this holder's views only
            // while the holder still shows that group. An error leaves the row unchanged.
            if (TextUtils.isEmpty(name) && timMessage != null){
                if (o.getType() == TIMConversationType.C2C){
                    TIMUserProfile timUserProfile = timMessage.getSenderProfile();
                    if (timUserProfile != null){
                        name = timUserProfile.getNickName();
                    }
                }else{
                    List<String> list = new ArrayList<>();
                    list.add(o.getIdentify()); //此处为群ID
                    TIMGroupManager.getInstance().getGroupDetailInfo(list, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                        @Override
                        public void onError(int errorNumber, String errorMsg) {

                        }

                        @Override
                        public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                            // An empty result list, or a holder that shows another conversation by
                            // now, leaves the name and avatar as they are.
                            if (timGroupDetailInfos.size() > 0 && o.getIdentify().equals(identify)){
                                TIMGroupDetailInfo groupDetailInfo = timGroupDetailInfos.get(0);
                                binding.itemName.setText(groupDetailInfo.getGroupName());
                                NetImageUtil.loadImage(binding.itemImage, groupDetailInfo.getFaceUrl(), R.drawable.head_wdl);
                            }
                        }
                    });
                }
            }
            String Identify = o.getIdentify();

            // System service identifiers take their avatar, name and color from JZMServiceUtil and
            // skip the name and photo resolution used for other rows.
            if(Constant.INSTANCE.getSYSTEM_SERVICE().contains(Identify)){//系统服务类头像
                NetImageUtil.loadImage(binding.itemImage, JZMServiceUtil.INSTANCE.getAvatarResId(Identify));
                binding.itemName.setText(JZMServiceUtil.INSTANCE.getServiceName(Identify));
                binding.itemName.setTextColor(Color.parseColor("#03C3BA"));
            }else {
                // For identifiers with this prefix, the photo URL on the entity is replaced. A
                // known friend from MemberManager supplies it first; otherwise the sender profile
                // of the last message supplies it. The entity is changed in place, so later binds
                // reuse the URL.
                if(Identify.contains("tj_user_jiuzumao_customer_pro_v1_")){
                    FriendMemberInfo friendMember = MemberManager.getFriendMember(Identify);
                    if(friendMember == null){
                        //空
                        if(timMessage != null){
                            TIMUserProfile timUserProfile = timMessage.getSenderProfile();
                            if (timUserProfile != null){
                                o.setPhotoUrl(timUserProfile.getFaceUrl());
                            }
                        }
                    }else{
                        //好友
                        o.setPhotoUrl(friendMember.getAvatar());
                    }
                }
                // For a group row still waiting on its lookup, this sets the possibly empty name
                // now, and the callback overwrites it later.
                NetImageUtil.loadImage(binding.itemImage, o.getPhotoUrl(),R.drawable.head_wdl);
                binding.itemName.setText(name);
            }

            binding.itemTime.setText(Utils.getTimeStr(o.getLastMessageTime()));

            //设置置顶颜色
            if (topList.contains(Identify)) {
                // Both branches set a background, because a recycled holder would otherwise keep
                // the pinned color of an earlier row.
                binding.content.setBackgroundColor(context.getResources().getColor(R.color.color_back));
            } else {
                binding.content.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            }
            String call = "";
            // The @ marker reads callList as reloaded from storage just before this check, so a
            // mention stored before this bind shows on this row.
            callList = Utils.strToList(Utils.getString(context, "chat_group_call_list"));
            // The marker only applies to group conversations. An identifier in the list for a
            // one-to-one chat shows no marker.
            if (o.getType() == TIMConversationType.Group && callList.contains(Identify)) {
                call = "<font color='#FF4848'>[有人@我]</font>";
            }

            //消息列表内容
            String last = o.getLastMessage();
            // For a revoked message, the preview names who revoked it: the current user, the group
            // sender's nickname (or raw sender id when there is no profile), or the row name for
            // other conversations. The text stays empty unless the stored last message is
            // non-empty.
            if ( o.getStatus() == TIMMessageStatus.HasRevoked) {
                //撤回消息
                if (!TextUtils.isEmpty(last)) {
                    String revokedText = "";
                    if (o.isSelf()) {
                        revokedText = call + "你撤回了一条消息";
                    } else {
                        if (o.getType() == TIMConversationType.Group && timMessage != null) {
                            if (timMessage.getSenderProfile() != null) {
                                revokedText = call + timMessage.getSenderProfile().getNickName() + "撤回了一条消息";
                            } else {
                                revokedText = call + timMessage.getSender() + "撤回了一条消息";
                            }
                        } else {
                            revokedText = call + name + "撤回了一条消息";
                        }
                    }
                    binding.itemContent.setText(Html.fromHtml(revokedText));
                }
            } else {
                String lastText = Utils.getStringValue(last);
                if (!lastText.isEmpty()) {
                    // msgType 1 content is split with Utils.strToList and only its first piece is
                    // shown. Both branches render HTML, so the red @ marker shows up in color.
                    if (o.getMsgType() == 1) {
                        lastText = call + last;
                        List<String> list = Utils.strToList(lastText);
                        binding.itemContent.setText(Html.fromHtml(list.get(0)));
                    } else {
                        lastText = call + last;
                        binding.itemContent.setText(Html.fromHtml(Utils.getStringValue(lastText)));
                    }
                } else {
                    binding.itemContent.setText("暂无消息");
                }
            }
            // Zero or negative hides the badge. Example: 150 unread shows "···", and 42 shows
            // "42".
            long unReadNum = o.getUnreadNum();
            if (unReadNum <= 0) {
                binding.itemNumber.setVisibility(View.GONE);
            } else {
                binding.itemNumber.setVisibility(View.VISIBLE);
                binding.itemNumber.setText(unReadNum > 99 ? "···" :  String.valueOf(unReadNum));
            }

            // The icon is hidden explicitly in the else branch, so a reused holder does not carry
            // over the muted icon.
            if (disturbList.contains(Identify)) {
                //消息免打扰
                binding.itemNews.setVisibility(View.VISIBLE);
                binding.itemNews.setColorFilter(Color.parseColor("#CCCCCC"));
            } else {
                binding.itemNews.setVisibility(View.GONE);
            }

            //点击事件
            binding.content.setOnClickListener(v -> {
                // Taps are dropped during rapid repeats or when logged out. With no user instance,
                // it posts "user_refresh" on EventBus instead of opening the chat.
                if (Utils.isFastClick()) {
                    return;
                }
                if (!UserManager.isLogin()){
                    return;
                }
                if (UserManager.getInstance() == null) {
                    EventBus.getDefault().post("user_refresh");
                    return;
                }
                // Passes the bind-time position, which can be stale if rows move without a rebind.
                // setOnItemClickListener must have been called, because listener is used without a
                // null check.
                listener.onItemClick(o, position);
            });
        }
    }

    private OnItemClickListener listener;

    /**
     * Lets onBindViewHolder dispatch to either row type through updateView.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void updateView(int position);
    }

    /**
     * The footer's text and click handler are set once at creation, since nothing in it depends on
     * the position.
     */
    class TopViewHolder extends BaseViewHolder {

        TopViewHolder(View itemView) {
            super(itemView);
            // Needs listener to be set before the footer is tapped.
            itemView.setOnClickListener(v -> listener.scrollTop()); //返回顶部
            TextView tipText = itemView.findViewById(R.id.tv_num);
            tipText.setText("已经到底啦，点击返回顶部");
        }

        @Override
        void updateView(int position) {
        }
    }

    /**
     * onItemClick serves conversation rows and scrollTop serves the footer.
     */
    public interface OnItemClickListener {
        void onItemClick(ChatNewsEntity o, int position);
        void scrollTop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

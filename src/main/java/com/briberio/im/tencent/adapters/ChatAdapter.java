/*
 * Renders chat Messages into one shared row layout for a list. Each row is either a single system
 * text line (group tips and revoked messages) or a full bubble filled by the message's own
 * showMessage. In selection mode, checkboxes appear on transmittable messages and tapped ones
 * collect in selectList, which getSelectList returns sorted by time. Outside selection mode,
 * avatar taps open profiles and long presses on other users' avatars go to the registered
 * OnLongClickListener. Notice mode draws every row left-aligned without avatar or sender line.
 */
package com.briberio.im.tencent.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMTextElem;
import com.briberio.im.R;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.activity.news.util.JZMServiceUtil;
import com.briberio.im.activity.news.util.TransmitUtil;
import com.briberio.im.common.Constant;
import com.briberio.im.tencent.model.GroupTipMessage;
import com.briberio.im.tencent.model.Message;
import com.briberio.im.tencent.model.TextMessage;
import com.briberio.im.tencent.model.WithdrawMessage;
import com.briberio.im.tencent.util.GroupMemberDetailUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.ClickSpanTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatAdapter extends ArrayAdapter<Message> {

    private final String TAG = "ChatAdapter";
    private FragmentActivity context;
    private int resourceId;
    /**
     * Selection mode flag, read on every bind in getView.
     */
    private boolean showSelect;
    /**
     * Messages picked in selection mode; emptied whenever the mode is switched.
     */
    private List<Message> selectList = new ArrayList<>();
    /**
     * Row being bound; it is reassigned on each getView call, so it is only meaningful during one
     * call.
     */
    private View view;
    /**
     * Optional; its visibility is updated only by notifyView, not by a plain notifyDataSetChanged.
     */
    private View emptyView;
    /**
     * When true, every row uses the left-aligned notice layout.
     */
    private boolean isNotice;
    private OnLongClickListener listener;

    public ChatAdapter(FragmentActivity context, int textViewResourceId, List<Message> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        resourceId = textViewResourceId;
    }


    /**
     * Switching the mode either way drops earlier selections and redraws all rows.
     */
    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
        selectList.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Use instead of notifyDataSetChanged when the empty view must track whether the list is
     * empty.
     */
    public void notifyView() {
        notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void setNotice(boolean notice) {
        isNotice = notice;
    }

    public List<Message> getSelectList() {
        // Sorts the internal list in place, oldest message time first, and returns that same list
        // rather than a copy.
        Collections.sort(selectList, (o1, o2) -> Long.compare(o1.getMessage().msg.time(), o2.getMessage().msg.time()));
        return selectList;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag; a new row inflates resourceId
        // and looks up its child views once.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftMessage = view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = view.findViewById(R.id.rightMessage);
            viewHolder.contentLayout = view.findViewById(R.id.content_layout);
            viewHolder.leftPanel = view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = view.findViewById(R.id.rightPanel);
            viewHolder.identify = view.findViewById(R.id.member_identify);
            viewHolder.sending = view.findViewById(R.id.sending);
            viewHolder.error = view.findViewById(R.id.sendError);
            viewHolder.sender = view.findViewById(R.id.sender);
            viewHolder.rightDesc = view.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = view.findViewById(R.id.systemMessage);
            viewHolder.imageViewMy = view.findViewById(R.id.rightAvatar);
            viewHolder.imageViewOther = view.findViewById(R.id.leftAvatar);
            viewHolder.checkBox = view.findViewById(R.id.select_checkBox);
            viewHolder.messageLayout = view.findViewById(R.id.message_content);
            viewHolder.senderLayout = view.findViewById(R.id.lin_sender);
            viewHolder.reEdit = view.findViewById(R.id.re_edit);

            view.setTag(viewHolder);
        }
        viewHolder.position = position;
        // An out-of-range position skips binding and returns the row as it is.
        if (position < getCount()) {
            Message message = getItem(position);

            TIMMessage timMessage = message.getMessage();

            // Only messages that TransmitUtil accepts get a checkbox; the others are bound as in
            // normal mode even while selecting.
            if (showSelect && TransmitUtil.canTransmit(message)) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setChecked(selectList.contains(message));
                // A tap on the message body removes the message if it is already selected, or else
                // adds it only while the checkbox is visible, then toggles the checkbox to match.
                viewHolder.messageLayout.setOnClickListener(v -> {
                    CheckBox checkBox = v.findViewById(R.id.select_checkBox);
                    if (selectList.contains(message)) {
                        selectList.remove(message);
                    } else {
                        if (checkBox != null && checkBox.getVisibility() == View.VISIBLE) {
                            selectList.add(message);
                        }
                    }
                    if (checkBox != null) {
                        checkBox.toggle();
                    }
                });
                // Avatar listeners are cleared so taps while selecting do not navigate; recycled
                // rows could otherwise keep the normal-mode handlers.
                viewHolder.imageViewMy.setOnClickListener(null);
                viewHolder.imageViewOther.setOnClickListener(null);
                viewHolder.imageViewOther.setOnLongClickListener(null);
            } else {
                // Selection-mode handlers are cleared here for the same reason, since a recycled
                // row may come from selection mode.
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.messageLayout.setOnClickListener(null);
                viewHolder.imageViewMy.setOnClickListener(v -> {
                    Intent intent = new Intent(context, MineDataActivity.class);
                    Utils.startActivity(context, intent);
                });
                viewHolder.imageViewOther.setOnClickListener(v -> {
                    // Senders listed in Constant's system service set open no member detail page.
                    if (!Constant.INSTANCE.getSYSTEM_SERVICE().contains(message.getSender())) {
                        GroupMemberDetailUtil.navToDetail(context,
                                timMessage.getConversation().getType(),
                                timMessage.getConversation().getPeer(),
                                message.getSender());
                    }
                });
                viewHolder.imageViewOther.setOnLongClickListener(v -> {
                    // Hands the sender's identifier to the listener set through
                    // setOnLongClickListener.
                    listener.onLongClick(timMessage.getSender());
                    return true;
                });
            }

            // Hidden for every row, so the re-edit button appears only on your own revoked text
            // messages.
            viewHolder.reEdit.setVisibility(View.GONE);
            // 群提示消息
            if (message instanceof GroupTipMessage) {
                // Group tips show only their summary in systemMessage and return before the avatar
                // and notice handling below.
                viewHolder.contentLayout.setVisibility(View.GONE);
                viewHolder.systemMessage.setVisibility(View.VISIBLE);
                viewHolder.systemMessage.setText(message.getSummary());
                return view;
            }

            // 已撤回的消息
            if (timMessage.status() == TIMMessageStatus.HasRevoked) {
                // A revoked message also replaces the bubble with one text line; for the sender's
                // own revoked text messages the re-edit button is offered.
                viewHolder.contentLayout.setVisibility(View.GONE);
                viewHolder.systemMessage.setVisibility(View.VISIBLE);
                String desc;
                if (timMessage.isSelf()) {
                    desc = "\u4f60\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f";
                    if (message instanceof TextMessage) {
                        // Only the first text element is used; the loop stops once it is found.
                        for (int i = 0; i < timMessage.getElementCount(); ++i) {
                            TIMElem elem = timMessage.getElement(i);
                            if (elem instanceof TIMTextElem) {
                                final TIMTextElem e = (TIMTextElem) elem;
                                viewHolder.reEdit.setVisibility(View.VISIBLE);
                                // Posts the revoked text and this row's position on the default
                                // EventBus for a subscriber to handle.
                                viewHolder.reEdit.setOnClickListener(v ->
                                        EventBus.getDefault().post(new WithdrawMessage(e.getText(), position)));
                                break;
                            }
                        }
                    }
                } else {
                    // For revocations by others, the line starts with the sender's name.
                    desc = message.getSenderName() + "\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f";
                }
                viewHolder.systemMessage.setText(desc);
                return view;
            } else {
                // Shows the content layout again, since a recycled row may have hidden it for a
                // tip or a revoked message.
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
            }

            // The Message subclass fills the bubble through the holder and is told whether
            // selection mode is on.
            message.showMessage(viewHolder, context, showSelect);

            // Notice mode hides the right panel, the left avatar and the sender line, and sets the
            // left panel margins to 10 dp and 20 dp.
            if (isNotice) {
                viewHolder.rightPanel.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.leftPanel.getLayoutParams();
                lp.leftMargin = SizeUtils.dp2px(10);
                lp.rightMargin = SizeUtils.dp2px(20);
                viewHolder.leftPanel.setLayoutParams(lp);
                viewHolder.imageViewOther.setVisibility(View.GONE);
                viewHolder.senderLayout.setVisibility(View.GONE);
            } else if (message.isSelf()) {
                // The user's own avatar loads as a round image from the sender picture, passed
                // through Utils.getStringValue.
                NetImageUtil.loadRoundAvatar(viewHolder.imageViewMy, Utils.getStringValue(message.getSenderPic()));
            } else {
                // System service senders get a bundled drawable chosen by JZMServiceUtil; other
                // senders load from the network, with head_wdl as the fallback image.
                if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(message.getSender())) {
                    viewHolder.imageViewOther.setImageDrawable(
                            context.getResources().getDrawable(JZMServiceUtil.INSTANCE.getAvatarResId(message.getSender())));
                } else {
                    NetImageUtil.loadImage(viewHolder.imageViewOther,
                            Utils.getStringValue(message.getSenderPic()), R.drawable.head_wdl);
                }
            }
        }
        return view;
    }

    /**
     * Receives long presses on other users' avatars outside selection mode.
     */
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.listener = listener;
    }

    public interface OnLongClickListener {
        void onLongClick(String identifier);
    }

    /**
     * Child views of one row, cached in the row's tag and passed to Message.showMessage.
     */
    public class ViewHolder {
        /**
         * Position this row was last bound to, set on every getView call.
         */
        public int position;
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public LinearLayout contentLayout;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public TextView identify;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView rightDesc;
        public ImageView imageViewMy;
        public ImageView imageViewOther;
        public ClickSpanTextView systemMessage;
        CheckBox checkBox;
        public LinearLayout messageLayout;
        public LinearLayout senderLayout;
        public TextView reEdit;
    }
}

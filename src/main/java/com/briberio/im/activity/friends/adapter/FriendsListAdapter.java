/*
 * Builds the contacts screen from four fixed entry rows, the alphabetical contact list and a count
 * footer. The backing list holds entries for every row except the footer. Positions 0–3 are fixed
 * rows that open MessageCenterActivity, FriendsGroupListActivity, BlackActivity and
 * ServiceListActivity, and later positions are contacts grouped under letter headers. getCount
 * adds one row past the list, which getItemViewType marks as type 1 and FriendNumViewHolder
 * renders. Callers set unRedNum and unReadEntity, which feed the badge on row 0 and the extras
 * sent when rows 0 and 2 open their screens.
 */
package com.briberio.im.activity.friends.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.briberio.im.R;
import com.briberio.im.activity.find.entity.UnReadEntity;
import com.briberio.im.activity.friends.BlackActivity;
import com.briberio.im.activity.friends.FriendsGroupListActivity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.friends.MessageCenterActivity;
import com.briberio.im.activity.friends.ServiceListActivity;
import com.briberio.im.activity.friends.entity.ContactEntity;
import com.briberio.im.activity.friends.util.HideConversationManager;
import com.briberio.im.databinding.ItemFriendsBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.List;

public class FriendsListAdapter extends ZZAdapter<ContactEntity> {


    private Context context;
    /**
     * Passed to the screens opened from rows 0 and 2; if it was never set, an empty one is created
     * on the first tap.
     */
    private UnReadEntity unReadEntity;
    /** New-friend request count, shown on the first fixed row. */
    public int unRedNum;

    public void setEntity(UnReadEntity entity) {
        unReadEntity = entity;
    }

    public FriendsListAdapter(Context context) {
        this.context = context;
    }

    public FriendsListAdapter(Context context, List<ContactEntity> list, int unRedNum) {
        this.context = context;
        this.unRedNum = unRedNum;
        setList(list);
    }

    @Override
    public int getItemViewType(int position) {
        // The extra row sits at index super.getCount(), just past the last list entry; e.g. with a
        // list of 10, position 10 is the footer.
        return position == super.getCount() ? 1 : 0;
    }

    @Override
    public int getCount() {
        // One more than the list, to make room for the footer row.
        return super.getCount() + 1;
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        if (viewType == 0) {
            return R.layout.item_friends;
        } else {
            return R.layout.item_friends_num;
        }

    }

    @Override
    protected ZZViewHolder getViewHolderByViewType(View itemView, int viewType) {
        if (viewType == 0) {
            return new FriendViewHolder(itemView);
        } else {
            return new FriendNumViewHolder(itemView);
        }

    }

    class FriendViewHolder extends ZZViewHolder<ContactEntity> {

        FriendViewHolder(View itemView) {
            super(itemView);
        }

        private ItemFriendsBinding binding;

        @Override
        public void initView(View itemView) {
            binding = ItemFriendsBinding.bind(itemView);
        }

        @Override
        public void updateView(int position, ContactEntity data) {
            // Reads the item through getItem(position) rather than the data argument.
            ContactEntity item = getItem(position);
            binding.itemMore.setVisibility(View.GONE);
            // The badge and trailing icon are hidden first because holders are recycled; only the
            // cases below turn them back on.
            binding.msgFriends.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    // Row 0 adds its own red point count to unRedNum, e.g. 2 + 3 shows a badge of
                    // 5; a total of zero keeps the badge hidden.
                    if (item.getRedPointCount() + unRedNum > 0) {
                        binding.msgFriends.setVisibility(View.VISIBLE);
                        binding.msgFriends.setText(String.valueOf(item.getRedPointCount() + unRedNum));
                    }
                    NetImageUtil.loadImage(binding.itemPhoto, R.mipmap.icon_xiaoxizhongxin);
                    break;
                case 1:
                    NetImageUtil.loadImage(binding.itemPhoto, R.mipmap.icon_meeting_fill);
                    break;
                case 2:
                    if (item.getRedPointCount() > 0) {
                        binding.msgFriends.setVisibility(View.VISIBLE);
                        binding.msgFriends.setText(String.valueOf(item.getRedPointCount()));
                    }
                    NetImageUtil.loadImage(binding.itemPhoto, R.mipmap.icon_heimingdan);
                    break;
                case 3:
                    NetImageUtil.loadImage(binding.itemPhoto, R.mipmap.icon_kefu);
                    break;
                default:
                    // Only contact rows load a network avatar, with head_wdl as the fallback
                    // drawable.
                    NetImageUtil.loadImage(binding.itemPhoto, item.getAvatar(), R.drawable.head_wdl);
            }
            binding.itemName.setText(item.getUserName());
            Drawable drawable = null;
            // A contact row gets a gender icon after the name, where 1 and 2 pick the two icons
            // and any other value gives none. It also gets a trailing icon, shown only when
            // HideConversationManager reports the contact's converted user id as hidden.
            if (position > 3) {
                if (item.getGender() == 1) {
                    drawable = itemView.getContext().getResources().getDrawable(R.mipmap.nansheng);
                } else if (item.getGender() == 2) {
                    drawable = itemView.getContext().getResources().getDrawable(R.mipmap.nvsheng);
                }
                if (drawable != null) {
                    // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                    // size is used as its bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                binding.itemMore.setImageResource(R.mipmap.icon_conversation_yincang);
                binding.itemMore.setPadding(0, 0, SizeUtils.dp2px(10f), 0);
                boolean hide = HideConversationManager.INSTANCE.isHide(Utils.getTencentUserId(item.getUserId()));
                binding.itemMore.setVisibility(hide ? View.VISIBLE : View.GONE);
            }
            // Runs for every row, so fixed rows and contacts without a gender clear any icon left
            // over from a recycled view.
            binding.itemName.setCompoundDrawables(null, null, drawable, null);
            // The click target follows the same position rules as the icons above.
            binding.getRoot().setOnClickListener(v -> {
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent(context, MessageCenterActivity.class);
                        if (unReadEntity == null)
                            unReadEntity = new UnReadEntity();
                        intent.putExtra("UnReadEntity", unReadEntity);
                        break;
                    case 1:
                        intent = new Intent(context, FriendsGroupListActivity.class);
                        break;
                    case 2:
                        intent = new Intent(context, BlackActivity.class);
                        if (unReadEntity == null)
                            unReadEntity = new UnReadEntity();
                        intent.putExtra("UnReadEntity", unReadEntity);
                        break;
                    case 3:
                        intent = new Intent(context, ServiceListActivity.class);
                        break;
                    default:
                        intent = new Intent(context, FriendsNewDetailActivity.class);
                        intent.putExtra("status", 3);
                        // A contact row sends status 3 and, as linkId, the user id with a fixed
                        // prefix stripped.
                        intent.putExtra("linkId", item.getUserId().replace("tj_user_jiuzumao_customer_pro_v1_", ""));
                }
                Utils.startActivity(context, intent);
            });
            if (showLetter(position)) {
                binding.headTitle.setVisibility(View.VISIBLE);
                binding.headTitle.setText(item.getFirstLetter());
            } else {
                binding.headTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Letters are compared ignoring case, so "a" and "A" share one header.
     */
    private boolean showLetter(int position) {
        if (position == 0 || position == 1 || position == 2)
            return false;
        if (position == 3) return false;
        // The first contact always starts a letter (row 3 is the last fixed entry).
        return position == 4 || !getItem(position).getFirstLetter().equalsIgnoreCase(getItem(position - 1).getFirstLetter());
    }

    /**
     * For example, if the contacts at rows 4–6 start with A, A and B, the letter "b" returns 6.
     */
    public int getFirstLetter(String letter) {
        // The search starts at row 4 (the first contact) and returns the first row whose letter matches, ignoring
        // case. It returns 0 when nothing matches, which scrolls to the top.
        for (int i = 4; i < getItemCount() - 1; i++) {
            if (getItem(i).getFirstLetter().equalsIgnoreCase(letter))
                return i;
        }
        return 0;
    }

    /**
     * Footer holder; it ignores its data and reads only the adapter's item count.
     */
    class FriendNumViewHolder extends ZZViewHolder {

        FriendNumViewHolder(View itemView) {
            super(itemView);
        }

        private TextView tvNum;

        @Override
        public void initView(View itemView) {
            tvNum = itemView.findViewById(R.id.tv_num);
        }

        @Override
        public void updateView(int position, Object data) {
            // The footer shows the total only when there are more than three items, and it
            // displays getItemCount() minus five, e.g. 12 gives 共7位联系人.
            if (getItemCount() > 3) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(String.format("共%d位联系人", getItemCount() - 5));
            } else {
                tvNum.setVisibility(View.GONE);
            }
        }
    }
}

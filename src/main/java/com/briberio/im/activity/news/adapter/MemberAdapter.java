/*
 * Renders a grid of group members in which the manager value marks some entries as control tiles
 * instead of people: -1 is an add tile, -2 a remove tile, and -3 a member tile that ignores
 * clicks. The showDelete flag switches between normal mode and delete mode; delete mode shows
 * delete badges on other members and hides the control tiles. Tapping the remove tile enters
 * delete mode and rebinds everything. Add, delete and mode-change events go to an optional
 * OnItemClickListener, which does any actual list changes, since the adapter never removes entries
 * itself. Tapping a real member opens either the user's own profile or another member's detail
 * screen, subject to a stored per-group flag.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberio.im.R;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.databinding.ItemGroupMemberBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.BindViewHolder> {

    private Context context;
    public List<MemberInfo> dataList;
    private OnItemClickListener listener;
    /**
     * 0 is normal mode; any other value shows delete badges and blocks row clicks. Setting 1 also
     * hides the photos of both control tiles. It is public so the host can leave delete mode and
     * rebind.
     */
    public int showDelete = 0;
    /**
     * Appended to "forbidPrivate" to form the key of the stored flag read when a member is tapped.
     */
    private String identify = "";

    public MemberAdapter(Context context, List<MemberInfo> dataList, int showDelete, String identify) {
        this.context = context;
        this.dataList = dataList;
        this.showDelete = showDelete;
        this.identify = identify;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = ItemGroupMemberBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false));
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        ItemGroupMemberBinding itemBinding = (ItemGroupMemberBinding) holder.getBinding();
        final MemberInfo entity = dataList.get(position);
        itemBinding.itemPhoto.setVisibility(View.VISIBLE);
        itemBinding.itemDelete.setVisibility(showDelete == 0 ? View.GONE : View.VISIBLE);

        // The id prefix is stripped before a case-insensitive compare with the current user id,
        // e.g. "xd_user_test_customer_pro_v2_42" becomes "42". The current user's own entry never
        // shows a delete badge.
        if (entity.getInfoId().replace("xd_user_test_customer_pro_v2_", "").equalsIgnoreCase(UserManager.getInstance().getUserId())) {
            itemBinding.itemDelete.setVisibility(View.GONE);
        }
        LogUtils.e("SDLKVNSD", "===getInfoId==" + entity.getInfoId());
        switch (entity.getManager()) {
            case -1:
                itemBinding.itemName.setText("");
                itemBinding.itemDelete.setVisibility(View.GONE);
                // In delete mode the control tiles show neither a name nor a photo, which leaves
                // blank cells.
                if (showDelete == 1) {
                    itemBinding.itemPhoto.setVisibility(View.GONE);
                } else {
                    itemBinding.itemPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_add));
                }

                break;

            case -2:
                itemBinding.itemName.setText("");
                itemBinding.itemDelete.setVisibility(View.GONE);
                if (showDelete == 1) {
                    itemBinding.itemPhoto.setVisibility(View.GONE);
                } else {
                    itemBinding.itemPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_reduce));
                }
                break;

            // getInfoName returns the remark when one is set, otherwise the stored name.
            default:
                itemBinding.itemName.setText(entity.getInfoName());
                NetImageUtil.loadRoundAvatar(itemBinding.itemPhoto, Utils.getStringValue(entity.getInfoIcon()));
                break;
        }
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In delete mode every row tap is ignored, so only the delete badges respond.
                if (showDelete != 0) return;
                switch (entity.getManager()) {
                    // -3 rows are bound like ordinary members by the default branch above but open
                    // nothing when tapped.
                    case -3:
                        break;

                    case -1:
                        if (listener != null) {
                            listener.OnAdd();
                        }
                        break;

                    case -2:
                        // The mode is switched before the rebind so the next bind of every row
                        // sees showDelete as 1; the listener is told afterwards.
                        showDelete = 1;
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onShowDelete();
                        }
                        break;

                    default:
                        Intent intent;
                        // A stored value of 1 under this group's key blocks opening other members'
                        // profiles, while the user's own entry always opens, whatever the flag
                        // says.
                        int isForbid = Utils.getIntValue(context, "forbidPrivate" + identify);
                        if (entity.getInfoId().replace("xd_user_test_customer_pro_v2_", "").equalsIgnoreCase(UserManager.getCurrentUser().getUserId())) {
                            intent = new Intent(context, MineDataActivity.class);
                            intent.putExtra("linkId", entity.getInfoId());
                        } else {
                            if (isForbid == 1) {
                                ZZToast.showInfo("群主已开启'群成员授权'");

                                return;
                            }
                            intent = new Intent(context, FriendsNewDetailActivity.class);
                            intent.putExtra("linkId", entity.getInfoId());
                        }
                        // Both branches pass the full, unstripped infoId as "linkId".
                        Utils.startActivity(context, intent);
                        break;
                }
            }
        });
        // The badge only forwards the entity; removing it from dataList and rebinding is the
        // listener's job.
        itemBinding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnDelete(entity);
                }
            }
        });

    }

    /**
     * May be left unset, since every callback site checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class BindViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public BindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}

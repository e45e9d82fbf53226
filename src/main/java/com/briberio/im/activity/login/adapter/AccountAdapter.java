/*
 * Lists the accounts stored on this device, with avatar, name and phone per row. Row 0 is marked
 * as the current account, and while delete mode is on every other row shows a delete button whose
 * tap reports the row position to OnDeleteListener. setDelete switches the mode and rebinds every
 * row, so the buttons appear or vanish at once.
 */
package com.briberio.im.activity.login.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.activity.login.entity.LoginAccount;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

/**
 * Stored login accounts; row 0 is the current one. In delete mode the other rows show a delete button.
 */
public class AccountAdapter extends ZZAdapter<LoginAccount> {

    /**
     * Delete mode flag, read during each bind; it only affects rows after the first.
     */
    private boolean isDelete;
    private OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, which is how the new mode reaches rows that
     * are already on screen.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_account;
    }

    @Override
    protected ZZViewHolder<LoginAccount> getViewHolderByViewType(View view, int viewType) {
        return new AccountHolder(view);
    }

    class AccountHolder extends ZZViewHolder<LoginAccount> {
        private ImageView avatar;
        private TextView name, phone, current, delete;

        AccountHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            avatar = view.findViewById(R.id.account_avatar);
            name = view.findViewById(R.id.account_name);
            phone = view.findViewById(R.id.account_phone);
            current = view.findViewById(R.id.account_current);
            delete = view.findViewById(R.id.account_delete);
        }

        @Override
        public void updateView(int pos, LoginAccount t) {
            if (t == null) return;
            NetImageUtil.loadRoundAvatar(avatar, t.getAvatar());
            name.setText(t.getUsername());
            phone.setText(t.getPhone());
            // Position 0 is always treated as the current account and gets the marker.
            current.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
            // Shown only in delete mode and never on row 0, so the current account cannot be
            // removed from this list.
            delete.setVisibility(isDelete && pos != 0 ? View.VISIBLE : View.GONE);
            // Set again on every bind because holders are recycled; the lambda captures the bound
            // pos, which is the value onDelete receives. With no listener set, a tap does nothing.
            delete.setOnClickListener(v -> {
                if (deleteListener != null) deleteListener.onDelete(pos);
            });
        }
    }

    public interface OnDeleteListener {
        void onDelete(int pos);
    }
}

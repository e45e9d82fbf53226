/*
 * Binds a list of BankEntity records to rows of the item_bank layout for the bank card list. The
 * adapter base class asks getLayoutIdByViewType for a layout and getViewHolderByViewType for a
 * holder, and every view type gets the same layout and a BankHolder. Within the holder, initView
 * finds the child views and updateView fills them for each row from the entity's bank name and
 * card number. BankUtil maps the bank name to a display name, a logo and a background.
 */
package com.briberio.im.activity.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

public class BankAdapter extends ZZAdapter<BankEntity> {

    @Override
    protected ZZViewHolder getViewHolderByViewType(View convertView, int viewType) {
        return new BankHolder(convertView);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_bank;
    }

    class BankHolder extends ZZViewHolder<BankEntity> {
        ImageView logo;
        RelativeLayout background;
        TextView name;
        TextView number;
        TextView category;

        BankHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            logo = view.findViewById(R.id.bank_logo);
            background = view.findViewById(R.id.bank_ground);
            name = view.findViewById(R.id.bank_name);
            number = view.findViewById(R.id.bank_number);
            category = view.findViewById(R.id.bank_category);
        }

        @Override
        public void updateView(int position, BankEntity data) {
            String bankName = data.getBankName();
            name.setText(BankUtil.getBankFullName(bankName));
            String cardNo = data.getCardNum();
            // Keeps only the last four characters. For example, 6222020200112233 becomes 2233 and
            // is shown as **** **** **** 2233. A number of four or fewer characters is shown
            // whole.
            if (cardNo.length() > 4) {
                cardNo = cardNo.substring(cardNo.length() - 4);
            }
            number.setText("**** **** **** " + cardNo);
            // The logo goes through NetImageUtil, while the background is set directly as a
            // resource id from the same bank name.
            NetImageUtil.loadImage(logo, BankUtil.getLogoByBankName(bankName));
            background.setBackgroundResource(BankUtil.getBackgroundByBankName(bankName));
        }
    }
}

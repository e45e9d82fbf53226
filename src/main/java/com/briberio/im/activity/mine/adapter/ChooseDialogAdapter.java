/*
 * Binds payout channel entities into chooser rows, each with a logo, a label and a check mark on
 * the one selected row. On first bind the label and logo are built from the entity's type and
 * stored back on the entity, so later binds reuse them. setChoosePosition changes the selected row
 * and redraws every row.
 */
package com.briberio.im.activity.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.BankInfoBean;
import com.briberio.im.activity.mine.entity.ChannelEntity;
import com.briberio.im.activity.mine.util.BankUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

public class ChooseDialogAdapter extends ZZAdapter<ChannelEntity> {
    /**
     * Index of the checked row. -1 matches no position, so no mark shows until a choice is set.
     */
    private int choosePosition = -1;

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new ChooseHolder(view);
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        // A full refresh lets both the old and the new checked row rebind, so one mark hides and
        // the other shows.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_choose_channel;
    }

    class ChooseHolder extends ZZViewHolder<ChannelEntity> {
        TextView name;
        ImageView logo;
        ImageView choose;

        ChooseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            name = view.findViewById(R.id.name_textView);
            logo = view.findViewById(R.id.logo_imageView);
            choose = view.findViewById(R.id.check_status);
        }

        @Override
        public void updateView(int position, ChannelEntity entity) {
            choose.setVisibility(position == choosePosition ? View.VISIBLE : View.INVISIBLE);
            int type = entity.getType();
            int logoId = entity.getLogo();
            String text = entity.getText();
            // An empty text means the label was never built. Once built, it is stored on the
            // entity and this branch is skipped.
            if (TextUtils.isEmpty(text)) {
                switch (type) {
                    case 0:
                        String alipay_name = entity.getAlipay_name();
                        logoId = R.mipmap.icon_alipay;
                        text = String.format("支付宝账户（%s）", alipay_name);
                        break;
                    case 1:
                        text = String.format("微信账户（%s）", entity.getWx_name());
                        logoId = R.mipmap.icon_wx;
                        break;
                    case 2:
                        String card_num = entity.getCard_num();
                        BankInfoBean bankInfoBean = new BankInfoBean(card_num);
                        String bankShortName = bankInfoBean.getBankName();
                        // For cards, the logo comes from the bank short name derived from the card
                        // number, not from the entity's own logo.
                        logoId = BankUtil.getLogoByBankName(bankShortName);
                        // For example, a card number ending in 1234 gives the bank short name,
                        // then the card type, then 1234 in full-width brackets.
                        text = String.format("%s%s（%s）", bankShortName,
                                bankInfoBean.getCardType(),
                                card_num.substring(card_num.length() - 4)
                        );
                        break;
                }
                // Types other than 0, 1 and 2 leave the text empty and keep the entity's own logo,
                // so this branch runs again on every bind.
                entity.setText(text);
                entity.setLogo(logoId);
            }
            NetImageUtil.loadImage(logo, logoId);
            name.setText(text);
        }
    }

}

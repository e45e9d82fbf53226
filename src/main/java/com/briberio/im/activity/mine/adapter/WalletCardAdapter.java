/*
 * Shows wallet bank cards in a RecyclerView, with each row holding a spaced card number, a
 * card-type label, the bank name and a bank logo picked from a code string. Taps on the delete
 * area and on the row content go to one onItemClickListener with the row position. Card numbers
 * are regrouped by showCardNum before display.
 */
package com.briberio.im.activity.mine.adapter;

import android.content.Context;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.WalletCardEntity;
import com.briberio.im.databinding.ItemWalletCardBinding;

import java.util.List;

public class WalletCardAdapter
        extends RecyclerView.Adapter<WalletCardAdapter.BindViewHolder> {

    private Context context;
    /**
     * Used without a null check in the click handlers, so setOnDeleteListener must be called
     * before any row can be tapped.
     */
    private onItemClickListener listener;
    public List<WalletCardEntity> dataList;

    public WalletCardAdapter(Context context, List<WalletCardEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWalletCardBinding walletCardBinding = ItemWalletCardBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_wallet_card, parent, false));
        return new BindViewHolder(walletCardBinding);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder vHolder, final int position) {
        final ItemWalletCardBinding binding = (ItemWalletCardBinding) vHolder.getBinding();
        final WalletCardEntity data = dataList.get(position);
        binding.itemNumber.setText(showCardNum(data.getCardNum()));
        // Card type 0 and card type 1 each get a fixed label. Any other value leaves the label
        // view untouched.
        switch (data.getCardType()) {
            case 0:
                binding.itemStatus.setText("储存卡");
                break;
            case 1:
                binding.itemStatus.setText("信用卡");
                break;
        }
        binding.itemName.setText(data.getBankName());
        // Both handlers capture the position passed to this bind.
        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(position);
            }
        });
        binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
        Drawable drawable = null;
        // Maps the bank code string to a bundled logo. "OTHER" and any code not listed fall to the
        // generic logo.
        switch (data.getLogo()) {
            case "ABC":
                drawable = context.getResources().getDrawable(R.drawable.abc);
                break;
            case "BJBANK":
                drawable = context.getResources().getDrawable(R.drawable.bjbank);
                break;
            case "BOC":
                drawable = context.getResources().getDrawable(R.drawable.boc);
                break;
            case "CCB":
                drawable = context.getResources().getDrawable(R.drawable.ccb);
                break;
            case "CEB":
                drawable = context.getResources().getDrawable(R.drawable.ceb);
                break;
            case "CIB":
                drawable = context.getResources().getDrawable(R.drawable.cib);
                break;
            case "CITIC":
                drawable = context.getResources().getDrawable(R.drawable.citic);
                break;
            case "CMB":
                drawable = context.getResources().getDrawable(R.drawable.cmb);
                break;
            case "CMBC":
                drawable = context.getResources().getDrawable(R.drawable.cmbc);
                break;
            case "COMM":
                drawable = context.getResources().getDrawable(R.drawable.comm);
                break;
            case "CZBANK":
                drawable = context.getResources().getDrawable(R.drawable.czbank);
                break;
            case "GDB":
                drawable = context.getResources().getDrawable(R.drawable.gdb);
                break;
            case "HXBANK":
                drawable = context.getResources().getDrawable(R.drawable.hxbank);
                break;
            case "ICBC":
                drawable = context.getResources().getDrawable(R.drawable.icbc);
                break;
            case "JSBANK":
                drawable = context.getResources().getDrawable(R.drawable.jsbank);
                break;
            case "PSBC":
                drawable = context.getResources().getDrawable(R.drawable.psbc);
                break;
            case "SHBANK":
                drawable = context.getResources().getDrawable(R.drawable.shbank);
                break;
            case "SPABANK":
                drawable = context.getResources().getDrawable(R.drawable.spabank);
                break;
            case "SPDB":
                drawable = context.getResources().getDrawable(R.drawable.spdb);
                break;
            case "OTHER":
            default:
                drawable = context.getResources().getDrawable(R.drawable.other);
                break;
        }
        binding.itemImage.setImageDrawable(drawable);
    }

    /**
     * Drops the first character and inserts four spaces as a group separator. While only '*' has
     * been seen, a separator goes before each index divisible by 4. The first non-'*' character
     * gets one separator, and then no more are added. For example, twelve '*' followed by 1234
     * gives "***    ****    ****    1234", with three stars in the first group because index 0 is
     * skipped. Input of length 0 or 1 returns an empty string.
     */
    private String showCardNum(String num) {
        StringBuilder sb = new StringBuilder();
        boolean flag = true;
        for (int i = 1; i < num.length(); i++) {
            if (flag) {
                if (num.charAt(i) != '*') {
                    sb.append("    ");
                    flag = false;
                } else if (i % 4 == 0) {
                    sb.append("    ");
                }
            }
            sb.append(num.charAt(i));
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The adapter position is used as the item id.
        return position;
    }

    /**
     * Holds the generic data binding. onBindViewHolder casts it back to the wallet card binding.
     */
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

    /**
     * Sets the single listener that receives both delete and row taps.
     */
    public void setOnDeleteListener(final onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface onItemClickListener {
        void onDelete(int position);

        void onItemClick(int position);
    }
}

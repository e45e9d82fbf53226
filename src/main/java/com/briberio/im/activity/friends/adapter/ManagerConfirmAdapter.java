/*
 * Lists member pairings, each row showing a from-user and a to-user avatar and name taken from an
 * InvestMemberEntity. Rows whose state is 0 offer confirm and refuse buttons, which report the row
 * position to the OnItemClickListener. The adapter never changes dataList itself, so any change to
 * a row has to come from the listener's owner updating the list and notifying the adapter.
 * setOnItemClickListener has to be called before any button is tapped.
 */
package com.briberio.im.activity.friends.adapter;

import android.content.Context;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.InvestMemberEntity;
import com.briberio.im.databinding.ItemManagerConfirmBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

public class ManagerConfirmAdapter extends RecyclerView.Adapter<ManagerConfirmAdapter.BindViewHolder> {
  private Context context;
  public List<InvestMemberEntity> dataList;
  private OnItemClickListener listener;
  public ManagerConfirmAdapter(Context context, List<InvestMemberEntity> dataList) {
    this.context = context;
    this.dataList = dataList;
  }
  
  @Override
  public long getItemId(int position) {
    return position;
  }
  
  @Override
  public int getItemCount() {
    return dataList.size();
  }
  
  @Override
  public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding = ItemManagerConfirmBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_manager_confirm, parent, false));
    BindViewHolder bindViewHolder = new BindViewHolder(binding);
    return bindViewHolder;
  }
  
  @Override
  public void onBindViewHolder(BindViewHolder holder, final int position) {
    final ItemManagerConfirmBinding binding = (ItemManagerConfirmBinding) holder.getBinding();
    // The divider is hidden only under the last row. With three rows, position 2 gets no divider.
    binding.itemLine.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    InvestMemberEntity entity = dataList.get(position);
    NetImageUtil.loadRoundAvatar(binding.itemImageInvest,entity.getFromUserAvatar());
    NetImageUtil.loadRoundAvatar(binding.itemImage,entity.getToUserAvatar());
    binding.itemNameInvest.setText(entity.getFromUserName());
    binding.itemName.setText(entity.getToUserName());
    // Any state other than 0 hides both buttons and colours the label with color_time. State 0
    // shows both buttons and uses color_blue_s.
    if (entity.getState()!= 0) {
      binding.rightConfirm.setVisibility(View.GONE);
      binding.rightRefuse.setVisibility(View.GONE);
      binding.invest.setTextColor(context.getResources().getColor(R.color.color_time));
    }else {
      binding.rightConfirm.setVisibility(View.VISIBLE);
      binding.rightRefuse.setVisibility(View.VISIBLE);
      binding.invest.setTextColor(context.getResources().getColor(R.color.color_blue_s));
    }
    binding.rightRefuse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both buttons pass the position captured at bind time rather than the entity, so the
        // listener looks the row up in dataList itself.
        listener.onRefuse(position);
      }
    });
    binding.rightConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onConfirm(position);
      }
    });
  }
  
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }
  
  public interface OnItemClickListener {
    void onConfirm(int position);
    void onRefuse(int position);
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

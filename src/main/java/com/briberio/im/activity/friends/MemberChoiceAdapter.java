/*
 * Renders a member picker list in which each row is either a section header or a member row, and
 * lets the user tick up to five members. The selected ids live in the idList handed to the
 * constructor, which the adapter edits in place and passes to OnChoiceListener.onClick after every
 * change, so the caller and the adapter share one list. Rows whose getManager() is -11 or -12 show
 * a fixed local icon and, when tapped, call OnChoiceListener.onJump instead of toggling selection.
 * setOnChoiceListener has to be called before such a row is tapped.
 */
package com.briberio.im.activity.friends;

import android.content.Context;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briberio.im.R;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.databinding.ItemFriendsChoiceBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.List;

public class MemberChoiceAdapter extends RecyclerView.Adapter<MemberChoiceAdapter.BindViewHolder> {
  private Context context;
  public List<MemberInfo> dataList;
  private List<String> idList;
  private OnChoiceListener listener;
  /**
   * Both colours are resolved once in the constructor. Member names use titleColor when unselected
   * and timeColor when selected or when getManager() is -99.
   */
  private int titleColor=0;
  private int timeColor=0;
  public MemberChoiceAdapter(Context context, List<MemberInfo> dataList, List<String> idList) {
    this.context = context;
    this.dataList = dataList;
    this.idList = idList;
    titleColor=context.getResources().getColor(R.color.color_title);
    timeColor=context.getResources().getColor(R.color.color_time);
  }
  
  @Override
  public long getItemId(int position) {
    // Uses the row position as the id, so ids shift whenever rows are removed.
    return position;
  }
  
  @Override
  public int getItemCount() {
    return dataList.size();
  }
  
  @Override
  public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding = ItemFriendsChoiceBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_friends_choice, parent, false));
    BindViewHolder bindViewHolder = new BindViewHolder(binding);
    return bindViewHolder;
  }
  
  @Override
  public void onBindViewHolder(BindViewHolder holder, final int position) {
    ItemFriendsChoiceBinding binding = (ItemFriendsChoiceBinding) holder.getBinding();
    final MemberInfo entity = dataList.get(position);
    // Swiping is disabled in both directions on every row.
    binding.es.setCanLeftSwipe(false);
    binding.es.setCanRightSwipe(false);
    
    binding.itemLine.setVisibility(View.GONE);
    binding.itemLineA.setVisibility(View.GONE);
    // A row whose info id equals is_head_title, ignoring case, is drawn as a section header: the
    // title strip is shown with its name and the member row layout is hidden.
    if (entity.getInfoId().equalsIgnoreCase("is_head_title")) {
      binding.itemLineA.setVisibility(View.VISIBLE);
      binding.scrollView.setVisibility(View.VISIBLE);
      binding.es.setVisibility(View.GONE);
      LogUtils.e("retrofitBack","=====getInfoName======="+entity.getInfoName());
      binding.itemTitle.setText(entity.getInfoName());
    }else {
      binding.scrollView.setVisibility(View.GONE);
      binding.itemLine.setVisibility(View.VISIBLE);
      binding.es.setVisibility(View.VISIBLE);
    }
    // Both check marks are hidden first so a recycled view never keeps the previous row's state.
    // The branches below re-show at most one of them.
    binding.itemCheckFalse.setVisibility(View.GONE);
    binding.itemCheckTrue.setVisibility(View.GONE);
    if (entity.getManager()==-99){
      binding.itemName.setTextColor(timeColor);
    }else if (entity.getManager()==-11||entity.getManager()==-12) {
      // entry rows show no check box
    }else {
      // The info id has a fixed prefix removed before lookup, so idList holds bare ids. For
      // example, an info id made of that prefix followed by 42 is matched against 42.
      if (idList.contains(entity.getInfoId().replace("xd_user_test_customer_pro_v2_",""))) {
        binding.itemCheckTrue.setVisibility(View.VISIBLE);
        binding.itemName.setTextColor(timeColor);
      } else {
        binding.itemCheckFalse.setVisibility(View.VISIBLE);
        binding.itemName.setTextColor(titleColor);
      }
    }
    switch (entity.getManager()) {
      case -12:
        binding.itemName.setTextColor(titleColor);
        Glide.with(context).load(R.drawable.icon_ql).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.head_wdl).error(R.drawable.head_wdl).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.itemPhoto);
        break;
      case -11:
        binding.itemName.setTextColor(titleColor);
        Glide.with(context).load(R.drawable.icon_xdhy).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.head_wdl).error(R.drawable.head_wdl).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.itemPhoto);
        
        break;
      default:
        // Member rows load their remote avatar, and the same default head is shown while loading
        // and on failure.
        Glide.with(context).load(Utils.getStringValue(entity.getInfoIcon())).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.head_wdl).error(R.drawable.head_wdl).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.itemPhoto);
        break;
    }
    binding.itemName.setText(entity.getInfoName());
    binding.right.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Removes the row at the position captured when this row was bound, then rebinds the whole
        // list.
        dataList.remove(position);
        notifyDataSetChanged();
      }
    });
    binding.content.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (entity.getManager()) {
          case -12:
          case -11:
            listener.onJump(entity.getManager());
            break;
          default:
            String id = entity.getInfoId().replace("xd_user_test_customer_pro_v2_", "");
            // Caps the selection at five. With five ids already chosen, tapping a sixth member
            // shows a toast and changes nothing, while tapping one of the five still deselects it,
            // leaving four.
            if (idList.size() == 5 && !idList.contains(id)) {
              ZZToast.showInfo("不能超过5人");
              return;
            }
            if (idList.contains(id)) {
              idList.remove(id);
            }else {
              idList.add(id);
            }
            if (listener!=null){
              listener.onClick(idList);
            }
            // Rebinding every row redraws the check marks from the updated idList.
            notifyDataSetChanged();
            break;
        }
      }
    });
    
  }
  
  public void setOnChoiceListener(OnChoiceListener listener) {
    this.listener = listener;
  }
  
  /**
   * onClick receives the shared, already updated selection list. onJump receives the getManager()
   * value of the tapped row, -11 or -12.
   */
  public interface OnChoiceListener {
    void onClick(List<String> idList);
    void onJump(int manager);
    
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

/*
 * Renders a user's circle posts in a RecyclerView. Each row shows the author, content, counters,
 * up to six liker avatars and an image layout chosen by the number of attached resources. Because
 * rows are recycled, every bind first hides all optional containers and then shows only those the
 * entity needs. Likes, deletes and row taps go to an optional OnClickListener, and navigation to
 * detail, liker, profile and media screens starts here directly.
 */
package com.briberio.im.activity.mine.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.briberio.im.R;
import com.briberio.im.activity.find.CircleDetailActivity;
import com.briberio.im.activity.find.CircleLikeActivity;
import com.briberio.im.activity.find.ShowImageActivity;
import com.briberio.im.activity.find.ShowVideoActivity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.mine.entity.MineCircleEntity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ItemFindCircleBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.LoweImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCircleAdapter extends RecyclerView.Adapter<MyCircleAdapter.BindViewHolder> {

    /**
     * Background color given to grid cells that have no resource, so an unused cell shows as blank
     * space.
     */
    private int backWhite = 0;
    private Context context;
    /**
     * Like-counter icons for the liked and not-liked states, loaded once and reused by every row.
     */
    private Drawable drawableTrue, drawableFalse;
    public List<MineCircleEntity.ListBean> dataList;
    private OnClickListener listener;

    public MyCircleAdapter(Context context, List<MineCircleEntity.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        drawableTrue = context.getResources().getDrawable(R.drawable.icon_dz_check);
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds must be
        // set here or the icon draws at zero size.
        drawableTrue.setBounds(0, 0, drawableTrue.getMinimumWidth(), drawableTrue.getMinimumHeight());
        drawableFalse = context.getResources().getDrawable(R.drawable.icon_dz);
        drawableFalse.setBounds(0, 0, drawableFalse.getMinimumWidth(), drawableFalse.getMinimumHeight());
        backWhite = context.getResources().getColor(R.color.white);
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFindCircleBinding binding = ItemFindCircleBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_find_circle, parent, false));
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindViewHolder vHolder, final int position) {
        final ItemFindCircleBinding binding = (ItemFindCircleBinding) vHolder.getBinding();
        final MineCircleEntity.ListBean entity = dataList.get(position);
        // The divider is hidden only under the last row.
        if (position == dataList.size() - 1) {
            binding.itemLine.setVisibility(View.GONE);
        } else {
            binding.itemLine.setVisibility(View.VISIBLE);
        }
        // These containers may still be visible from a recycled row, so all start hidden and the
        // resource switch below shows the needed ones.
        binding.itemShowOne.setVisibility(View.GONE);
        binding.itemLinear1.setVisibility(View.GONE);
        binding.itemLinear2.setVisibility(View.GONE);
        binding.itemLinear3.setVisibility(View.GONE);
        binding.itemDouble1.setVisibility(View.GONE);
        binding.itemDouble2.setVisibility(View.GONE);

        NetImageUtil.loadRoundAvatar(binding.itemPhoto,Utils.getStringValue(entity.getAvatar()));
        binding.itemContent.setText(entity.getContent());
        binding.itemTime.setText(entity.getPublishTime());
        binding.itemName.setText(entity.getUserName());
        binding.itemReply.setText(entity.getCommentCount() + "");
        binding.itemDz.setText(entity.getPraiseCount() + "");
        Utils.showStringValue(binding.itemLocation, entity.getAddress());
        // The string "0" means not liked. Any other value shows the liked icon.
        if (entity.getPraised().equalsIgnoreCase("0")) {
            binding.itemDz.setCompoundDrawables(drawableFalse, null, null, null);
        } else {
            binding.itemDz.setCompoundDrawables(drawableTrue, null, null, null);
        }

        binding.itemPraiseGroup.setVisibility(View.VISIBLE);
        // Slot 0 stays visible as the entry to the full liker list. Slots 1 to 6 start hidden and
        // are shown only for existing likers.
        binding.itemUser0.setVisibility(View.VISIBLE);
        binding.itemUser1.setVisibility(View.GONE);
        binding.itemUser2.setVisibility(View.GONE);
        binding.itemUser3.setVisibility(View.GONE);
        binding.itemUser4.setVisibility(View.GONE);
        binding.itemUser5.setVisibility(View.GONE);
        binding.itemUser6.setVisibility(View.GONE);
        // Cases fall through from the highest count down to 1. A count of 3 fills slots 3, 2 and 1
        // with entries 2, 1 and 0. Counts above 6 enter at default, which sits before case 6, so
        // only the first six likers appear.
        switch (entity.getPraiseList().size()) {
            case 0:
                break;
            default:
            case 6:
                showPraiseUser(binding.itemUser6, entity.getPraiseList().get(5));
            case 5:
                showPraiseUser(binding.itemUser5, entity.getPraiseList().get(4));
            case 4:
                showPraiseUser(binding.itemUser4, entity.getPraiseList().get(3));
            case 3:
                showPraiseUser(binding.itemUser3, entity.getPraiseList().get(2));
            case 2:
                showPraiseUser(binding.itemUser2, entity.getPraiseList().get(1));
            case 1:
                showPraiseUser(binding.itemUser1, entity.getPraiseList().get(0));
                break;
        }
        // Layout by resource count. A count of 1 uses the large single view. Counts 2 and 4 use
        // the 2x2 grid. Counts 3, 5, 6 and higher use the 3x3 grid. Cases fall through so that
        // each larger count also shows the rows below it.
        switch (entity.getResources().size()) {
            case 0:
                break;
            case 1:
                // Type 0 is a still image. Any other type shows the play overlay.
                if (entity.getResources().get(0).getType() == 0) {
                    binding.itemPlay.setVisibility(View.GONE);
                } else {
                    binding.itemPlay.setVisibility(View.VISIBLE);
                }
                if (entity.getResources().get(0).getType() == 1) {
                    // Type 1 takes a frame from the video as the preview. Every other type loads
                    // the URL as an image.
                    Utils.loadVideoScreenshot(context, entity.getResources().get(0).getUrl(), binding.itemImage, 1);
                } else {
                    NetImageUtil.loadImage(binding.itemImage, Utils.getStringValue(entity.getResources().get(0).getUrl()), R.drawable.pic_big, true);
                }
                binding.itemShowOne.setVisibility(View.VISIBLE);
                break;
            // Four resources show the second grid row, then fall into case 2 for the first row.
            // With two resources, cells 2 and 3 are cleared by showImage.
            case 4:
                binding.itemDouble2.setVisibility(View.VISIBLE);
            case 2:
                binding.itemDouble1.setVisibility(View.VISIBLE);

                showImage(binding.doubleImage11, 0, entity.getResources());
                showImage(binding.doubleImage12, 1, entity.getResources());
                showImage(binding.doubleImage21, 2, entity.getResources());
                showImage(binding.doubleImage22, 3, entity.getResources());
                break;
            // Seven or more resources open all three rows. Five and six open two rows, and three
            // opens one. All nine cells are always passed to showImage, which blanks indexes past
            // the list size. For example, five resources fill cells 0 to 4 and leave cell 5 white.
            // Only the first nine resources ever appear.
            default:
                binding.itemLinear3.setVisibility(View.VISIBLE);
            case 6:
            case 5:
                binding.itemLinear2.setVisibility(View.VISIBLE);
            case 3:
                binding.itemLinear1.setVisibility(View.VISIBLE);

                showImage(binding.itemImage11, 0, entity.getResources());
                showImage(binding.itemImage12, 1, entity.getResources());
                showImage(binding.itemImage13, 2, entity.getResources());
                showImage(binding.itemImage21, 3, entity.getResources());
                showImage(binding.itemImage22, 4, entity.getResources());
                showImage(binding.itemImage23, 5, entity.getResources());
                showImage(binding.itemImage31, 6, entity.getResources());
                showImage(binding.itemImage32, 7, entity.getResources());
                showImage(binding.itemImage33, 8, entity.getResources());
                break;
        }

        // The delete control appears only on posts whose author id matches the signed-in user.
        if (entity.getUserId().equalsIgnoreCase(UserManager.getCurrentUser().getUserId())) {
            binding.itemDel.setVisibility(View.VISIBLE);
        } else {
            binding.itemDel.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on each bind because they capture this row's entity and position.
        binding.itemUser0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CircleLikeActivity.class);
                intent.putExtra("linkId", entity.getCId());
                Utils.startActivity(context, intent);
            }
        });
        binding.itemDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPraise(entity.getCId(), position);
                }
            }
        });
        binding.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDel(entity.getCId(), position);
                }
            }
        });
        // The listener is told first, and the detail screen opens whether or not a listener is
        // set.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick();
                }
                Intent intent = new Intent(context, CircleDetailActivity.class);
                intent.putExtra("linkId", entity.getCId());
                Utils.startActivity(context, intent);
            }
        });
        binding.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the first resource only, which matches the single-resource layout where
                // this view is shown. Images open the image viewer with a one-URL list. Other
                // types open the video player with an empty title.
                if (entity.getResources().get(0).getType() == 0) {
                    Intent intent = new Intent(context, ShowImageActivity.class);
                    intent.putStringArrayListExtra(ShowImageActivity.class.getSimpleName(), Utils.strToList(entity.getResources().get(0).getUrl()));
                    intent.putExtra("position", 0);
                    Utils.startActivity(context, intent);
                } else {
                    Intent intent = new Intent(context, ShowVideoActivity.class);
                    intent.putExtra("videoUrl", entity.getResources().get(0).getUrl());
                    intent.putExtra("title", "");
                    Utils.startActivity(context, intent);
                }
            }
        });
    }

    /**
     * Loads one liker avatar with rounded corners at a fixed 300x300 size, using the default head
     * image while loading or on error. A tap opens that user's profile, and the slot is made
     * visible last.
     */
    private void showPraiseUser(ImageView image, final MineCircleEntity.ListBean.PraiseListBean data) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(200)).override(300, 300);
        Glide.with(context).load(Utils.getStringValue(data.getAvatar()))
                .apply(requestOptions
                        .dontAnimate()
                        .placeholder(R.drawable.head_wdl)
                        .error(R.drawable.head_wdl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FriendsNewDetailActivity.class);
                intent.putExtra("linkId", data.getUserId());
                Utils.startActivity(context, intent);
            }
        });
        image.setVisibility(View.VISIBLE);
    }

    /**
     * Fills grid cell number from data when that index exists. A tap opens the image viewer with
     * every resource URL of the post, starting at this cell.
     */
    private void showImage(final LoweImageView image, final int number, final List<MineCircleEntity.ListBean.ResourcesBean> data) {
        if (data.size() > number) {
            Glide.with(context).load(Utils.getStringValue(data.get(number).getUrl()))
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.pic_small)
                            .error(R.drawable.pic_small)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> stringData = new ArrayList<>();
                    for (MineCircleEntity.ListBean.ResourcesBean resource : data) {
                        stringData.add(resource.getUrl());
                    }
                    Intent intent = new Intent(context, ShowImageActivity.class);
                    intent.putStringArrayListExtra(ShowImageActivity.class.getSimpleName(), stringData);
                    intent.putExtra("position", number);
                    Utils.startActivity(context, intent);
                }
            });
        } else {
            // Clearing the image, click listener and clickable state stops a recycled cell from
            // showing or opening a previous post's media.
            image.setImageDrawable(null);
            image.setBackgroundColor(backWhite);
            image.setOnClickListener(null);
            image.setClickable(false);
        }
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
     * Holds the generic data binding. onBindViewHolder casts it back to the item layout's binding
     * class.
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

    public void setOnClickListener(final OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions. onPraise and onDel get the post id and the adapter position
     * captured at bind time. onItemClick runs just before the detail screen opens.
     */
    public interface OnClickListener {
        void onPraise(String id, int position);

        void onDel(String id, int position);

        void onItemClick();
    }
}

/*
 * Binds each circle post into an item_find_circle row: avatar, text, time, praise state, one large
 * image or video or a three-column picture grid, a clickable line of praisers, and a nested
 * comment list that folds when there are more than ten comments. Praise, delete, reply, copy and
 * comment-delete actions are not handled here. Each one is passed to the OnClickListener given
 * through setOnClickListener, with the post id and row position, and is skipped while no listener
 * is set. Replies first go through one shared bottom dialog, and the chosen option becomes the
 * selected value given to onReply. Taps on avatars and user names go to startUserInfo, which picks
 * the own-profile screen or a friend detail screen.
 */
package com.briberio.im.activity.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.briberio.im.R;
import com.briberio.im.activity.find.ShowImageActivity;
import com.briberio.im.activity.find.ShowVideoActivity;
import com.briberio.im.activity.find.entity.CommentEntity;
import com.briberio.im.activity.find.entity.FindCircleEntity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ItemFindCircleBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.BottomOperation2Dialog;
import com.briberio.im.widget.ClickSpanTextView;
import com.briberio.im.widget.LinkTouchMovementMethod;
import com.briberio.im.widget.LoweImageView;
import com.briberio.im.widget.NoUnderLineClickSpan;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子动态数据适配器
 */
public class FindCircleAdapter extends RecyclerView.Adapter<FindCircleAdapter.BindViewHolder> {

    /**
     * Stays null until setOnClickListener is called. Every callback below checks it first, so taps
     * before then do nothing.
     */
    private OnClickListener listener;

    public List<FindCircleEntity> dataList;
    private Context context;

    /**
     * Built once in the constructor and shared by every row. onBindViewHolder only swaps which one
     * is attached to the praise text.
     */
    private Drawable drawableTrue, drawableFalse;

    /**
     * Created on the first showCommentType call and reused after that. Only its option listener is
     * replaced for each reply.
     */
    private BottomOperation2Dialog operation2Dialog;

    /**
     * The list is stored as given and read on every bind, so a caller that changes dataList must
     * notify the adapter itself.
     */
    public FindCircleAdapter(Context context, List<FindCircleEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        drawableTrue = context.getResources().getDrawable(R.mipmap.icon_dz_check); // 已点赞
        drawableTrue.setBounds(0, 0, drawableTrue.getMinimumWidth(), drawableTrue.getMinimumHeight()); // 必须设置图片大小，否则不显示
        drawableFalse = context.getResources().getDrawable(R.mipmap.icon_dz); // 未点赞
        drawableFalse.setBounds(0, 0, drawableFalse.getMinimumWidth(), drawableFalse.getMinimumHeight()); // 必须设置图片大小，否则不显示
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder(ItemFindCircleBinding
                .bind(LayoutInflater.from(context).inflate(R.layout.item_find_circle, parent, false))
        );
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder always builds an ItemFindCircleBinding.
        ItemFindCircleBinding binding = (ItemFindCircleBinding) holder.getBinding();
        final FindCircleEntity entity = dataList.get(position);

        NetImageUtil.loadGifAndImage(binding.itemPhoto, entity.getAvatar(), R.drawable.pic_big);
        final String content = entity.getContent();
        binding.itemContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        binding.itemContent.setText(content);
        binding.itemTime.setText(entity.getPublishTime());
        binding.itemName.setText(entity.getUserName());
        binding.itemReply.setText(String.valueOf(entity.getCommentCount()));
        binding.itemReply.setOnClickListener(view -> {
            if (listener != null) {
                // Reply to the post itself, so the comment id, target user and quoted content are
                // null. selected is 2 - which, so each of the two dialog options gives its own
                // value.
                showCommentType(which -> listener.onReply(2 - which, position, entity.getCId(), null, null, null, null));
            }
        });

        binding.itemDz.setText(String.valueOf(entity.getPraiseCount()));
        Utils.showStringValue(binding.itemLocation, entity.getAddress());
        // Only 0 counts as not praised. Any other value gets the checked icon and the accent
        // color.
        if (entity.getPraised() == 0) {
            binding.itemDz.setCompoundDrawables(drawableFalse, null, null, null);
            binding.itemDz.setTextColor(Color.parseColor("#333333"));
        } else {
            binding.itemDz.setCompoundDrawables(drawableTrue, null, null, null);
            binding.itemDz.setTextColor(Color.parseColor("#7AC9C4"));
        }

        binding.itemContent.setTextIsSelectable(true);
        if(!TextUtils.isEmpty(content)) {
            binding.itemContent.setOnLongClickListener(view -> {
                if (null != listener) {
                    listener.onCopyComment(content);
                }
                return true;
            });
        }

        //隐藏视频图片
        binding.itemShowOne.setVisibility(View.GONE);
        //多张图片
        binding.manyPicsRecyclerView.setVisibility(View.GONE);
        // Both media containers are hidden first so a recycled row does not keep the previous
        // post's layout. The resource count then picks the layout: 0 shows none, 1 shows the
        // single view, and 2 or more show the grid. The list must not be null.
        List<FindCircleEntity.ResourcesBean> resources = entity.getResources();
        int imgSize = resources.size();
        if (imgSize == 0) {//没有图片
            //隐藏视频图片
        } else if (imgSize != 1) {
            //多张图片
            //显示多张图片布局
            binding.manyPicsRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and PictureAdapter are made on every bind of a multi-picture
            // post.
            binding.manyPicsRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            PictureAdapter pictureAdapter = new PictureAdapter();
            binding.manyPicsRecyclerView.setAdapter(pictureAdapter);
            //显示图片
            pictureAdapter.setList(entity.getResources());
        } else {//一张图片或视频
            //显示单张图片布局
            binding.itemShowOne.setVisibility(View.VISIBLE);
            //显示首图布局
            final FindCircleEntity.ResourcesBean resourcesBean = resources.get(0);
            // The cover, for example a video frame, is preferred. The raw url is used only when
            // there is no cover.
            String url = resourcesBean.getCover();
            if (TextUtils.isEmpty(url)) {
                url = resourcesBean.getUrl();
            }
            // Both stay 0 when the sizes are missing or not numeric. If the width parses but the
            // height is null, w keeps its value: for "720" and null, w=720 and h=0.
            int w = 0;
            int h = 0;
            try {
                w = Integer.parseInt(resourcesBean.getWidth());
                h = Integer.parseInt(resourcesBean.getHeight());
            } catch (Exception ignored) {
            }
            // The display width is capped at 60% of the screen: a 1080 px wide screen gives
            // Math.round(648.0) = 648.
            NetImageUtil.loadImage(binding.itemImage, url, Math.round(ScreenUtils.getScreenWidth() * 0.6F), w, h);
            // Type 0 is a picture. Any other type shows the play overlay.
            if (resourcesBean.getType() == 0) {//图片
                binding.itemPlay.setVisibility(View.GONE);
            } else {//视频
                binding.itemPlay.setVisibility(View.VISIBLE);
            }
        }

        // The delete button is shown only on the current user's own posts, compared without case.
        // getUserId must not be null.
        if (entity.getUserId().equalsIgnoreCase(UserManager.getUserId())) {
            binding.itemDel.setVisibility(View.VISIBLE);
        } else {
            binding.itemDel.setVisibility(View.GONE);
        }

        binding.itemPhoto.setOnClickListener(view -> startUserInfo(context, entity.getUserId()));

        binding.itemDz.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPraise(entity.getCId(), position);
            }
        });

        binding.itemDel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDel(entity.getCId(), position);
            }
        });

        // The handler reads the first resource again at tap time. It is reachable only when
        // exactly one resource is shown. A picture opens the image viewer with a one-item list at
        // index 0, and a video opens the video player with an empty title.
        binding.itemImage.setOnClickListener(view -> {
            FindCircleEntity.ResourcesBean firstResource = entity.getResources().get(0);
            String url = firstResource.getUrl();
            if (firstResource.getType() == 0) { //图片
                Intent intent = new Intent(context, ShowImageActivity.class);
                intent.putStringArrayListExtra("ShowImageActivity", Utils.strToList(url));
                intent.putExtra("position", 0);
                Utils.startActivity(context, intent);
            } else { //视频
                Intent intent = new Intent(context, ShowVideoActivity.class);
                intent.putExtra("videoUrl", url);
                intent.putExtra("title", "");
                Utils.startActivity(context, intent);
            }
        });

        //显示点赞布局
        if (entity.getPraiseCount() > 0 || entity.getCommentCount() > 0) {
            binding.interactLayout.setVisibility(View.VISIBLE);
        } else {
            binding.interactLayout.setVisibility(View.GONE);
        }
        //显示点赞
        if (entity.getPraiseCount() > 0) {
            binding.praiseName.setVisibility(View.VISIBLE);
            showPraiseUser(binding.praiseName, entity.getPraiseList());
        } else {
            binding.praiseName.setVisibility(View.GONE);
        }
        //分割线
        boolean showDivider = entity.getCommentCount() > 0 && entity.getPraiseCount() > 0;
        binding.praiseCommentDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        //显示评论
        if (entity.getCommentCount() > 0) {
            List<CommentEntity> commentList = entity.getCommentList();
            //评论超过10条时显示折叠
            if (entity.getCommentCount() > 10) {
                binding.foldCommentTextView.setVisibility(View.VISIBLE);
                Drawable drawable;
                //折叠状态，只显示前10条
                if (entity.isFold()) {
                    // Example: with 15 comments and fold set, the first 10 are listed and the
                    // label reads 共15条评论. A tap clears fold, lists all of them and changes the
                    // label to 折叠.
                    commentList = commentList.subList(0, 10);
                    binding.foldCommentTextView.setText(String.format("共%d条评论", entity.getCommentCount()));
                    drawable = context.getResources().getDrawable(R.mipmap.icon_arrow_down);
                } else {//展开状态
                    binding.foldCommentTextView.setText("折叠");
                    drawable = context.getResources().getDrawable(R.mipmap.icon_arrow_up);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.foldCommentTextView.setCompoundDrawables(null, null, drawable, null);
                binding.foldCommentTextView.setOnClickListener(v -> {
                    // The fold state lives on the entity, so it survives view recycling. Only this
                    // row is rebound.
                    entity.setFold(!entity.isFold());
                    notifyItemChanged(position);
                });
            } else {
                binding.foldCommentTextView.setVisibility(View.GONE);
            }
            //评论列表
            CommentAdapter commentAdapter = new CommentAdapter();
            binding.commentRecyclerView.setVisibility(View.VISIBLE);
            binding.commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.commentRecyclerView.setAdapter(commentAdapter);
            commentAdapter.setList(commentList);
            commentAdapter.setMOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ZZAdapter adapter, View view, int commentPosition) {
                    if (listener != null) {
                        final CommentEntity commentEntity = (CommentEntity) adapter.getItem(commentPosition);
                        // When the current user wrote the comment, the dialog is skipped and
                        // selected is 1. Otherwise the user chooses in the same dialog used for
                        // post replies.
                        if (UserManager.getUserId().equals(commentEntity.getFromUserId())) {//自己
                            listener.onReply(1, position, entity.getCId(), commentEntity.getCommentId(), commentEntity.getFromUserId(), commentEntity.getFromUserName(), commentEntity.getContent());
                        } else {
                            showCommentType(which -> listener.onReply(2 - which, position,
                                    entity.getCId(), commentEntity.getCommentId(), commentEntity.getFromUserId(), commentEntity.getFromUserName(), commentEntity.getContent()));
                        }
                    }
                }

                @Override
                public void onItemLongClick(ZZAdapter adapter, View view, int commentPosition) {
                    CommentEntity commentEntity = (CommentEntity) adapter.getItem(commentPosition);
                    if (null != listener) {
                        // Deleting is offered when the current user wrote either the post or the
                        // comment, with both ids mapped through getServiceUserId. Everyone else
                        // gets a copy action.
                        if (UserManager.getUserId().equals(Utils.getServiceUserId(entity.getUserId()))
                                || UserManager.getUserId().equals(Utils.getServiceUserId(commentEntity.getFromUserId()))) {//删除
                            listener.onDelComment(commentEntity.getContent(), commentEntity.getCommentId(), position);
                        } else {
                            listener.onCopyComment(commentEntity.getContent());
                        }
                    }
                }
            });
        } else {
            binding.commentRecyclerView.setVisibility(View.GONE);
            binding.foldCommentTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示点赞用户
     */
    private void showPraiseUser(TextView praiseName, List<FindCircleEntity.PraiseListBean> list) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.appendImage(R.mipmap.icon_dianzan, 2);
        spanUtils.append(" ");
        for (int i = 0; i < list.size(); i++) {
            FindCircleEntity.PraiseListBean bean = list.get(i);
            if (i > 0) {
                spanUtils.append("，");
            }
            spanUtils.append(bean.getUserName()).setClickSpan(new NoUnderLineClickSpan() {
                @Override
                public void onClick(View view) {
                    startUserInfo(context, bean.getUserId());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#081564"));
                }
            });
        }
        praiseName.setText(spanUtils.create());
        // Without a link movement method the click spans would not react to taps.
        praiseName.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 评论Holder
     */
    class CommentHolder extends ZZViewHolder<CommentEntity> {

        ClickSpanTextView name;

        CommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            name = view.findViewById(R.id.reply_name);
            // The custom movement method lets the name spans receive taps inside the list row.
            name.setLinkTouchMovementMethod(new LinkTouchMovementMethod());
        }

        @Override
        public void updateView(int position, CommentEntity commentEntity) {
            final String toUserName = commentEntity.getToUserName();
            if (TextUtils.isEmpty(commentEntity.getFromUserName())) {
                // When the sender name is empty, nothing is set on the text view.
                return;
            }
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(commentEntity.getFromUserName()).setClickSpan(new NoUnderLineClickSpan() {
                @Override
                public void onClick(View view) {
                    startUserInfo(context, commentEntity.getFromUserId());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#081564"));
                }
            });
            if (!TextUtils.isEmpty(toUserName)) {
                spanUtils.append("回复");
                spanUtils.append(toUserName).setClickSpan(new NoUnderLineClickSpan() {
                    @Override
                    public void onClick(View view) {
                        startUserInfo(context, commentEntity.getToUserId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#081564"));
                    }
                });
            }
            spanUtils.append("：").append(commentEntity.getContent());
            name.setText(spanUtils.create());
        }
    }

    /**
     * Each comment row uses item_circle_reply_new and is bound by CommentHolder.
     */
    class CommentAdapter extends ZZAdapter<CommentEntity> {

        @Override
        protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
            return new CommentHolder(view);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_circle_reply_new;
        }
    }

    /**
     * Keeps the whole resource list, not just its own item, so a tap can open the viewer across
     * every picture of the post.
     */
    class PictureHolder extends ZZViewHolder<FindCircleEntity.ResourcesBean> {

        LoweImageView imageView;
        private List<FindCircleEntity.ResourcesBean> resourcesList;

        PictureHolder(View view, List<FindCircleEntity.ResourcesBean> resourcesList) {
            super(view);
            this.resourcesList = resourcesList;
        }

        @Override
        public void initView(View view) {
            imageView = view.findViewById(R.id.item_imageView);
        }

        @Override
        public void updateView(int position, FindCircleEntity.ResourcesBean resourcesBean) {
            showImage(imageView, position, resourcesBean);
        }

        private void showImage(LoweImageView itemImage, int index,
                               FindCircleEntity.ResourcesBean resourcesBean) {
            NetImageUtil.loadGifAndImage(itemImage, resourcesBean.getUrl(), R.drawable.pic_big);
            // Collects the urls of all resources and opens the viewer at this cell's index.
            // Tapping the third of four pictures opens at index 2.
            itemImage.setOnClickListener(v -> {
                ArrayList<String> urlList = new ArrayList<>();
                for (FindCircleEntity.ResourcesBean gridImageBean : resourcesList) {
                    urlList.add(gridImageBean.getUrl());
                }
                Intent intent = new Intent(context, ShowImageActivity.class);
                intent.putStringArrayListExtra("ShowImageActivity", urlList);
                intent.putExtra("position", index);
                Utils.startActivity(context, intent);
            });
        }
    }

    class PictureAdapter extends ZZAdapter<FindCircleEntity.ResourcesBean> {

        @Override
        protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
            return new PictureHolder(view, getList());
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_circle_picture;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The position is returned as the id. No stable ids are turned on here.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * onReply gets selected as 1 for the user's own comments or as 2 - which from the dialog. When
     * the reply targets the post rather than a comment, id, toUserId, toUserName and content are
     * null.
     */
    public interface OnClickListener {
        //点赞
        void onPraise(String cId, int position);

        //删除
        void onDel(String cId, int position);

        //回复
        void onReply(int selected, int pos, String cId, String id, String toUserId, String toUserName, String content);

        //删除评论
        void onDelComment(String comment, String id, int position);

        //复制评论
        void onCopyComment(String comment);
    }

    /**
     * Holds the row's data binding so onBindViewHolder can cast it back to the generated type.
     */
    class BindViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        BindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The id is mapped through getServiceUserId and compared, without case, with the current user
     * to choose between the own-profile screen and the friend detail screen (way 5). The unmapped
     * id is sent as linkId in both cases.
     */
    private void startUserInfo(Context context, String userId) {
        Intent intent;
        if (Utils.getServiceUserId(userId).equalsIgnoreCase(UserManager.getUserId())) {//自己
            intent = new Intent(context, MineDataActivity.class);
        } else {
            intent = new Intent(context, FriendsNewDetailActivity.class);
            intent.putExtra("way", 5);
        }
        intent.putExtra("linkId", userId);
        Utils.startActivity(context, intent);
    }

    /**
     * The dialog and its two options, private message then public reply, are built once. The
     * listener is replaced before every show, so the latest caller receives the choice.
     */
    private void showCommentType(BottomOperation2Dialog.OnOptionListener listener) {
        if (operation2Dialog == null) {
            operation2Dialog = new BottomOperation2Dialog(context);
            List<String> strings = new ArrayList<>();
            strings.add("私信（仅双方可见）");
            strings.add("回复（所有人可见）");
            operation2Dialog.setOptions(strings);
        }
        operation2Dialog.setOptionListener(listener);
        operation2Dialog.show();
    }

}

package com.briberio.im.activity.find;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.ReplyGroupAdapter;
import com.briberio.im.activity.find.entity.CircleDetailEntity;
import com.briberio.im.activity.find.entity.CommentEntity;
import com.briberio.im.activity.find.entity.FindCircleEntity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityCircleDetailBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.utils.emoj.EmoticonClickListener;
import com.briberio.im.utils.emoj.EmoticonsFuncView;
import com.briberio.im.utils.emoj.PageSetAdapter;
import com.briberio.im.utils.emoj.PageSetEntity;
import com.briberio.im.utils.emoj.SimpleCommonUtils;
import com.briberio.im.widget.FullyLinearLayoutManager;
import com.briberio.im.widget.LoweImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Shows one feed post with its likes, media grid and comments, plus an input bar with an emoji
 * panel. The fields commentId, commentRId and userId hold the current reply target, and sendBtn
 * reads them.
 */
public class CircleDetailActivity extends AppCompatActivity implements
        View.OnClickListener, TextView.OnEditorActionListener,
        OnRefreshListener, EmoticonsFuncView.OnEmoticonsPageViewListener {

    private ActivityCircleDetailBinding binding; private int backWhite = 0;
    private String linkId = "";
    private CircleDetailEntity detailEntity;
    private String title = "朋友圈详情";
    private String commentId = "", commentRId = "";
    private Drawable drawableTrue, drawableFalse;
    private String userId = "";
    private List<CommentEntity> list = new ArrayList<>();
    private ReplyGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_detail);
        StatusBarUtil.setStatusBarBottomInput(this);
        linkId = getIntent().getStringExtra("linkId");
        // Without a linkId no listeners are attached, and the screen only shows its inflated
        // layout.
        if (TextUtils.isEmpty(linkId)){
            return;
        }
        binding.btnSend.setOnClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);
        binding.titleName.setText(title);
        binding.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        drawableTrue = getResources().getDrawable(R.drawable.icon_dz_check);
        // setCompoundDrawables draws using the drawable's own bounds. Without setBounds, the like
        // icon would have zero size.
        drawableTrue.setBounds(0, 0, drawableTrue.getMinimumWidth(), drawableTrue.getMinimumHeight());
        drawableFalse = getResources().getDrawable(R.drawable.icon_dz);
        drawableFalse.setBounds(0, 0, drawableFalse.getMinimumWidth(), drawableFalse.getMinimumHeight());
        backWhite = getResources().getColor(R.color.white);
        // Starts the page at the top of the post.
        binding.scrollView.smoothScrollTo(0, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        LoadingDialogUtil.show(this);
        // Runs on every resume, so returning from the like list, a profile or a viewer shows fresh
        // counts and comments.
        onRefresh(binding.swipeRefresh);
    }


    private void initBaseView(CircleDetailEntity detailEntity){
        binding.linear.setVisibility(View.VISIBLE);
        binding.itemReply.setOnClickListener(this);
        binding.itemDz.setOnClickListener(this);
        binding.getRoot().setOnClickListener(this);
        binding.bottomReply.setOnEditorActionListener(this);
        binding.itemUser0.setOnClickListener(this);
        binding.itemPhoto.setOnClickListener(this);
        binding.itemShowOne.setVisibility(View.GONE);
        // Every grid and praise view is hidden first because this runs on each refresh. Without
        // the reset, a post that lost likes or media would keep stale views from the previous
        // load.
        binding.itemLinear1.setVisibility(View.GONE);
        binding.itemLinear2.setVisibility(View.GONE);
        binding.itemLinear3.setVisibility(View.GONE);
        binding.itemDouble1.setVisibility(View.GONE);
        binding.itemDouble2.setVisibility(View.GONE);
        binding.linear.setOnClickListener(this);
        binding.bottomReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    binding.emoticonPanel.setVisibility(View.GONE);
                }
            }
        });
        binding.btnEmotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji panel and the soft keyboard are kept mutually exclusive. Opening one
                // closes the other.
                if (binding.emoticonPanel.getVisibility() == View.VISIBLE){
                    binding.emoticonPanel.setVisibility(View.GONE);
                    Utils.showSoftInput(binding.bottomReply);
                }else {
                    // Focus is cleared so that tapping the input again regains focus, and the
                    // focus listener then hides the panel.
                    binding.bottomReply.clearFocus();
                    Utils.hideSoftInput(CircleDetailActivity.this);
                    binding.emoticonPanel.setVisibility(View.VISIBLE);
                    // The emoji pages are built lazily, once, on the first open.
                    if (!isEmoticonReady){
                        prepareEmoticon();
                    }
                }
            }
        });
        NetImageUtil.loadRoundAvatar(binding.itemPhoto, Utils.getStringValue(detailEntity.getAvatar()));
        binding.itemContent.setText(detailEntity.getContent());
        binding.itemTime.setText(detailEntity.getPublishTime());
        binding.itemName.setText(detailEntity.getUserName());
        binding.itemReply.setText(""+ detailEntity.getCommentCount());
        binding.itemDz.setText(""+ detailEntity.getPraiseCount());
        Utils.showStringValue(binding.itemLocation, detailEntity.getAddress());
        // "0" means not yet liked and shows the outline icon. Any other value shows the checked
        // icon.
        if (detailEntity.getPraised().equalsIgnoreCase("0")){
            binding.itemDz.setCompoundDrawables(drawableFalse, null, null, null);//左上右下
        }else {
            binding.itemDz.setCompoundDrawables(drawableTrue, null, null, null);
        }
        binding.itemPraiseGroup.setVisibility(View.VISIBLE);
        binding.itemUser0.setVisibility(View.VISIBLE);
        binding.itemUser1.setVisibility(View.GONE);
        binding.itemUser2.setVisibility(View.GONE);
        binding.itemUser3.setVisibility(View.GONE);
        binding.itemUser4.setVisibility(View.GONE);
        binding.itemUser5.setVisibility(View.GONE);
        binding.itemUser6.setVisibility(View.GONE);
        int size = detailEntity.getPraiseList().size();
        // Deliberate fall-through. A size of 6 or more enters default and fills six avatar slots,
        // down to index 0. A size of 3 enters case 3 and fills itemUser3, 2 and 1 from list
        // indices 2, 1 and 0. A size of 0 shows none. Any likes beyond the sixth are not shown
        // here.
        switch (size){
            default:
                showPraiseUser(binding.itemUser6, detailEntity.getPraiseList().get(5));
            case 5:
                showPraiseUser(binding.itemUser5, detailEntity.getPraiseList().get(4));
            case 4:
                showPraiseUser(binding.itemUser4, detailEntity.getPraiseList().get(3));
            case 3:
                showPraiseUser(binding.itemUser3, detailEntity.getPraiseList().get(2));
            case 2:
                showPraiseUser(binding.itemUser2, detailEntity.getPraiseList().get(1));
            case 1:
                showPraiseUser(binding.itemUser1, detailEntity.getPraiseList().get(0));
            case 0:
        }
        size = detailEntity.getResources().size();
        // Fall-through picks a layout by media count. 1 uses the single large view. 2 or 4 use the
        // 2x2 grid, and 4 also reveals its second row. 3, 5 and 6 use the 3-column grid with one
        // or two rows. 7 or more enter default and reveal all three rows. At most nine thumbnails
        // are drawn, but a tap passes every URL to the viewer.
        switch (size){
            case 0:
                break;
            case 1:
                // Type 0 is drawn as a still image with no play badge. Any other type shows the
                // badge, and only type 1 loads a video frame.
                if(detailEntity.getResources().get(0).getType() == 0){
                    binding.itemPlay.setVisibility(View.GONE);
                }else{
                    binding.itemPlay.setVisibility(View.VISIBLE);
                }
                if (detailEntity.getResources().get(0).getType() == 1){
                    Utils.loadVideoScreenshot(this, detailEntity.getResources().get(0).getUrl(), binding.itemImage, 1L);
                }else {
                    NetImageUtil.loadImage(binding.itemImage, Utils.getStringValue(detailEntity.getResources().get(0).getUrl()), R.drawable.pic_big, true);
                }
                binding.itemShowOne.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.itemDouble2.setVisibility(View.VISIBLE);
            case 2:
                binding.itemDouble1.setVisibility(View.VISIBLE);
                showImage(binding.doubleImage11, 0, detailEntity.getResources());
                showImage(binding.doubleImage12, 1, detailEntity.getResources());
                showImage(binding.doubleImage21, 2, detailEntity.getResources());
                showImage(binding.doubleImage22, 3, detailEntity.getResources());
                break;
            default:
                binding.itemLinear3.setVisibility(View.VISIBLE);
            case 5:
            case 6:
                binding.itemLinear2.setVisibility(View.VISIBLE);
            case 3:
                binding.itemLinear1.setVisibility(View.VISIBLE);
                showImage(binding.itemImage11, 0, detailEntity.getResources());
                showImage(binding.itemImage12, 1, detailEntity.getResources());
                showImage(binding.itemImage13, 2, detailEntity.getResources());
                showImage(binding.itemImage21, 3, detailEntity.getResources());
                showImage(binding.itemImage22, 4, detailEntity.getResources());
                showImage(binding.itemImage23, 5, detailEntity.getResources());
                showImage(binding.itemImage31, 6, detailEntity.getResources());
                showImage(binding.itemImage32, 7, detailEntity.getResources());
                showImage(binding.itemImage33, 8, detailEntity.getResources());
                break;
        }
        binding.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time instead of the method parameter, so the listener
                // uses the latest detail after a refresh.
                CircleDetailEntity current = CircleDetailActivity.this.detailEntity;
                if (current.getResources().get(0).getType() == 0){
                    Intent intent = new Intent(CircleDetailActivity.this, ShowImageActivity.class);
                    intent.putStringArrayListExtra("ShowImageActivity", Utils.strToList(current.getResources().get(0).getUrl()));
                    intent.putExtra("position", 0);
                    Utils.startActivity(CircleDetailActivity.this, intent);
                }else {
                    ShowVideoActivity.startVideo(CircleDetailActivity.this, current.getResources().get(0).getUrl());
                }
            }
        });
    }


    private void initAdapter(){
        adapter = new ReplyGroupAdapter(this, list);
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new ReplyGroupAdapter.OnItemClickListener() {
            @Override
            public void onReplyChild(int position, int k) {
                if (!canReply(position, list.get(position).getFromUserId()))return;
                commentId = list.get(position).getCommentId();
                commentRId = list.get(position).getToUserId();
                userId = list.get(position).getFromUserId();
                binding.bottomReply.requestFocus();
                binding.bottomReply.setText("");
                String userName = list.get(position).getFromUserName();
                // Names longer than 10 characters are cut to their first 8. A 12-character name
                // shows 8, while a 9- or 10-character name is kept whole.
                if (userName.length() > 10)userName = list.get(position).getFromUserName().substring(0, 8);
                binding.bottomReply.setHint("回复"+ userName +":");
                Utils.showSoftInput(binding.bottomReply);
            }
            @Override
            public void onReplyGroup(int position) {
                String myUuid = UserManager.getCurrentUser().getUserId();

                userId = list.get(position).getFromUserId();
                // userId is assigned before this check, so it changes even when the method returns
                // here.
                if (userId.equalsIgnoreCase(myUuid))return;

                commentId = list.get(position).getCommentId();
                // "0" rather than "" so that sendBtn takes the reply path for this comment.
                commentRId = "0";
                String userName = list.get(position).getFromUserName();
                if (userName.length() > 10)userName = list.get(position).getFromUserName().substring(0, 8);
                binding.bottomReply.setText("");
                binding.bottomReply.setHint("回复"+ userName +":");
                Utils.showSoftInput(binding.bottomReply);
            }
        });
    }
    private boolean canReply(int position, String userId){
        String myUuid = UserManager.getCurrentUser().getUserId();
        LogUtils.e("SDVLDS", "-----myUUid--------"+ myUuid);
        LogUtils.e("SDVLDS", "-----userId--------"+ userId);
        // Replying is refused only when the current user wrote both the post and this comment.
        // Replying to oneself on someone else's post is allowed.
        if (detailEntity.getUserId().equalsIgnoreCase(myUuid) && userId.equalsIgnoreCase(myUuid)){
            return false;
        }
        return true;
    }
    private void showPraiseUser(ImageView cardView, CircleDetailEntity.PraiseListBean bean){
        NetImageUtil.loadRoundAvatar(cardView, Utils.getStringValue(bean.getAvatar()));
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleDetailActivity.this, FriendsNewDetailActivity.class);
                intent.putExtra("linkId", bean.getUserId());
                Utils.startActivity(CircleDetailActivity.this, intent);
            }
        });
        cardView.setVisibility(View.VISIBLE);
    }
    private void showImage(LoweImageView imageView, int position,  List<CircleDetailEntity.ResourcesBean> data){
        // Slots past the media count are blanked to white instead of loading an image.
        if (data.size() > position){
            NetImageUtil.loadImage(imageView, Utils.getStringValue(data.get(position).getUrl()), R.drawable.pic_small);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> list = new ArrayList<>();
                    for (CircleDetailEntity.ResourcesBean item : data){
                        list.add(item.getUrl());
                    }
                    Intent intent = new Intent(CircleDetailActivity.this, ShowImageActivity.class);
                    // The cast holds because the list was created as an ArrayList just above.
                    intent.putStringArrayListExtra("ShowImageActivity", (ArrayList<String>) list);
                    intent.putExtra("position", position);
                    Utils.startActivity(CircleDetailActivity.this, intent);
                }
            });
        }else {
            imageView.setImageDrawable(null);
            imageView.setBackgroundColor(backWhite);
        }
    }

    @Override
    public void onClick(View v) {
        Utils.hideSoftInput(this);
        // The keyboard is hidden on every click, including taps on the root view. Clicks are
        // ignored until the detail has loaded, since every branch reads detailEntity.
        if (detailEntity == null)return;
        switch (v.getId()){
            case R.id.btn_send:
                sendBtn();
                break;
            case R.id.item_dz:
                praise(detailEntity.getCId());
                break;
            case R.id.item_photo:
                Intent intent;
                // Your own avatar opens your profile page. Anyone else's avatar opens the friend
                // detail page.
                if (!detailEntity.getUserId().equalsIgnoreCase(UserManager.getCurrentUser().getUserId())) {
                    intent = new Intent(this, FriendsNewDetailActivity.class);
                    intent.putExtra("linkId", detailEntity.getUserId());
                }else {
                    intent = new Intent(this, MineDataActivity.class);
                    intent.putExtra("linkId", detailEntity.getUserId());
                }
                Utils.startActivity(CircleDetailActivity.this, intent);
                break;
            case R.id.item_reply:
                Utils.showSoftInput(binding.bottomReply);
                userId = detailEntity.getUserId();
                commentId = detailEntity.getCId();
                commentRId = "";
                binding.bottomReply.setText("");
                binding.bottomReply.setHint("回复内容...");
                break;
            case R.id.item_user0:
                Intent likeIntent = new Intent(this, CircleLikeActivity.class);
                likeIntent.putExtra("linkId", detailEntity.getCId());
                Utils.startActivity(CircleDetailActivity.this, likeIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done key sends. Other actions return false and keep the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE){
            return sendBtn();
        }
        return false;
    }
    private boolean sendBtn(){
        Utils.hideSoftInput(this);
        String edit = binding.bottomReply.getText().toString();
        // Returns true even when nothing is sent, so the editor action counts as consumed.
        if (detailEntity == null)return true;
        if (TextUtils.isEmpty(edit))return true;
        // An empty commentRId means a top-level comment on the post. Any other value, including
        // the "0" set by onReplyGroup, posts a reply to commentId.
        if (TextUtils.isEmpty(commentRId)){
            comment(commentId, edit);
        }else {
            commentReply(commentId, edit);
        }
        return true;
    }

    /**
     * {@link CircleDetailActivity}查看某条朋友圈详情
     */
    private void circleDetail(){
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        HttpMethods.getInstance().circleDetail(parts, new Observer<CircleDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CircleDetailEntity value) {
                // Detail and comments load in parallel. Whichever answers first closes the loading
                // dialog.
                LoadingDialogUtil.cancel();
                binding.swipeRefresh.finishRefresh();
                detailEntity = value;
                // Resets the reply target to the post itself after each load.
                userId = detailEntity.getUserId();
                commentId = detailEntity.getCId();
                commentRId = "";
                binding.bottomReply.setHint("回复内容...");
                initBaseView(value);

            }
            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                onComplete();
            }
            @Override
            public void onComplete() {
                binding.swipeRefresh.finishRefresh();
            }
        });
    }

    /** 点赞 */
    private void praise(String id){

        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", id));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().praise(parts, new Observer<FindCircleEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(FindCircleEntity value) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(value.getMsg());
                // The like response does not carry the new state, so the detail is reloaded to
                // update the count and icon.
                circleDetail();

            }
            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }
            @Override
            public void onComplete() {

            }
        });
    }

    /** 新增朋友圈评论 */
    private void comment(String id, String content){
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("circleId", id));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().comment(parts, new Observer<CommentEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(CommentEntity value) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk("评论成功");
                binding.bottomReply.setText("");
                // Reloads only the comment list. The post's comment count shown above updates on
                // the next detail load.
                commentList();
            }
            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }
            @Override
            public void onComplete() {

            }
        });
    }

    /** 新增朋友圈评论回复 */
    private void commentReply(String id, String content){
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("commentId", id));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("circleId", detailEntity.getCId()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().commentReply(parts, new Observer<CommentEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(CommentEntity value) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk("评论成功");
                binding.bottomReply.setText("");
                commentList();
            }
            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }
            @Override
            public void onComplete() {

            }
        });
    }

    /** 获取朋友圈评论列表 */
    private void commentList(){
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Comments are keyed by linkId from the intent, while posting uses the post's cId.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("circleId", linkId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("page", "1"));
        // Only page 1 with up to 100 comments is requested. Any later comments are not loaded.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("rows", "100"));
        HttpMethods.getInstance().commentList(parts, new Observer<List<CommentEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<CommentEntity> value) {
                LoadingDialogUtil.cancel();
                // The field is replaced and the adapter rebuilt around the new list. The item
                // callbacks read the field `list` when tapped, so they index into the current
                // data.
                list = value;
                binding.itemTitle.setText("回复("+list.size()+")");
                initAdapter();
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                onComplete();
            }

            @Override
            public void onComplete() {
                binding.swipeRefresh.finishRefresh();
            }
        });
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads both the post and its comments. Load-more is disabled, so this
        // is the only reload gesture.
        circleDetail();
        commentList();
    }

    /**
     * 表情键盘相关
     */
    private boolean isEmoticonReady;

    private void prepareEmoticon() {
        // Without the panel there is nothing to fill, and isEmoticonReady stays false so a later
        // open tries again.
        if (binding.emoticonPanel == null) {
            return;
        }

        EmoticonClickListener commonEmoticonClickListener = SimpleCommonUtils.getCommonEmoticonClickListener(binding.bottomReply);

        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        SimpleCommonUtils.addEmojiPageSetEntity(pageSetAdapter, this,
                commonEmoticonClickListener);

        binding.viewEpv.setOnIndicatorListener(this);
        binding.viewEpv.setAdapter(pageSetAdapter);

        isEmoticonReady = true;
    }




    /**
     * Page-change callbacks required by the emoji panel interface. Nothing reacts to them here.
     */
    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {

    }

    @Override
    public void playBy(int postPosition, int oldPosition, PageSetEntity pageSetEntity) {

    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {

    }


}

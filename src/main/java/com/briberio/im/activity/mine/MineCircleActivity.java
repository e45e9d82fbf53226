/*
 * Shows a paged feed of circle posts, either the signed-in user's own (circleType 2) or another
 * user's (circleType 1, identified by linkId). Pull-to-refresh loads page 1 and load-more asks for
 * the next page; both go through getData and land in initData. Adapter callbacks open dialogs that
 * send comment, reply, praise or delete requests, and each success handler patches the affected
 * row in place instead of reloading. The adapter callbacks store the row position and showType in
 * fields, and the success handlers read them back later. A "refresh_friends_circles" string posted
 * on EventBus reloads page 1.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.CircleNewsActivity;
import com.briberio.im.activity.find.CircleReleaseActivity;
import com.briberio.im.activity.find.CircleReplyDialog;
import com.briberio.im.activity.find.adapter.FindCircleAdapter;
import com.briberio.im.activity.find.entity.CommentEntity;
import com.briberio.im.activity.find.entity.FindCircleEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.MineCircleEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.BottomOperationDialog;
import com.briberio.im.view.DialogTips;
import com.briberio.im.widget.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的/其他朋友的朋友圈
 */
public class MineCircleActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by onReply and onDelComment before a dialog opens, and read only when a comment, reply
     * or delete response arrives, so it holds whichever row was tapped last at that moment.
     */
    private int functionPosition;//当前功能操作的位置

    private FindCircleAdapter adapter;
    private ActivityRecycleBinding binding;
    /**
     * Taken from the "titleName" intent extra and returned by onTitle; it is null if the extra is
     * absent.
     */
    private String titleName;
    private DialogTips dialogTips;
    private BottomOperationDialog operationDialog;
    private CircleReplyDialog replyDialog;

    /*是我的朋友圈还是他人的朋友圈*/
    private int circleType = 1;  //1他人的朋友圈  2我的朋友圈
    /**
     * On page 1 this field is replaced by the response list, and later pages are appended to it;
     * initData points adapter.dataList at the same object, so praise and delCircle edit exactly
     * the rows the adapter draws.
     */
    private List<FindCircleEntity> list = new ArrayList<>();
    /**
     * Only sent by initOtherData, so it matters only when circleType is 1.
     */
    private String linkId = "";//他人的id
    /**
     * Copied from the adapter's onReply callback and sent as the "showType" field with comment and
     * reply requests.
     */
    private int showType = 1;

    @Override
    protected String onTitle() {
        return titleName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra("titleName");
        linkId = getIntent().getStringExtra("linkId");
        // A missing extra gives 2 (own circle), which overrides the field's initial value of 1.
        circleType = getIntent().getIntExtra("circleType", 2);
        // Paired with the unregister in onDestroy; without it the refresh event in
        // onEventMainThread is never delivered.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        binding.createNew.setOnClickListener(this);
        getNewsTitleView().setOnClickListener(null);
        initBaseView();
        // This loading dialog is dismissed in initData once the first page has been applied.
        LoadingDialogUtil.show(this);
        // Starts the first load through the same path as a pull-to-refresh, with indexPage set to
        // 1.
        onRefresh(binding.swipeRefresh);
    }

    private void initBaseView() {
        adapter = new FindCircleAdapter(this, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line), 1));

        // Each callback either opens a dialog or sends a request; none of them changes the list
        // directly.
        adapter.setOnClickListener(new FindCircleAdapter.OnClickListener() {

            @Override
            public void onReply(int showType, int position, String circleId, String commentId, String commentUserId, String replayUserName, String commentContent) {
                functionPosition = position;
                MineCircleActivity.this.showType = showType;
                showCommentDialog(circleId, commentId, commentUserId, replayUserName, commentContent);//评论
            }

            @Override
            public void onPraise(String linkId, int position) {
                praise(linkId, position);
            }

            @Override
            public void onDel(String linkId, int position) {//删除
                showDeleteDialog(linkId, position);
            }

            @Override
            public void onDelComment(String content, String commentId, int position) {
                functionPosition = position;
                showDeleteComment(content, commentId);
            }

            @Override
            public void onCopyComment(String content) {
                MineCircleActivity.this.onCopyComment(content);
            }
        });
    }

    /**
     * The single BottomOperationDialog is shared with showDeleteComment, so its options and
     * listener are reset on every call to replace whatever the other method set.
     */
    public void onCopyComment(String content) {
        if (operationDialog == null) {
            operationDialog = new BottomOperationDialog(this);
        }
        operationDialog.setOptions(new String[]{"复制"});
        operationDialog.setOptionListener(which -> Utils.copyText(this, content));
        operationDialog.show();
    }

    private void showDeleteComment(String content, String commentId) {
        if (operationDialog == null) {
            operationDialog = new BottomOperationDialog(this);
        }
        // The listener's which index matches the order of this array: 0 copies, 1 deletes.
        operationDialog.setOptions(new String[]{"复制", "删除"});
        operationDialog.setOptionListener(which -> {
            if (which == 0) {//复制
                Utils.copyText(this, content);
            } else if (which == 1) {//删除
                commentDelete(commentId);
            }
        });
        operationDialog.show();
    }

    /*评论或回复评论*/
    private void showCommentDialog(String circleId, String commentId, String commentUserId, String replayUserName, String commentContent) {
        // Tapping a comment the current user wrote opens copy/delete instead of the reply box.
        if (UserManager.getUserId().equals(commentUserId)) {//如果是自己的评论则显示复制/删除
            showDeleteComment(commentContent, commentId);
            return;
        }
        if (replyDialog == null) {
            replyDialog = new CircleReplyDialog(this);
        }
        // The listener is replaced on every call so that the circleId and commentId it captures
        // belong to the latest tap, even though the dialog instance is reused.
        replyDialog.setClickListener((content, isShow) -> {
            if (TextUtils.isEmpty(commentId)) // 说说的评论
                comment(circleId, content);
            else  // 评论的回复
                commentReply(circleId, commentId, content);
        });
        // For example, replayUserName "Ann" gives the hint "回复Ann：", and an empty name gives the
        // generic hint.
        String show = TextUtils.isEmpty(replayUserName) ? "回复内容..." : String.format("回复%s：", replayUserName);
        replyDialog.show(show, false);
    }

    /**
     * 新闻评论/朋友圈评论
     */
    private void comment(String circleId, String content) {
        // On success, the server's new comment is appended to the row at functionPosition, its
        // count goes up by one, and only that row is redrawn.
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("circleId", circleId));
        list.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        list.add(MultipartBodyUtil.toRequestBodyOfText("showType", String.valueOf(showType)));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().comment(list, new HttpObserver<CommentEntity>() {
            @Override
            public void onNext(CommentEntity commentEntity) {
                LoadingDialogUtil.cancel();
                replyDialog.dismiss();
                //还需要手动添加到列表上
                FindCircleEntity entity = adapter.dataList.get(functionPosition);
                entity.getCommentList().add(commentEntity);
                entity.setCommentCount(entity.getCommentCount() + 1);
                adapter.notifyItemChanged(functionPosition);
                ZZToast.showOk("评论成功");
            }
        });
    }

    /**
     * 新闻评论/朋友圈评论的回复
     */
    private void commentReply(String circleId, String commentId, String content) {
        // Same as comment, but it also sends commentId so the server links the new entry to the
        // comment being replied to; the result is appended to the same row's flat comment list.
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("commentId", commentId));
        list.add(MultipartBodyUtil.toRequestBodyOfText("circleId", circleId));
        list.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        list.add(MultipartBodyUtil.toRequestBodyOfText("showType", String.valueOf(showType)));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().commentReply(list, new HttpObserver<CommentEntity>() {
            @Override
            public void onNext(CommentEntity entity) {
                LoadingDialogUtil.cancel();
                replyDialog.dismiss();
                FindCircleEntity circleEntity = adapter.dataList.get(functionPosition);
                circleEntity.getCommentList().add(entity);
                circleEntity.setCommentCount(circleEntity.getCommentCount() + 1);
                adapter.notifyItemChanged(functionPosition);
                ZZToast.showOk("评论成功");
            }
        });
    }

    /*删除评论*/
    private void commentDelete(String commentId) {
        // On success, the first comment whose id matches is removed from the row at
        // functionPosition, the count is decremented, and the row is redrawn.
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("commentId", commentId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().commentDelete(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                FindCircleEntity circleEntity = adapter.dataList.get(functionPosition);
                List<CommentEntity> commentList = circleEntity.getCommentList();
                for (CommentEntity e : commentList) {
                    if (e.getCommentId().equals(commentId)) {
                        commentList.remove(e);
                        // Leaving the for-each loop right after remove is required, because
                        // continuing to iterate a list that was just modified would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }

                circleEntity.setCommentCount(circleEntity.getCommentCount() - 1);
                adapter.notifyItemChanged(functionPosition);
                ZZToast.showOk(entity.getMsg());
            }
        });

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Only these two ids set an intent; any other view leaves intent null when it reaches
        // Utils.startActivity.
        switch (v.getId()) {
            case R.id.create_new://创建朋友圈
                intent = new Intent(this, CircleReleaseActivity.class);
                break;
            case R.id.news_title:  //新闻
                intent = new Intent(this, CircleNewsActivity.class);
                break;
        }
        Utils.startActivity(this, intent);
    }

    /*
     * 加载他人的朋友圈数据
     * */
    private int indexPage = 1; //页码
    /**
     * Requests 10 rows of another user's posts for the current page. onComplete stops both the
     * refresh and the load-more indicators, because either gesture can lead here.
     */
    private void initOtherData() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + indexPage));
        list.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        HttpMethods.getInstance().otherCircle(list, new HttpObserver<MineCircleEntity>() {
            @Override
            public void onNext(MineCircleEntity entity) {
                initData(indexPage, entity);
            }

            @Override
            public void onComplete() {
                binding.swipeRefresh.finishRefresh();
                binding.swipeRefresh.finishLoadMore();
            }
        });

    }

    /*
     * 加载自己的朋友圈数据
     * */
    private void initSelfData() {
        // Same paging as initOtherData but without linkId, so the server answers for the signed-in
        // user.
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + indexPage));
        list.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().selfCircle(list, new HttpObserver<MineCircleEntity>() {
            @Override
            public void onNext(MineCircleEntity entity) {
                initData(indexPage, entity);
            }

            @Override
            public void onComplete() {
                binding.swipeRefresh.finishRefresh();
                binding.swipeRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Page 1 replaces the list and shows the empty view only when it has no items. Later pages
     * append, and an empty later page changes nothing. Example: a refresh returns 10 posts, then
     * page 2 returns 4, giving 14 rows with noData still hidden.
     */
    private void initData(int indexPage, MineCircleEntity entity) {
        if (indexPage == 1) {
            binding.noData.setVisibility(entity.getList().size() == 0 ? View.VISIBLE : View.GONE);
            list = entity.getList();

        } else {
            if (entity.getList().size() > 0) {
                list.addAll(entity.getList());
            }
        }
        adapter.dataList = list;
        adapter.notifyDataSetChanged();
        LoadingDialogUtil.cancel();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        indexPage = 1;
        getData();
    }

    /**
     * Any circleType other than 1 or 2 loads nothing, so the refresh indicators are never
     * finished.
     */
    private void getData() {
        switch (circleType) {
            case 1:    //其他的朋友圈
                initOtherData();
                break;
            case 2:    //我的朋友圈
                initSelfData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The create button is offered only on the user's own circle; it opens
        // CircleReleaseActivity through onClick.
        if (circleType == 1) { //其他的朋友圈
            binding.createNew.setVisibility(View.GONE);
        } else {  // 我的朋友圈
            binding.createNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点赞/取消
     */
    private void praise(String linkId, int position) {
        // The success handler trusts the server's praiseCount and praised flag. When praised is 1,
        // the current user is appended to the likers; otherwise the first entry with the user's id
        // is removed. A null likers list is first replaced with an empty list stored on the entity
        // so that the add has a target.
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().praise(list, new HttpObserver<FindCircleEntity>() {
            @Override
            public void onNext(FindCircleEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                // Reads from the activity's list, while the comment handlers read
                // adapter.dataList; after initData both names refer to the same list.
                FindCircleEntity data = MineCircleActivity.this.list.get(position);
                data.setPraiseCount(entity.getPraiseCount());
                int praised = entity.getPraised();
                data.setPraised(praised);
                List<FindCircleEntity.PraiseListBean> praiseList = data.getPraiseList();
                if (praiseList == null) {
                    praiseList = new ArrayList<>();
                    data.setPraiseList(praiseList);
                }
                UserInfoEntity myInfo = UserManager.getInstance();
                if (praised != 1) {
                    for (FindCircleEntity.PraiseListBean bean : praiseList) {
                        if (bean.getUserId().equals(myInfo.getUserId())) {
                            praiseList.remove(bean);
                            break;
                        }
                    }
                } else {
                    FindCircleEntity.PraiseListBean praiseListBean = new FindCircleEntity.PraiseListBean();
                    praiseListBean.setAvatar(myInfo.getAvatar());
                    praiseListBean.setUserId(myInfo.getUserId());
                    praiseListBean.setUserName(myInfo.getName());
                    praiseList.add(praiseListBean);
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 删除朋友圈
     */
    private void delCircle(String linkId, int position) {
        // On success, the post is removed by its position. The whole list is redrawn because every
        // row below it shifts up by one.
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().circleDel(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                MineCircleActivity.this.list.remove(position);
                adapter.notifyDataSetChanged();
                ZZToast.showOk(entity.getMsg());
            }
        });
    }

    /**
     * The dialog is built only when none exists, and its listener captures this call's linkId and
     * position. Setting dialogTips to null inside the listener makes the next delete build a fresh
     * dialog with new arguments. A which of -1 cancels without deleting.
     */
    private void showDeleteDialog(String linkId, int position) {
        if (dialogTips == null) {
            dialogTips = new DialogTips(this, which -> {
                dialogTips = null;
                if (which == -1)
                    return;
                delCircle(linkId, position);
            });
        }
        dialogTips.show("确定删除?", 3);
    }

    //接收刷新朋友圈的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String tag) {
        // Every String posted to the default EventBus arrives here, and only this tag, compared
        // case-insensitively, reloads page 1.
        if (tag.equalsIgnoreCase("refresh_friends_circles")) {//刷新朋友圈
            onRefresh(binding.swipeRefresh);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching, so initData appends the result rather than replacing
        // the list.
        indexPage++;
        getData();
    }
}

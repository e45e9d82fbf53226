/*
 * Shows a paged list of circle posts, fetched ten rows at a time through HttpMethods.findCircle,
 * and lets the user comment on, reply to, like and delete posts or comments. Each action sends
 * multipart form fields. On success it updates the matching entry in the shared list and notifies
 * the adapter for that row instead of reloading everything. Pull-to-refresh, the first load in
 * onCreate and the "refresh_friends_circles" bus event all restart from page 1, while load-more
 * asks for the page after indexPage. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.briberio.im.activity.find;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.FindCircleAdapter;
import com.briberio.im.activity.find.entity.CommentEntity;
import com.briberio.im.activity.find.entity.FindCircleEntity;
import com.briberio.im.activity.find.entity.MsgNumberEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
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
import com.briberio.im.view.DialogTips;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindCircleActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private ActivityRecycleBinding binding;
    private FindCircleAdapter adapter;
    /**
     * Replaced in onCreate by the "circleType" extra, with 2 used when the extra is absent.
     */
    private int circleType = 1;
    /**
     * Rows shown by the adapter. A page-1 response replaces this reference outright, which is why
     * findCircle also reassigns adapter.dataList.
     */
    private List<FindCircleEntity> list = new ArrayList<>();
    /**
     * Taken from the "linkId" extra, so it is null when the caller did not supply one.
     */
    private String linkId = "";
    /**
     * Number of the last page merged into the list. Load-more requests the page after it.
     */
    private int indexPage = 1;
    /**
     * Cached post-delete dialog. It is cleared on any button press, so the next delete builds a
     * new dialog that captures the new post id and position.
     */
    private DialogTips dialogTips;
    private String titleName;

    @Override
    protected String onTitle() {
        return titleName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra("titleName");
        linkId = getIntent().getStringExtra("linkId");
        circleType = getIntent().getIntExtra("circleType", 2);
        // Needed for onEventMainThread to receive bus events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        binding.createNew.setOnClickListener(this);
        //朋友圈，消息数
        getNewsTitleView().setOnClickListener(null);
        getNewsTitleView().setVisibility(View.GONE);
        initBaseView();
        // The first load goes through the same path as a pull-to-refresh, which resets to page 1.
        onRefresh(binding.swipeRefresh);
    }

    private void initBaseView() {
        // The adapter starts with the same list instance, so in-place edits made by the action
        // callbacks appear after a notify.
        adapter = new FindCircleAdapter(this, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(new FindCircleAdapter.OnClickListener() {

            @Override
            public void onReply(int showType, int position, String circleId, String commentId, String userId, String userName, String content) {
                // The content text from the adapter is not passed on, because the reply dialog
                // collects new text.
                showReply(showType, position, circleId, commentId, userId, userName);
            }

            @Override
            public void onDelComment(String comment, String commentId, int position) {
                showDeleteComment(commentId, position);
            }

            @Override
            public void onCopyComment(String comment) {
                Utils.copyText(FindCircleActivity.this, comment);
            }

            @Override
            public void onPraise(String circleId, int position) {     //点赞
                praise(circleId, position);
            }

            @Override
            public void onDel(String circleId, int position) {     //删除
                showDeleteDialog(circleId, position);
            }
        });
    }

    /**
     * Created lazily on the first reply and then reused; showReply gives it a new listener on
     * every call.
     */
    private CircleReplyDialog replyDialog;

    /**
     * Own comment: offer delete. Otherwise comment on the post (no commentId) or reply to the
     * comment; the answer is appended to the row locally.
     */
    private void showReply(int showType, int position, String circleId, String commentId, String userId, String userName) {
        // Tapping your own comment (a commentId is present and the author is the current user)
        // offers deletion instead of a reply box.
        if (!TextUtils.isEmpty(commentId) && UserManager.getUserId().equals(userId)) {
            showDeleteComment(commentId, position);
            return;
        }
        if (replyDialog == null) {
            replyDialog = new CircleReplyDialog(this);
        }
        // The listener is replaced on each call so the lambda captures this call's circleId,
        // commentId and row position.
        replyDialog.setClickListener((content, isShow) -> {
            List<MultipartBody.Part> parts = new ArrayList<>();
            // commentId is sent only for replies, and the same test below chooses the comment or
            // commentReply endpoint.
            if (!TextUtils.isEmpty(commentId)) {
                parts.add(MultipartBodyUtil.toRequestBodyOfText("commentId", commentId));
            }
            parts.add(MultipartBodyUtil.toRequestBodyOfText("circleId", circleId));
            parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
            parts.add(MultipartBodyUtil.toRequestBodyOfText("showType", String.valueOf(showType)));
            HttpObserver<CommentEntity> observer = new HttpObserver<CommentEntity>() {
                @Override
                public void onNext(CommentEntity comment) {
                    replyDialog.dismiss();
                    // The new comment is appended to the row captured when the dialog opened and
                    // the count is raised by one, so no reload is needed.
                    FindCircleEntity entity = list.get(position);
                    entity.getCommentList().add(comment);
                    entity.setCommentCount(entity.getCommentCount() + 1);
                    adapter.notifyItemChanged(position);
                    ZZToast.showOk("评论成功");
                }
            };
            LoadingDialogUtil.show(this);
            if (TextUtils.isEmpty(commentId)) {
                HttpMethods.getInstance().comment(parts, observer);
            } else {
                HttpMethods.getInstance().commentReply(parts, observer);
            }
        });
        // With no target user name the hint is a generic prompt; otherwise it addresses that user.
        replyDialog.show(TextUtils.isEmpty(userName) ? "回复内容..." : String.format("回复%s：", userName), false);
    }

    private void showDeleteComment(String commentId, int position) {
        new DialogTips(this, which -> {
            // A button value of -1 is treated as cancel, and nothing is sent.
            if (which == -1) {
                return;
            }
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBodyUtil.toRequestBodyOfText("commentId", commentId));
            LoadingDialogUtil.show(this);
            HttpMethods.getInstance().commentDelete(parts, new HttpObserver<StrEntity>() {
                @Override
                public void onNext(StrEntity strEntity) {
                    FindCircleEntity entity = list.get(position);
                    List<CommentEntity> comments = entity.getCommentList();
                    // The loop runs backwards so that removing index i does not shift entries it
                    // has not checked yet. It removes every comment carrying this id.
                    for (int i = comments.size() - 1; i >= 0; i--) {
                        if (commentId.equals(comments.get(i).getCommentId())) comments.remove(i);
                    }
                    // The count is set to the remaining list size rather than decremented. For
                    // example, three comments with one match leave a count of 2.
                    entity.setCommentCount(comments.size());
                    adapter.notifyItemChanged(position);
                    ZZToast.showOk(strEntity.getMsg());
                }
            });
        }).show("确定删除?", 3);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed leave intent as null, which is passed as-is to Utils.startActivity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.news_title://新消息的数量
                intent = new Intent(this, CircleNewsActivity.class);
                break;
            case R.id.create_new://发表
                intent = new Intent(this, CircleReleaseActivity.class);
                break;
        }
        Utils.startActivity(this, intent);
    }

    private void findCircle(final int page) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Pages are 1-based with a fixed size of 10 rows.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("page", page + ""));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().findCircle(parts, new Observer<List<FindCircleEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<FindCircleEntity> value) {
                // A first page replaces the list, resets indexPage to 1 and shows the empty view
                // only when the server returned nothing.
                if (page == 1) {
                    binding.noData.setVisibility(value.size() == 0 ? View.VISIBLE : View.GONE);
                    indexPage = 1;
                    list = value;
                } else {
                    // indexPage advances whenever a later page arrives, even an empty one. From
                    // indexPage 2, an empty page 3 still moves it to 3, so the next load-more asks
                    // for page 4.
                    indexPage++;
                    if (value.size() > 0) {
                        list.addAll(value);
                    }
                }
                // Needed because the page-1 branch swapped in a new list object that the adapter
                // does not yet reference.
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {
                // The pull indicator is closed only on normal completion; onError does not close
                // it.
                binding.swipeRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The pull indicator is closed at once, and the loading dialog shows progress instead.
        binding.swipeRefresh.finishRefresh();
        indexPage = 1;
        LoadingDialogUtil.show(FindCircleActivity.this);
        findCircle(1);
    }

    @Override
    protected void onErrorRefresh() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The publish button is made visible again on every resume.
        binding.createNew.setVisibility(View.VISIBLE);//发表
    }

    /**
     * 点赞
     */
    private void praise(final String circleId, final int position) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The post id is sent under the form name "linkId".
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", circleId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().praise(parts, new Observer<FindCircleEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FindCircleEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                FindCircleEntity dataBean = list.get(position);
                dataBean.setPraiseCount(entity.getPraiseCount());
                // The server's praised flag decides the local change: 1 adds the current user to
                // the like list, and any other value removes them.
                int praised = entity.getPraised();
                dataBean.setPraised(praised);
                List<FindCircleEntity.PraiseListBean> praiseListBeans = dataBean.getPraiseList();
                // A row may arrive without a like list, so an empty one is attached before the add
                // or remove below.
                if (praiseListBeans == null) {
                    praiseListBeans = new ArrayList<>();
                    dataBean.setPraiseList(praiseListBeans);
                }
                UserInfoEntity self = UserManager.getInstance();
                if (praised != 1) {
                    FindCircleEntity.PraiseListBean deleteBean = null;
                    // Only the first entry whose userId matches the current user is removed.
                    for (FindCircleEntity.PraiseListBean praiseListBean : praiseListBeans) {
                        if (praiseListBean.getUserId().equals(self.getUserId())) {
                            deleteBean = praiseListBean;
                            break;
                        }
                    }
                    if (null != deleteBean) {praiseListBeans.remove(deleteBean);}
                } else {
                    FindCircleEntity.PraiseListBean praiseListBean = new FindCircleEntity.PraiseListBean();
                    praiseListBean.setAvatar(self.getAvatar());
                    praiseListBean.setUserId(self.getUserId());
                    praiseListBean.setUserName(self.getName());
                    praiseListBeans.add(praiseListBean);
                }
                adapter.notifyItemChanged(position);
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

    /**
     * 初始化消息数量
     */
    private void initMsgNumber() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Asks for the message count with type 0 and passes the result to setNewsNumber in the
        // title bar.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", 0 + ""));
        HttpMethods.getInstance().fcMsNumber(parts, new Observer<MsgNumberEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MsgNumberEntity entity) {
                setNewsNumber(entity.getMsgCount());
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

    /**
     * 删除
     */
    private void delCircle(final String linkId, final int position) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().circleDel(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity entity) {
                // The row is removed by the position captured when the dialog opened, and the
                // whole list is redrawn so later rows shift up.
                list.remove(position);
                adapter.notifyDataSetChanged();
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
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

    /**
     * 删除的提示框
     */
    private void showDeleteDialog(final String linkId, final int position) {
        // The existing dialog is reused while it is still set, so its listener keeps the id and
        // position from when it was built.
        if (null == dialogTips) {
            dialogTips = new DialogTips(this, new DialogTips.OnClickListener() {
                @Override
                public void onClick(int which) {
                    // Clearing the cache here makes the next delete request create a new dialog
                    // with the new arguments.
                    dialogTips = null;
                    if (which == -1) {return;}
                    delCircle(linkId, position);
                }
            });
        }
        dialogTips.show("确定删除?", 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // The comparison ignores case; any other string event posted on the bus is ignored.
        if (event.equalsIgnoreCase("refresh_friends_circles")) {
            onRefresh(binding.swipeRefresh);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the string "user_news_number" on the default bus before unregistering; this
        // class's own handler does not react to that string.
        EventBus.getDefault().post("user_news_number");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // The next page number comes from indexPage, which findCircle advances only when the
        // response arrives.
        int page = indexPage + 1;
        LoadingDialogUtil.show(this);
        findCircle(page);
    }
}

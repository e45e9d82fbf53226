/*
 * Shows a paged friends-circle feed in a pull-to-refresh list, and a popup under the title
 * switches between the full feed (findCircle) and the user's own posts (initSelfData). onRefresh
 * and onLoadMore pick the loader by type. Both loaders put their result into list, point the
 * adapter's dataList at it and track the loaded page in indexPage. Adapter callbacks for reply,
 * praise, delete and copy record the row, then a network call edits that row in place and redraws
 * it. EventBus events, registered in onCreate and dropped in onDestroy, drive refreshes,
 * scroll-to-top and the unread badge, and needRefresh defers a refresh while the fragment is
 * hidden.
 */
package com.briberio.im.activity.find;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.FindCircleAdapter;
import com.briberio.im.activity.find.entity.CommentEntity;
import com.briberio.im.activity.find.entity.FindCircleEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.MineCircleEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.MainFragmentFindBinding;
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

public class FindCircleFragment  extends Fragment implements
        OnRefreshListener, OnLoadMoreListener, View.OnClickListener, FindCircleAdapter.OnClickListener {

    private MainFragmentFindBinding binding;
    /**
     * Backing list for the feed. A page-1 load replaces this reference and later pages append to
     * it. Each load re-points adapter.dataList at it, so after a load, praise and delCircle (which
     * use list) and the comment calls (which use adapter.dataList) work on the same rows.
     */
    private List<FindCircleEntity> list = new ArrayList<>();
    private FindCircleAdapter adapter;
    /**
     * Last page loaded successfully; onLoadMore asks for indexPage + 1. Example: after a refresh
     * it is 1, load-more requests page 2, and when that page arrives it becomes 2.
     */
    private int indexPage = 1;
    private TextView categoryTextView;
    private PopupWindow categoryWindow;

    /**
     * Sent as the showType field with every new comment and reply; set from the adapter's reply
     * callback.
     */
    private int showType = 1;
    private DialogTips dialogTips;
    private CircleReplyDialog replyDialog;
    /**
     * Row that the next comment, reply or comment delete updates. onReply and onDelComment set it
     * before their dialogs open, and it is read when the server answers.
     */
    private int functionPosition;
    /**
     * Last unread count received, so a rise can be told apart from a repeat of the same count.
     */
    private int unreadNum = 0;

    private BottomOperationDialog operationDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        binding = MainFragmentFindBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists; the handlers below use binding, which is
        // set in onCreateView.
        EventBus.getDefault().register(this);
    }

    /**
     * Consumes only the back key's down event from the refresh layout; any other key or action
     * returns false and is handled as usual.
     */
    private View.OnKeyListener listener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK);
        }
    };

    /**
     * Wires refresh, load-more and key listeners and fills the title bar: title text, a notice
     * entry with its count hidden, and a send icon added in code. It then binds the adapter to a
     * vertical RecyclerView with a divider of width 1 in the line color.
     */
    private void initView() {
        binding.listViewRefresh.setOnRefreshListener(this);
        binding.listViewRefresh.setOnLoadMoreListener(this);
        binding.listViewRefresh.setOnKeyListener(listener);
        binding.titleName.setText("朋友圈");
        binding.titleName.setOnClickListener(this);

        binding.newsTitle.setVisibility(View.VISIBLE);
        binding.newsNumber.setVisibility(View.GONE);
        binding.newsIcon.setImageDrawable(getResources().getDrawable(R.mipmap.tongzhi));
        binding.newsTitle.setOnClickListener(this);
        binding.titleRight.setVisibility(View.VISIBLE);
        // Any children the layout puts in titleRight are removed, so only the send icon added here
        // remains.
        binding.titleRight.removeAllViews();
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_send));
        binding.titleRight.addView(imageView);
        binding.titleRight.setOnClickListener(this);
        adapter = new FindCircleAdapter(getContext(), list);
        binding.lvNormalList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.lvNormalList.setAdapter(adapter);
        adapter.setOnClickListener(this);
        binding.lvNormalList.addItemDecoration(CommItemDecoration.createVertical(getContext(), getResources().getColor(R.color.color_line), 1));
    }

    private static final int TYPE_ALL = 0;
    private static final int TYPE_ONLY = 1;

    private static final int TYPE_FIND_ALL = 0;
    private static final int TYPE_FIND_MINE = 1;
    /**
     * Current feed mode: TYPE_FIND_ALL loads through findCircle and TYPE_FIND_MINE loads through
     * initSelfData.
     */
    private int type = TYPE_FIND_ALL;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_right:
                intent = new Intent(getContext(), CircleReleaseActivity.class);
                Utils.startActivity(getContext(), intent);
                break;
            case R.id.title_name:
                // Returns while the popup is showing, so a second tap on the title does not show
                // it again.
                if (categoryWindow != null && categoryWindow.isShowing()) {
                    return;
                }
                showPopCategory();
                break;
            // The popup's single entry names the other mode, so picking it copies that name into
            // the title, flips type, and reloads page 1 of the new mode under a loading dialog.
            case R.id.category_textView:
                categoryWindow.dismiss();
                binding.titleName.setText(categoryTextView.getText());
                if (type == TYPE_FIND_ALL) {
                    type = TYPE_FIND_MINE;
                } else {
                    type = TYPE_FIND_ALL;
                }
                LoadingDialogUtil.show(getContext());
                onRefresh(binding.listViewRefresh);
                break;
            case R.id.news_title:
                intent = new Intent(getActivity(), CircleNewsActivity.class);
                Utils.startActivity(getContext(), intent);
                break;
        }
    }

    /**
     * Labels the popup entry with the mode not shown now: own posts while type is TYPE_FIND_ALL,
     * the full feed while it is TYPE_FIND_MINE. The popup is built on first use and reused after
     * that. It is placed at the top, offset by the title's height plus the status bar height, so
     * it sits just under the title.
     */
    private void showPopCategory() {
        String content = null;
        if (type == TYPE_FIND_ALL) content = "我的朋友圈";
        if (type == TYPE_FIND_MINE) content = "朋友圈";
        if (categoryWindow == null) {
            View view = View.inflate(getContext(), R.layout.pop_find_category, null);
            categoryTextView = view.findViewById(R.id.category_textView);
            categoryTextView.setOnClickListener(this);
            categoryWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable and focusable lets a touch
            // outside the popup dismiss it.
            categoryWindow.setBackgroundDrawable(new ColorDrawable());
            categoryWindow.setOutsideTouchable(true);
            categoryWindow.setFocusable(true);
        }
        categoryTextView.setText(content);
        categoryWindow.showAtLocation(binding.titleName, Gravity.TOP,
                0, binding.titleName.getHeight() + BarUtils.getStatusBarHeight());
    }

    @Override
    public void onReply(int type, int position, String linkId, String commentId, String userId, String userName, String comment) {
        // Position and showType are stored before the dialog opens because the network callback in
        // comment or commentReply reads them later.
        functionPosition = position;
        showType = type;
        showCommentDialog(0, linkId, commentId, userId, userName, comment);
    }

    @Override
    public void onPraise(String linkId, int position) {
        praise(linkId, position);
    }

    @Override
    public void onDel(String linkId, int position) {
        showDeleteDialog(linkId, position);
    }

    @Override
    public void onDelComment(String text, String commentId, int functionPosition) {
        // The row is recorded so that commentDelete can update it once the server confirms.
        this.functionPosition = functionPosition;
        showDeleteComment(text, commentId);
    }

    @Override
    public void onCopyComment(String text) {
        // The bottom sheet is shared with showDeleteComment. Options and listener are set again on
        // every call, so each show acts on the text passed in now.
        if (operationDialog == null) {
            operationDialog = new BottomOperationDialog(getContext());
        }
        operationDialog.setOptions(new String[]{"复制"});
        operationDialog.setOptionListener(position -> {
            Utils.copyText(getContext(), text);
        });
        operationDialog.show();
    }

    /**
     * Offers copy and delete for a comment. Option 0 copies the text; option 1 asks for
     * confirmation and then calls commentDelete with this commentId.
     */
    private void showDeleteComment(String text, String commentId) {
        if (operationDialog == null) {
            operationDialog = new BottomOperationDialog(getContext());
        }
        operationDialog.setOptions(new String[]{"复制", "删除"});
        operationDialog.setOptionListener(position -> {
            if (position == 0) {
                Utils.copyText(getContext(), text);
            } else if (position == 1) {
                // The confirm dialog is built only when none is held. Its callback clears the
                // field first, so the next request builds a new dialog bound to its own ids. A
                // which of -1 returns without deleting.
                if (dialogTips == null) {
                    dialogTips = new DialogTips(getContext(), which -> {
                        dialogTips = null;
                        if (which == -1) {
                            return;
                        }
                        commentDelete(commentId);
                    });
                }
                dialogTips.show("确定删除?", 3);
            }
        });
        operationDialog.show();
    }

    /**
     * When the comment's author is the current user, the copy/delete sheet opens instead of a
     * reply. Otherwise the reused reply dialog gets a new listener on every call: without a
     * commentId the text goes to comment as a comment on the post, and with one it goes to
     * commentReply as a reply to that comment. The hint names userName when one is given.
     */
    private void showCommentDialog(int type, String linkId, @Nullable String commentId, String userId, String userName, String text) {
        if (UserManager.getUserId().equals(userId)) {
            showDeleteComment(text, commentId);
            return;
        }
        if (replyDialog == null) {
            replyDialog = new CircleReplyDialog(getContext());
        }
        replyDialog.setClickListener((data, flag) -> {
            if (TextUtils.isEmpty(commentId)) {
                comment(linkId, data);
            } else {
                commentReply(linkId, commentId, data);
            }
        });
        String tip = TextUtils.isEmpty(userName) ? ("回复内容...") : String.format("回复%s：", userName);
        replyDialog.show(tip, false);
    }

    /**
     * @param linkId 图文ID
     * @param data   评论内容
     */
    private void comment(String linkId, String data) {
        // Sends the post id, the text and the stored showType as multipart text fields.
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("circleId", linkId));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("content", data));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("showType", String.valueOf(showType)));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().comment(partList, new HttpObserver<CommentEntity>() {
            @Override
            public void onNext(CommentEntity commentEntity) {
                // The row changes only here, after the server answers. The returned comment is
                // appended to the row at functionPosition, its count rises by one, and only that
                // row is redrawn.
                LoadingDialogUtil.cancel();
                replyDialog.dismiss();
                FindCircleEntity circleEntity = adapter.dataList.get(functionPosition);
                List<CommentEntity> commentList = circleEntity.getCommentList();
                commentList.add(commentEntity);
                circleEntity.setCommentCount(circleEntity.getCommentCount() + 1);
                adapter.notifyItemChanged(functionPosition);

                ZZToast.showOk("评论成功");
            }
        });
    }

    /**
     * @param linkId      图文ID
     * @param commentId   被回复的评论ID
     * @param data        评论内容
     */
    private void commentReply(String linkId, String commentId, String data) {
        // Same as comment, but also sends commentId for the comment being answered. The reply is
        // appended to the same flat comment list of the row.
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("commentId", commentId));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("circleId", linkId));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("content", data));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("showType", String.valueOf(showType)));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().commentReply(partList, new HttpObserver<CommentEntity>() {
            @Override
            public void onNext(CommentEntity commentEntity) {
                LoadingDialogUtil.cancel();
                replyDialog.dismiss();

                FindCircleEntity circleEntity = adapter.dataList.get(functionPosition);
                List<CommentEntity> commentList = circleEntity.getCommentList();
                commentList.add(commentEntity);
                circleEntity.setCommentCount(circleEntity.getCommentCount() + 1);
                adapter.notifyItemChanged(functionPosition);
                ZZToast.showOk("评论成功");
            }
        });
    }

    private void commentDelete(String commentId) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("commentId", commentId));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().commentDelete(partList, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                // Removes the first comment whose id matches, and the loop stops right after
                // remove, so iteration never continues over the changed list.
                FindCircleEntity circleEntity = adapter.dataList.get(functionPosition);
                List<CommentEntity> commentList = circleEntity.getCommentList();
                for (CommentEntity comment : commentList) {
                    if (comment.getCommentId().equals(commentId)) {
                        commentList.remove(comment);
                        break;
                    }
                }
                // The count drops by one even when no comment with that id was found in the local
                // list.
                circleEntity.setCommentCount(circleEntity.getCommentCount() - 1);

                adapter.notifyItemChanged(functionPosition);
                ZZToast.showOk(strEntity.getMsg());
            }
        });
    }

    /**
     * Requests one page of 10 posts. Page 1 shows or hides the empty view, resets indexPage to 1
     * and replaces list with the returned one. Any other page bumps indexPage, even when the page
     * is empty, and appends its posts. Either way the adapter is pointed at list and fully
     * redrawn.
     */
    private void findCircle(final int pageTag) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + pageTag));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().findCircle(partList, new HttpObserver<List<FindCircleEntity>>() {
            @Override
            public void onNext(List<FindCircleEntity> list) {
                if (pageTag == 1) {
                    if (list.size() == 0) {
                        binding.empty.noData.setVisibility(View.VISIBLE);
                    } else {
                        binding.empty.noData.setVisibility(View.GONE);
                    }
                    indexPage = 1;
                    FindCircleFragment.this.list = list;
                } else {
                    indexPage++;
                    if (list.size() > 0){
                        FindCircleFragment.this.list.addAll(list);
                    }
                }
                adapter.dataList = FindCircleFragment.this.list;
                adapter.notifyDataSetChanged();
                LoadingDialogUtil.cancel();
            }

            // Stops both the refresh and the load-more indicators, since this one loader serves
            // both gestures.
            @Override
            public void onComplete() {
                super.onComplete();
                binding.listViewRefresh.finishRefresh();
                binding.listViewRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Asks for the page after the last loaded one in the current mode; indexPage itself changes
     * only when that page arrives.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        int index = indexPage + 1;
        if (type == TYPE_FIND_ALL) {
            findCircle(index);
        } else if (type == TYPE_FIND_MINE) {
            initSelfData(index);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before the request, so a load-more started while this refresh is in flight asks
        // for page 2.
        indexPage = 1;
        if (type == TYPE_FIND_ALL) {
            findCircle(1);
        } else if (type == TYPE_FIND_MINE) {
            initSelfData(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // First shown (or shown again) with nothing loaded yet: load, as a show does.
        if (!isHidden()) onHiddenChanged(false);
    }

    /**
     * Set when new circle news arrives while the fragment is hidden; the next onHiddenChanged
     * consumes it.
     */
    private boolean needRefresh;

    /**
     * When the fragment is shown with a view and the adapter's list is unset or empty, it loads
     * page 1 under a loading dialog and drops any pending refresh. Otherwise a pending needRefresh
     * triggers the refresh layout's animated autoRefresh, which reaches onRefresh, and the flag is
     * cleared.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && binding != null) {
            if (adapter != null) {
                if (adapter.dataList == null || adapter.dataList.size() == 0) {
                    LoadingDialogUtil.show(getActivity());
                    onRefresh(binding.listViewRefresh);
                    needRefresh = false;
                    return;
                }
            }
        }
        if (needRefresh) {
            if (binding != null) {
                binding.listViewRefresh.autoRefresh();
            }
            needRefresh = false;
        }
    }

    /**
     * Toggles the current user's like on the post, and the server's praised flag decides the local
     * change. A value of 1 appends a bean with the user's avatar, id and name to the like list;
     * any other value removes the first bean with the user's id. The count is copied from the
     * response, a missing like list is created first, and only the row at position is redrawn.
     */
    private void praise(String linkId, final int position) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().praise(partList, new HttpObserver<FindCircleEntity>() {
            @Override
            public void onNext(FindCircleEntity findCircleEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(findCircleEntity.getMsg());
                FindCircleEntity entity = list.get(position);
                entity.setPraiseCount(findCircleEntity.getPraiseCount());
                int praised = findCircleEntity.getPraised();
                entity.setPraised(praised);
                List<FindCircleEntity.PraiseListBean> praiseList = entity.getPraiseList();
                if (praiseList == null) {
                    praiseList = new ArrayList<>();
                    entity.setPraiseList(praiseList);
                }
                UserInfoEntity self = UserManager.getInstance();
                if (praised == 1) {
                    FindCircleEntity.PraiseListBean listBean = new FindCircleEntity.PraiseListBean();
                    listBean.setAvatar(self.getAvatar());
                    listBean.setUserId(self.getUserId());
                    listBean.setUserName(self.getName());
                    praiseList.add(listBean);
                } else {
                    for (FindCircleEntity.PraiseListBean bean : praiseList) {
                        if (bean.getUserId().equals(self.getUserId())) {
                            praiseList.remove(bean);
                            break;
                        }
                    }
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Removes the post at position from list only after the server confirms. The whole list is
     * then redrawn, because the positions of later rows shift.
     */
    private void delCircle(String linkId, final int position){
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().circleDel(partList, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                list.remove(position);
                adapter.notifyDataSetChanged();
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
            }
        });
    }

    /**
     * Uses the same build-once, clear-in-callback confirm dialog as the comment delete; a which of
     * -1 returns without deleting.
     */
    private void showDeleteDialog(String linkId, int position) {
        if (dialogTips == null) {
            dialogTips = new DialogTips(getContext(), which -> {
                dialogTips = null;
                if (which == -1) {
                    return;
                }
                delCircle(linkId, position);
            });
        }
        dialogTips.show("确定删除?", 3);
    }

    /**
     * Handles plain string events with a case-insensitive match. One reloads page 1 of the current
     * mode, another scrolls the list to the top, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String text) {
        if (text.equalsIgnoreCase("refresh_friends_circles")) {
            onRefresh(binding.listViewRefresh);
        } else if (text.equalsIgnoreCase("find_to_top")) {
            binding.lvNormalList.scrollToPosition(0);
        }
    }

    /**
     * Updates the badge for circle news: it shows the count when above 0 and is hidden otherwise.
     * A count above the last one refreshes now if the fragment is visible, or sets needRefresh if
     * it is hidden. Example: with the last count at 2, an event of 3 refreshes; an event of 0
     * hides the badge and stores 0, so a later 1 counts as new.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        if ("main_news_friend_circle".equals(msgEvent.getTag())) {
            int num = msgEvent.getUnRedNum();
            binding.newsNumber.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            binding.newsNumber.setText(String.valueOf(num));
            if (msgEvent.getUnRedNum() > unreadNum) {  // 来了新的朋友圈
                if (!isHidden()) {
                    binding.listViewRefresh.autoRefresh();
                } else {
                    needRefresh = true;
                }
            }
            unreadNum = msgEvent.getUnRedNum();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events keep arriving while only the view is
        // torn down and stop when the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Page 1 replaces the list and sets the empty-state view; later pages append.
     */
    private void initSelfData(final int page) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("page", String.valueOf(page)));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().selfCircle(partList, new HttpObserver<MineCircleEntity>() {
            @Override
            public void onNext(MineCircleEntity mineCircleEntity) {
                // Unlike findCircle, page 1 does not reset indexPage here; onRefresh has already
                // set it to 1.
                if (page == 1) {
                    if (mineCircleEntity.getList().size() == 0) {
                        binding.empty.noData.setVisibility(View.VISIBLE);
                    } else {
                        binding.empty.noData.setVisibility(View.GONE);
                    }
                    list = mineCircleEntity.getList();
                } else {
                    // Advances even when the page comes back empty, so the next load-more asks for
                    // the page after it.
                    indexPage++;
                    if (mineCircleEntity.getList().size() > 0){
                        list.addAll(mineCircleEntity.getList());
                    }
                }
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                binding.listViewRefresh.finishRefresh();
                binding.listViewRefresh.finishLoadMore();
            }
        });
    }
}

/*
 * Shows the user's collected messages, loads them from the server page by page, and lets the user
 * remove a collection or send one. Removal is offered by a swipe menu and by a popup, and both
 * call collect. When the SEND_COLLECT_TO_CHAT extra is true, the activity works as a picker:
 * choosing send posts the chosen item on EventBus and closes. Otherwise selectToSend builds a
 * Message in the message field and posts it tagged "news_forward". A later event tagged
 * "msg_send_other" supplies recipient ids, and onSend and sendMessage deliver the stored message
 * to them one after another. Page 1 reloads on every resume, and indexPage records the last page
 * loaded.
 */
package com.briberio.im.activity.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.mine.adapter.MyCollectMsgAdapter;
import com.briberio.im.activity.news.entity.CollectMsgBean;
import com.briberio.im.activity.news.entity.CollectMsgListBean;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.databinding.LayoutDeleteListBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.model.ImageMessage;
import com.briberio.im.tencent.model.Message;
import com.briberio.im.tencent.model.TextMessage;
import com.briberio.im.tencent.model.VideoMessage;
import com.briberio.im.utils.BitmapUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.widget.CommItemDecoration;
import com.briberio.util.DownloadUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, load-more and row "more" listener. It stays registered on the default
 * EventBus from onCreate until onDestroy, so onSend can receive events.
 */
public class MineCollectActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, MyCollectMsgAdapter.OnMoreListener {

    /**
     * Intent extra key. When true, the send action returns the chosen item to the caller instead
     * of forwarding it.
     */
    public static final String SEND_COLLECT_TO_CHAT = "sendCollect";
    private LayoutDeleteListBinding binding;
    /**
     * Starts as an empty list for the adapter. A page-1 response replaces it with the server's
     * list, and later pages append to that list.
     */
    private List<CollectMsgListBean> msgList = new ArrayList<>();
    private MyCollectMsgAdapter myCollectMsgAdapter;
    /**
     * Read once in onCreate. It decides whether rows get a send menu item and what sending does.
     */
    private boolean needSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.layout_delete_list);
        needSend = getIntent().getBooleanExtra(SEND_COLLECT_TO_CHAT, false);
        binding = (LayoutDeleteListBinding) bindingView;
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        // The adapter starts empty, because the first data arrives from the refresh that onResume
        // triggers.
        initMsgView(msgList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void initMsgView(List<CollectMsgListBean> data) {
        myCollectMsgAdapter = new MyCollectMsgAdapter(this, data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setItemViewSwipeEnabled(false);// 关闭条目滑动删除
        binding.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.recyclerView.setAdapter(myCollectMsgAdapter);

        myCollectMsgAdapter.setMoreListener(this);
        binding.recyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line), 1));
    }

    @Override
    protected String onTitle() {
        return "我的收藏";
    }

    /**
     * Builds the menu for each row. With needSend, send is added first, so it is menu index 0 and
     * delete is index 1. Without it, delete alone is index 0.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

            if (needSend) {
                SwipeMenuItem sendItem = new SwipeMenuItem(MineCollectActivity.this);
                sendItem.setTextColor(Color.WHITE);
                sendItem.setImage(R.mipmap.icon_send);
                sendItem.setBackgroundColor(Color.parseColor("#f7b500"));
                sendItem.setWidth(SizeUtils.dp2px(75));
                sendItem.setTextSize(16);
                sendItem.setHeight(SizeUtils.dp2px(100));
                rightMenu.addMenuItem(sendItem);
            }
            // 创建“删除”Item
            SwipeMenuItem deleteItem = new SwipeMenuItem(MineCollectActivity.this);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setImage(R.mipmap.icon_delete);
            deleteItem.setBackgroundColor(Color.RED);
            deleteItem.setWidth(SizeUtils.dp2px(75));
            deleteItem.setTextSize(16);
            deleteItem.setHeight(SizeUtils.dp2px(100));
            rightMenu.addMenuItem(deleteItem);
        }
    };

    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            // This is the index of the tapped item within the swipe menu, in the order
            // mSwipeMenuCreator added the items.
            int direction = menuBridge.getPosition();

            CollectMsgListBean data = myCollectMsgAdapter.getItem(position);

            // For example, with needSend true, index 0 sends and index 1 deletes. With needSend
            // false, delete is index 0, but the first condition fails, so it still reaches the
            // delete branch.
            if (needSend && direction == 0) {
                EventBus.getDefault().post(data);
                finish();
            } else {
                collect(data.getType(), data.getMessageId(), position);
            }

        }
    };

    /**
     * The last page number whose response has arrived. Refresh resets it to 1, and each response
     * for a later page increments it.
     */
    private int indexPage = 1;

    /**
     * Posts opType "1" with the item's type and message id as linkId. On success it closes the
     * loading dialog opened here and drops the row at position from the adapter's list.
     */
    private void collect(String type, String messageId, int position) {
        // 删除收藏
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", type));
        params.add(MultipartBodyUtil.toRequestBodyOfText("opType", "1"));
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId", messageId));
        HttpMethods.getInstance().collectMsg(params, new HttpObserver<CollectMsgBean>() {
            @Override
            public void onNext(CollectMsgBean data) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk("取消收藏成功");
                // Removes by the position captured when the menu or popup was used, then redraws
                // the whole list.
                myCollectMsgAdapter.getData().remove(position);
                myCollectMsgAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The type filter "-1" and page size 10 are fixed. A page-1 response replaces the list and
     * toggles the empty view; any other page appends.
     */
    private void initMsgData(int page) {
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", "-1"));
        params.add(MultipartBodyUtil.toRequestBodyOfText("page", page + ""));
        params.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().getCollectMsgList(params, new HttpObserver<List<CollectMsgListBean>>() {
            @Override
            public void onNext(List<CollectMsgListBean> data) {
                if (page == 1) {

                    indexPage = 1;
                    // The adapter is given this same list, so later pages that append to msgList
                    // also extend what the adapter holds.
                    msgList = data;
                    if (msgList != null && msgList.size() > 0) {
                        binding.empty.noData.setVisibility(View.GONE);
                    } else {
                        binding.empty.noData.setVisibility(View.VISIBLE);
                    }
                    myCollectMsgAdapter.setData(msgList);
                    myCollectMsgAdapter.notifyDataSetChanged();
                } else {
                    // Increments even when the page comes back empty. For example, after page 1,
                    // load-more asks for page 2 and this sets indexPage to 2, so the next
                    // load-more asks for page 3.
                    indexPage++;
                    if (data.size() > 0) {
                        msgList.addAll(data);
                        myCollectMsgAdapter.setData(msgList);
                        myCollectMsgAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onComplete() {
                // Ends both the refresh and load-more indicators, whichever one started this
                // request.
                super.onComplete();
                binding.swipeRefresh.finishRefresh();
                binding.swipeRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request, so a load-more during the reload counts from page 1.
        indexPage = 1;
        initMsgData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingDialogUtil.show(this);
        // Reuses the refresh path, so the list is fetched on first display and again every time
        // the screen returns to the foreground.
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one loaded. The count advances only when that response
        // arrives.
        initMsgData(indexPage + 1);
    }

    /**
     * The popup most recently shown. Its button handlers dismiss it through this field.
     */
    private PopupWindow popup;

    /**
     * Builds a popup with two equal 70x36 dp buttons, send and delete, separated by a 1-pixel
     * white line, and anchors it beside the row's view.
     */
    private void showPopWindow(View view, int position) {
        int size = 36;
        int selectSize = 70;
        int width = SizeUtils.dp2px(selectSize);
        int height = SizeUtils.dp2px(size);
        LinearLayout ll_popup = new LinearLayout(this);
        ll_popup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);

        CollectMsgListBean data = myCollectMsgAdapter.getItem(position);

        TextView txt_send = new TextView(this);
        txt_send.setLayoutParams(layoutParams);
        txt_send.setText("发送");
        txt_send.setGravity(Gravity.CENTER);
        txt_send.setOnClickListener(v -> {
            popup.dismiss();

            // In picker mode this behaves like the swipe send item: it returns the item and
            // closes.
            if (needSend) {
                EventBus.getDefault().post(data);
                finish();
            } else {
                selectToSend(data);
            }
        });
        ll_popup.addView(txt_send);

        View view_line = new View(this);
        view_line.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        view_line.setBackgroundColor(Color.WHITE);
        ll_popup.addView(view_line);

        TextView txt_delete = new TextView(this);
        txt_delete.setLayoutParams(layoutParams);
        txt_delete.setText("删除");
        txt_delete.setGravity(Gravity.CENTER);
        txt_delete.setOnClickListener(v -> {
            collect(data.getType(), data.getMessageId(), position);
            popup.dismiss();
        });
        ll_popup.addView(txt_delete);
        ll_popup.setBackgroundResource(R.drawable.corner_back_dc5);
        popup = new PopupWindow(ll_popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        int[] location = new int[2];
        view.getLocationInWindow(location);// 获取在当前窗口内的绝对坐标
        int offx = location[0];
        int offy = location[1];
        popup.setAnimationStyle(R.style.pop_animation);
        // x puts the popup to the left of the anchor: the popup starts 150 dp (2 × 70 + 10) left
        // of the anchor's left edge, so its right edge sits about 10 dp short of the anchor. y
        // centres it vertically: for a 24 dp anchor, (36 − 24) / 2 moves the popup up 6 dp.
        popup.showAtLocation(view, Gravity.NO_GRAVITY, offx - width * 2 - SizeUtils.dp2px(10), offy - (height - view.getHeight()) / 2);
    }

    @Override
    public void onMore(View view, int position) {
        showPopWindow(view, position);
    }

    /**
     * Type "0" is text and is built directly. Types "1" (image) and "2" (video) first download the
     * content URL. Any other type does nothing. The result is kept in message for onSend and is
     * announced with a "news_forward" event.
     */
    private void selectToSend(CollectMsgListBean data) {
        switch (data.getType()) {
            case "0":
                message = new TextMessage(data.getContent());

                LogUtils.e("zz", "post text message news_forward");

                EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "news_forward"));
                break;
            case "1":
                // 图片
                LoadingDialogUtil.show(this);
                DownloadUtil.downloadFile(data.getContent(), new DownloadUtil.DownloadFileListener() {
                    @Override
                    public void onSuccess(File file) {
                        LoadingDialogUtil.cancel();
                        // This runs only after the download succeeds, so message is still the
                        // previous value until then.
                        message = new ImageMessage(file.getAbsolutePath(), false);

                        EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "news_forward"));
                    }

                    @Override
                    public void onError() {
                        LoadingDialogUtil.cancel();
                        ZZToast.showError("发送失败");
                    }
                }).start();
                break;
            case "2":
                // 视频
                LoadingDialogUtil.show(this);
                DownloadUtil.downloadFile(data.getContent(), new DownloadUtil.DownloadFileListener() {
                    @Override
                    public void onSuccess(File file) {

                        // If the downloaded file is missing, nothing is posted and no error toast
                        // appears. The dialog is still closed below.
                        if (file.exists()) {
                            String videoPath = file.getAbsolutePath();

                            Bitmap bitmap = BitmapUtil.getVideoThumb(videoPath);

                            //计算出封面文件位置
                            String coverUrl = file.getParentFile().getPath() + "/COVER_" + System.currentTimeMillis() + ".jpg";
                            //写入文件
                            try {
                                File coverFile = new File(coverUrl);
                                try (FileOutputStream fos = new FileOutputStream(coverFile)) {
                                    // Writes the first-frame thumbnail at JPEG quality 90. The
                                    // try-with-resources block closes the stream even if compress
                                    // throws.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                    fos.flush();
                                }
                                //计算视频时长
                                long duration = BitmapUtil.getVideoDuration(videoPath);
                                //发送消息
                                message = new VideoMessage(videoPath, coverUrl, duration);

                                EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "news_forward"));

                            } catch (Exception e) {
                                e.printStackTrace();
                                ZZToast.showError("发送失败");
                            }
                        }

                        LoadingDialogUtil.cancel();

                    }

                    @Override
                    public void onError() {
                        LoadingDialogUtil.cancel();
                        ZZToast.showError("发送失败");
                    }
                }).start();
                break;
        }
    }

    /**
     * Set by selectToSend and read by onSend. Cleared after the last recipient's send succeeds.
     */
    private Message message;
    /**
     * Queue of recipient ids still to receive the message, consumed from the front.
     */
    private List<String> senderList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSend(MessageCancelEvent messageCancelEvent) {
        // Only events with this tag start a send. Every received event still reaches the
        // sticky-event clear below.
        if ("msg_send_other".equalsIgnoreCase(messageCancelEvent.getTag())) {
            // 返回发送人
            LoadingDialogUtil.show(this);
            senderList = messageCancelEvent.getIdList();
            // Sends to the first id and removes it. The remaining ids are sent one at a time from
            // each success callback in sendMessage.
            sendMessage(senderList.get(0), message.getMessage());
            senderList.remove(0);
        }

        // This clears every sticky event on the default bus, not only ones for this screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void sendMessage(String id, TIMMessage message) {
        // A null message returns before any conversation is opened.
        if (message == null) return;
        TIMConversationType type = TIMConversationType.C2C;
        // Ids containing this prefix are sent as group conversations; all other ids are sent as
        // one-to-one (C2C) conversations.
        if (id.contains("tj_group_jiuzumao_customer_pro_v1_")) {
            type = TIMConversationType.Group;
        }
        TIMManager.getInstance().getConversation(type, id).sendMessage(message, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                LoadingDialogUtil.cancel();
                ZZToast.showError("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                EventBus.getDefault().post(new MessageCancelEvent(message, "main_news_fragment_refresh"));

                // For example, with ids [a, b, c], onSend sends to a, leaving [b, c]. Each success
                // sends to the next id until the list is empty. Then message is cleared and the
                // toast shows. An error at any step ends the chain.
                if (senderList.size() == 0) {
                    MineCollectActivity.this.message = null;
                    ZZToast.showOk("转发成功");

                    LoadingDialogUtil.cancel();
                    return;
                }

                // Forwards the message object returned by the SDK for the previous send, not the
                // field.
                sendMessage(senderList.get(0), msg);
                senderList.remove(0);
            }
        });
    }
}

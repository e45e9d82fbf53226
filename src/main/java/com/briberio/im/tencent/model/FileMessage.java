/*
 * Shows a chat message that carries one file element as a bubble with the file name, its size, a
 * progress bar and an open or download button. The button opens a local copy if one exists, or
 * else downloads the file into the download folder and redraws the message. A tap only works after
 * showMessage has run, because the tap handler reuses the holder, activity and handler stored
 * there. progress, isDownload and progressBar are shared between showMessage, increaseProgress and
 * the download callbacks.
 */
package com.briberio.im.tencent.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.TIMCallBack;
import com.tencent.TIMFileElem;
import com.tencent.TIMMessage;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.tencent.adapters.ChatAdapter;
import com.briberio.im.tencent.util.FileOpenUtils;
import com.briberio.im.tencent.util.FileUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;
import com.briberio.im.view.PopChatDetail;

import java.io.File;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class FileMessage extends Message implements View.OnClickListener {

    /**
     * Simulated percentage, kept across redraws and capped at 99 by increaseProgress.
     */
    private int progress;
    private boolean isSelector;
    /**
     * True while a download started by onClick is running, so that showMessage shows the bar for
     * an already sent message.
     */
    private boolean isDownload;
    /**
     * Created on the first showMessage call, on the looper of that thread; it times the progress
     * ticks and the redraw after a download.
     */
    private Handler handler;
    private FragmentActivity activity;
    /**
     * Bar of the view inflated most recently; each showMessage call replaces it.
     */
    private ProgressBar progressBar;
    private ChatAdapter.ViewHolder holder;

    public FileMessage(TIMMessage message) {
        this.message = message;
    }


    /**
     * Builds an outgoing message whose name is the text after the last "/", so
     * "/sdcard/docs/b.pdf" gives "b.pdf"; with no "/" the whole path is used.
     */
    public FileMessage(String filePath) {
        message = new TIMMessage();
        TIMFileElem fileElem = new TIMFileElem();
        fileElem.setPath(filePath);
        fileElem.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
        message.addElement(fileElem);
    }

    /**
     * Each tick adds a random 0 to 4, for example 97 + 4 = 101, which is capped to 99. A new tick
     * is set 500 ms later while progress is below 99 and the current bar is visible. The bar is
     * read from the field on each tick, so the chain follows whichever bar the latest redraw
     * inflated.
     */
    private void increaseProgress() {
        progress = progress + new Random().nextInt(5);
        if (progress > 99) {
            progress = 99;
        }
        progressBar.setProgress(progress);
        if (handler != null && progress < 99 && progressBar.getVisibility() == View.VISIBLE) {
            handler.postDelayed(this::increaseProgress, 500);
        }
    }

    /**
     * 显示消息
     *
     * @param viewHolder 视图
     * @param activity   页面
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, FragmentActivity activity, boolean isSelector) {

        if (handler == null) {
            handler = new Handler();
        }
        holder = viewHolder;
        this.activity = activity;
        this.isSelector = isSelector;

        // The bubble is cleared first, so a revoked message returns with no file view added.
        clearView(viewHolder);

        if (checkRevoke(viewHolder)) {
            return;
        }

        LayoutInflater inflate = LayoutInflater.from(activity);
        @SuppressLint("InflateParams")
        View convertView = inflate.inflate(R.layout.chat_file_message, null);
        progressBar = convertView.findViewById(R.id.upload_progress);
        View divider_view = convertView.findViewById(R.id.divider_view);
        TextView open_file = convertView.findViewById(R.id.open_file);
        // In selection mode the button gets no listener, so taps go to selection instead.
        open_file.setOnClickListener(isSelector ? null : this);

        // Statuses not listed here keep the bar and divider as the layout sets them.
        switch (message.status()) {
            case Sending:
                divider_view.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                increaseProgress();
                break;
            case SendSucc:
                if (isDownload) {
                    progressBar.setVisibility(View.VISIBLE);
                    divider_view.setVisibility(View.GONE);
                } else {
                    divider_view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                TIMFileElem fileElem = (TIMFileElem) message.getElement(0);
                // Only the last path segment of the name is used, the same rule as in onClick, so
                // both look for the downloaded copy at the same path.
                String[] split = fileElem.getFileName().split("/");

                String downloadPath = FileUtil.getDownloadFilePath(split[split.length - 1]);
                File file = new File(downloadPath);
                // A null path is replaced because new File(null) throws a NullPointerException.
                String filePath = fileElem.getPath() != null ? fileElem.getPath() : "";
                // The label follows the same checks that onClick uses to decide whether to open
                // the file or download it.
                if (file.exists() || (isSelf() && FileUtils.isFileExists(new File(filePath)))) {
                    open_file.setText("打开文件");
                } else {
                    open_file.setText("点击下载");
                }
                break;
            case SendFail:
                divider_view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                viewHolder.error.setVisibility(View.VISIBLE);
                // A tap on the error icon asks for confirmation, and choice 1 posts a resend event
                // for this message.
                viewHolder.error.setOnClickListener((View v) -> new DialogTips(v.getContext(), i -> {
                    if (i == 1) {
                        EventBus.getDefault().post(new MessageCancelEvent(message, "reSend"));
                    }
                }).show("重新发送此消息？", 1));
                break;
        }
        // The view is inflated with no parent, so it has no layout params here and gets a width of
        // screen width minus 130 dp.
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        convertView.setLayoutParams(layoutParams == null ?
                new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(130), ViewGroup.LayoutParams.WRAP_CONTENT) : layoutParams);

        TIMFileElem timFileElem = (TIMFileElem) message.getElement(0);
        TextView file_name_textView = convertView.findViewById(R.id.file_name_textView);
        file_name_textView.setText(timFileElem.getFileName());
        TextView file_size_textView = convertView.findViewById(R.id.file_size_textView);
        file_size_textView.setText(Utils.getFormatSize(timFileElem.getFileSize()));

        getBubbleView(viewHolder).addView(convertView);
        if (isSelector) {
            // 解决选择的事件冲突
            getBubbleView(viewHolder).setOnLongClickListener(null);
        } else {
            // A long press opens the detail popup for a file message, and returning true consumes
            // the event.
            getBubbleView(viewHolder).setOnLongClickListener(v -> {
                showPopDetail(v, activity, PopChatDetail.MessageType.FILE, null);
                return true;
            });

        }
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // The text for a revoked message takes priority over the file summary.
        String text = getRevokeSummary();
        if (text != null) {
            return text;
        }
        return MyApplication.getContext().getString(R.string.summary_file);
    }

    /**
     * 查看下载文件
     *
     * @param v 点击的控件
     */
    @Override
    public void onClick(View v) {

        if (message == null) {
            return;
        }
        TIMFileElem timFileElem = (TIMFileElem) message.getElement(0);
        String[] split = timFileElem.getFileName().split("/");
        String fileName = split[split.length - 1];

        // The download path is found the same way as in showMessage.
        String filePath = FileUtil.getDownloadFilePath(fileName);
        File file = new File(filePath);
        // For your own messages the original file is tried first and then the downloaded copy; for
        // messages from others only the downloaded copy is tried.
        if (isSelf()) {
            // A null path (a file sent from another device) is replaced as in showMessage, so the
            // downloaded copy is tried next.
            File sourceFile = new File(timFileElem.getPath() != null ? timFileElem.getPath() : "");
            if (sourceFile.exists()) {
                FileOpenUtils.openFile(v.getContext(), sourceFile);
                return;
            } else if (file.exists()) {
                FileOpenUtils.openFile(v.getContext(), file);
                return;
            }
        } else {
            if (file.exists()) {
                FileOpenUtils.openFile(v.getContext(), file);
                return;
            }
        }

        // The flag is set before the redraw so the SendSucc branch shows the bar. That branch does
        // not start the ticks, so increaseProgress is called here.
        isDownload = true;
        showMessage(holder, activity, isSelector);
        increaseProgress();
        // Writes the file to the download path and reports the result through the callbacks below.
        timFileElem.getToFile(FileUtil.getDownloadFilePath(fileName), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ZZToast.showOk("文件下载失败");
                // The flag is cleared so the next bind shows the divider instead of the bar.
                isDownload = false;
            }

            @Override
            public void onSuccess() {
                ZZToast.showOk("文件下载成功，请前往文件管理查看");
                // The media scanner is told about the new file so that other apps can list it.
                com.blankj.utilcode.util.Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                if (handler != null) {
                    // The redraw is posted to the handler's thread. With the flag cleared and the
                    // file now present, it hides the bar and shows "打开文件". A holder that the
                    // list has since rebound to another message (its bubble no longer holds this
                    // message's view) is left alone; this message is drawn right when bound again.
                    handler.post(() -> {
                        isDownload = false;
                        if (progressBar.getParent().getParent() == getBubbleView(holder)) {
                            showMessage(holder, activity, isSelector);
                        }

                    });
                }
            }
        });
    }

    /**
     * save does nothing for file messages, and collect below is empty as well.
     */
    @Override
    public void save(Context context) {

    }

    /**
     * 收藏
     *
     * @param activity 页面
     */
    @Override
    public void collect(Activity activity) {
    }
}

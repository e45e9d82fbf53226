/*
 * Wraps the first element of a Tencent IM message as a video for the chat list. Outgoing messages
 * are built from a local file, with a thumbnail and duration derived from it, or from a given
 * video path, snapshot path and duration. showMessage renders a thumbnail bubble whose behaviour
 * depends on message status: while sending, a self-reposting Handler advances a simulated progress
 * bar; after a successful send, a missing snapshot or video is first fetched into the cache before
 * the click handler is attached. Collecting checks the server, then downloads and uploads video
 * and cover in parallel, and submits only once both URLs are stored in the shared fields.
 */
package com.briberio.im.tencent.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.TIMCallBack;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMSnapshot;
import com.tencent.TIMVideo;
import com.tencent.TIMVideoElem;
import com.briberio.im.R;
import com.briberio.im.activity.find.ShowVideoActivity;
import com.briberio.im.activity.mine.entity.UpImageEntity;
import com.briberio.im.activity.news.entity.CollectMsgBean;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.adapters.ChatAdapter;
import com.briberio.im.tencent.util.FileUtil;
import com.briberio.im.tencent.util.MediaUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.PopChatDetail;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import okhttp3.MultipartBody;

/**
 * 视频消息
 */
public class VideoMessage extends Message {
    private static final String TAG = "VideoMessage";

    /**
     * Upper bounds for the random step added on each progress tick: nextInt(10) gives 0..9 while
     * downloading, and nextInt(5) gives 0..4 while uploading.
     */
    private static final int DOWNLOAD_ROUND = 10, UPLOAD_ROUND = 5;

    /**
     * Assigned by getMessageView from the upload_progress view of the most recently inflated
     * bubble. It differs from the local chose_progress_bar used in showMessage.
     */
    private ProgressBar progressBar;
    /**
     * progress is kept across showMessage calls on the same object, so a re-rendered sending
     * message resumes from its previous value; randomRound is chosen per status in showMessage.
     */
    private int progress = 0, randomRound = 10;
    /**
     * Filled by the two upload callbacks and cleared at the start of downUploadCollect;
     * collectVideo needs both of them.
     */
    private String videoUrl, coverUrl;
    /**
     * The Handler() constructor without a Looper binds to the constructing thread's Looper. Each
     * what==0 message adds a random step capped at 99, then reposts itself after 600 ms. For
     * example, progress 95 plus a step of 7 gives 102, which is clamped to 99, and no further tick
     * is posted.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (progressHandler != null) {
                // Dropping pending ticks first keeps at most one tick queued, so repeated
                // sendEmptyMessageDelayed calls from showMessage do not make the bar move faster.
                progressHandler.removeMessages(0);
            }

            if (msg.what == 0) {
                progress += new Random().nextInt(randomRound);
                if (progress > 99) {
                    progress = 99;
                }
                progressBar.setProgress(progress);
            }

            // Ticks stop at 99 or once the bar is hidden; the bar never reaches 100 by ticking,
            // and completion is shown by hiding it.
            if (null != progressHandler&& progress < 99 && progressBar.getVisibility() == View.VISIBLE) {
                progressHandler.sendEmptyMessageDelayed(0, 600);
            }
        }
    };

    /**
     * 构造函数，创建VideoMessage对象
     */
    public VideoMessage(String path) {
        // The video path, thumbnail and duration are all taken from the same path resolved through
        // FileUtil.getCacheFilePath.
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(FileUtil.getCacheFilePath(path));
        // Kind 1 is ThumbnailUtils.MINI_KIND. The bitmap is written to a file that becomes the
        // snapshot, and its size becomes the snapshot dimensions.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(FileUtil.getCacheFilePath(path), 1);
        // The snapshot file is named by the current time to the second plus a random suffix.
        String snapPath = FileUtil.createFile(bitmap, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" + UUID.randomUUID());
        elem.setSnapshotPath(snapPath);
        // 同时要设置这个几个值
        TIMSnapshot info = new TIMSnapshot();
        info.setType("jpg");
        // These dimensions drive the bubble's aspect ratio in getMessageView.
        info.setHeight(bitmap.getHeight());
        info.setWidth(bitmap.getWidth());

        MediaUtil instance = MediaUtil.getInstance();
        TIMVideo video = new TIMVideo();
        video.setType("MP4");
        video.setDuaration(instance.getDuration(FileUtil.getCacheFilePath(path)));
        elem.setSnapshot(info);
        elem.setVideo(video);
        message.addElement(elem);
    }
    public VideoMessage(String videoPath, String snapShotPath, long duaration) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(videoPath);
        elem.setSnapshotPath(snapShotPath);
        int height = 0;
        int width = 0;
        // If the snapshot file is missing, width and height stay 0, and getMessageView then falls
        // back to a square bubble.
        File file = new File(snapShotPath);
        if (file.exists()){
            BitmapFactory.Options options = new BitmapFactory.Options();
            //根据options参数，减少所需要的内存
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated.
            BitmapFactory.decodeFile(snapShotPath, options);
            height = options.outHeight;
            width = options.outWidth;
        }
        // 同时要设置这个几个值
        TIMSnapshot info = new TIMSnapshot();
        info.setType("jpg");
        info.setHeight(height);
        info.setWidth(width);
        TIMVideo video = new TIMVideo();
        video.setType("MP4");
        video.setDuaration(duaration);
        elem.setSnapshot(info);
        elem.setVideo(video);
        message.addElement(elem);
    }

    /**
     * 构造函数，创建VideoMessage对象
     *
     * @param message 消息
     */
    public VideoMessage(TIMMessage message) {
        // Wraps an existing received or stored message without adding any element.
        this.message = message;
    }

    /**
     * 显示视频消息
     *
     * @param viewHolder 显示界面
     */
    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final FragmentActivity context, boolean isShowSelectView) {
        // 清除现有View
        clearView(viewHolder);

        // Returns before element 0 is read, so a revoked message never reaches the video cast.
        if (checkRevoke(viewHolder)) {
            return;        // 消息已撤回
        }

        // Assumes the first element is a TIMVideoElem; any other type would throw
        // ClassCastException here.
        final TIMVideoElem videoElem = (TIMVideoElem) message.getElement(0);
        //添加显示视频缩略图的view
        View videoView = getMessageView(context, videoElem);
        final ImageView imageView = videoView.findViewById(R.id.item_image);

        getBubbleView(viewHolder).addView(videoView);

        // This local shadows the field, including inside the anonymous callbacks below, which is
        // why the field is reached through VideoMessage.this.progressBar there.
        ProgressBar progressBar = videoView.findViewById(R.id.chose_progress_bar);

        String snapshotPath = videoElem.getSnapshotPath();
        LogUtils.e("zz", "snapshotPath: " + snapshotPath);

        switch (message.status()) {
            case Sending:
                // Upload steps are 0..4 every 600 ms, starting from the retained progress value.
                randomRound = UPLOAD_ROUND;
                progressBar.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressBar.setProgress(progress);
                progressHandler.sendEmptyMessageDelayed(0, 600);
                showImage(context, snapshotPath, imageView);
                break;
            case SendSucc:
                // The local snapshot is preferred; otherwise the cover is downloaded into the
                // cache under its UUID and loaded from that path.
                if (!TextUtils.isEmpty(snapshotPath) && FileUtils.isFileExists(new File(snapshotPath))) {
                    showImage(context, snapshotPath, imageView);
                    progressBar.setVisibility(View.GONE);
                } else {
                    LogUtils.e("zz", "封面被删除了");
                    final TIMSnapshot info = videoElem.getSnapshotInfo();
                    downloadSnapshot(info, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            // The download may finish after the activity is gone, so loading into
                            // its views is skipped.
                            if (context.isDestroyed()) {
                                return;
                            }
                            showImage(context, FileUtil.getCacheFilePath(info.getUuid()), imageView);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }

                // A local video attaches the click handler at once. Otherwise the bar restarts at
                // 0 with download steps of 0..9, and the click handler is attached only after the
                // file lands in the cache.
                String videoPath = videoElem.getVideoPath();
                if (!TextUtils.isEmpty(videoPath) && FileUtils.isFileExists(new File(videoPath))) {
                    this.progressBar.setVisibility(View.GONE);
                    progressHandler.removeMessages(0);
                    setVideoEvent(viewHolder, videoPath, context, isShowSelectView);
                } else {
                    // 没有这个文件
                    final String fileName = videoElem.getVideoInfo().getUuid();
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.progressBar.setProgress(0);
                    randomRound = DOWNLOAD_ROUND;
                    progressHandler.sendEmptyMessageDelayed(0, 600);
                    downloadVideo(videoElem.getVideoInfo(), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            // Hides both the thumbnail bar and the progress bar and stops ticking,
                            // without attaching a click handler.
                            progressBar.setVisibility(View.GONE);
                            progressHandler.removeMessages(0);
                            VideoMessage.this.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            progressHandler.removeMessages(0);
                            VideoMessage.this.progressBar.setVisibility(View.GONE);
                            setVideoEvent(viewHolder, FileUtil.getCacheFilePath(fileName), context, isShowSelectView);
                        }
                    });
                }


                break;
            // Any other status leaves the thumbnail unloaded and attaches no click handler.
            default:
                break;
        }

        // In selection mode the long press is cleared; setVideoEvent clears the click handler
        // under the same flag.
        if (isShowSelectView) {
            getBubbleView(viewHolder).setOnLongClickListener(null);
        } else {
            // Returning true consumes the long press, so the click listener does not fire when
            // the finger lifts.
            getBubbleView(viewHolder).setOnLongClickListener(v -> {
                showPopDetail(v, context, PopChatDetail.MessageType.VIDEO, "");
                return true;
            });
        }

        // 显示消息状态
        showStatus(viewHolder);
    }

    /**
     * 获取视频缩略图和视频文件的缓存路径
     */
    public String[] getVideoDetail() {
        // Returns {snapshot path, video path}, both derived from UUIDs in the cache directory
        // whether or not the files exist.
        String[] result = new String[2];
        TIMVideoElem videoElem = (TIMVideoElem) message.getElement(0);
        result[0] = FileUtil.getCacheFilePath(videoElem.getSnapshotInfo().getUuid());
        result[1] = FileUtil.getCacheFilePath(videoElem.getVideoInfo().getUuid());
        return result;
    }

    /**
     * The bubble is a quarter of the screen width, and its height keeps the snapshot's aspect
     * ratio. For example, a 1080 px screen gives 270 px, and a 720x1280 snapshot gives
     * 270*1280/720 = 480 px. A zero width gives a 270x270 square.
     */
    private View getMessageView(Context context, TIMVideoElem videoElem) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.chat_pic_message, null);
        ImageView imageView = view.findViewById(R.id.item_image);
        //获得视频封面的宽高
        int width = (int) videoElem.getSnapshotInfo().getWidth();
        int height = (int) videoElem.getSnapshotInfo().getHeight();
        //设置宽度为屏幕宽度的四分之一
        int imageWidth = ScreenUtils.getScreenWidth() / 4;
        // Replaces the field on every inflate; the progress bar is given the same width as the
        // image.
        progressBar = view.findViewById(R.id.upload_progress);
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        layoutParams.width = imageWidth;
        progressBar.setLayoutParams(layoutParams);
        //为了保持宽高一致 求出高度
        int imageViewHeight = width > 0 ? imageWidth * height / width : imageWidth;
        //重新设置imageView的宽高
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageViewHeight);
        imageView.setLayoutParams(params);
        return view;
    }

    /**
     * 加载图片
     */
    private void showImage(Context context, String path, ImageView imageView) {
        // Returns without loading when context is null; the view's current drawable is passed
        // along with the path.
        if (context == null) {
            return;
        }

        NetImageUtil.loadImage(imageView, path, imageView.getDrawable());
    }


    /**
     * 获取消息摘要
     *
     * @return 摘要
     */
    @Override
    public String getSummary() {
        // 撤回的消息统一在这里处理
        String summary = getRevokeSummary();
        // A revoke summary takes precedence over the generic video summary.
        if (summary != null) {
            return summary;
        }
        return MyApplication.getContext().getString(R.string.summary_video);
    }

    /**
     * 保存消息
     */
    @Override
    public void save(Context context) {
        // The loading dialog opened here is cancelled on every path below, including failures.
        LoadingDialogUtil.show(context);
        final TIMVideoElem videoElem = (TIMVideoElem) message.getElement(0);
        // The cache name here carries a .mp4 suffix, unlike the bare UUID used by downloadVideo,
        // getVideoDetail and isVideoExists.
        final String fileName = videoElem.getVideoInfo().getUuid() + ".mp4";

        final String fileDiretory = Environment.getExternalStorageDirectory() + "/jzm/video/";

        LogUtils.e("zz", "fileName: " + fileName);
        if (!FileUtil.isCacheFileExist(fileName)) {
            videoElem.getVideoInfo().getVideo(FileUtil.getCacheFilePath(fileName), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    LoadingDialogUtil.cancel();
                    ZZToast.showError(s);
                }

                @Override
                public void onSuccess() {
                    LoadingDialogUtil.cancel();
                    File file = new File(FileUtil.getCacheFilePath(fileName));
                    String fileName = file.getName();
                    if (!fileName.contains(".")) {
                        fileName = fileName + ".mp4";
                    }
                    File fileV = new File(fileDiretory, fileName);
                    // An existing file at the destination is never overwritten; the user is told
                    // that it already exists.
                    if (fileV.exists()) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showInfo("视频已经存在");
                    } else {
                        if (!FileUtils.copy(file, fileV)) {
                            LoadingDialogUtil.cancel();
                            ZZToast.showError("视频保存失败");
                            return;
                        }
                        LoadingDialogUtil.cancel();
                        Uri uri = Uri.fromFile(fileV);
                        // The media scanner broadcast lets gallery apps index the copied file.
                        Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ZZToast.showOk("视频保存成功");
                    }
                }
            });
        } else {
            // The cache already holds the file, so the same copy steps run synchronously without a
            // download.
            LoadingDialogUtil.cancel();
            File file = new File(FileUtil.getCacheFilePath(fileName));
            String fileNameL = file.getName();
            if (!fileNameL.contains(".")) {
                fileNameL = fileNameL + ".mp4";
            }
            File fileV = new File(fileDiretory, fileNameL);
            if (fileV.exists()) {
                LoadingDialogUtil.cancel();
                ZZToast.showInfo("视频已经存在");
            } else {
                if (!FileUtils.copy(file, fileV)) {
                    LoadingDialogUtil.cancel();
                    ZZToast.showError("视频保存失败");
                    return;
                }
                LoadingDialogUtil.cancel();
                Uri uri = Uri.fromFile(fileV);
                Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                ZZToast.showOk("视频保存成功");
            }
        }
    }

    /**
     * 收藏视频消息
     * 未收藏过时先下载视频文件和封面，并上传视频和封面
     */
    @Override
    public void collect(final Activity context) {
        // The server is asked by message id whether this message was already collected. "true"
        // only informs the user, "false" starts the download and upload flow, and any other reply
        // does nothing here.
        String msgID = message.getMsgId();

        LoadingDialogUtil.show(context);

        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("msgId", msgID));
        HttpMethods.getInstance().checkIsUpLoad(partList, new HttpObserver<String>() {
            @Override
            public void onNext(String isUp) {
                if ("true".equals(isUp)) {
                    ZZToast.showInfo("该视频已经收藏过了");
                } else if ("false".equals(isUp)) {
                    downUploadCollect((TIMVideoElem) message.getElement(0), context);
                }
            }
        });
    }

    /**
     * Clearing both URLs keeps values from an earlier collect from triggering a premature
     * submission. The video and snapshot downloads run independently, and whichever upload
     * finishes second finds both URLs set. For example, if the cover finishes first, collectVideo
     * returns early; when the video then finishes, the record is submitted.
     */
    private void downUploadCollect(final TIMVideoElem videoElem, final Context context) {
        videoUrl = null;
        coverUrl = null;
        LoadingDialogUtil.show(context);
        //0、下载视频文件
        downloadVideo(videoElem.getVideoInfo(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LoadingDialogUtil.cancel();
                ZZToast.showError(s);
            }

            @Override
            public void onSuccess() {
                //1、上传视频
                uploadVideo(FileUtil.getCacheFilePath(videoElem.getVideoInfo().getUuid()));
            }
        });
        //2、下载图片文件
        downloadSnapshot(videoElem.getSnapshotInfo(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LoadingDialogUtil.cancel();
                ZZToast.showError(s);
            }

            @Override
            public void onSuccess() {
                //3、上传图片
                uploadImage(videoElem.getSnapshotInfo().getUuid());
            }
        });
    }

    private void showVideo(String videoUrl, Context context) {
        if (context == null) {
            return;
        }
        // Opens the player with the local file path resolved when the click handler was attached.
        ShowVideoActivity.startVideo(context, videoUrl);
    }

    //下载视频
    private void downloadVideo(TIMVideo videoInfo, TIMCallBack timCallBack ) {
        // On a cache hit, onSuccess is invoked synchronously on the caller's thread; otherwise the
        // SDK downloads the file to the cache path named by the UUID.
        String videoName = videoInfo.getUuid();
        if (FileUtil.isCacheFileExist(videoName)) {
            timCallBack.onSuccess();
        } else {
            videoInfo.getVideo(FileUtil.getCacheFilePath(videoName), timCallBack);
        }
    }

    //上传视频，上传成功后调用收藏
    private void uploadVideo(String filePath) {
        try {
            File file = new File(filePath);
            // A missing file sends nothing, so videoUrl stays null and collectVideo never submits.
            if (file.exists()) {
                List<MultipartBody.Part> partList = new ArrayList<>();
                // The same multipart helper is used for video; the "type" part tells the server
                // what kind of file it is.
                partList.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
                partList.add(MultipartBodyUtil.toRequestBodyOfText("type", "video"));
                HttpMethods.getInstance().upload(partList, new HttpObserver<UpImageEntity>() {
                    @Override
                    public void onNext(UpImageEntity entity) {
                        // The server's returned path is stored before collectVideo checks whether
                        // the cover has also arrived.
                        videoUrl = entity.getImagePath();
                        LogUtils.e("上传视频成功");
                        collectVideo(coverUrl, videoUrl);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //下载封面
    private void downloadSnapshot(TIMSnapshot snapshot, TIMCallBack timCallBack) {
        // Mirrors downloadVideo: a cached snapshot succeeds at once, and otherwise the SDK fetches
        // it to the cache path named by its UUID.
        String snapShotUUID = snapshot.getUuid();
        if (FileUtil.isCacheFileExist(snapShotUUID)) {
            timCallBack.onSuccess();
        } else {
            snapshot.getImage(FileUtil.getCacheFilePath(snapShotUUID), timCallBack);
        }
    }

    //上传封面，上传成功后调用收藏
    private void uploadImage(String snapUUID) {
        // This path matches where downloadSnapshot saved the cover; if the file is absent, no
        // upload happens and coverUrl stays null.
        String filePath = FileUtil.getCacheFilePath(snapUUID);
        try {
            LogUtils.e("找到这个图片文件了");

            File file = new File(filePath);
            if (file.exists()) {
                List<MultipartBody.Part> partList = new ArrayList<>();
                partList.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
                partList.add(MultipartBodyUtil.toRequestBodyOfText("type", "image"));
                HttpMethods.getInstance().upload(partList, new HttpObserver<UpImageEntity>() {
                    @Override
                    public void onNext(UpImageEntity entity) {
                        // Stored in the shared field so that the video upload callback can also
                        // see it.
                        coverUrl = entity.getImagePath();
                        LogUtils.e("上传封面成功");
                        collectVideo(coverUrl, videoUrl);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    //视频收藏，视频和封面都上传完成后提交服务器返回的地址
    private void collectVideo(String coverUrl, String videoUrl) {
        // Called after each upload; it proceeds only on the call where both URLs are non-empty.
        if (TextUtils.isEmpty(coverUrl) || TextUtils.isEmpty(videoUrl)) {
            return;
        }

        String msgId = message.getMsgId();
        String sender = message.getSender();
        //取发送者ID
        String[] split = sender.split("_");
        String senderId = split[split.length - 1];
        // For the user's own messages, the link id is the current user's id instead of the sender
        // segment.
        String linkId = isSelf() ? UserManager.getInstance().getUserId() : senderId;

        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("msgId", msgId));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", "2"));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("content", videoUrl));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("cover", coverUrl));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"));
        HttpMethods.getInstance().collectMsg(partList, new HttpObserver<CollectMsgBean>() {
            @Override
            public void onNext(CollectMsgBean collectMsgBean) {
                ZZToast.showOk("收藏成功");
            }
        });
    }

    boolean isVideoExists() {
        final TIMVideoElem videoElem = (TIMVideoElem) message.getElement(0);
        // Only a successfully sent message counts; the check then looks for the bare-UUID cache
        // file that downloadVideo writes.
        if (message.status() != TIMMessageStatus.SendSucc) {
            return false;
        }
        return FileUtil.isCacheFileExist(videoElem.getVideoInfo().getUuid());
    }

    //设置video的触发事件
    private void setVideoEvent(ChatAdapter.ViewHolder viewHolder, String videoPath, Context context, boolean isShowSelectView){
        // In selection mode the bubble must not open the video, so the listener is cleared rather
        // than replaced.
        if (isShowSelectView) {
            getBubbleView(viewHolder).setOnClickListener(null);
        } else {
            getBubbleView(viewHolder).setOnClickListener(v -> {
                showVideo(videoPath, context);
            });
        }
    }
}

/*
 * Loads network, bitmap and resource images into ImageViews through Glide, fetches bitmaps off the
 * main thread, and saves downloaded images to external storage. Most URL loads end in
 * loadGifAndImage, which tries the URL as a GIF first; if that fails, it records the URL in the
 * shared errorGif list and reloads it as an ordinary image. Size-adjusting loads set the view's
 * layout params so the image keeps its aspect ratio inside a square box, whose side is a given
 * width or half the screen width. Downloads ask for storage permission, copy Glide's cached file
 * on a worker thread and report back on the main thread through DownloadListener; getBitmap also
 * blocks on a worker thread and posts its result to the main looper.
 */
package com.briberio.im.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.briberio.im.R;
import com.briberio.im.basic.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class NetImageUtil {
    // URLs that failed to load as GIF; these are loaded as plain images afterwards
    private static List<String> errorGif = new ArrayList<>();

    public static void loadImage(ImageView view, String url) {
        if (view == null)
            return;
        // Uses pic_big as both placeholder and error image, through the GIF-first path.
        NetImageUtil.loadImage(view, url, R.drawable.pic_big);
    }

    public static void loadImage(ImageView view, String url, RequestOptions options
    ) {
        if (view == null)
            return;
        // The view's current drawable is the placeholder, so the old image stays visible until the
        // new one arrives, instead of a blank.
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .placeholder(view.getDrawable())
                .into(view);
    }


    public static void loadRoundAvatar(ImageView iv, String url) {
        // Goes through the same GIF-first path as other URL loads, with head_wdl as placeholder
        // and error image.
        NetImageUtil.loadImage(iv, url, R.drawable.head_wdl);
    }

    /**
     * A URL already in errorGif skips the GIF attempt. Otherwise Glide decodes it as a GIF, and a
     * failure sends it back through the plain-image branch on the next pass.
     */
    public static void loadGifAndImage(final ImageView targetImageView, final String imageUrl, int defImageRes) {
        if (targetImageView == null)
            return;
        if (errorGif.contains(imageUrl)) {
            Glide.with(targetImageView.getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().dontAnimate()
                            .placeholder(defImageRes)
                            .error(defImageRes)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(targetImageView);
        } else {
            try {
                Glide.with(targetImageView.getContext())
                        .asGif()
                        .load(imageUrl)
                        .error(defImageRes)
                        .placeholder(defImageRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // Recording the URL before the reload is what makes the reload
                                // take the plain-image branch; without it the reload would try the
                                // GIF again.
                                errorGif.add(imageUrl);
                                // The reload is posted rather than run inline, so it starts after
                                // the failing request's callback has returned. loadImage(view,
                                // url, int) comes back to this method, which now finds the URL in
                                // errorGif.
                                new Handler().post(() -> {
                                    Glide.with(targetImageView.getContext()).clear(targetImageView);
                                    NetImageUtil.loadImage(targetImageView, imageUrl, defImageRes);
                                });
                                // Returning true tells Glide the failure is handled, so it does
                                // not put the error drawable on the view while the reload is
                                // pending.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide set the GIF on the view as usual.
                                return false;
                            }
                        }).into(targetImageView);
            } catch (Exception e) {
                // Any exception thrown while building or starting the request is swallowed, and
                // the view keeps whatever it showed.
                return;
            }

        }
    }

    /**
     * Same GIF-first logic as the int overload, but with a Drawable as placeholder and error
     * image. Its failure reload goes through loadImage(view, url, Drawable), which comes back
     * here.
     */
    public static void loadGifAndImage(final ImageView targetImageView, final String imageUrl, Drawable defImageRes) {
        if (targetImageView == null)
            return;
        if (errorGif.contains(imageUrl)) {
            Glide.with(targetImageView.getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().dontAnimate()
                            .placeholder(defImageRes)
                            .error(defImageRes)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(targetImageView);
        } else {
            try {
                Glide.with(targetImageView.getContext())
                        .asGif()
                        .load(imageUrl)
                        .error(defImageRes)
                        .placeholder(defImageRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                errorGif.add(imageUrl);
                                new Handler().post(() -> {
                                    Glide.with(targetImageView.getContext()).clear(targetImageView);
                                    NetImageUtil.loadImage(targetImageView, imageUrl, defImageRes);
                                });
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(targetImageView);
            } catch (Exception e) {
            }
        }
    }

    public static void loadImage(final ImageView view, String url, int defImage
    ) {
        // Delegates to the GIF-first path, so an int default image always means a GIF attempt
        // before a plain load.
        loadGifAndImage(view, url, defImage);
    }

    /** defImage shows until the image arrives; adjustSize reshapes the view to the image. */
    public static void loadImage(ImageView view, String url, int defImage, boolean adjustSize) {
        if (view == null)
            return;
        // Without size adjustment this is the GIF-first load with defImage as placeholder.
        if (!adjustSize) {
            loadImage(view, url, defImage);
            return;
        }
        // The size-adjusting load uses the view's current drawable as its placeholder, so setting
        // defImage first makes it show while loading. Width 0 means a box half the screen wide.
        view.setImageResource(defImage);
        loadImage(view, url, true, 0);
    }

    public static void loadImage(ImageView view, String url, Drawable defImage) {
        loadGifAndImage(view, url, defImage);
    }

    public static void loadImage(final ImageView view, Bitmap bitmap) {
        if (view == null)
            return;
        // The view's current drawable serves as both placeholder and error image, so a failed load
        // leaves the view unchanged.
        Glide.with(view.getContext())
                .load(bitmap)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(view.getDrawable())
                        .error(view.getDrawable())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(view);

    }

    public static void loadImage(ImageView view, int res) {
        if (view == null)
            return;
        // RESOURCE disk caching stores the decoded resource rather than source data, since a
        // packaged resource has no remote source to cache.
        Glide.with(view.getContext())
                .load(res)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(view.getDrawable())
                        .error(view.getDrawable())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                ).into(view);
    }

    /**
     * Sizes the view up front from known image dimensions and then loads with pic_big as the
     * default. A missing dimension leads to the load-then-measure path instead.
     */
    public static void loadImage(ImageView view, String url, int maxWidth
            , int naturalWidth, int naturalHeight
    ) {
        if (naturalWidth == 0 || naturalHeight == 0) {
            NetImageUtil.loadImage(view, url, true, maxWidth);
            return;
        }
        if (maxWidth <= 0) {
            // Example: on a 1080-pixel-wide screen the box becomes 540 pixels.
            maxWidth = ScreenUtils.getScreenWidth() / 2;
        }
        int w = maxWidth;
        int h = naturalHeight * maxWidth / naturalWidth;
        // The longer side is scaled to maxWidth and the shorter one keeps the ratio. With maxWidth
        // 300, a 400x200 image gives 300x150 and a 200x400 image gives 150x300. A square image
        // keeps the starting values, here 300x300.
        if (naturalWidth > naturalHeight) {
            w = maxWidth;
            h = naturalHeight * maxWidth / naturalWidth;
        } else if (naturalWidth < naturalHeight) {
            h = maxWidth;
            w = naturalWidth * maxWidth / naturalHeight;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = h;
            lp.width = w;
        }
        // The layout params are set again so the view lays itself out with the new size.
        view.setLayoutParams(lp);
        NetImageUtil.loadGifAndImage(view, url, R.drawable.pic_big);
    }

    public static void loadImage(
            final ImageView view
            , final String url
            , final boolean adjustSize
            , final int width) {
        loadImage(view, url, adjustSize, width, false);
    }

    /**
     * Builds a raw RequestBuilder so the GIF and plain branches can share one target. centerCrop
     * applies only when the view keeps its own size, because cropping would defeat fitting the
     * view to the image.
     */
    public static void loadImage(
            final ImageView view
            , final String url
            , final boolean adjustSize
            , final int width
            , boolean isGif) {
        RequestOptions options = new RequestOptions();
        if (!adjustSize) {
            options = options.centerCrop();
        }
        Drawable placeholder = view.getDrawable();
        options = options.placeholder(placeholder);
        RequestManager rm = Glide.with(view.getContext());
        RequestBuilder rb;
        if (isGif)
            rb = rm
                    .asGif()
                    .load(url)
                    .apply(options)
            ;
        else
            rb =
                    rm.load(url)
                            .apply(options);
        if (adjustSize) {
            // Resize the view to the image's aspect ratio once it is loaded
            rb.into(new ImageViewTarget<Drawable>(view) {
                @Override
                protected void setResource(Drawable drawable) {
                    // ImageViewTarget calls setResource with null when a load starts or fails,
                    // before showing the placeholder or error drawable; returning early keeps
                    // those calls from resizing the view.
                    if (drawable == null)
                        return;
                    int maxWidth = width;
                    if (maxWidth <= 0) {
                        maxWidth = ScreenUtils.getScreenWidth() / 2;
                    }
                    int w = maxWidth;
                    // Uses the drawable's intrinsic size. A drawable with no intrinsic size
                    // reports -1 for both sides, so the sides are equal and the view becomes a
                    // maxWidth square.
                    int naturalHeight = drawable.getIntrinsicHeight();
                    int naturalWidth = drawable.getIntrinsicWidth();
                    int h = maxWidth;
                    // Same fit as the five-argument overload: a 600x300 drawable with maxWidth 540
                    // gives 540x270, and a 300x600 one gives 270x540.
                    if (naturalWidth > naturalHeight) {
                        w = maxWidth;
                        h = naturalHeight * maxWidth / naturalWidth;
                    } else if (naturalWidth < naturalHeight) {
                        h = maxWidth;
                        w = naturalWidth * maxWidth / naturalHeight;
                    }
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    if (lp != null) {
                        lp.height = h;
                        lp.width = w;
                    }
                    view.setLayoutParams(lp);
                    // Setting the drawable here replaces what ImageViewTarget would do itself,
                    // since setResource is where a subclass puts the image on the view.
                    view.setImageDrawable(drawable);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onDestroy() {
                    super.onDestroy();
                }
            });

        } else {
            rb.into(view);
        }
    }

    public interface ImageLoadingListener {

        void start();

        void end();

    }

    /**
     * Runs the download on a new thread because DownloadRunnable blocks on Glide's future; the
     * listener is still called on the main thread.
     */
    private static void downloadImage(
            final String url, final DownloadListener listener) {
        Thread thread;
        thread = new Thread(new DownloadRunnable(url, listener));
        thread.start();
    }


    public interface BitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    public static void getBitmap(String url, BitmapListener listener) {
        // The handler is created for the main looper before the thread starts, so the listener
        // always runs on the main thread, whichever thread called.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = getBitmap(url);
            handler.post(() -> {
                // The bitmap is null when the load failed or was interrupted, so listeners must
                // handle null.
                listener.onBitmap(bitmap);
            });
        }).start();
    }

    private static Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        try {
            // submit().get() blocks until Glide finishes, which is why this runs only on the
            // worker thread started above.
            bitmap = Glide.with(Utils.getApp()).asBitmap().load(url).submit().get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static class DownloadRunnable implements Runnable {
        String url;
        DownloadListener listener;

        DownloadRunnable(String url, DownloadListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Integer.MIN_VALUE is Glide's original-size value, so the cached source file is
            // fetched unscaled. get() below blocks on this worker thread.
            FutureTarget<File> f = Glide.with(Utils.getApp()).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
            File file;
            Handler handler = new Handler(Looper.getMainLooper());
            try {
                file = f.get();
                if (file == null || !file.exists()) {
                    // This failure callback is delivered on the main thread, like the other
                    // callbacks.
                    handler.post(() -> this.listener.download(url, "图片下载失败"));
                    return;
                }
                // Derive a file name from the URL path
                String fileName = null;
                // getCount gives the number of slashes: for "a/b/c" it is 2.
                if (url.contains("/")) {
                    int count = getCount(url, "/");
                    // Only a URL with no dot anywhere and at least two slashes uses its
                    // second-to-last segment as the base name. Any other URL with a slash uses the
                    // text after its last slash.
                    if (count > 1
                            && !url.contains(".")) {
                        String s = url.substring(0, url.lastIndexOf("/"));
                        fileName = s.substring(s.lastIndexOf("/") + 1);
                    } else {
                        fileName = url.substring(url.lastIndexOf("/") + 1);
                    }
                    // A short name gets the second-to-last segment put before the last one, so two
                    // short names in one folder stay apart. For example, ".../x/1.jpg" gives
                    // "x_1.jpg", and "a/b/c" gives "b_c", which becomes "b_c.jpg" below. If there is
                    // no second-to-last segment, the index is out of bounds and the earlier name is
                    // kept.
                    if (fileName.length() < 6) {
                        String[] strs = url.split("/");
                        try {
                            fileName = strs[strs.length - 2] + "_" + strs[strs.length - 1];
                        } catch (Exception e) {
                        }
                    }
                }
                // A URL with no slash leaves fileName null, so the current time in milliseconds
                // becomes the name.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }
                // Takes the extension from the URL only when a dot follows the last slash. For
                // example, a name built from ".../pics/abc" has no such dot and gets ".jpg".
                if (!fileName.contains(".")) {
                    if (url.lastIndexOf(".") > url.lastIndexOf("/")) {
                        fileName += url.substring(url.lastIndexOf("."));
                    } else {
                        fileName += ".jpg";
                    }
                }
                String filePath = Environment.getExternalStorageDirectory() + "/jzm/image/" + fileName;
                LogUtils.e("zz", "filePath: " + filePath);
                File destFile = new File(filePath);
                // An existing file is not overwritten. The listener gets its path, and a media
                // scan is still broadcast so the gallery lists it.
                if (destFile.exists()) {
                    handler.post(() -> {
                        this.listener.download(filePath, "图片已经存在");
                        Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
                    });
                    return;
                }
                // On failure the listener's first argument is the source URL, not a file path. On
                // success or when the file already exists, it is the saved path.
                if (!FileUtils.copy(file, destFile)) {
                    handler.post(() -> this.listener.download(url, "图片下载失败"));
                    return;
                }
                handler.post(() -> {
                    this.listener.download(filePath, "图片下载保存成功");
                    Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                handler.post(() -> this.listener.download(url, "图片下载失败"));
            } finally {
                // Clearing the future target in finally releases Glide's hold on it on every path,
                // including the early returns.
                Glide.with(Utils.getApp()).clear(f);
            }
        }
    }

    /**
     * The download starts only after storage permission is granted. If it is denied, a toast is
     * shown and the listener is never called.
     */
    public static void download(String url, final DownloadListener listener) {
        PermissionUtils
                .permission(PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        LogUtils.e("zz", "有权限");
                        downloadImage((url), listener);
                    }

                    @Override
                    public void onDenied() {
                        ZZToast.showError("请给予用户存储权限");
                    }
                })
                .request();
    }

    public interface DownloadListener {
        void download(String filePath, String msg);
    }

    /**
     * Each pass cuts the string one character past the match, so for a target longer than one
     * character overlapping matches are counted too: "aaa" with "aa" gives 2. An empty target
     * never stops matching, so callers must pass a non-empty one.
     */
    public static int getCount(String str, String targetStr) {
        int count = 0, start = 0;
        while (str.indexOf(targetStr) != -1) {
            start = str.indexOf(targetStr);
            str = str.substring(start + 1);
            count++;
        }
        return count;
    }

}

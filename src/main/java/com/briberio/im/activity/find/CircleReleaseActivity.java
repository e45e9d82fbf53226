/*
 * dataList holds the picked media and, while more may be added, one trailing "add" tile marked by
 * the ADD mime type. CircleReleaseAdapter renders this list and reports taps on the tile and on
 * deletes. Picker results pass through addMedia, and location results set address and coordinates.
 * refreshAddTile re-establishes the tile rule after each change. send checks the input and uploads
 * media paths through OSSHttpMethods, then publish posts the form on the UI thread and finishes on
 * success.
 */
package com.briberio.im.activity.find;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.CircleReleaseAdapter;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityCircleReleaseBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.net.OSSHttpMethods;
import com.briberio.im.utils.GlideEngine;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.ZZToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Posts a moment: text, up to nine pictures or one video, and an optional place. Media are
 * uploaded first, then published as a comma-separated "resources" part; on success the feeds are
 * told to refresh.
 */
public class CircleReleaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Caps the media count and also sets the picker's remaining quota.
     */
    private static final int MAX = 9;
    /**
     * The two request codes tell media results apart from location results in onActivityResult.
     */
    private static final int REQUEST_MEDIA = 188;
    private static final int REQUEST_LOCATION = 189;
    /** Mime type of the "add" tile, as CircleReleaseAdapter expects. */
    private static final String ADD = "-91";

    private ActivityCircleReleaseBinding binding;
    private final List<LocalMedia> dataList = new ArrayList<>();
    private CircleReleaseAdapter adapter;
    /**
     * Empty until a place is chosen; the location result may also set it to null, and publish then
     * sends "".
     */
    private String address = "";
    /**
     * Stay 0 until a place is chosen, and are passed back to LocationActivity so it can start at
     * the last pick.
     */
    private double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_release);
        StatusBarUtil.setStatusBar(this);
        binding.titleBack.setOnClickListener(this);
        binding.titleSend.setOnClickListener(this);
        binding.itemLocation.setOnClickListener(this);
        binding.content.setHint("这一刻的想法...");
        // The list starts with only the add tile.
        dataList.add(addTile());
        adapter = new CircleReleaseAdapter(this, dataList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new CircleReleaseAdapter.OnItemClickListener() {
            @Override
            public void onItemAdd(int headsUp) {
                // 0: nothing picked yet, so a video is allowed too; otherwise pictures only.
                PictureSelector.create(CircleReleaseActivity.this)
                        .openGallery(headsUp == 0 ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(MAX - mediaCount()).maxVideoSelectNum(1)
                        .compress(true).isCamera(true).forResult(REQUEST_MEDIA);
            }

            @Override
            public void onItemDelete(int position) {
                // position indexes dataList directly, tile included. refreshAddTile then restores
                // the tile, for example after the only video is deleted.
                dataList.remove(position);
                refreshAddTile();
            }
        });
    }

    /**
     * The tile is a LocalMedia with nothing set except the ADD mime type.
     */
    private static LocalMedia addTile() {
        LocalMedia media = new LocalMedia();
        media.setMimeType(ADD);
        return media;
    }

    private int mediaCount() {
        int n = 0;
        // Add tiles are not counted, so an empty post with only the tile gives 0.
        for (LocalMedia m : dataList) if (!ADD.equals(m.getMimeType())) n++;
        return n;
    }

    private boolean hasVideo() {
        // The null check skips entries with no mime type; only a "video" prefix counts.
        for (LocalMedia m : dataList) if (m.getMimeType() != null && m.getMimeType().startsWith("video")) return true;
        return false;
    }

    /** Keeps exactly one add tile at the end while more media may be added. */
    private void refreshAddTile() {
        // The loop walks backward so removals do not shift indexes still to be checked.
        for (int i = dataList.size() - 1; i >= 0; i--) if (ADD.equals(dataList.get(i).getMimeType())) dataList.remove(i);
        // The tile is appended only while fewer than MAX media are present and none is a video.
        // Nine pictures or one video leave no tile.
        if (mediaCount() < MAX && !hasVideo()) dataList.add(addTile());
        adapter.notifyDataSetChanged();
    }

    /** Adds picked media: a video replaces everything else; pictures are capped at MAX. */
    void addMedia(List<LocalMedia> picked) {
        // Tiles are removed first so they do not count toward MAX in the check below.
        for (int i = dataList.size() - 1; i >= 0; i--) if (ADD.equals(dataList.get(i).getMimeType())) dataList.remove(i);
        for (LocalMedia media : picked) {
            if (media.getMimeType() != null && media.getMimeType().startsWith("video")) {
                // A picked video clears everything, including earlier pictures, and the break
                // ignores the rest of the picked list.
                dataList.clear();
                dataList.add(media);
                break;
            }
            // Pictures are skipped once a video is present, beyond MAX, or if an equal item is
            // already listed. For example, 7 present plus 3 picked adds only 2.
            if (!hasVideo() && dataList.size() < MAX && !dataList.contains(media)) dataList.add(media);
        }
        refreshAddTile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_MEDIA) {
            addMedia(PictureSelector.obtainMultipleResult(data));
        } else if (requestCode == REQUEST_LOCATION) {
            address = data.getStringExtra("address");
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            // A null or empty address restores the default label.
            binding.itemLocation.setText(TextUtils.isEmpty(address) ? "所在位置" : address);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.item_location:
                Intent intent = new Intent(this, LocationActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivityForResult(intent, REQUEST_LOCATION);
                break;
            case R.id.title_send:
                send();
                break;
        }
    }

    private void send() {
        String content = binding.content.getText().toString().trim();
        // A post needs text or at least one media item; the tile alone does not count.
        if (TextUtils.isEmpty(content) && mediaCount() == 0) {
            ZZToast.showInfo("请输入内容或选择图片");
            return;
        }
        LoadingDialogUtil.show(this);
        if (mediaCount() == 0) {
            // With no media, publish runs directly with an empty list, so "resources" is sent as
            // "".
            publish(content, new ArrayList<>());
            return;
        }
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : dataList) {
            if (ADD.equals(media.getMimeType())) continue;
            // Above API 28, a non-empty Android Q path replaces the media path before the path is
            // chosen.
            if (Build.VERSION.SDK_INT > 28 && !TextUtils.isEmpty(media.getAndroidQToPath())) {
                media.setPath(media.getAndroidQToPath());
            }
            // The compressed file is uploaded when one exists, otherwise the original path.
            paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        OSSHttpMethods.clearPath();
        OSSHttpMethods.uploadFiles("circle", paths, new OSSHttpMethods.SimpleUploadListener() {
            @Override
            public void onSuccess(List<String> urls) {
                // The url list is copied before it is handed to the UI thread, and publish then
                // runs there whichever thread called the listener.
                List<String> copy = new ArrayList<>(urls);
                runOnUiThread(() -> publish(content, copy));
            }

            @Override
            public void onFail(List<String> failPath) {
                runOnUiThread(() -> {
                    // On failure the loading dialog is closed and nothing is published, so the
                    // user can send again.
                    LoadingDialogUtil.cancel();
                    ZZToast.showError("上传失败");
                });
            }
        });
    }

    private void publish(String content, List<String> urls) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("address", address == null ? "" : address));
        // The urls are joined in list order, for example two urls become "u1,u2", and an empty
        // list gives "".
        parts.add(MultipartBodyUtil.toRequestBodyOfText("resources", TextUtils.join(",", urls)));
        // 0 pictures, 1 video
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", hasVideo() ? "1" : "0"));
        // Only onNext is handled here: it closes the dialog, posts "refresh_friends_circles" so
        // the feeds reload, and finishes.
        HttpMethods.getInstance().publish(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                EventBus.getDefault().post("refresh_friends_circles");
                finish();
            }
        });
    }
}

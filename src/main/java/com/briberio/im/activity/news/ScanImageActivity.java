/*
 * Full-screen pager over the image messages (msgType "11") stored locally for one conversation. It
 * opens at the message whose seq, rand and isSelf match the intent extras. Each page is inflated
 * on demand and loads its picture by URL. A long press opens a bottom sheet to forward, collect on
 * the server, save or edit the image, plus a QR-code option when one is decoded. Forwarding keeps
 * the prepared ImageMessage in iMsg and posts "news_forward", then sends to each id delivered by a
 * later "msg_send_other" event. The Realm instance and the EventBus registration both last until
 * onDestroy.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.CollectMsgBean;
import com.briberio.im.activity.news.entity.ImageDownloadEntity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.databinding.ActivityShowImageBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.model.ImageMessage;
import com.briberio.im.tencent.util.FileUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.ScanQrCodeUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.utils.ZxingUtils;
import com.briberio.im.view.BottomOperationDialog;
import com.briberio.im.widget.PinchImageView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.kareluo.imaging.IMGEditActivity;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanImageActivity extends AppCompatActivity implements View.OnClickListener, BottomOperationDialog.OnOptionListener {


    /**
     * Request code that lets onActivityResult recognise the image editor's result.
     */
    private static final int REQ_IMAGE_EDIT = 0x13D;
    private ActivityShowImageBinding binding;
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * -1 means no matching message has been found yet. initPic turns it into a page index or the
     * last page.
     */
    private int position = -1;
    private long seq, rand;
    private String identify = "";
    /**
     * Opened when the activity object is built and closed in onDestroy. infos and its sub-queries
     * depend on it staying open.
     */
    private Realm realm = Realm.getDefaultInstance();
    private boolean isSelf = false;
    ImageMessage iMsg;
    BottomOperationDialog operationDialog;

    /**
     * Labels in dialog order. onClickOption switches on the label text rather than the index, so
     * these strings must match its case labels exactly.
     */
    private static final String[] OPERATIONS = {"转发", "收藏", "保存", "编辑"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_image);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);
        EventBus.getDefault().register(this);
        identify = getIntent().getStringExtra("identify");
        seq = getIntent().getLongExtra("seq", 0);
        rand = getIntent().getLongExtra("rand", 0);
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        binding.titleBack.setOnClickListener(this);
        binding.titleRight.setOnClickListener(this);
        initPic();

    }

    RealmResults<LocalMessage> infos;

    private void initPic() {
        // Results are sorted oldest first, so page index follows chronological order.
        infos = realm.where(LocalMessage.class)
                .beginGroup()
                .equalTo("identify", identify)
                .equalTo("msgType", "11")
                .endGroup()
                .findAll()
                .sort("timestamp", Sort.ASCENDING);
        for (LocalMessage item : infos) {
            // The position == -1 guard keeps the first match if several messages share seq, rand
            // and isSelf. position is set to the size before the add, which is the index that item
            // is about to take.
            if (position == -1 && seq == item.getSeq() && rand == item.getRand() && isSelf == item.isSelf()) {
                position = imageList.size();
            }
            imageList.add(item.getBigPicUrl());
        }
        // With no match the pager opens on the last image. For example, five images and no match
        // give position 4. An empty list leaves -1, but the method returns before the adapter is
        // built.
        if (position == -1 || position >= imageList.size()){
            position = imageList.size() - 1;
        }
        if (imageList.size() == 0) {
            return;
        }
        // The first label shows "1/" and the first image's URL. Once the pager scrolls,
        // onPageScrolled rewrites it as index/count without a URL.
        String text = "1/" + imageList.size() + "   " + imageList.get(0);
        binding.contentStr.setText(text);
        initAdapter();
    }

    private PagerAdapter mPagerAdapter = null;
    private Map<String, View> mapList = new HashMap<>();

    private void initAdapter() {
        LayoutInflater inflater = getLayoutInflater();
        mPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((LinearLayout) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is registered in mapList under its URL so a download event can find
                // and reload it. If two pages share a URL, the last one instantiated owns the key.
                View view = inflater.inflate(R.layout.show_image_item, container, false);
                refreshView(view, imageList.get(position));
                showScannerQrCode(view, imageList.get(position));
                container.addView(view);
                mapList.put(imageList.get(position), view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The object returned by instantiateItem is the page view itself, so identity
                // comparison is enough.
                return view == object;
            }
        };
        binding.viewPager.setAdapter(mPagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so the label follows the page being
                // dragged. Settling on the third of five pages shows "3/5".
                String text = (position + 1) + "/" + imageList.size() + "   ";
                binding.contentStr.setText(text);
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This is called after setAdapter so the pager opens at the index resolved in initPic.
        binding.viewPager.setCurrentItem(position);
    }

    private void showScannerQrCode(View view, String photoImage) {
        PinchImageView imageView = view.findViewById(R.id.img_show);
        imageView.setOnLongClickListener(v -> {
            // One dialog is created lazily and reused. Its options are reset to the four fixed
            // labels on every long press.
            if (operationDialog == null) {
                operationDialog = new BottomOperationDialog(v.getContext());
                operationDialog.setOptionListener(this);
            }
            operationDialog.setOptions(OPERATIONS);
            // The dialog is shown at once, and the QR option is appended later from the bitmap
            // callback. It is only added if text was decoded and the pressed image is still the
            // current page, so a late result for a page already swiped away is dropped.
            NetImageUtil.getBitmap(photoImage, bitmap -> {
                String content = ZxingUtils.decodeImage(bitmap);
                if (!TextUtils.isEmpty(content) && photoImage.equals(imageList.get(binding.viewPager.getCurrentItem()))) {
                    operationDialog.addOptions(new String[]{"识别二维码"});
                }
            });
            operationDialog.show();

            return true;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageDownloadEntity entity) {
        // The event's uuid is used as the mapList key, which is the image URL, so only a page
        // already built for that URL is reloaded.
        if (entity.getTag().equalsIgnoreCase("download_tentcent_success")) {
            if (mPagerAdapter != null) {
                View view = mapList.get(entity.getUuid());
                if (view != null) {
                    refreshView(view, entity.getUuid());
                }
                mPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshView(View view, String url) {
        PinchImageView imageView = view.findViewById(R.id.img_show);
        NetImageUtil.loadGifAndImage(imageView, url, new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // The check looks for a cached file named "1_" plus the current URL. Here it only
                // produces the toast.
                if (!imageList.isEmpty() && FileUtil.isCacheFileExist("1_" + imageList.get(binding.viewPager.getCurrentItem()))) {
                    ZZToast.showInfo("已经是原图了");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means no event handler runs against the Realm after it closes.
        EventBus.getDefault().unregister(this);
        realm.close();
    }

    /* 编辑缓存路径 */
    private String editSavePath;

    @Override
    public void onClickOption(int position) {
        // Every option acts on the image of the page currently shown.
        String url = imageList.get(binding.viewPager.getCurrentItem());
        String str = operationDialog.getOptionText(position);
        switch (str) {
            case "转发":
                LoadingDialogUtil.show(this);
                // On success the downloaded file is wrapped in an ImageMessage and kept in iMsg.
                // The chosen targets arrive later through onTransmit.
                NetImageUtil.download(url, (path, msg) -> {
                    LoadingDialogUtil.cancel();
                    if (!new File(path).exists()) { // the download failed: path is the url
                        ZZToast.showError(msg);
                        return;
                    }
                    iMsg = new ImageMessage(path);
                    EventBus.getDefault().post(new MessageCancelEvent("news_forward", ""));
                });
                break;
            case "收藏":
                // Looks up the first stored image message in this conversation with this URL. Its
                // msgId and sender are needed for the collect request.
                LocalMessage message = infos.where().equalTo("bigPicUrl",url).findFirst();
                if (message == null) {
                    ZZToast.showError("收藏失败");
                    return;
                }
                LoadingDialogUtil.show(this);
                ArrayList<MultipartBody.Part> request = new ArrayList<>();
                // An empty msgId is sent as "0". type "1" and opType "0" are fixed for every image
                // collected here.
                request.add(MultipartBodyUtil.toRequestBodyOfText("msgId", TextUtils.isEmpty(message.getMsgId()) ? "0" : message.getMsgId()));
                request.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"));
                request.add(MultipartBodyUtil.toRequestBodyOfText("content", url));
                request.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(message.getSenderId())));
                request.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"));
                HttpMethods.getInstance().collectMsg(request, new HttpObserver<CollectMsgBean>() {
                    @Override
                    public void onNext(CollectMsgBean collectMsgBean) {
                        ZZToast.showOk("收藏成功");
                        LoadingDialogUtil.cancel();
                    }
                });
                break;
            case "保存":
                // Saving only shows the download's message, whatever the outcome.
                NetImageUtil.download(url, (path, msg) -> ZZToast.showInfo(msg));
                break;
            case "编辑":
                LoadingDialogUtil.show(this);
                NetImageUtil.download(url, (path, msg) -> {
                    LoadingDialogUtil.cancel();
                    if (!new File(path).exists()) { // the download failed: path is the url
                        ZZToast.showError(msg);
                        return;
                    }
                    try {
                        File file = new File(path);
                        // The edited copy goes beside the downloaded file as <parent>/<current
                        // millis>.jpg. The path is kept in a field because onActivityResult needs
                        // it when the editor returns.
                        editSavePath = file.getParent() + "/" + System.currentTimeMillis() + ".jpg";
                        Uri uri = Uri.fromFile(file);
                        Intent imageEdit = new Intent(ScanImageActivity.this, IMGEditActivity.class);
                        imageEdit.putExtra("IMAGE_URI", uri);
                        imageEdit.putExtra("IMAGE_SAVE_PATH", editSavePath);
                        startActivityForResult(imageEdit, REQ_IMAGE_EDIT);
                    } catch (Exception e) {
                        ZZToast.showError("打开失败");
                    }
                });
                break;
            case "识别二维码":
                // The bitmap is fetched and decoded again here, and the decoded text goes to
                // ScanQrCodeUtil.
                NetImageUtil.getBitmap(url, bitmap -> ScanQrCodeUtil.processQrCode(this, ZxingUtils.decodeImage(bitmap)));
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransmit(MessageCancelEvent msgEvent) {
        //转发
        if ("msg_send_other".equals(msgEvent.getTag())) {
            // Every target is sent the same message taken from iMsg. With three ids, isLast is
            // true only for i == 2, so the loading dialog is closed by that send's callback alone.
            List<String> items = msgEvent.getIdList();
            LoadingDialogUtil.show(this);
            for (int i = 0; i < items.size(); i++) {
                String id = items.get(i);
                TIMMessage message = iMsg.getMessage();
                sendMessage(message, id, i == items.size() - 1);
            }
        }
    }

    private void sendMessage(TIMMessage message, String identify, boolean isLast) {
        TIMConversationType conversationType = TIMConversationType.C2C;
        // Ids containing this prefix are sent as group conversations, and all others as
        // one-to-one.
        if (identify.contains("tj_group_jiuzumao_customer_pro_v1_")) {
            conversationType = TIMConversationType.Group;
        }
        TIMManager.getInstance().getConversation(
                conversationType,
                identify).sendMessage(message, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                // Failures of earlier sends only show a toast, and only the last send's callback
                // closes the dialog.
                if (isLast) {
                    LoadingDialogUtil.cancel();
                }
                ZZToast.showError("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                // Each successful send posts two refresh events. The second one also carries the
                // target id.
                EventBus.getDefault().post(new MessageCancelEvent(msg, "main_news_fragment_refresh"));
                EventBus.getDefault().post(new MessageCancelEvent(msg, "transmit_success_to_refresh", identify));
                if (isLast) {
                    ZZToast.showOk("转发成功");
                    LoadingDialogUtil.cancel();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor is handled. The edited file at editSavePath becomes
        // iMsg and goes through the same forward flow as a downloaded image.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_IMAGE_EDIT) {
                iMsg = new ImageMessage(editSavePath);
                EventBus.getDefault().post(new MessageCancelEvent("news_forward", ""));
            }
        }
    }
}

/*
 * Shows either a remote URL or an HTML string in a WebView, chosen by the WebEntity status passed
 * in the intent's "bundle" extra. onCreate reads the entity, finishing if it is absent, and
 * initBaseView then branches on status. Status 1 loads the URL. Status 2 fetches a news article by
 * linkId and renders it with a favourite toggle. Statuses 3 and 5 render the entity's webUrl field
 * as HTML. Status 4 only configures the view. In the HTML modes, MyWebViewClient rescales images
 * after each page load. The title-right button is wired only once a news detail has loaded, and
 * then toggles the favourite state on the server.
 */
package com.briberio.im.basic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briberio.im.R;
import com.briberio.im.activity.find.entity.NewsDetailEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.databinding.ActivityWebviewBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    
    private ActivityWebviewBinding binding;
    private WebEntity webEntity;
    private Drawable drawableTrue;
    private Drawable drawableFalse;

    /**
     * Returns the entity's title; webEntity is null if no bundle was passed.
     */
    @Override
    protected String onTitle() {
        return webEntity.getTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entity is read before the layout is inflated, so a missing bundle finishes the
        // activity without building any views.
        initIntent();
        if (webEntity == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_webview);
        // The binding comes from the bindingView field that BaseActivity fills in through
        // setContentView.
        binding = (ActivityWebviewBinding) bindingView;
        initBaseView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if(bundle == null)return;
        // A bundle without a "webEntity" entry yields null, which onCreate treats as a reason to
        // finish.
        webEntity = (WebEntity) bundle.getSerializable("webEntity");
    }

    private void initBaseView() {
        // Status values other than 1 to 5 leave the WebView unconfigured and blank.
        int type = webEntity.getStatus();
        switch (type){
            case 1:
                initWeb();
                binding.titleLinear.setVisibility(View.VISIBLE);
                binding.webView.loadUrl(webEntity.getWebUrl());
                break;
            case 2:
                initSetting();
                initData();
                break;
            case 3:
                initSetting();
                binding.titleLinear.setVisibility(View.GONE);
                // Here webUrl holds HTML markup rather than an address. The null base URL gives
                // the content no origin for resolving relative links.
                binding.webView.loadDataWithBaseURL(null, webEntity.getWebUrl(), "text/html", "UTF-8", null);
                break;
            case 4:
                initWeb();
                break;
            case 5:
                initSetting();
                binding.titleLinear.setVisibility(View.VISIBLE);
                binding.itemTime.setText(webEntity.getTime());
                // The header shows the entity's time, and its linkId field as the title text.
                binding.itemTitle.setText(webEntity.getLinkId());
                binding.webView.loadDataWithBaseURL(null, webEntity.getWebUrl(), "text/html", "UTF-8", null);
                break;
        }
    }

    /**
     * A lighter setup for rendered HTML. Zoom controls are off, and MyWebViewClient is installed
     * so that images are resized after each load.
     */
    private void initSetting(){
        LogUtils.e("retrofitBack", "====================");
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //允许 Https 与 Http 混合
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an https page load http resources.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Full setup for live pages: JavaScript, DOM and database storage, wide viewport, no caching,
     * and a script bridge named "android".
     */
    private void initWeb() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.addJavascriptInterface(this, "android");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        };
        // Statuses other than 3 get WebViewClientUrl, which keeps navigation in place but does not
        // rescale images.
        if(webEntity.getStatus()!=3){
            binding.webView.setWebViewClient(new WebViewClientUrl());
        }else{
            binding.webView.setWebViewClient(new MyWebViewClient());
        }
        binding.webView.setWebChromeClient(webChromeClient);

        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Back steps through the WebView history first; returning false lets the activity handle
        // back once there is no history.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {//表示按返回键 时的操作
                        binding.webView.goBack();   //后退
                        return true;    //已处理
                    }
                }
                return false;
            }
        });
    }

    /**
     * Loads every link inside this same WebView and reports it as handled, so no external browser
     * opens.
     */
    private class WebViewClientUrl extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Same in-place link handling, plus imgReset after each page finishes.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Injects a script that caps every img at 100% of the page width with automatic height,
     * keeping the aspect ratio. For example, a 1200px-wide image in a 360px-wide view is drawn
     * 360px wide. It runs from onPageFinished because the img elements exist only once the
     * document has loaded.
     */
    private void imgReset() {
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];" +
                "       img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    public void onClick(View v) {
        // title_right gets this listener only in initBaseView(NewsDetailEntity), so collect can
        // only run after a status 2 detail has loaded.
        switch (v.getId()){
            case R.id.title_back:
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.title_right:
                collect();
                break;
        }
    }

    /**
     * Requests the article for the entity's linkId. On success the dialog is cancelled and
     * initBaseView(NewsDetailEntity) renders the result.
     */
    private void initData(){
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId",webEntity.getLinkId()));
        LoadingDialogUtil.show(this);
        HttpMethods httpMethods = HttpMethods.getInstance();
        httpMethods.newsDetail(parts, new Observer<NewsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                
            }

            @Override
            public void onNext(NewsDetailEntity newsDetailEntity) {
                LoadingDialogUtil.cancel();
                initBaseView(newsDetailEntity);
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
     * Sends type "1" with the linkId to the collect endpoint. The reply message is always toasted.
     * The icon changes only when the message equals one of the two exact strings for added or
     * removed; any other message leaves it as it is. Both drawables are already assigned, because
     * the listener that leads here is attached after they are loaded.
     */
    private void collect(){
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type","1"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId",webEntity.getLinkId()));
        LoadingDialogUtil.show(this);
        HttpMethods httpMethods = HttpMethods.getInstance();
        httpMethods.collect(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                
            }

            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showInfo(strEntity.getMsg());
                switch (strEntity.getMsg()){
                    case "收藏成功":
                        setTitleRightImg(drawableTrue);
                        break;
                    case "取消成功":
                        setTitleRightImg(drawableFalse);
                        break;
                }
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
     * Loads both favourite icons and picks one from the collect flag: "0" means not collected, "1"
     * means collected, and any other value leaves the icon unchanged. The timestamp is formatted
     * with Utils.stampToDate in mode 2.
     */
    private void initBaseView(NewsDetailEntity entity) {
        drawableTrue = getResources().getDrawable(R.drawable.icon_collect_check);
        drawableFalse = getResources().getDrawable(R.drawable.icon_collect);
        switch (entity.getCollect()){
            case "0":
                setTitleRightImg(drawableFalse);
                break;
            case "1":
                setTitleRightImg(drawableTrue);
                break;
        }
        getTitleRightView().setOnClickListener(this);

        binding.itemTitle.setText(entity.getTitle());
        binding.itemTime.setText(Utils.stampToDate(entity.getCreTime(), 2));

        binding.titleLinear.setVisibility(View.VISIBLE);
        // Html.fromHtml decodes entities and String.valueOf keeps only the text, so content sent
        // escaped (such as "&lt;p&gt;") reaches the WebView as real tags.
        binding.webView.loadDataWithBaseURL(null, String.valueOf(Html.fromHtml(entity.getContent())), "text/html", "UTF-8", null);
    }

    @Override
    protected void onErrorRefresh() {
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // binding is still null when onCreate finished early, before setContentView ran.
        if (binding == null) return;
        binding.webView.clearHistory();
        // The view is detached from webRoot before destroy(), so the destroyed WebView is no
        // longer part of the layout.
        binding.webRoot.removeView(binding.webView);
        binding.webView.destroy();
    }
}

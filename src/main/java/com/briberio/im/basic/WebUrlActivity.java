/*
 * Shows a web page, passed in the intent's "bundle" extra as a WebEntity, inside an in-app WebView
 * under a title bar. onCreate reads the entity and adds an http/https scheme to its URL,
 * configures the WebView, then loads the URL with a loading dialog showing. MyWebViewClient
 * handles navigation: a closewindow URL ends the activity with RESULT_OK, and "jiuzumao" URLs
 * become in-app actions (open a support chat or check for updates). When a page ending in
 * "/aboutus/" finishes, the server is asked for updates and the result is passed to the page's
 * setVersion script. The loading dialog is cancelled when a title arrives, a page finishes or the
 * update reply comes back.
 */
package com.briberio.im.basic;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.mine.MineSetActivity;
import com.briberio.im.activity.mine.entity.AppUpdateEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.databinding.ActivityWebUrlBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZScheme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

public class WebUrlActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityWebUrlBinding binding;
    /**
     * Set only by initIntent, and stays null when the bundle or its "webEntity" entry is missing;
     * onCreate finishes in that case before any WebView setup.
     */
    private WebEntity webEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initIntent runs, because initIntent writes the title text
        // and click listeners into binding.title.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_web_url);
        StatusBarUtil.setStatusBar(this);
        initIntent();
        if (webEntity == null) {
            finish();
            return;
        }
        initWeb();
        initBaseView();
    }

    /**
     * Sends type "0" and the installed version code as "keyword". A positive versionCode in the
     * reply counts as a newer version, and the page's setVersion script gets the new-version text
     * with true. Otherwise, and also on error, it gets the current name prefixed with "V", e.g.
     * "V1.2.3", with false.
     */
    private void checkUpdate() {
        //检查更新
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", String.valueOf(AppUtils.getAppVersionCode())));

        HttpMethods httpMethods = HttpMethods.getInstance();
        httpMethods.checkUpdate(parts, new HttpObserver<AppUpdateEntity>() {
            @Override
            public void onNext(AppUpdateEntity appUpdateEntity) {
                // The dialog shown by initBaseView may still be up if this reply arrives before
                // the page title.
                LoadingDialogUtil.cancel();
                if(appUpdateEntity.getVersionCode() > 0){
                    binding.webView.loadUrl("javaScript:setVersion('检测到新版本', true)");
                }else{
                    binding.webView.loadUrl(String.format("javaScript:setVersion('%s', false)","V"+AppUtils.getAppVersionName()));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                binding.webView.loadUrl(String.format("javaScript:setVersion('%s', false)","V"+AppUtils.getAppVersionName()));
            }

        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if(bundle == null)return;
        Serializable serializable = bundle.getSerializable("webEntity");
        if(serializable == null){
            finish();
            return;
        }
        webEntity = (WebEntity) serializable;
        String webUrl= webEntity.getWebUrl();
        //补全网址的协议头
        if(!TextUtils.isEmpty(webUrl))
            if (webUrl.startsWith("https://") || webUrl.startsWith("http://")) {
                // already complete
            } else if (webUrl.startsWith("https:/")) {
                webUrl = webUrl.replace("https:/", "https://");
            } else if (webUrl.startsWith("https:")) {
                webUrl = webUrl.replace("https:", "https://");
            }else if (webUrl.startsWith("http:/")){
                webUrl = webUrl.replace("http:/", "http://");
            }else if (webUrl.startsWith("http:")){
                webUrl = webUrl.replace("http:", "http://");
            }else {
                webUrl = "https://" + webUrl;
            }

        // This is outside the unbraced if, so the URL is written back on every path, including
        // when it is empty.
        webEntity.setWebUrl(webUrl);

        //初始化标题
        binding.title.titleName.setText(webEntity.getTitle());
        binding.title.titleBack.setOnClickListener(this);
        binding.title.titleRight.setOnClickListener(this);
    }

    private void initBaseView() {
        // The dialog is cancelled by onReceivedTitle or onPageFinished, whichever comes first.
        binding.webView.loadUrl(webEntity.getWebUrl());
        LoadingDialogUtil.show(this);
    }

    private void initWeb() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes this activity to page scripts under the name "android".
        binding.webView.addJavascriptInterface(this, "android");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //缩放比例 1
        webSettings.setTextZoom(100);
        // Pins text zoom at 100% so the page keeps its layout whatever the system font scale is.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LoadingDialogUtil.cancel();
                // Falls back to the entity's title when the page has no title, or an empty one.
                if(title != null && !title.isEmpty())
                    binding.title.titleName.setText(title);
                else
                    binding.title.titleName.setText(webEntity.getTitle());
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        };
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(webChromeClient);

        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The hardware back key steps back through the WebView history first. Returning false when
        // there is no history lets the activity handle back normally.
        binding.webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {//表示按返回键 时的操作
                    binding.webView.goBack();   //后退
                    return true;    //已处理
                }
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Mirrors the back-key rule: go back in page history if possible, otherwise close the
        // screen.
        if(id == R.id.title_back){
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }

        }
    }

    /**
     * The WebView is removed from webRoot before destroy(), so the destroyed view no longer sits
     * in the layout.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webView.clearHistory();
        binding.webView.clearCache(true);
        binding.webRoot.removeView(binding.webView);
        binding.webView.destroy();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingDialogUtil.cancel();
            // Only URLs ending exactly in "/aboutus/" trigger the update query; ".../aboutus"
            // without the slash does not.
            if(url.endsWith("/aboutus/"))
                checkUpdate();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("zz","url: "+url);
            // The marker may appear anywhere in the URL. The caller receives RESULT_OK with an
            // empty intent, and the WebView does not navigate.
            if (url.contains("http://closewindow/")) {
                Intent intent = new Intent();
                WebUrlActivity.this.setResult(RESULT_OK, intent);
                WebUrlActivity.this.finish();
                return true;
            } else if (url.startsWith("jiuzumao")){
                // The action name is read from the "actionOld" key of the map that ZZScheme builds
                // from the URL. "openService" opens a one-to-one chat with the "id" value;
                // "checkupdate" hands off to MineSetActivity. The result is true for any action,
                // so a "jiuzumao" URL never loads in the WebView.
                Map<String,String> stringMap=ZZScheme.stringToMap(url);
                String action = stringMap.get("actionOld");
                if("openService".equalsIgnoreCase(action)){
                    Intent intent = new Intent(WebUrlActivity.this, ChatActivity.class);
                    intent.putExtra("identify",stringMap.get("id"));
                    intent.putExtra("type",TIMConversationType.C2C);
                    intent.putExtra("name","在线客服");
                    Utils.startActivity(WebUrlActivity.this,intent);
                }

                if ("checkupdate".equalsIgnoreCase(action)){
                    MineSetActivity.checkUpdate(WebUrlActivity.this);
                }
                return true;
            }
            // Every other URL gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so that page is not shown.
            handler.cancel();
        }

    }

}

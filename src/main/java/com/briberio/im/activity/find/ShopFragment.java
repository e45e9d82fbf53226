/*
 * Shows a shop web page whose address is fetched from the server at most once per day. On resume,
 * or when the fragment is shown again, needRefreshUrl loads the page if no address is held yet or
 * the day has changed. getShopUrl uses the address saved in preferences if it was stored today,
 * and otherwise fetches it, saves it with today's date and loads it. The back key steps back
 * through web history, and RefreshUrl events load a path appended to the address.
 */
package com.briberio.im.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.TimeUtils;
import com.briberio.im.R;
import com.briberio.im.activity.find.entity.ShopUrlEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.X5WebView;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商城
 */
public class ShopFragment extends Fragment {

    /**
     * Preference keys for the cached address and the day it was stored.
     */
    private static final String KEY_URL_PATH = "shopUrlPath";
    public static final String KEY_URL_DAY = "shopUrlDay";

    private X5WebView webView;
    private String url;

    /**
     * Day string, as "MM-dd", taken at the last getShopUrl call and compared in needRefreshUrl.
     */
    private String today;

    /**
     * Back is consumed only while the page has history; otherwise false lets the activity handle
     * it.
     */
    private View.OnKeyListener backListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
            }
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_shop, container, false);
        webView = view.findViewById(R.id.webView);
        webView.setOnKeyListener(backListener);
        webView.setManager(getChildFragmentManager());
        // Registered here and unregistered in onDestroyView, so each new view registers once.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Appends the event's path to the current address and loads it.
     */
    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        if(webView != null) {
            webView.loadUrl(url + refreshUrl.targetUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public static class RefreshUrl {
        String targetUrl;
        public RefreshUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            needRefreshUrl();
        }
    }

    /**
     * Because the format is "MM-dd", only month and day are compared.
     */
    private void needRefreshUrl() {
        if (TextUtils.isEmpty(url)) {//首次获取
            getShopUrl();
        } else {//刷新到第二天
            String todayNow = TimeUtils.getNowString(new SimpleDateFormat("MM-dd"));
            if (!TextUtils.isEmpty(today) && !today.equals(todayNow)) {
                getShopUrl();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            if(webView != null) {
                needRefreshUrl();
            }
        }
    }

    protected void goToShop(String targetUrl) {
        this.url = targetUrl;
        webView.loadUrl(targetUrl);
    }

    private void getShopUrl() {
        // today is set before the check, so needRefreshUrl compares against the day of this
        // attempt.
        today = TimeUtils.getNowString(new SimpleDateFormat("MM-dd"));

        String utilsDay = Utils.getString(getActivity(), KEY_URL_DAY);
        if (today.equals(utilsDay)) {
            String url = Utils.getString(getActivity(), KEY_URL_PATH);
            goToShop(url);
        } else {
            LoadingDialogUtil.show(getActivity());
            getShopUrlFromService();
        }
    }

    private void getShopUrlFromService() {
        HttpMethods.getInstance().getShopUrl(new HttpObserver<ShopUrlEntity>() {
            @Override
            public void onNext(ShopUrlEntity shopUrlEntity) {
                // The day saved with the address is the day the answer arrived.
                LoadingDialogUtil.cancel();
                String todayNow = TimeUtils.getNowString(new SimpleDateFormat("MM-dd"));
                Utils.putString(ShopFragment.this.getActivity(), KEY_URL_DAY, todayNow);
                Utils.putString(ShopFragment.this.getActivity(), KEY_URL_PATH, shopUrlEntity.getUrl());

                ShopFragment.this.goToShop(shopUrlEntity.getUrl());
            }
        });
    }

}

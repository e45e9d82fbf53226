/*
 * Opens the hot-topics screen: it fetches up to 50 categories and builds a tabbed ViewPager with
 * one HotFragmentItem per category, titled by the category name. onCreate starts initData, and its
 * success callback hands the list to initBaseView. Selecting a tab moves the pager and posts the
 * index as an InforCardEvent. Leaving the screen posts a user_news_number string event.
 */
package com.briberio.im.activity.find;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.briberio.im.R;
import com.briberio.im.activity.find.adapter.FragmentAdapter;
import com.briberio.im.activity.find.entity.HotCategoryEntity;
import com.briberio.im.activity.find.entity.InforCardEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.databinding.ActivityFindHotBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class FindHotActivity extends BaseActivity{

    private ActivityFindHotBinding binding;
    private FragmentAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_hot);
        // bindingView is cast only after setContentView has been given this screen's layout.
        binding = (ActivityFindHotBinding) bindingView;
        initData(1);
    }


    // 初始化界面
    private void initBaseView(List<HotCategoryEntity> list){
        fragments.clear();
        titleList.clear();
        for (int i = 0; i < list.size();i++){
            fragments.add(new HotFragmentItem().newInstance(list.get(i).getId(),i));
            titleList.add(list.get(i).getName());
        }
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titleList);
        binding.viewPager.setAdapter(adapter);
        binding.xTablayout.setupWithViewPager(binding.viewPager);
        try {
            // The offscreen limit equals the page count, so pages are kept once created instead of
            // being destroyed as the user swipes.
            binding.viewPager.setOffscreenPageLimit(titleList.size());
        } catch (Exception e) {
            LogUtils.e("Exception","=============1====e=="+e);
        }

        binding.xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                binding.viewPager.setCurrentItem(position);
                LogUtils.e("SDLVND","===position==="+position);
                // Each selection also posts an InforCardEvent with the tab position on EventBus.
                EventBus.getDefault().post(new InforCardEvent("onTabSelected",position));
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void  initData(int page){
        List<MultipartBody.Part> partList = new ArrayList<>();
        // Asks for page 1 with 50 rows, so at most 50 category tabs are built.
        partList.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + page));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("rows", "" + 50));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().newsCategory(partList, new Observer<List<HotCategoryEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<HotCategoryEntity> list) {
                LoadingDialogUtil.cancel();
                initBaseView(list);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are reported through Utils.showErrorMessage, and no tabs are built.
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected String onTitle() {
        return "今日热点";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the user_news_number string event each time this screen is destroyed.
        EventBus.getDefault().post("user_news_number");
    }

    @Override
    protected void onErrorRefresh() {

    }
}

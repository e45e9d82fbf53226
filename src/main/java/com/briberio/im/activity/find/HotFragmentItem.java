/*
 * Shows a paged, vertically scrolling news list for one linkId inside a tabbed container, fetching
 * ten rows per page through HttpMethods.newsList. Pull-to-refresh reloads page 1 and builds a
 * fresh adapter, while load-more requests the page after indexPage and appends it to the shared
 * list. A sticky InforCardEvent tagged "onTabSelected" stores the selected tab in currentIndex,
 * and onResume reloads only when that equals the index given to newInstance, so a fragment fetches
 * data when its own tab is active. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroy.
 */
package com.briberio.im.activity.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.activity.find.adapter.HotItemAdapter;
import com.briberio.im.activity.find.entity.HotNewsEntity;
import com.briberio.im.activity.find.entity.InforCardEvent;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFragmentItem extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    private ActivityRecycleBinding binding;
    private HotItemAdapter adapter;
    private int type=0;
    private int typeId=1;
    private String linkId="";
    private List<HotNewsEntity>list=new ArrayList<>();
    /**
     * Last page loaded, reset to 1 by page-1 loads and raised by one after any later page
     * responds, even an empty one.
     */
    private int indexPage=1;
    /**
     * Tab position from the "index" argument, compared with currentIndex before reloading.
     */
    private int Index;
    /**
     * Starts at 0, so the fragment with index 0 loads on its first resume before any tab event
     * arrives.
     */
    private int currentIndex=0;
    public HotFragmentItem() {
    }

    /**
     * Keeping linkId and index in the arguments bundle lets them survive fragment re-creation;
     * onCreateView reads them back.
     */
    public static HotFragmentItem newInstance(String linkId,int index) {
        HotFragmentItem fragment = new HotFragmentItem();
        Bundle args = new Bundle();
        args.putString("linkId", linkId);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityRecycleBinding.inflate(inflater);
        // The binding is inflated first because registering can deliver a stored sticky event
        // right away, and that path reaches onRefresh, which uses binding.
        EventBus.getDefault().register(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            linkId=bundle.getString("linkId");
            Index = bundle.getInt("index");
        }
        return binding.getRoot();
    }
   /**
    * Sends page, rows=10 and linkId as multipart text fields with a loading dialog shown. Example:
    * with page 1 loaded, load-more asks for page 2, success sets indexPage to 2, and the next
    * load-more asks for page 3.
    */
   private void initData(int page) {
       List parts = new ArrayList();
       parts.add(MultipartBodyUtil.toRequestBodyOfText("page",page+""));
       parts.add(MultipartBodyUtil.toRequestBodyOfText("rows","10"));
       parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId",linkId));
       LoadingDialogUtil.show(getActivity());
       HttpMethods.getInstance().newsList(parts, new Observer<List<HotNewsEntity>>() {
           @Override
           public void onSubscribe(Disposable d) {

           }

           @Override
           public void onNext(List<HotNewsEntity> data) {
               LoadingDialogUtil.cancel();
               // A page-1 response replaces the list and toggles the empty view; later pages only
               // append.
               if (page==1){
                   if (data.size()==0){
                       binding.noData.setVisibility(View.VISIBLE);
                   }else {
                       binding.noData.setVisibility(View.GONE);
                   }
                   indexPage=1;
                   // The response list itself becomes the adapter's list, so later appends add to
                   // that same object.
                   list=data;
                   initBaseView(list);
               }else {
                   for (int i = 0; i < data.size(); i++) {
                       list.add(data.get(i));
                   }
                   indexPage=indexPage+1;
                   if (data.size()>0){
                       // The adapter is notified only when the new page had rows.
                       adapter.dataList=list;
                       adapter.notifyDataSetChanged();
                   }

               }
           }
           @Override
           public void onError(Throwable e) {
               // Both finishers run because either a refresh or a load-more may have started this
               // request.
               Utils.showErrorMessage(e);
               binding.swipeRefresh.finishRefresh();
               binding.swipeRefresh.finishLoadMore();
           }

           @Override
           public void onComplete() {
               binding.swipeRefresh.finishRefresh();
               binding.swipeRefresh.finishLoadMore();
           }
       });
    }

    /**
     * A new adapter and layout manager replace the previous ones on every page-1 load.
     */
    private void initBaseView(List<HotNewsEntity> dataList) {
        adapter = new HotItemAdapter(getActivity(), dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh spinner stops immediately; the loading dialog from initData shows progress
        // instead.
        binding.swipeRefresh.finishRefresh();
        indexPage=1;
        initData(indexPage);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (currentIndex==Index){
            // Clears every sticky event on the default bus, not only InforCardEvent, so the tab
            // event is not replayed to later registrations.
            EventBus.getDefault().removeAllStickyEvents();
            onRefresh(binding.swipeRefresh);
        }

    }
    @Subscribe(priority = 104, threadMode = ThreadMode.MAIN, sticky = true)
    public void onTabSelectedEvent(InforCardEvent event) {
        // Tags are compared case-insensitively; events with any other tag are ignored.
        if (event.getTag().equalsIgnoreCase("onTabSelected")) {
            currentIndex = event.getIndex();
            // Reuses the index check in onResume so only the fragment whose Index equals the
            // selected tab reloads.
            onResume();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last one loaded; indexPage itself changes only when the
        // response arrives.
        initData(indexPage+1);
    }
}

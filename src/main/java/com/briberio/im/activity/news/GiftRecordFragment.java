/*
 * Shows one year of red packet records for a single direction, received or sent, as a paged list
 * with pull-to-refresh and load-more. onCreate reads the Type argument, and initView sets up the
 * header and adapter and then requests page 1. Refresh resets currentPage to 1, load-more
 * increments it, and picking a year sets currentYear and refreshes. Only the latest request stays
 * subscribed through listDisposable, and it is disposed with the view. Tapping a record opens
 * GiftDetailActivity for that record in record mode.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.briberio.im.R;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.news.adapter.GiftRecordAdapter;
import com.briberio.im.activity.news.entity.GiftDetailEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.FragmentGiftRecordBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.CommItemDecoration;
import com.briberio.im.widget.TextPicker;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MultipartBody;

public class GiftRecordFragment extends Fragment implements View.OnClickListener, OnRefreshLoadMoreListener,
        TextPicker.OnComplete, OnItemClickListener {

    /**
     * Set only from the "type" argument. Both pages created by GiftRecordActivity pass it.
     */
    Type type;
    FragmentGiftRecordBinding binding;
    GiftRecordAdapter giftRecordAdapter;
    /**
     * First year offered by the picker. It is also the default for currentYear until initView
     * replaces it with the current calendar year.
     */
    private static final int START_YEAR = 2019;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = (Type) bundle.getSerializable("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGiftRecordBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private String username;
    String currentYear = String.valueOf(START_YEAR);
    private void initView() {
        UserInfoEntity userInfo = UserManager.getInstance();
        // Without a user, nothing is wired and no request is made, so the page stays blank.
        if (userInfo == null) return;

        NetImageUtil.loadRoundAvatar(binding.userAvatar, userInfo.getAvatar());
        username = userInfo.getName();
        binding.yearTextView.setOnClickListener(this);
        currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        binding.yearTextView.setText(String.format("%d年", Calendar.getInstance().get(Calendar.YEAR)));
        // The header shows a count of 0 until the first response. The tip format uses %s for both
        // the name and the count.
        binding.nameAndCount.setText(String.format(getTipString(), username, 0));

        binding.refresh.swipeRefresh.setOnRefreshLoadMoreListener(this);
        giftRecordAdapter = new GiftRecordAdapter(type);
        giftRecordAdapter.setMOnItemClickListener(this);
        binding.refresh.recyclerView.setAdapter(giftRecordAdapter);
        binding.refresh.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refresh.recyclerView.addItemDecoration(CommItemDecoration.createVertical(getContext(), getResources().getColor(R.color.color_line), 1));

        // Only the received tab shows the loading dialog for its first load. The sent tab loads
        // without it.
        if ( type == Type.RECEIVE )
            LoadingDialogUtil.show(getContext());
        getRPReceiveList(1);
    }

    /**
     * The returned format takes the user name and the record count. The total amount is shown
     * separately in amountTextView.
     */
    private String getTipString() {
        String tipString = "";
        switch (type) {
            case RECEIVE:
                tipString = "%s收到%s个红包，共";
                break;

            case SEND:
                tipString = "%s发出%s个红包，共";
                break;
        }
        return tipString;
    }

    /**
     * Maps the direction to the numeric "type" form field: RECEIVE sends 1 and SEND sends 0.
     */
    private int getType() {
        int _type = 0;
        switch (type) {
            case RECEIVE:
                _type = 1;
                break;

            case SEND:
                _type = 0;
                break;
        }

        return _type;
    }

    /**
     * Holds the subscription of the newest list request.
     */
    private Disposable listDisposable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the request in flight keeps late responses from writing into this destroyed
        // view's binding.
        if (listDisposable != null) listDisposable.dispose();
        LoadingDialogUtil.cancel();
    }

    /**
     * Each request asks for 10 rows of the given page, filtered by the selected year through the
     * "keyword" field.
     */
    private void getRPReceiveList(final int page) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("keyword", String.valueOf(currentYear)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("page", String.valueOf(page)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("rows", String.valueOf(10)));
        list.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(getType())));

        HttpMethods.getInstance().getRPReceiveList(list, new Observer<GiftDetailEntity>() {
            @Override
            public void onSubscribe(final Disposable disposable) {
                // Disposing the previous request means an older page or year cannot overwrite the
                // result of a newer request.
                if (listDisposable != null) listDisposable.dispose();
                listDisposable = disposable;
            }

            @Override
            public void onNext(GiftDetailEntity giftDetailEntity) {
                binding.nameAndCount.setText(String.format(getTipString(), username, giftDetailEntity.getAccount()));
                binding.amountTextView.setText(String.format("%.2f元", giftDetailEntity.getTotalMoney()));

                // Page 1 replaces the list, for example after a refresh or a year change. Any
                // later page is appended.
                if (page == 1) giftRecordAdapter.setList(giftDetailEntity.getRecords());
                else giftRecordAdapter.addList(giftDetailEntity.getRecords());

                // An empty page steps currentPage back. For example, an empty page 3 leaves
                // currentPage at 2, so the next load-more asks for page 3 again.
                if (giftDetailEntity.getRecords().size() == 0) currentPage--;
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.cancel();
                Utils.showErrorMessage(e);
                // Both finish calls are made because the request may have come from either a
                // refresh or a load-more.
                binding.refresh.swipeRefresh.finishRefresh();
                binding.refresh.swipeRefresh.finishLoadMore();
            }

            @Override
            public void onComplete() {
                LoadingDialogUtil.cancel();
                binding.refresh.swipeRefresh.finishRefresh();
                binding.refresh.swipeRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId() ) {
            case R.id.year_textView:
                // The picker is built once, on the first tap. Its year list runs from START_YEAR
                // through the current year, inclusive.
                if ( textPicker == null ) {
                    textPicker = new TextPicker(getActivity());
                    int maxYear = Calendar.getInstance().get(Calendar.YEAR);
                    List<String> list = new ArrayList<>();
                    for ( int i = START_YEAR; i <= maxYear; i++ ) {
                        list.add(String.valueOf(i));
                    }
                    textPicker.setOptions(list);
                    textPicker.setOnComplete(this);
                }
                textPicker.show();
                break;
        }
    }

    @Override
    public void onItemLongClick(ZZAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // currentPage moves ahead before the request, and an empty response moves it back.
        currentPage++;
        getRPReceiveList(currentPage);
    }

    /**
     * The page most recently requested. It starts at 1, matching the first load in initView.
     */
    int currentPage = 1;
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        getRPReceiveList(currentPage);
    }

    @Override
    public void onComplete(int index, String item) {
        // The picked year becomes the new filter. The refresh reloads from page 1, replacing the
        // old year's records.
        currentYear = item;
        onRefresh(binding.refresh.swipeRefresh);
        binding.yearTextView.setText(String.format("%s年", currentYear));
    }

    TextPicker textPicker;

    public enum Type {
        RECEIVE,
        SEND
    }

    @Override
    public void onItemClick(ZZAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), GiftDetailActivity.class);
        // The record id is passed as recordSeq. fromRecord=true hides the detail page's button
        // that would reopen this record screen.
        intent.putExtra("recordSeq", giftRecordAdapter.getItem(position).getId());
        intent.putExtra("fromRecord", true);
        Utils.startActivity(getContext(), intent);
    }
}

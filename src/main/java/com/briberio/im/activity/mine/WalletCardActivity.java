/*
 * Shows the user's bank cards in a pull-to-refresh list that pages ten cards at a time and lets
 * the user delete a card. When the screen is opened with needBack set, tapping a card returns it
 * to the caller. The activity's list field is handed to WalletCardAdapter, so deletions and
 * appended pages edit the same list the adapter draws. A page-1 response replaces that list and
 * builds a new adapter, and onResume triggers such a refresh, so the list reloads whenever the
 * screen returns, for example after the add-card web page opened from the title bar's right icon
 * closes.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.mine.adapter.WalletCardAdapter;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.mine.entity.WalletCardEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebUrlActivity;
import com.briberio.im.databinding.ActivityRecycleWhiteBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 我的银行卡
 */
public class WalletCardActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityRecycleWhiteBinding binding;
    private WalletCardAdapter adapter;
    private List<WalletCardEntity> list = new ArrayList<WalletCardEntity>();
    /**
     * Read from the starting Intent. Only when it is true does tapping a card send that card back
     * as the result.
     */
    private boolean needBack = false;
    /**
     * Last page merged into list. A load-more asks for indexPage + 1.
     */
    private int indexPage = 1;//第几页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_white);
        binding = (ActivityRecycleWhiteBinding) bindingView;
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        needBack = getIntent().getBooleanExtra("needBack", false);
        setTitleRightImg(getResources().getDrawable(R.drawable.icon_more));
        getTitleRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletCardActivity.this, WebUrlActivity.class);
                WebEntity webEntity = new WebEntity();
                webEntity.setStatus(1);
                webEntity.setTitle("添加银行卡");
                webEntity.setWebUrl("https://bank.example/page/?token=" + UserManager.getToken());

                LogUtils.e("LSDKVLSV", "https://bank.example/page/");

                // The web page settings, with status 1 and the title, reach WebUrlActivity as a
                // Serializable under webEntity inside a Bundle stored under bundle.
                Bundle bundle = new Bundle();
                bundle.putSerializable("webEntity", webEntity);
                intent.putExtra("bundle", bundle);
                Utils.startActivity(WalletCardActivity.this, intent);
            }
        });

    }


    private void initBaseView(List<WalletCardEntity> cardList) {

        // Called for every page-1 response, so a refresh replaces the adapter and rebinds the
        // RecyclerView rather than updating the old adapter.
        adapter = new WalletCardAdapter(this, cardList);
        LinearLayoutManager layoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManger);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnDeleteListener(new WalletCardAdapter.onItemClickListener() {
            @Override
            public void onDelete(int position) {
                deleteCard(position);
            }

            @Override
            public void onItemClick(int positionNow) {
                if (needBack) {//跳转需要返回结果
                    WalletCardEntity walletCardEntity = list.get(positionNow);
                    // A card whose getCardType() is 1 cannot be picked. The toast is shown and the
                    // screen stays open.
                    if (walletCardEntity.getCardType() == 1) {
                        ZZToast.showInfo("信用卡不能提现");
                        return;
                    }
                    Intent data = new Intent();
                    // The caller receives the bank name, logo and id under card_name, out_logo and
                    // bank_id.
                    data.putExtra("card_name", walletCardEntity.getBankName());
                    data.putExtra("out_logo", walletCardEntity.getLogo());
                    data.putExtra("bank_id", walletCardEntity.getId());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    private void deleteCard(final int position) {
        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        part.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"));
        // type 1 together with linkId tells the server which card to delete. The id is looked up
        // in list at the tapped position.
        part.add(MultipartBodyUtil.toRequestBodyOfText("linkId", list.get(position).getId()));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().bankDelete(part, new Observer<StrEntity>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                // The row is dropped locally only after the server answers, using the position
                // captured when delete was tapped. Because the adapter shares this list, notifying
                // it is enough to redraw.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }


    //-----------------------------------------------我的银行卡---------------------------------------//

    private void initData(final int page) {

        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        part.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        // The page number and a fixed size of 10 rows are sent as multipart text fields.
        part.add(MultipartBodyUtil.toRequestBodyOfText("page", page + ""));
        part.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().bankCards(part, new Observer<List<WalletCardEntity>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onNext(List<WalletCardEntity> cards) {
                LoadingDialogUtil.cancel();
                // Page 1 resets indexPage and swaps in the new list. Later pages append to the
                // existing list.
                if (page == 1) {
                    indexPage = 1;
                    list = cards;
                    initBaseView(list);
                } else {
                    for (int i = 0; i < cards.size(); i++) {
                        list.add(cards.get(i));
                    }
                    // indexPage advances once per later-page response. After page 1, a load-more
                    // requests page 2; when that answers, indexPage becomes 2 and the next
                    // load-more asks for page 3.
                    indexPage++;
                    // An empty page leaves the adapter untouched.
                    if (cards.size() > 0) {
                        adapter.dataList = list;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh spinner is stopped straight away, and the loading dialog shown by initData
        // marks progress instead.
        binding.swipeRefresh.finishRefresh();
        indexPage = 1;
        initData(indexPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        binding.swipeRefresh.finishLoadMore();
        // As with refresh, the gesture is closed at once before the next page is requested.
        initData((indexPage + 1));
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "我的银行卡";
    }


}

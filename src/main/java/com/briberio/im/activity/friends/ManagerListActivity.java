/*
 * Lists one group's administrators from the local Realm store. The user can remove an
 * administrator, or add one chosen in GroupSearchActivity. getData queries the MemberInfo rows for
 * identify whose manager is 1, fills dataList, and builds a new adapter when any rows are found.
 * Removing sends opType 0 and adding sends opType 1 through managerManage. On success, the
 * matching local MemberInfo gets manager set to opType inside a Realm transaction, and getData
 * runs again to redraw.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.GroupAdministratorsAdapter;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ManagerListActivity extends BaseActivity implements View.OnClickListener {

    private GroupAdministratorsAdapter adapter;
    private ActivityRecycleBinding binding;
    private List<MemberInfo> dataList = new ArrayList<>();
    private String title = "", subTitle = "";
    /**
     * Opened when the activity is constructed and shared by getData and the transaction in
     * managerManage. It is closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();
    private String identify = "";

    @Override
    protected String onTitle() {
        return title;
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title is returned by onTitle and forwarded to the search screen. subTitle fills the
        // header line.
        title = getIntent().getStringExtra("title");
        subTitle = getIntent().getStringExtra("subTitle");

        setContentView(R.layout.activity_recycle);
        initBaseView();
        getData();
    }

    private void initBaseView() {
        binding = (ActivityRecycleBinding) bindingView;
        identify = getIntent().getStringExtra("identify");

        setTitleRightText("搜索", getResources().getColor(R.color.color_blue), 0);
        binding.groupSubTitle.setVisibility(View.VISIBLE);
        binding.groupSubTitle.setText(subTitle);
        getTitleRightView().setOnClickListener(this);
        binding.itemLine.setVisibility(View.VISIBLE);
        // The refresh gesture is disabled; the list changes only through getData.
        binding.swipeRefresh.setEnabled(false);
    }

    private void getData() {
        // Only rows of this group whose manager field is 1 match.
        RealmResults<MemberInfo> results = realm.where(MemberInfo.class).
                beginGroup().
                equalTo("identify", identify).
                equalTo("manager", 1).
                notEqualTo("manager", -99).
                endGroup().
                findAll().
                sort("identify");

        dataList.clear();
        // copyFromRealm detaches the rows, so dataList holds plain objects independent of the live
        // query results.
        dataList.addAll(realm.copyFromRealm(results.subList(0, results.size())));
        // With no rows, an existing adapter is still notified so that a just-removed last entry
        // disappears.
        if (dataList.size() == 0) {
            if (adapter != null) adapter.notifyDataSetChanged();
            binding.groupSubNodata.setVisibility(View.VISIBLE);
            return;
        }
        binding.groupSubNodata.setVisibility(View.GONE);

        // A fresh adapter and listener are created on every non-empty load. The listener reads
        // dataList at click time.
        adapter = new GroupAdministratorsAdapter(this, dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GroupAdministratorsAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position) {
                // opType 0 takes the administrator role away from that member's infoId.
                managerManage(dataList.get(position).getInfoId(), 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_right) {
            Intent intent = new Intent(this, GroupSearchActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("identify", identify);
            // The current user's id, with the user prefix added, is passed as removeId.
            intent.putExtra("removeId", "xd_user_test_customer_pro_v2_" + UserManager.getInstance().getUserId());
            startActivityForResult(intent, 201);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 201) {
            String dataStr = data.getStringExtra("result_str");
            LogUtils.e("DSVNDS", "===dataStr==" + dataStr);
            // The id picked in the search screen is made an administrator with opType 1.
            managerManage(dataStr, 1);
        }
    }

    //--------------------------------网络请求----------------------------

    //管理员管理
    private void managerManage(final String dataStr, final int opType) {
        final List<MultipartBody.Part> map = new ArrayList<>();
        map.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        // The user prefix is stripped for the server. For example,
        // "xd_user_test_customer_pro_v2_7" is sent as "7".
        map.add(MultipartBodyUtil.toRequestBodyOfText("linkId", dataStr.replace("xd_user_test_customer_pro_v2_", "")));
        map.add(MultipartBodyUtil.toRequestBodyOfText("opType", opType + ""));
        LoadingDialogUtil.show(this);
        LogUtils.e("DV5NDS", "====0====");
        HttpMethods.getInstance().managerManage(map, new io.reactivex.Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity basicResponse) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(basicResponse.getMsg());
                // A response arriving after onDestroy has closed the realm skips the local update.
                if (realm.isClosed()) return;

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The lookup uses dataStr with its prefix intact, matching infoId as
                        // stored locally.
                        MemberInfo info = realm.where(MemberInfo.class).
                                equalTo("identify", identify).
                                equalTo("infoId", dataStr).
                                findFirst();
                        // Setting 1 makes the member match getData's query; setting 0 drops it
                        // from the list.
                        info.setManager(opType);

                        // getData runs inside the transaction, so its query already sees the
                        // change made just above.
                        getData();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared Realm instance is closed last, after super.onDestroy.
        realm.close();
    }
}

/*
 * Loads the bundled code.json list of countries and regions and shows it as a list the user can
 * pick from. Entries whose Chinese name contains 中国 are placed on top. The code of the chosen
 * entry is saved under "area_code", and the screen then closes.
 */
package com.briberio.im.activity.login;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.briberio.im.R;
import com.briberio.im.activity.login.adapter.AreaChoiceAdapter;
import com.briberio.im.activity.login.entity.AreaCodeEntity;
import com.briberio.im.activity.login.entity.AreaDataEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaChoiceActivity extends BaseActivity {

    private ActivityRecycleBinding binding;
    private List<AreaCodeEntity> dataList = new ArrayList<>();
    private AreaChoiceAdapter adapter;

    @Override
    protected String onTitle() {
        return "选择国家/地区";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        // Pull-to-refresh is turned off, because the data is local and read only once.
        binding.swipeRefresh.setEnabled(false);
        initView();
    }

    private void initView() {
        String mapData = Utils.getJson("code.json", this);
        AreaDataEntity dataEntity = new Gson().fromJson(mapData, AreaDataEntity.class);
        dataList.clear();
        List<AreaCodeEntity> china = new ArrayList<>();

        // Each entry is copied into a new AreaCodeEntity with the same four fields before it goes
        // into the list.
        for (int i = 0; i < dataEntity.getData().size(); i++) {
            AreaCodeEntity area=new AreaCodeEntity();
            area.setCode(dataEntity.getData().get(i).getCode());
            area.setCountry_yw(dataEntity.getData().get(i).getCountry_yw());
            area.setCountry_zw(dataEntity.getData().get(i).getCountry_zw());
            area.setType(dataEntity.getData().get(i).getType());
            if(area.getCountry_zw().contains("中国")){
                china.add(area);
            }
            dataList.add(area);
        }
        // This sorts by AreaCodeEntity's natural ordering. The prepended China entries stay in
        // sorted order as well, so each of them appears twice: once at the top and once in its
        // sorted place.
        Collections.sort(dataList);
        // Inserting at index 0 keeps the China entries in the order they had in the file.
        dataList.addAll(0, china);
        adapter = new AreaChoiceAdapter(this, dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AreaChoiceAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                // dataList is the same list object that was given to the adapter, so the clicked
                // position indexes the same rows the user sees, prepended ones included.
                Utils.putString(AreaChoiceActivity.this, "area_code", dataList.get(position).getCode());
                finish();
            }
        });
    }
}

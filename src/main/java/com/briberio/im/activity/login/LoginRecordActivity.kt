/*
 * Shows the account's login records in a pull-to-refresh list and lets the user rename or delete
 * the device behind a record. The list is fetched from the server on creation and on each pull.
 * Tapping a row stores its position in updateIndex and opens a two-option sheet. Renaming goes
 * through ChangeNameActivity under request code 209, posts the returned name with that row's id,
 * and updates the row in place. Deleting asks for confirmation in a second sheet, posts the id and
 * removes the record once the server confirms.
 */
package com.briberio.im.activity.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.briberio.im.R
import com.briberio.im.activity.login.entity.LoginRecordEntity
import com.briberio.im.activity.mine.ChangeNameActivity
import com.briberio.im.activity.mine.entity.StrEntity
import com.briberio.im.basic.BaseActivity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.ActivityLoginRecordBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.ZZToast
import com.briberio.im.view.BottomOperation3Dialog
import com.briberio.im.widget.CommItemDecoration
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter

import java.util.ArrayList

import okhttp3.MultipartBody

class LoginRecordActivity : BaseActivity<ActivityLoginRecordBinding>(), OnItemClickListener {

    lateinit var adapter: RecordAdapter;
    // Position of the record whose device name is being edited
    var updateIndex: Int = -1;

    override fun onTitle(): String {
        return "最近登录记录"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_record)
        // Records arrive in a single request, so only pull-to-refresh is enabled, and each pull
        // reloads the whole list.
        bindingView.listView.swipeRefresh.setEnableLoadMore(false);
        bindingView.listView.swipeRefresh.setOnRefreshListener {
            getData();
        }
        bindingView.listView.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = RecordAdapter();
        bindingView.listView.recyclerView.adapter = adapter;
        bindingView.listView.recyclerView.addItemDecoration(
            CommItemDecoration.createVertical(
                this,
                resources.getColor(R.color.color_line),1
            ))
        adapter.mOnItemClickListener = this;
        // Only the first load shows the loading dialog; later refreshes use the pull indicator
        // instead.
        LoadingDialogUtil.show(this)
        getData();
    }

    private fun getData() {
        // Each response replaces the adapter's whole list, and onComplete ends the refresh
        // animation for both the first load and later pulls.
        HttpMethods.getInstance().getLoginRecord(object : HttpObserver<List<LoginRecordEntity>>() {
            override fun onNext(t: List<LoginRecordEntity>) {
                adapter.setList(t);
            }

            override fun onComplete() {
                super.onComplete()
                bindingView.listView.swipeRefresh.finishRefresh();
            }
        });
    }

    /**
     * The options are added in the order the when branches expect: position 0 opens rename and
     * position 1 opens the delete confirmation.
     */
    private fun operationDialog(record : LoginRecordEntity) {
        val dialog = BottomOperation3Dialog(this)
        val list = ArrayList<BottomOperation3Dialog.OperationBean>()
        list.add(BottomOperation3Dialog.OperationBean("修改设备名"))
        val bean = BottomOperation3Dialog.OperationBean("删除")
        bean.textColor = Color.parseColor("#FA4B4B")
        list.add(bean)
        dialog.setOptions(list);
        dialog.setOptionListener(object : BottomOperation3Dialog.OnOptionListener {
            override fun onClickOption(position: Int) {
                when (position) {
                    0 -> {
                        // These extras set up ChangeNameActivity: the current device name is
                        // filled in and input is capped with maxEms 7.
                        val intent = Intent(this@LoginRecordActivity, ChangeNameActivity::class.java)
                        intent.putExtra("title", "修改设备名")
                        intent.putExtra("hint", "请输入设备名(7字以内)")
                        intent.putExtra("rightText", "保存")
                        intent.putExtra("content", record.getDeviceName())
                        intent.putExtra("rightColor", 0)
                        intent.putExtra("maxEms", 7)
                        startActivityForResult(intent, 209)
                    }
                    1 -> deleteDialog(record)
                }
            }
        })
        dialog.show()
    }

    /**
     * Any result other than RESULT_OK is ignored, such as leaving without saving. A missing
     * "result_str" becomes an empty string, which updateDeviceName then drops.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode != RESULT_OK){
            return;
        }
        val result = data!!.getStringExtra("result_str") ?: "";
        when(requestCode){
            209-> this.updateDeviceName(result);
        }
    }

    /**
     * The target row comes from updateIndex, not a parameter. An empty name, or an index that
     * getItem maps to null, returns before any request is sent.
     */
    private fun updateDeviceName(name : String) {
        if(TextUtils.isEmpty(name)){
            return;
        }
        val item = adapter.getItem(updateIndex) ?: return
        LoadingDialogUtil.show(this);
        val list : MutableList<MultipartBody.Part> = arrayListOf()
        list.add(MultipartBodyUtil.toRequestBodyOfText("deviceId", item.getId()));
        list.add(MultipartBodyUtil.toRequestBodyOfText("deviceName", name));
        HttpMethods.getInstance().updateDeviceName(list,object : HttpObserver<StrEntity>(){
            override fun onNext(t: StrEntity) {
                ZZToast.showOk(t.getMsg())
                // The local copy changes only after the server confirms, and only that row is
                // rebound.
                item.setDeviceName(name);
                adapter.notifyItemChanged(updateIndex);
            }
        });
    }

    /**
     * The confirmation sheet has a single option, so any click deletes, and its title names the
     * record's device.
     */
    private fun deleteDialog(record: LoginRecordEntity) {
        val dialog = BottomOperation3Dialog(this)
        val optionBeanList : MutableList<BottomOperation3Dialog.OperationBean> = mutableListOf(BottomOperation3Dialog.OperationBean("删除"))
        dialog.setOptions(optionBeanList)
        dialog.setTextColor(Color.parseColor("#FA4B4B"))
        dialog.setTitleText("删除后，下次在${record.getDeviceName()}登录时需要验证")
        dialog.setOptionListener(object : BottomOperation3Dialog.OnOptionListener {
            override fun onClickOption(position: Int) {
                LoadingDialogUtil.show(this@LoginRecordActivity, "正在删除")
                val list : MutableList<MultipartBody.Part> = arrayListOf()
                list.add(MultipartBodyUtil.toRequestBodyOfText("deviceId", record.getId()));
                HttpMethods.getInstance().deleteLoginDevice(list,object : HttpObserver<StrEntity>(){
                    override fun onNext(t: StrEntity) {
                        ZZToast.showOk(t.getMsg())
                        // The record is removed by object rather than by position, so this does
                        // not depend on updateIndex.
                        adapter.remove(record)
                    }
                });
            }
        })
        dialog.show()
    }

    /**
     * The position is stored before the sheet opens, so a later rename result targets this row.
     */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        updateIndex = position;
        operationDialog(adapter.getItem(position) as LoginRecordEntity);
    }

    /**
     * Long presses are ignored, and only taps open the options.
     */
    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {

    }
}

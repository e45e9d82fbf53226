/*
 * Fills one login-record row: initView binds the layout, and updateView writes the device and
 * client names, the login time and province, and a marker for this phone. Since binding is
 * lateinit, initView must run before updateView.
 */
package com.briberio.im.activity.login

import android.view.View

import com.blankj.utilcode.util.PhoneUtils
import com.briberio.im.activity.login.entity.LoginRecordEntity
import com.briberio.im.databinding.ItemLoginRecordBinding
import com.briberio.im.widget.adapter.ZZViewHolder

class RecordHolder(itemView: View) : ZZViewHolder<LoginRecordEntity>(itemView) {

    lateinit var binding: ItemLoginRecordBinding;

    override fun initView(view: View) {
        binding = ItemLoginRecordBinding.bind(view);
    }

    override fun updateView(position: Int, t: LoginRecordEntity?) {
        // When the entity or a field is null, String.format prints it as the text null.
        binding.nameTextView.text = String.format("%s（%s）", t?.getDeviceName(), t?.getClientName())
        binding.describeTextView.text = String.format("%s %s", t?.getLoginTime(), t?.getProvince())
        // Marks the record belonging to the current device
        binding.isThisTextView.text = if (PhoneUtils.getDeviceId() == t?.getUuid()) "本机" else ""
    }
}

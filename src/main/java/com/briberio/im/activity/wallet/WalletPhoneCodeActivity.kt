/*
 * Asks for the payment password and confirms a recharge with the server, taking the bank id and
 * the amount from the Intent that started the screen. The confirm button runs confirmRecharge,
 * which rejects empty input, shows a loading dialog and posts four fields to rechargeConfirm. On
 * success it closes the loading dialog, shows the server message and finishes both
 * WalletInActivity and itself.
 */
package com.briberio.im.activity.wallet

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.briberio.im.R
import com.briberio.im.activity.wallet.entity.RechargeEntity
import com.briberio.im.basic.BaseActivity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.ActivityWalletPhoneCodeBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.ZZToast

import okhttp3.MultipartBody

import java.util.ArrayList

class WalletPhoneCodeActivity : BaseActivity<ActivityWalletPhoneCodeBinding>(),View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_phone_code)
        bindingView.sure.setOnClickListener(this)
    }

    override fun onTitle(): String {
        return "支付密码"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sure -> {
                confirmRecharge()
            }
        }
    }

    private fun confirmRecharge() {
        val payPwd = bindingView.phone.editableText.toString()
        if (TextUtils.isEmpty(payPwd)) {
            ZZToast.showInfo("请输入支付密码")
            return
        }
        //充值-确认
        LoadingDialogUtil.show(this)
        val bodies: MutableList<MultipartBody.Part> = ArrayList()
        // bankId is read as an Int extra and sent as text, and it goes out as "0" when the extra
        // is absent.
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("bankId", intent.getIntExtra("bankId", 0).toString()))
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("redPay","0"))
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("money", intent.getStringExtra("money")))
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("payPwd", payPwd))
        HttpMethods.getInstance().rechargeConfirm(bodies, object : HttpObserver<RechargeEntity>() {
            override fun onNext(r: RechargeEntity) {
                LoadingDialogUtil.cancel()
                ZZToast.showOk(r.msg)
                // Closes any open WalletInActivity, so the user does not return to the amount
                // screen.
                ActivityUtils.finishActivity(WalletInActivity::class.java)
                finish()
            }

            override fun onComplete() {
            }
        })
    }
}

/*
 * Lets the user type a recharge amount, keeps it normalized as they type, and passes a valid
 * amount to a GiftPayDialog for bank recharge. Every edit runs through editTextChange, which
 * rewrites the field and stores the result in payMoney, and onClick checks payMoney before opening
 * the dialog. A completed payment arrives by one of two routes: a "pay_ok" string posted on
 * EventBus (registered in onCreate, unregistered in onDestroy), or an Alipay result map posted
 * from a worker thread to mHandler under SDK_PAY_FLAG. Both routes end in paySuccess, which
 * queries the order by orderNo.
 */
package com.briberio.im.activity.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.briberio.im.R
import com.briberio.im.activity.mine.entity.PayResult
import com.briberio.im.activity.mine.entity.StrEntity
import com.briberio.im.activity.mine.entity.WxPayInfoEntity
import com.briberio.im.activity.wallet.dialog.GiftPayDialog
import com.briberio.im.activity.wallet.dialog.PaySuccessListener
import com.briberio.im.activity.wallet.entity.RechargeEntity
import com.briberio.im.basic.BaseActivity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.basic.LogUtils
import com.briberio.im.databinding.ActivityWalletInNewBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.ZZToast

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 类名: com.briberio.im.activity.wallet.WalletInActivity
 * 功能: 余额充值
**/
class WalletInActivity : BaseActivity<ActivityWalletInNewBinding>(), View.OnClickListener, TextWatcher {

    /**
     * Re-entry guard: editTextChange calls setText, which fires afterTextChanged again, and while
     * this is true that nested call returns at once.
     */
    private var isChanged = false
    /**
     * Last normalized amount text; initBaseView resets it to "0.0", so confirming before typing
     * fails the zero check.
     */
    private var payMoney: String = "0"
    /**
     * Order number that paySuccess sends to the order query.
     */
    private var orderNo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_in_new)
        EventBus.getDefault().register(this)
        initBaseView()
    }

    private fun initBaseView() {
        bindingView.walletSure.setOnClickListener(this)
        payMoney = (0.00F).toString()
        bindingView.walletOut.addTextChangedListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.wallet_sure -> {
                // The checks run in this order so that toFloat only sees non-empty text other than
                // a lone dot; amounts above 20000 show the input's hint text as the message.
                if (TextUtils.isEmpty(payMoney)) {
                    ZZToast.showInfo("请输入金额")
                    return
                }
                if (payMoney.equals(".", ignoreCase = true)) {
                    ZZToast.showInfo("充值金额必须大于0")
                    return
                }
                if (payMoney.toFloat() == 0.00f) {
                    ZZToast.showInfo("充值金额必须大于0")
                    return
                }
                if (payMoney.toFloat() > 20000f) {
                    ZZToast.showInfo(bindingView.walletOut.hint.toString())
                    return
                }
                showRechargeDialog(payMoney)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        editTextChange(bindingView!!.walletOut, s)
    }

    /**
     * Example: "012.345" keeps two decimals to give "012.34", then one leading zero is dropped,
     * giving "12.34"; "0.5" first loses its zero to ".5" and then gets it back as "0.5"; a lone
     * "." becomes "0.".
     */
    private fun editTextChange(edit: EditText, s: Editable) {
        if (isChanged) {
            return
        }
        var temp = s.toString()
        isChanged = true
        if (temp.contains(".")) {
            // 保留两位小数
            var afterDotStr = temp.substring(temp.indexOf(".") + 1)
            if (afterDotStr.length > 2) {
                // When the fraction holds no second dot, indexOf returns -1, so this is
                // substring(0, 2), the first two decimal digits.
                afterDotStr = afterDotStr.substring(afterDotStr.indexOf(".") + 1, 2)
            }
            var beforeDotStr = temp.substring(0, temp.indexOf("."))
            // The integer part is cut to 8 characters, and so is a number without a dot.
            if (beforeDotStr.length >= 8) {
                beforeDotStr = beforeDotStr.substring(0, 8)
            }
            temp = beforeDotStr + "." + afterDotStr
        } else if (temp.length >= 8) {
            temp = temp.substring(0, 8)
        }
        if (temp.length == 1) {
            val first = temp.substring(0, 1)
            if (first.equals(".", ignoreCase = true)) {
                temp = "0$temp"
            }
        }
        // Only one leading zero is removed, so "007" becomes "07".
        if (temp.length > 1) {
            val first = temp.substring(0, 1)
            if (first.equals("0", ignoreCase = true)) {
                temp = temp.substring(1)
            }
            val second = temp.substring(0, 1)
            if (second.equals(".", ignoreCase = true)) {
                temp = "0$temp"
            }
        }
        payMoney = temp
        // This setText fires afterTextChanged again, and isChanged, still true here, stops that
        // nested call.
        edit.setText(temp)
        edit.setSelection(edit.length()) //把光标设置到指定处
        isChanged = false
    }

    override fun onTitle(): String {
        return "余额充值"
    }

    companion object {
        /**
         * Message.what tag for an Alipay result posted from doAlipay's worker thread.
         */
        private const val SDK_PAY_FLAG = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        // Clearing the field runs editTextChange, which sets payMoney to empty text.
        if (event.equals("pay_ok", ignoreCase = true)) {
            bindingView!!.walletOut.setText("")
            paySuccess()
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, here the
     * main thread, so handleMessage runs on the UI thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The object is the map returned by PayTask.payV2, and only its result status
                    // decides between success and failure.
                    val pay = msg.obj as Map<String, String>
                    val payResult = PayResult(pay)
                    val resultInfo = payResult.getResult() // 同步返回需要验证的信息
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess()
                    } else {
                        ZZToast.showError("支付失败")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so EventBus no longer holds this activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // Only request code 131 returning RESULT_OK closes this screen; other results are ignored.
        if (requestCode == 131) {
            finish()
        }
    }

    /**
     * 微信支付
     */
    private fun wxPay(count: String) {
    }

    /**
     * 支付宝支付
     */
    private fun aliPay(count: String) {
    }

    /**
     * 调起微信支付
     */
    protected fun doWXPay(signBean: WxPayInfoEntity.SignBean) {
        // Every PayReq field comes from the server-signed SignBean, and sendReq hands the request
        // to the WeChat app.
        val msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val req = PayReq()
        req.appId = signBean.appid
        req.partnerId = signBean.partnerid
        req.prepayId = signBean.prepayid
        req.nonceStr = signBean.noncestr
        req.timeStamp = signBean.timestamp
        req.packageValue = signBean.packageX
        req.sign = signBean.sign
        req.extData = "app data" // optional
        msgApi.sendReq(req)
    }

    /**
     * 调起支付宝支付
     */
    protected fun doAlipay(payParam: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(this@WalletInActivity)
            val result = alipay.payV2(payParam, true)
            LogUtils.e("zz", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun paySuccess() {
        val bodies: MutableList<MultipartBody.Part> = ArrayList()
        // The query carries only the order number as a multipart text field, and the server's
        // message is shown as a toast.
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("orderNo", orderNo))
        HttpMethods.getInstance().searchOrder(bodies, object : HttpObserver<StrEntity>() {
            override fun onNext(t: StrEntity) {
                ZZToast.showOk(t.msg)
            }
        })
    }

    private fun showRechargeDialog(money: String) {
        val dialog = GiftPayDialog(GiftPayDialog.TYPE_BANK_RECHARGE)
        // The amount has already passed onClick's checks, so it parses as a number here.
        dialog.money = money.toDouble()
        dialog.reason = "余额充值"
        dialog.successListener = (object : PaySuccessListener{
            // When the dialog reports a password, this screen closes; the activity sends no
            // request itself.
            override fun onPassword(pwd: String, bankId: String?) {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "密码")
    }

    /**
     * Sends a recharge confirmation with redPay fixed at "0", then shows the server message and
     * closes on success.
     */
    private fun recharge(money: String, bankId: String, pwd: String) {
        LoadingDialogUtil.show(this)
        val bodies: MutableList<MultipartBody.Part> = ArrayList()
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("bankId", bankId))
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("money", money))
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("redPay", "0"))
        bodies.add(MultipartBodyUtil.toRequestBodyOfText("payPwd", pwd))
        HttpMethods.getInstance().rechargeConfirm(bodies, object : HttpObserver<RechargeEntity>() {
            override fun onNext(entity: RechargeEntity) {
                ZZToast.showOk(entity.msg)
                finish()
            }
        })
    }
}

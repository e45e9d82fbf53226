/*
 * Collects a six-character pay password from an on-screen keypad, checks it with the server, then
 * either hands it back or submits a bank recharge and polls its order status. Key taps change
 * `password` and call initText, which redraws the dots and starts checkPwd at six characters. Each
 * later step (payCommit, confirmRecharge, searchOrderState) is started from the previous request's
 * success callback. Results leave only as PayEvent posts on the default EventBus. Polling runs on
 * a Handler created on first use and cleared in onDestroy.
 */
package com.briberio.im.activity.wallet.dialog

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briberio.im.activity.mine.entity.ChannelEntity
import com.briberio.im.activity.mine.entity.StrEntity
import com.briberio.im.activity.wallet.entity.OrderStatus
import com.briberio.im.activity.wallet.entity.RechargeEntity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.PayPasswordBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.Utils
import com.briberio.im.utils.ZZToast
import com.briberio.im.view.DialogTips
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class PayPasswordFragment : Fragment(), TextWatcher {
    lateinit var binding: PayPasswordBinding
    /**
     * When null, payCommit skips the recharge and posts success with the password alone.
     */
    var bank: ChannelEntity? = null
    // 支付调起的方式
    var type = 0
    var money = 0.0
    var password = ""
    private var orderNum: String? = null
    private var handler: Handler? = null
    /**
     * Counts calls to searchOrderState and is not reset here, so the 11th call stops polling
     * instead of sending a request.
     */
    private var searchCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give a money of 0.0 and a type of 0.
        money = arguments?.getDouble("money") ?: 0.0
        type = arguments?.getInt("type", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayPasswordBinding.inflate(inflater)
        initView()
        return binding.root
    }

    private fun initView() {
        // Only TextView children with non-empty text act as keys. "删除" removes the last character,
        // and any other text is appended.
        val count: Int = binding.passwordGridLayout.childCount
        for (i in 0 until count) {
            binding.passwordGridLayout.getChildAt(i).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (v is TextView) {
                        val text: String = v.getText().toString()
                        if (TextUtils.isEmpty(text)) {
                            return
                        }
                        if (text == "删除") {
                            if (password.isNotEmpty()) {
                                password = password.substring(0, password.length - 1)
                                initText(password)
                            }
                        } else {
                            // Input is capped at six characters, and the sixth one makes initText
                            // start the password check.
                            if (password.length < 6) {
                                password += text
                                initText(password)
                            }
                        }
                    }
                }
            })
        }
        binding.closeImg.setOnClickListener {
            // The fragment does not close itself here; whoever listens for the dismiss event
            // handles that.
            EventBus.getDefault().post(PayEvent(PayEvent.TYPE_DISMISS))
        }
    }

    /**
     * Sends one status query for orderNum, and a pending result schedules the next query 3 s
     * later. A null or empty orderNum fails at once, and more than 10 calls end with a tip dialog.
     */
    private fun searchOrderState(pwd: String) {
        if (orderNum.isNullOrEmpty()) {
            LoadingDialogUtil.cancel()
            ZZToast.showError("支付失败")
            return
        }
        if (handler == null) {
            handler = Handler()
        }
        searchCount++
        if (searchCount > 10) {
            LoadingDialogUtil.cancel()
            DialogTips(context) { EventBus.getDefault().post(PayEvent(PayEvent.TYPE_DISMISS)) }.show("支付暂未成功，请稍后关注钱包助手", 1, true, "充值提示")
            return
        }
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        parts.add(MultipartBodyUtil.toRequestBodyOfText("orderNum", orderNum!!))
        HttpMethods.getInstance().rechargeOrderSearch(parts, object : HttpObserver<OrderStatus>() {
            override fun onNext(order: OrderStatus) {
                // "00" and "02" end the flow. "01" and any other status query again.
                when (order.status) {
                    "00" -> {
                        LoadingDialogUtil.cancel()
                        if (type == GiftPayDialog.TYPE_NORMAL) {
                            ZZToast.showOk("支付成功")
                        } else if (type == GiftPayDialog.TYPE_BANK_RECHARGE) {
                            ZZToast.showOk("充值成功")

                        }
                        val event = PayEvent(PayEvent.TYPE_SUCCESS)
                        event.password = pwd
                        // With no bank, the event carries an empty bankId.
                        event.bankId = (bank?.id ?: "").toString()
                        EventBus.getDefault().post(event)
                    }

                    "02" -> {
                        LoadingDialogUtil.cancel()
                        ZZToast.showError("支付失败")
                        EventBus.getDefault().post(PayEvent(PayEvent.TYPE_DISMISS))
                    }

                    else -> {
                        // Still pending ("01") or unknown: query again after 3 s with the same password.
                        handler?.postDelayed({ searchOrderState(pwd) }, 3000)
                    }
                }
            }

            override fun onComplete() {}
        })
    }

    override fun onDestroy() {
        // Drops queued status queries so that none runs after the fragment is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Typed text from a watched field goes through the same redraw and check path as keypad taps.
     */
    override fun afterTextChanged(s: Editable) {
        initText(s.toString())
    }

    /**
     * Shows one dot per character, so "123" fills text01 to text03 and clears text04 to text06.
     */
    private fun initText(str: String) { //设置内容
        binding.text01.text = if (str.length > 0) "●" else ""
        binding.text02.text = if (str.length > 1) "●" else ""
        binding.text03.text = if (str.length > 2) "●" else ""
        binding.text04.text = if (str.length > 3) "●" else ""
        binding.text05.text = if (str.length > 4) "●" else ""
        binding.text06.text = if (str.length > 5) "●" else ""
        //密码输入结束
        if (str.length > 5) {
            // When Utils.isFastClick() returns true, the check is skipped for this call.
            if (Utils.isFastClick()) {
                return
            }
            checkPwd(str)
        }
    }

    // 确认密码是否正确
    private fun checkPwd(pwd: String) {
        // Sends the password as "keyword" and shows the loading dialog, which later steps cancel.
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", pwd))
        LoadingDialogUtil.show(context)
        HttpMethods.getInstance().payPwdValidate(parts, object : HttpObserver<StrEntity>() {
            override fun onNext(t: StrEntity) {
                payCommit(pwd)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed validation clears the input so the user can enter the password again.
                password = ""
                initText(password)
            }

            override fun onComplete() {}
        })
    }

    // 密码确认后支付
    private fun payCommit(pwd: String) {
        // Without a bank, the password is only handed back and no recharge is made.
        if (bank == null) {
            LoadingDialogUtil.cancel()
            val event = PayEvent(PayEvent.TYPE_SUCCESS)
            event.password = pwd
            EventBus.getDefault().post(event)
        } else {
            confirmRecharge(pwd)
        }
    }

    // 充值
    private fun confirmRecharge(pwd: String) {
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        parts.add(MultipartBodyUtil.toRequestBodyOfText("bankId", bank!!.id.toString()))
        // redPay is "1" only for TYPE_NORMAL and "0" for every other type.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("redPay", if (type == GiftPayDialog.TYPE_NORMAL) "1" else "0"))
        // Locale.US forces a dot as the separator, so 12.5 becomes "12.50" and 3.456 becomes
        // "3.46".
        val moneyText: String = String.format(Locale.US, "%.2f", money)
        parts.add(MultipartBodyUtil.toRequestBodyOfText("money", moneyText))
        parts.add(MultipartBodyUtil.toRequestBodyOfText("payPwd", pwd))
        HttpMethods.getInstance().rechargeConfirm(parts, object : HttpObserver<RechargeEntity>() {
            override fun onNext(r: RechargeEntity) {
                // A null or empty orderNum makes the following status query report failure
                // straight away.
                orderNum = r.orderNum
                searchOrderState(pwd)
            }

            override fun onComplete() {}
        })
    }
}

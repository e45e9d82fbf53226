/*
 * Shows the amount to pay and picks the payment source, either the account balance or a bound bank
 * card, then reports the user's actions to the host through EventBus. Unless the type is bank
 * recharge, it fetches the wallet balance and lets setPayWay compare it with the amount; otherwise
 * it goes straight to the bank card list. The fields `way` and `bankEntity` hold the current
 * choice, which onChoose updates from picks posted on the bus and which payNow reads. Registration
 * on the bus happens in onCreateView and is undone in onDestroyView.
 */
package com.briberio.im.activity.wallet.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.briberio.im.R
import com.briberio.im.activity.bank.BankPasswordActivity
import com.briberio.im.activity.mine.entity.ChannelEntity
import com.briberio.im.activity.mine.entity.WalletEntity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.basic.LogUtils
import com.briberio.im.databinding.ChoosePayWayBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.Utils
import com.briberio.im.utils.ZZToast

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayWayFragment : Fragment(), View.OnClickListener {
    /**
     * Amount to pay. It comes from the arguments or from setMoney, and every balance check
     * compares against it.
     */
    private var money: Double = 0.0
    /**
     * Filled only by the wallet response. For the bank recharge type it stays 0.0.
     */
    private var balance = 0.0
    var reason: String? = null
    private var type: Int = 0
    /**
     * Starts as WAY_COIN (0) before any response arrives. It switches to WAY_BANKCARD when the
     * balance is short or a card is shown.
     */
    private var way: Int = 0
    /**
     * Card picked by the user or restored from storage. It stays null until one of those happens.
     */
    private var bankEntity: ChannelEntity? = null
    lateinit var binding: ChoosePayWayBinding

    companion object {
        private const val WAY_COIN = 0//金币
        private const val WAY_BANKCARD = 1//绑定的银行卡
        /**
         * Preference key under which the last chosen card is stored as JSON.
         */
        private const val LAST_PAY_GIFT_BANK = "last_pay_gift_bank"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0.0 for the amount, the default payment text for the
        // reason, and type 0.
        money = arguments?.getDouble("money") ?: 0.0
        reason = arguments?.getString("reason") ?: "红包支付"
        type = arguments?.getInt("type") ?: 0
    }

    private fun wallet() {
        val httpMethods =
                HttpMethods.getInstance()
        val params = ArrayList<MultipartBody.Part>()
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"))

        LoadingDialogUtil.show(context)
        httpMethods.walletMoney(params, object : HttpObserver<WalletEntity>() {
            override fun onNext(walletEntity: WalletEntity) {
                // After the balance arrives, setPayWay runs again against whatever `money` holds
                // at that moment.
                balance = walletEntity.money
                setPayWay()
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ChoosePayWayBinding.inflate(inflater)
        initView()
        // Needed so that onChoose receives ChannelEntity posts.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Touches `binding`, so it must not be called before onCreateView. It re-decides the payment
     * way using the balance already loaded.
     */
    fun setMoney(money: Double) {
        this.money = money
        binding.moneyTextView.text = String.format("%.2f", money)
        setPayWay()
    }

    private fun initView() {
        binding.codeButton.setOnClickListener(this)
        if (!TextUtils.isEmpty(reason)) {
            binding.payReasonTextView.text = reason
        }
        binding.moneyTextView.text = String.format("%.2f", money)
        binding.payLayout.setOnClickListener(this)
        binding.closeImg.setOnClickListener(this)
        binding.payTextView.setOnClickListener(this)
        //type 3 只加载银行卡列表，其他先查询账户余额
        if (type != GiftPayDialog.TYPE_BANK_RECHARGE) {
            wallet()
        } else {
            getBankList()
        }
    }

    /**
     * 根据金币余额，决定支付方式
     */
    private fun setPayWay() {
        // A difference under 0.001 counts as enough. For example, a balance of 9.9995 against
        // 10.00 differs by 0.0005, so the balance is used.
        if (balance > money || Math.abs(balance - money) < 0.001) {
            binding.payWayTextView.text = String.format("账户余额(%.2f)", balance)
            way = WAY_COIN
            return
        }
        // The label stays empty unless getBankList finds a stored card that is still in the list,
        // or the list is empty.
        binding.payWayTextView.text = ""
        way = WAY_BANKCARD
        getBankList()
    }

    private fun setPayWayTextView() {
        if (null != bankEntity) {
            // Only the last four digits are shown, so "6222001234" becomes "1234". Numbers of four
            // digits or fewer are shown whole.
            var bankCard = bankEntity!!.card_num!!
            if (bankCard.length > 4) {
                bankCard = bankCard.substring(bankCard.length - 4)
            }
            binding.payWayTextView.text = String.format("%s(%s)", bankEntity!!.bank_name, bankCard)
            way = WAY_BANKCARD
        }
    }

    /**
     * 获取银行卡列表
     */
    private fun getBankList() {
        HttpMethods.getInstance().getChannelList(object : HttpObserver<List<ChannelEntity>>() {
            override fun onNext(entityList: List<ChannelEntity>) {
                if (entityList.isEmpty()) {
                    // choiceWay detects this state by checking the label for its text.
                    binding.payWayTextView.text = "添加银行卡账号"
                    return
                }
                // The stored card is matched by id against the fresh list, so the entry shown is
                // the server's current one. If nothing matches, the label is left unchanged.
                val lastBank = Utils.getString(context, LAST_PAY_GIFT_BANK)
                if (!TextUtils.isEmpty(lastBank)) {
                    val entity = Gson().fromJson(
                        lastBank,
                        ChannelEntity::class.java
                    )
                    if (null != entity) {
                        for (bank in entityList) {
                            if (entity.id == bank.id) {
                                bankEntity = bank
                                setPayWayTextView()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Receives picks posted on the bus. Type 3 is the balance entry that choiceWay builds.
     */
    @Subscribe
    fun onChoose(channel: ChannelEntity) {
        if (channel.type == 3) {
            //账户余额
            LogUtils.e("zz", "balance: $balance money: $money")
            // When the balance is short, a toast is shown and both `way` and the label are left as
            // they were.
            if (balance < money && Math.abs(balance - money) > 0.001) {
                ZZToast.showInfo("账户余额不足，请先充值")
            } else {
                binding.payWayTextView.text = String.format("账户余额(%.2f)", balance)
                way = WAY_COIN
            }
        } else {
            bankEntity = channel
            //存储 最后选择的银行卡
            Utils.putString(context, LAST_PAY_GIFT_BANK, Gson().toJson(bankEntity))
            setPayWayTextView()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_img -> EventBus.getDefault().post(PayEvent(PayEvent.TYPE_DISMISS))
            R.id.pay_layout -> choiceWay()
            R.id.pay_textView -> payNow()
        }
    }

    /**
     * 选择支付方式
     */
    private fun choiceWay() {
        if (binding.payWayTextView.text.toString().contains("添加")) {
            //添加银行卡账号
            context?.startActivity(
                Intent(context, BankPasswordActivity::class.java)
            )
            EventBus.getDefault().post(PayEvent(PayEvent.TYPE_DISMISS))
        } else {
            val event = PayEvent(PayEvent.TYPE_BANK)
            // Outside bank recharge, a type-3 entry carrying the balance is attached so that
            // balance can be offered as a choice.
            if (type != GiftPayDialog.TYPE_BANK_RECHARGE) {
                val coin = ChannelEntity()
                coin.type = 3
                coin.money = balance
                event.bankEntity = coin
            }
            EventBus.getDefault().post(event)
        }
    }

    /**
     * 立即支付
     */
    private fun payNow() {
        if (way == WAY_COIN) {
            // Applies the same 0.001 tolerance as setPayWay.
            if (balance < money && Math.abs(balance - money) > 0.001) {
                ZZToast.showInfo("余额不足，请选择其他支付方式")
                return
            }
        }
        if (way == WAY_BANKCARD && bankEntity == null) {
            ZZToast.showInfo("请选择支付方式")
            return
        }
        val event = PayEvent(PayEvent.TYPE_PAY)
        // Only the bank card path attaches an entity. A balance payment posts the event without
        // one.
        if (way == WAY_BANKCARD) {
            event.bankEntity = bankEntity
            LogUtils.e("zz", "bankEntity is null: " + (null == bankEntity))
        }
        EventBus.getDefault().post(event)
    }
}

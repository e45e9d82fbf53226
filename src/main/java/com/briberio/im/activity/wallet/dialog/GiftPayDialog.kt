/*
 * Bottom dialog fragment that takes a payment through three pages inside one ViewPager: payment
 * way, bank, and password. PayEvent objects that arrive on the default EventBus drive the flow,
 * and onEvent uses them to switch pages, hand the chosen bank entity to a page, or finish. money,
 * reason and type are copied into the page arguments when the view is created. A success event
 * passes the password and bank id to PaySuccessListener, then dismisses the dialog and notifies
 * DismissListener.
 */
package com.briberio.im.activity.wallet.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.briberio.im.R
import com.briberio.im.activity.find.adapter.FragmentAdapter
import com.briberio.im.databinding.DialogGiftPayBinding
import com.briberio.im.view.DialogTips

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GiftPayDialog (val type: Int = TYPE_NORMAL) : DialogFragment() {
    companion object {
        //普通
        const val TYPE_NORMAL = 0

        const val TYPE_BANK_RECHARGE = 3

    }

    var binding: DialogGiftPayBinding? = null

    var successListener: PaySuccessListener? = null
    var dismissListener: DismissListener? = null

    /**
     * Read only in initView when the view is created, so these have to be set before the dialog is
     * shown; later assignments do not reach the pages.
     */
    var money: Double = 0.0
    var reason = ""

    /**
     * These references let onEvent push the chosen bank straight into the live pages.
     */
    private var payWayFragment: PayWayFragment? = null
    private var payBankFragment: PayBankFragment? = null
    private var passwordFragment: PayPasswordFragment? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGiftPayBinding.inflate(layoutInflater)

        // The window attributes are applied before the content is attached; the WRAP_CONTENT
        // height set here is replaced later in onResume.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ScreenUtils.getScreenWidth()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.windowAnimations = R.style.AnimBottom
        dialog?.window?.attributes = params
        // requestFeature must run before the dialog's content is set, which is why it sits here in
        // onCreateView.
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.setCanceledOnTouchOutside(false)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        initView()

        // Registered for each created view and unregistered in onDestroyView, so events are
        // handled only while the pages exist.
        EventBus.getDefault().register(this)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Sets the window to full screen width and a fixed 350dp height on every resume,
        // overriding the WRAP_CONTENT height set in onCreateView.
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(), SizeUtils.dp2px(350f))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: PayEvent) {
        when (event.type) {
            // 选择银行支付
            PayEvent.TYPE_BANK -> {
                payBankFragment?.coinChannel = event.bankEntity
                // Index 1 is the PayBankFragment, matching the order in which initView builds the
                // list; coinChannel is assigned before refresh runs.
                binding?.payViewPager?.currentItem = 1
                payBankFragment?.refresh()
            }
            // 输入密码
            PayEvent.TYPE_PAY -> {
                passwordFragment?.bank = event.bankEntity
                // Index 2 is the password page, and its bank is assigned before the page switches.
                binding?.payViewPager?.currentItem = 2
            }
            // 回到支付方式
            PayEvent.TYPE_WAY -> {
                binding?.payViewPager?.currentItem = 0
            }
            // 支付
            PayEvent.TYPE_SUCCESS -> {
                // A success event must carry a non-null password, or the !! throws before anything
                // is dismissed; the result callback runs first, then dismiss, then
                // DismissListener.
                successListener?.onPassword(event.password!!, event.bankId)
                dismiss()
                dismissListener?.onDismiss()
            }

            // 返回
            PayEvent.TYPE_DISMISS -> {
                // Only a reason containing 充值 asks for confirmation first; in that case only
                // BUTTON_POSITIVE dismisses, and any other button leaves the payment flow open.
                if (reason.contains("充值")) {
                    DialogTips(context, object : DialogTips.OnClickListener {
                        override fun onClick(which: Int) {
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    dismiss()
                                    dismissListener?.onDismiss()
                                }
                            }
                        }
                    }).show("是否放弃本次付款", 0, false, "", "继续付款", "放弃")
                } else {
                    dismiss()
                    dismissListener?.onDismiss()
                }
                return
            }
        }
    }


    private fun initView() {
        val list = mutableListOf<Fragment>()
        // The pages have money/reason/type of their own, so the dialog's are named explicitly.
        list.add(PayWayFragment().apply {
            payWayFragment = this
            arguments = Bundle().apply {
                putDouble("money", this@GiftPayDialog.money)
                putString("reason", this@GiftPayDialog.reason)
                putInt("type", this@GiftPayDialog.type)
            }
        })

        // This page gets no arguments; its bank data arrives through coinChannel in onEvent.
        list.add(PayBankFragment().apply {
            payBankFragment = this
        })
        list.add(PayPasswordFragment().apply {
            passwordFragment = this
            arguments = Bundle().apply {
                putDouble("money", this@GiftPayDialog.money)
                putInt("type", this@GiftPayDialog.type)
            }
        })

        // One title per fragment, in the same order as the list.
        val titles = listOf("way", "bank", "password")

        val adapter = FragmentAdapter(childFragmentManager, list, titles)
        binding?.payViewPager?.adapter = adapter
        // With three pages, a limit of 3 keeps every page alive, so the fragment fields above keep
        // pointing at the pages actually in the pager.
        binding?.payViewPager?.offscreenPageLimit = 3
        binding?.payViewPager?.isEnabled = false
    }


}

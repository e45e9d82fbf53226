/*
 * Presents the conditions for closing an account, links to the deletion agreement screen, and asks
 * for confirmation before moving on to the result screen. The requirement text is put into the
 * view once in onCreate. The agreement button opens DeleteAgreementActivity, and the apply button
 * opens a DialogTips confirmation whose callback drives the rest of the flow. Confirming shows a
 * loading dialog, waits 500 ms on the main thread, closes the dialog and starts
 * DeleteResultActivity, with no other work in between.
 */
package com.briberio.im.activity.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.briberio.im.R
import com.briberio.im.basic.BaseActivity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.ActivityDeleteAccountBinding
import com.briberio.im.view.DialogTips

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>() {
    override fun onTitle(): String = "注销账号"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)

        // Lines are joined with newline characters so the six numbered conditions appear one per
        // line in the text view.
        val reasons = "1.账户关于资金问题已全部结算\n" +
                "2.解散所有已创建的群聊\n" +
                "3.商城所有订单已完成\n" +
                "4.账号最近一个月无账号异常情况(包括账号冻结/解冻,账户被举报或投诉)等违规情况\n" +
                "5.需解绑全部银行卡\n"+
                "6.账号注册时间已满6个月"

        bindingView.requireTextView.text = reasons

        bindingView.deleteAgreement.setOnClickListener {
            startActivity(Intent(it.context, DeleteAgreementActivity::class.java))
        }

        bindingView.deleteApply.setOnClickListener {
            DialogTips(it.context, object : DialogTips.OnClickListener {
                override fun onClick(selectValue: Int) {
                    // Only a selectValue of 1 goes ahead, and any other value leaves the screen as
                    // it is.
                    if (selectValue == 1) {
                        LoadingDialogUtil.show(this@DeleteAccountActivity)
                        bindingView.deleteApply.postDelayed({
                            LoadingDialogUtil.cancel()
                            startActivity(Intent(this@DeleteAccountActivity,DeleteResultActivity::class.java))
                        },500)
                    }
                }
            }).show(
                "账号注销后，所有信息将\n" +
                        "无法找回，请谨慎操作",
                1,
                false,
                "账号注销确认",
                "账号注销确认",
                "暂不注销"
            )

        }
    }

    /**
     * 复制内容到剪贴板
     * @param content String   需要复制的内容
     */
    fun copy(context: Context, content: String) {
        //获取剪贴板管理器：
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText(null, content.trim { it <= ' ' })
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
    }
}

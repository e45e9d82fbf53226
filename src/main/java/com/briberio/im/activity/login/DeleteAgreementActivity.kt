/*
 * Shows the fixed text of the account deletion agreement: onCreate sets the layout and title
 * through the base activity, then places the hardcoded agreement string into the content view.
 */
package com.briberio.im.activity.login

import android.os.Bundle

import com.briberio.im.R
import com.briberio.im.basic.BaseActivity
import com.briberio.im.databinding.ActivityDeleteAgreementBinding

class DeleteAgreementActivity : BaseActivity<ActivityDeleteAgreementBinding>() {
    override fun onTitle(): String = "用户注销协议"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_agreement)

        // Each numbered clause starts on a new line with four leading spaces, so the text view
        // shows the clauses indented under the opening paragraph.
        val content = "注销九足猫帐号是不可恢复的操作，你应自行备份九足猫帐号相关的信息和数据。操作之前，请确认与九足猫帐号相关的所有服务均已进行妥善处理。\n" +
                "请谨记：注销九足猫帐号，你将无法再使用本九足猫帐号或找回你添加或绑定的任何内容或信息（即使你使用相同的手机号码再次注册并使用九足猫），包括但不限于：\n" +
                "    （1）你将无法登录、使用本九足猫帐号。你的朋友将无法通过本九足猫帐号联系你。\n" +
                "    （2）你九足猫帐号的个人资料和历史信息（包含昵称、头像、二维码名片、消息记录、朋友圈内容、相片、收藏等）都将无法找回。\n" +
                "    （3）注销九足猫帐号前，你需妥善处理九足猫账户下所有资金问题。\n" +
                "    （4）在九足猫帐号注销期间，如果你的九足猫帐号被他人投诉、被国家机关调查或者正处于诉讼、仲裁程序中，示例科技有权自行终止你九足猫帐号的注销而无需另行得到你的同意。\n" +
                "请注意，注销你的九足猫帐号并不代表本九足猫帐号注销前的帐号行为和相关责任得到豁免或减轻"
        bindingView.agreementContent.text = content
    }
}

/*
 * Shows the account-and-password settings screen. Three rows open the password change, phone
 * change and login record screens. Each time the screen resumes, it redisplays the stored phone
 * number in masked form and reloads the login record count from the server.
 */
package com.briberio.im.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.briberio.im.R
import com.briberio.im.activity.login.LoginRecordActivity
import com.briberio.im.activity.login.entity.LoginRecordEntity
import com.briberio.im.basic.BaseActivity
import com.briberio.im.basic.UserManager
import com.briberio.im.databinding.ActivitySetUserBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.utils.Utils

class SetUserActivity : BaseActivity<ActivitySetUserBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_user)
        bindingView.userPas.setOnClickListener(this)
        bindingView.userPhone.setOnClickListener(this)
        bindingView.userLoginRecord.setOnClickListener(this)
    }

    override fun onTitle(): String? {
        return "账号与密码"
    }

    /**
     * Picks the target screen from the clicked view's id; an id not listed here leaves intent null
     * when it is passed on.
     */
    override fun onClick(v: View) {
        var intent: Intent? = null
        when (v.id) {
            R.id.user_pas -> intent = Intent(this, UserChangePasActivity::class.java)
            R.id.user_phone -> intent = Intent(this, UserChangePhone::class.java)
            R.id.user_login_record -> intent = Intent(this, LoginRecordActivity::class.java)
        }
        Utils.startActivity(this, intent)
    }

    override fun onResume() {
        super.onResume()
        val userManager = UserManager.getInstance()
        val phone = userManager.phone
        // Mask the middle digits of the phone number
        bindingView.phone.setText(phone.substring(0, 3) + "*****" + phone.substring(8))
        getRecordCount()
    }

    private fun getRecordCount() {
        showLoading()
        HttpMethods.getInstance().getLoginRecord(object : HttpObserver<List<LoginRecordEntity>>() {
            override fun onNext(t: List<LoginRecordEntity>) {
                // Shows only how many records came back, so a list of 5 entries gives "5条".
                bindingView.loginCount.text = t.size.toString() + "条"
            }

        })
    }
}

/*
 * Builds the chat bubble for an authentication notice from a message JSON object. The title and
 * summary come from the object, the function list is fixed text, and the width is the screen width
 * minus 40dp. Tapping the watch-detail text shows a loading dialog and fetches authentication info
 * through HttpMethods. The result then opens either the info screen or the status screen,
 * depending on the real-name flag.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.briberio.im.R
import com.briberio.im.activity.authentication.AuthenticationInfoActivity
import com.briberio.im.activity.authentication.AuthenticationStatusActivity
import com.briberio.im.activity.authentication.entity.AuthenticationInfoEntity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import org.json.JSONObject

object AuthenticationMessageView {
    @JvmStatic
    fun showView(obj: JSONObject, context: Context): View {
        // The layout is inflated with a null root, so it normally has no layoutParams yet and the
        // null branch creates them. For example, a 1080px screen at density 3 gives 1080 - 120 =
        // 960px wide.
        val layout = LayoutInflater.from(context).inflate(R.layout.chat_authentication_message, null)
        var params = layout.layoutParams
        if (params == null) {
            params = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
        }
        layout.layoutParams = params
        val titleTextView: TextView = layout.findViewById(R.id.title_textView)
        titleTextView.text = obj.optString("title")
        val authenticationInfoTextView: TextView = layout.findViewById(R.id.authentication_info_textView)
        authenticationInfoTextView.text = obj.optString("summary")
        val functionDetailTextView:TextView = layout.findViewById(R.id.function_detail_textView)
        functionDetailTextView.text = "1.钱包功能\n2.商城购物"

        val watchDetailTextView:TextView = layout.findViewById(R.id.watch_detail_textView)
        watchDetailTextView.setOnClickListener {
            LoadingDialogUtil.show(it.context)
            HttpMethods.getInstance().getAuthenticationInfo(object :HttpObserver<AuthenticationInfoEntity>() {
                override fun onNext(t: AuthenticationInfoEntity) {
                    // `it` is the tapped view, not the response. Its context is read when the
                    // response arrives, and navigation is skipped if that context is null.
                    val context = it.context ?: return
                    val intent = Intent()
                    // Only isRealName == 1 opens the info screen, with the whole entity as the
                    // "data" extra. Any other value, including 0, opens the status screen in
                    // STATE_NONE.
                    if (t.isRealName == 1){
                        intent.setClass(context,AuthenticationInfoActivity::class.java)
                        intent.putExtra("data",t)
                    } else {
                        intent.setClass(context,AuthenticationStatusActivity::class.java)
                        intent.putExtra("state",AuthenticationStatusActivity.State.STATE_NONE)
                    }
                    context.startActivity(intent)
                }
            })
        }

        return layout
    }
}

/*
 * Turns a wallet push message, given as JSON, into a card view for the chat list and routes taps
 * on its buttons to other screens. showView parses the JSON into a WalletPushEntity with Gson,
 * fills the header texts, and lists the columns through WalletAdapter and the actions through
 * ActionAdapter. A tap on the whole card and a tap on an action row both end in onActionClick,
 * which picks a target screen by the action string. getSummary parses the same JSON to give a
 * one-line title.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.tencent.TIMConversationType
import com.briberio.im.R
import com.briberio.im.activity.friends.FriendsNewDetailActivity
import com.briberio.im.activity.mine.entity.WalletEntity
import com.briberio.im.activity.news.ChatActivity
import com.briberio.im.activity.news.GiftDetailActivity
import com.briberio.im.activity.wallet.OrderDetailActivity
import com.briberio.im.activity.wallet.entity.ActionBean
import com.briberio.im.activity.wallet.entity.DetailEntity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.basic.MemberManager
import com.briberio.im.basic.UserManager
import com.briberio.im.databinding.ItemChatWalletMessageBinding
import com.briberio.im.databinding.ItemWalletActionBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.Utils
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

import java.io.Serializable

import okhttp3.MultipartBody

import org.json.JSONObject

object WalletMessageView {

    @JvmStatic
    fun showView(param: JSONObject, context: Context): View {
        // Gson maps the JSON keys title, banner, money, columns and actions onto the entity fields
        // by name, and missing keys leave those fields null.
        val entity: WalletPushEntity = Gson().fromJson(
            param.toString(),
            WalletPushEntity::class.java
        )
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.chat_wallet_message, null)
        // A view inflated with a null parent has no layout params, so new ones are made. In either
        // case the width is the screen width less 40dp, e.g. 1080px less 120px at 3x density gives
        // 960px.
        var layoutParams: ViewGroup.LayoutParams? = view.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
        }
        view.layoutParams = layoutParams
        val recyclerView: RecyclerView = view.findViewById(R.id.trade_info_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = WalletAdapter()
        recyclerView.adapter = adapter
        val stateTextView: TextView = view.findViewById(R.id.order_state_textView)
        val resultTextView: TextView = view.findViewById(R.id.order_result_textView)
        val moneyTextView: TextView = view.findViewById(R.id.order_money_textView)
        stateTextView.text = entity.title
        resultTextView.text = entity.banner
        moneyTextView.text = entity.money
        // Each DetailEntity in columns becomes one name/value row drawn by WalletHolder.
        adapter.setList(entity.columns)
        // The action list is shown and the whole card made clickable only when there is at least
        // one action.
        if (entity.actions != null && !entity.actions!!.isEmpty()) { //有消息按钮
            val detailRecyclerView: RecyclerView = view.findViewById(R.id.action_recyclerView)
            val actionAdapter =
                ActionAdapter()
            detailRecyclerView.layoutManager = LinearLayoutManager(context)
            detailRecyclerView.adapter = actionAdapter
            actionAdapter.setList(entity.actions)
            // A tap anywhere on the card runs the first action, so the order of actions in the
            // push decides the card's default target.
            view.setOnClickListener {
                onActionClick(
                    it.context,
                    entity.actions!![0]
                )
            }
        } else { //没有消息按钮，隐藏详情区域
            // Without actions the detail area is hidden and the card gets no click listener.
            val detailLayout = view.findViewById<LinearLayout>(R.id.detail_layout)
            detailLayout.visibility = View.GONE
        }
        return view
    }

    /**
     * Does nothing unless both the action name and its params are present. An action name not
     * matched below leaves intent null, so no screen starts.
     */
    fun onActionClick(context: Context, t: ActionBean?) {
        if (t?.params == null || t.action == null)
            return
        var intent: Intent? = null
        when (t.action) {
            "detail" -> { //订单详情
                // This case loads the record over the network first and opens OrderDetailActivity
                // from the callback, so it returns early instead of reaching the shared
                // startActivity at the end.
                LoadingDialogUtil.show(context)
                // The recordId entry of params is sent under the multipart field name walletId.
                val userParams: MutableList<MultipartBody.Part> = java.util.ArrayList()
                userParams.add(
                    MultipartBodyUtil.toRequestBodyOfText(
                        "walletId",
                        t.params!!["recordId"].toString()
                    )
                )
                HttpMethods.getInstance().getRecordDetail(userParams,
                    object : HttpObserver<WalletEntity.DetailBean?>() {
                        override fun onNext(data: WalletEntity.DetailBean) {
                            val intent = Intent(context, OrderDetailActivity::class.java)
                            intent.putExtra("order", data as Serializable?)
                            context.startActivity(intent)
                        }
                    })
                return
            }
            "chat" -> { //发起聊天：好友跳转聊天，非好友跳转详情
                val userId: String = t.params!!["userId"].toString()
                // A friend known to MemberManager opens a one-to-one chat keyed by the Tencent
                // form of the user id. Anyone else opens a profile screen with way 8 and the raw
                // id as linkId.
                val friendMemberInfo = MemberManager.getFriendMember(userId)
                if (friendMemberInfo != null) {
                    intent = Intent(context, ChatActivity::class.java)
                    intent.putExtra("identify", Utils.getTencentUserId(userId))
                    intent.putExtra("name", friendMemberInfo.username)
                    intent.putExtra("photo", friendMemberInfo.avatar)
                    intent.putExtra("type", TIMConversationType.C2C)
                } else {
                    intent = Intent(context, FriendsNewDetailActivity::class.java)
                    intent.putExtra("way", 8)
                    intent.putExtra("linkId", userId)
                }
            }
            "service" -> { //联系客服
                // Customer service always opens a one-to-one chat with a fixed identify and
                // display name, whatever the params hold.
                intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("identify", "jiuzumao") //官方好友id
                intent.putExtra("type", TIMConversationType.C2C)
                intent.putExtra("name", "示例客服")
            }
            "redPacket" -> { //跳转红包详情
                intent = Intent(context, GiftDetailActivity::class.java)
                intent.putExtra("finalGiftType", "1")
                intent.putExtra("recordSeq", t.params!!["redReq"].toString())
                // isSelf is true when the packet's userId matches the signed-in user's identify,
                // as judged by Utils.compareIdentify.
                intent.putExtra("isSelf",
                    Utils.compareIdentify(
                        t.params!!["userId"].toString(),
                        UserManager.getIdentify()
                    )
                )
            }
        }
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun getSummary(params: String): String {
        val entity: WalletPushEntity = Gson().fromJson(
            params,
            WalletPushEntity::class.java
        )
        // Falls back to a fixed label when the push has no title.
        return entity.title ?: "财务信息"
    }

    /**
     * Lists the push's columns, one item_chat_wallet_message row per DetailEntity.
     */
    class WalletAdapter : ZZAdapter<DetailEntity?>() {
        override fun getViewHolderByViewType(
            view: View,
            viewType: Int
        ): ZZViewHolder<DetailEntity?> {
            return WalletHolder(view)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
            return R.layout.item_chat_wallet_message
        }
    }

    class WalletHolder(itemView: View) : ZZViewHolder<DetailEntity?>(itemView) {
        /**
         * Set in initView. updateView needs it to be bound first.
         */
        private var binding: ItemChatWalletMessageBinding? = null
        override fun initView(view: View) {
            binding = ItemChatWalletMessageBinding.bind(view)
        }

        override fun updateView(position: Int, t: DetailEntity?) {
            // A null item sets both texts to null, which leaves the rows empty.
            binding!!.payWayTitle.text = t?.name
            binding!!.payWayTextView.text = t?.value
        }
    }

    /**
     * Lists the push's actions, one item_wallet_action row per ActionBean.
     */
    class ActionAdapter : ZZAdapter<ActionBean?>() {
        override fun getViewHolderByViewType(
            view: View,
            viewType: Int
        ): ZZViewHolder<ActionBean?> {
            return ActionHolder(view)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
            return R.layout.item_wallet_action
        }
    }

    class ActionHolder(itemView: View) : ZZViewHolder<ActionBean?>(itemView) {
        lateinit var binding: ItemWalletActionBinding
        override fun initView(view: View) {
            binding = ItemWalletActionBinding.bind(view)
        }

        override fun updateView(position: Int, t: ActionBean?) {
            binding.functionTextView.text = t?.title
            // Padding is reset to zero on every bind, overriding whatever the layout sets.
            binding.functionTextView.setPadding(0, 0, 0, 0)
            // The listener is replaced on each bind, so a recycled row acts on its current
            // ActionBean. Taps that Utils.isFastClick flags are dropped.
            binding.functionTextView.setOnClickListener {
                if (Utils.isFastClick())
                    return@setOnClickListener
                onActionClick(it.context, t)
            }
        }
    }
}

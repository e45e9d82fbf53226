/*
 * Drives a conversation-list view from IM SDK data and events. getConversation builds the initial
 * list, leaving out invalid, hidden, administrator and system conversations. It also starts
 * asynchronous checks that delete group conversations the user has left and one-to-one
 * conversations with non-friends, and loads each listed conversation's newest local message. After
 * construction the presenter observes four event sources, and update sends each event to the
 * matching view callback, throttling new-message updates per peer through waitSendMap and a
 * Handler. The view must call stop when it is destroyed, because init registers with all four
 * sources.
 */
package com.briberio.im.sevice.presentation

import android.os.Handler
import android.os.Message

import com.tencent.TIMConversation
import com.tencent.TIMConversationType
import com.tencent.TIMCustomElem
import com.tencent.TIMElemType
import com.tencent.TIMFriendCheckParam
import com.tencent.TIMFriendCheckResult
import com.tencent.TIMFriendRelationType
import com.tencent.TIMFriendshipManager
import com.tencent.TIMGroupCacheInfo
import com.tencent.TIMGroupManager
import com.tencent.TIMGroupMemberRoleType
import com.tencent.TIMGroupSelfInfo
import com.tencent.TIMManager
import com.tencent.TIMMessage
import com.tencent.TIMMessageLocator
import com.tencent.TIMValueCallBack
import com.briberio.im.activity.friends.util.HideConversationManager
import com.briberio.im.basic.MyApplication
import com.briberio.im.basic.UserManager
import com.briberio.im.common.Constant
import com.briberio.im.common.LocalMessage
import com.briberio.im.tencent.model.CustomMessage
import com.briberio.im.tencent.model.MessageFactory
import com.briberio.im.tencent.util.RemoveMessageUtil
import com.briberio.im.utils.Utils
import com.briberio.im.utils.ZZToast

import io.realm.Realm

import java.nio.charset.StandardCharsets
import java.util.Observable
import java.util.Observer
import java.util.WeakHashMap

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 会话界面逻辑
 */
class ConversationPresenter(private val view: ConversationView?) : Observer {

    /**
     * Time in milliseconds of the last new message passed straight to dealWithMessage; only that
     * immediate path updates it, and delayed deliveries leave it unchanged.
     */
    var lastTime = 0L
    /**
     * Holds the newest pending message per peer while a delayed REFRESH_VIEW message is queued for
     * that peer. A peer being present here is what makes update replace the stored message instead
     * of scheduling another delivery.
     */
    private val waitSendMap: MutableMap<String, TIMMessage> = WeakHashMap() //缓存区

    var handler: Handler? = null

    companion object {
        /**
         * Message.what value for delayed per-peer refreshes; handleMessage ignores any other
         * value.
         */
        private val REFRESH_VIEW = 300

        /**
         * 删除某个会话
         *
         * @param type     会话类型
         * @param id       用户或群 id
         * @return 是否删除成功
         */
        @JvmStatic
        fun delConversation(type: TIMConversationType, id: String): Boolean {
            // Deletes the conversation's rows from the local LocalMessage table asynchronously;
            // the Realm instance is closed in either the success or the error callback, so it
            // stays open until the transaction ends.
            val realm = Realm.getDefaultInstance()
            realm.executeTransactionAsync(Realm.Transaction { realm ->
                realm.where(LocalMessage::class.java).equalTo("identify", id).findAll()
                        .deleteAllFromRealm()
            }, Realm.Transaction.OnSuccess { realm.close() }, Realm.Transaction.OnError { realm.close() })
            // Returns the SDK deletion result at once, without waiting for the Realm transaction
            // above to finish.
            return TIMManager.getInstance().deleteConversationAndLocalMsgs(type, id)
        }
    }

    init {

        // The no-argument Handler binds to the Looper of the constructing thread, so the presenter
        // has to be created on a thread that has one, such as the main thread; delayed refreshes
        // then run on that thread.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == REFRESH_VIEW) {
                    if (view == null) {
                        return
                    }
                    val identifier = msg.obj as String
                    // Delivers the newest message stored for this peer and clears the entry, so
                    // the peer's next message can be handled at once or scheduled again.
                    if (waitSendMap.containsKey(identifier)) {
                        dealWithMessage(waitSendMap[identifier])
                        waitSendMap.remove(identifier)
                    }
                }
            }
        }

        //注册消息监听
        MessageEvent.getInstance().addObserver(this)
        //注册刷新事件监听
        RefreshEvent.getInstance().addObserver(this)
        //注册好友关系监听
        FriendshipEvent.getInstance().addObserver(this)
        //注册群关系监听
        GroupEvent.getInstance().addObserver(this)

    }

    /**
     * Unregisters from the events registered in init. The view calls it when it is destroyed.
     */
    fun stop() {
        // java.util.Observable keeps strong references to its observers, so without these calls
        // the event singletons keep this presenter and its view reachable.
        MessageEvent.getInstance().deleteObserver(this)
        RefreshEvent.getInstance().deleteObserver(this)
        FriendshipEvent.getInstance().deleteObserver(this)
        GroupEvent.getInstance().deleteObserver(this)
    }

    /**
     * 新消息提醒
     */
    private fun dealWithMessage(message: TIMMessage?) {
        if (message == null) {
            return
        }
        // Messages from hidden conversations never reach the view.
        if (HideConversationManager.isHide(message.conversation.peer)) {
            return
        }
        // Any exception in this block, for example a custom payload that is not JSON or lacks
        // userAction, ends the method without updating the view.
        try {
            //处理自定义消息
            if (message.getElement(0).type == TIMElemType.Custom) {
                // Only the first element decides the path; the cast expects the factory to return
                // a CustomMessage for a custom element.
                val msg = MessageFactory.getMessage(message) as CustomMessage
                val elem = message.getElement(0) as TIMCustomElem
                val data = elem.data
                val text = String(data, StandardCharsets.UTF_8)
                val extJson = JSONObject(text)
                if (msg.type == CustomMessage.Type.GROUP_SYSTEM) {
                    // 私聊禁止设置
                    val userAction = extJson.getInt("userAction")
                    // userAction 24 stores 1 and 25 stores 0 under the key forbidPrivate plus the
                    // peer id; other values leave the stored flag unchanged. In every case the
                    // view gets a null update and the message itself is not passed on.
                    if (userAction == 24) {
                        Utils.putInt(MyApplication.getContext(), "forbidPrivate" + message.conversation.peer, 1)
                    } else if (userAction == 25) {
                        Utils.putInt(MyApplication.getContext(), "forbidPrivate" + message.conversation.peer, 0)
                    }
                    view!!.updateMessage(null)
                    return
                }
                // 收到需要删除的消息，直接删除本地记录
                if (RemoveMessageUtil.messageNeedRemove(message)) {
                    // The message is marked read and then deleted locally, and the view is not
                    // notified of it.
                    message.conversation.setReadMessage(message)
                    message.remove()
                    return
                }
                //收到创建群消息
                if (msg.type == CustomMessage.Type.GROUP_CREATE) {
                    val conversation = message.conversation
                    // A group-create message in a one-to-one conversation also refreshes the
                    // friendship entry, then falls through to the normal update below.
                    if (conversation.type == TIMConversationType.C2C) {
                        view!!.updateFriendshipMessage()
                    }
                }
            }
        } catch (e: Exception) {
            return
        }

        view!!.updateMessage(message)
    }

    /**
     * 观察者事件回调
     */
    override fun update(observable: Observable, data: Any?) {
        if (observable is MessageEvent) {

            //新消息回调
            if (data is TIMMessage) {//收到新消息

                if (handler == null) {
                    return
                }
                // Throttling example: with lastTime at 0, a message from peer A at t=5000 is
                // handled at once and sets lastTime to 5000. A message from B at t=5400 is stored
                // and scheduled for t=6400. Another from B at t=5700 only replaces the stored one,
                // so at t=6400 the view sees B's newest message once.
                val identifier = data.conversation.peer
                if (waitSendMap.containsKey(identifier)) {
                    waitSendMap[identifier] = data
                } else {

                    val newTime = System.currentTimeMillis()
                    if (newTime - lastTime > 1000) {

                        lastTime = newTime
                        dealWithMessage(data)
                    } else {
                        waitSendMap[identifier] = data
                        val msg = Message.obtain()
                        msg.what = REFRESH_VIEW
                        msg.obj = identifier
                        handler!!.sendMessageDelayed(msg, 1000)
                    }
                }
                return
            }
            //消息已读回调
            if (data is TIMMessageLocator) {//消息已读
                // A read receipt only needs a list refresh, which is signalled by a null message.
                view!!.updateMessage(null)
                return
            }
        } else if (observable is FriendshipEvent) {
            //好友关系回调
            val notify = data as FriendshipEvent.NotifyCmd?
            when (notify!!.type) {
                // Only friend requests, read notices and additions refresh the friendship entry;
                // other notify types are ignored.
                FriendshipEvent.NotifyType.ADD_REQ, FriendshipEvent.NotifyType.READ_MSG, FriendshipEvent.NotifyType.ADD -> view!!.updateFriendshipMessage()
                else -> {

                }
            }

            return
        } else if (observable is GroupEvent) {
            //群关系回调
            val notify = data as GroupEvent.NotifyCmd?
            when (notify!!.type) {

                // Updates and additions carry a TIMGroupCacheInfo, while deletions carry the group
                // id as a String; the casts depend on that pairing.
                GroupEvent.NotifyType.UPDATE, GroupEvent.NotifyType.ADD -> view!!.updateGroupInfo(notify.data as TIMGroupCacheInfo)
                GroupEvent.NotifyType.DEL -> view!!.removeConversation(notify.data as String)
                else -> {

                }
            }
            return
        } else if (observable is RefreshEvent) {
            view!!.refresh()
            return
        }
    }

    /**
     * 获取会话列表
     */
    fun getConversation() {
        val identifier = TIMManager.getInstance().loginUser
        // A login user whose id lacks this prefix is logged out and told the login expired, a
        // user_change event is posted on EventBus, and no list is built.
        if (!identifier.contains("tj_user_jiuzumao_customer_pro_v1_")) {
            UserManager.logout()
            ZZToast.showInfo("登录过期，请重新登录")
            EventBus.getDefault().post("user_change")
            return
        }
        val conversationList = TIMManager.getInstance().conversionList//获取会话列表
        val list = ArrayList<TIMConversation>()
        for (conversation in conversationList) {
            val type = conversation.type
            if (type == TIMConversationType.Invalid) {
                continue
            }
            if (HideConversationManager.isHide(conversation.getPeer())) {
                continue
            }

            //跳过 administrator 账号
            if ("administrator" == conversation.getPeer()) {
                // The peer named administrator is never listed.
                continue
            }

            // System conversations are not added to the list; instead their newest local message
            // is fetched and, if MessageFactory recognises it, sent to the view.
            if (type == TIMConversationType.System) {
                //获取好友管理消息
                conversation.getLocalMessage(1, null, object : TIMValueCallBack<List<TIMMessage>> {
                    override fun onError(code: Int, desc: String?) {

                    }

                    override fun onSuccess(timMessages: List<TIMMessage>) {
                        for (message in timMessages) {
                            if (MessageFactory.getMessage(message) != null) {
                                view?.updateMessage(message)
                                break
                            }
                        }
                    }
                })
                continue
            }

            //校验是不是已经退群了
            if (type == TIMConversationType.Group) {
                val groupId = conversation.getPeer()
                // The group stays in this pass's list; if the self info shows the user is no
                // longer a member, the conversation and its local messages are deleted and the
                // view is refreshed.
                TIMGroupManager.getInstance().getSelfInfo(groupId, object : TIMValueCallBack<TIMGroupSelfInfo> {
                    override fun onError(i: Int, s: String) {

                    }

                    override fun onSuccess(timGroupSelfInfo: TIMGroupSelfInfo?) {
                        if (timGroupSelfInfo != null && timGroupSelfInfo.role == TIMGroupMemberRoleType.NotMember) {
                            delConversation(TIMConversationType.Group, groupId)
                            view?.refresh()
                        }
                    }
                })
            }

            if (type == TIMConversationType.C2C) {
                //将通知消息过滤
                val listId = conversation.getPeer()
                // Service accounts skip the friend check but are still listed.
                val isService = isServiceAccount(listId)
                if (!isService) {

                    val manager = TIMFriendshipManager.getInstance()
                    val timFriendCheckParam = TIMFriendCheckParam()
                    val c2cList = mutableListOf<String>()
                    c2cList.add(conversation.getPeer())
                    timFriendCheckParam.identifiers = c2cList
                    // Only one identifier is checked, so only the first result is read; a relation
                    // of NONE deletes the conversation, and the view is refreshed when the SDK
                    // reports the deletion succeeded.
                    manager.checkFriends(timFriendCheckParam, object : TIMValueCallBack<List<TIMFriendCheckResult>> {
                        override fun onError(i: Int, s: String) {
                        }

                        override fun onSuccess(timFriendCheckResults: List<TIMFriendCheckResult>?) {
                            if (timFriendCheckResults != null && timFriendCheckResults[0].relationType == TIMFriendRelationType.TIM_FRIEND_RELATION_TYPE_NONE) {
                                //已不是好友
                                val id = timFriendCheckResults[0].identifier
                                if (delConversation(TIMConversationType.C2C, id)) {
                                    view?.refresh()
                                }
                            }

                        }

                    })

                }
            }
            // Every conversation that reaches this point is listed and gets its newest message
            // loaded, including those whose group or friend check is still pending.
            list.add(conversation)
            getLastMessage(conversation)
        }

        // The view receives the list as built in this loop; removals made by the callbacks above
        // appear only through later refresh calls.
        view?.initView(list)

    }

    /**
     * 是否运营系统管理账号
     */
    private fun isServiceAccount(listId: String): Boolean {
        // Linear scan of Constant.SYSTEM_SERVICE for an exact match; an empty array means no
        // account counts as a service account.
        for (id in Constant.SYSTEM_SERVICE) {
            if (id == listId) {
                return true
            }
        }
        return false
    }

    /**
     * 获取最后一条消息显示
     */
    private fun getLastMessage(conversation: TIMConversation?) {
        if (conversation == null) {
            return
        }

        // Reads the newest local message; an empty result leaves the view untouched.
        conversation.getLocalMessage(1, null, object : TIMValueCallBack<List<TIMMessage>> {
            override fun onError(code: Int, desc: String?) {

            }

            override fun onSuccess(timMessages: List<TIMMessage>) {
                if (timMessages.isEmpty()) {
                    return
                }
                val msg = timMessages[0]
                //如果消息需要删除，则直接删除消息
                if (RemoveMessageUtil.messageNeedRemove(msg)) {
                    conversation.setReadMessage(msg)
                    msg.remove()
                    getLastMessage(conversation)
                    return
                }

                view?.updateMessage(timMessages[0])
            }
        })
    }

}

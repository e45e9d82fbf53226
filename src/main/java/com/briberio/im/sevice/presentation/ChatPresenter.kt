/*
 * Presenter that ties one chat screen to one IM conversation, chosen once from the constructor's
 * peer and type. start() subscribes to the message, refresh and friendship event sources, loads
 * the latest 50 messages and restores any draft. stop() must undo those subscriptions. Incoming
 * messages arrive through update(), which shows them at once or buffers group bursts until the
 * handler flushes them. Sends go through a shared 10 ms throttle, and sendMessage also echoes the
 * message locally through MessageEvent.
 */
package com.briberio.im.sevice.presentation

import android.os.Handler
import android.os.Message
import com.tencent.TIMCallBack
import com.tencent.TIMConversation
import com.tencent.TIMConversationType
import com.tencent.TIMGroupSystemElem
import com.tencent.TIMGroupSystemElemType
import com.tencent.TIMImageElem
import com.tencent.TIMImageType
import com.tencent.TIMManager
import com.tencent.TIMMessage
import com.tencent.TIMMessageDraft
import com.tencent.TIMMessageLocator
import com.tencent.TIMSNSSystemElem
import com.tencent.TIMSNSSystemType
import com.tencent.TIMValueCallBack
import com.briberio.im.activity.news.entity.ImageDownloadEntity
import com.briberio.im.activity.news.entity.MessageCancelEvent
import com.briberio.im.tencent.model.ImageMessage
import com.briberio.im.tencent.model.MessageFactory
import com.briberio.im.tencent.util.FileUtil
import com.briberio.im.tencent.util.RemoveMessageUtil
import com.briberio.im.utils.ZZToast
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus

/**
 * Implements Observer so that MessageEvent and RefreshEvent can push new, changed or refresh
 * notices into update().
 */
class ChatPresenter(
        private val view: ChatView,
        identify: String?,
        type: TIMConversationType?
) : Observer {

    /**
     * 是否正在获取消息
     */
    private var isGettingMessage: Boolean = false
    /**
     * 上次收到消息的时间
     */
    private var lastReceiveTime: Long = 0
    /**
     * 是否可以继续发消息
     */
    private var canSend = true//若被禁言，或踢出群聊等情况，不可发送消息
    /**
     * 上次发送消息的时间
     */
    private var lastSendTime: Long = System.currentTimeMillis()
    /**
     * Fetched once at construction, and every send, load, read and draft call below acts on this
     * same conversation.
     */
    private val conversation: TIMConversation = TIMManager.getInstance()
            .getConversation(type, identify)
    /**
     * 待显示的消息
     */
    private val waitMessageList = ArrayList<TIMMessage>()

    /**
     * 延时刷新界面，显示缓冲的消息
     */
    val handler: Handler = object : Handler() {
        // The no-argument Handler binds to the looper of the constructing thread, so the presenter
        // must be built on a looper thread such as the main thread.
        override fun handleMessage(msg: Message) {
            if (msg == null) return
            if (msg.what == REFRESH_VIEW) {
                //显示，并清空当前群组的未读计数
                view.showNewMessage(waitMessageList)
                // Cleared after handing the batch to the view so the next burst starts empty;
                // readMessages then marks the conversation read.
                waitMessageList.clear()
                readMessages()
            }
        }
    }

    /**
     * 开始加载数据，注册消息提醒
     */
    fun start() {
        // Each addObserver here must be matched by stop(), or the event singletons keep calling
        // into this presenter after the screen is gone.
        MessageEvent.getInstance().addObserver(this)
        RefreshEvent.getInstance().addObserver(this)
        FriendshipEvent.getInstance().addObserver(this)

        //获取此会话最近的 LAST_MESSAGE_NUM 条消息
        getMessage(null)
        //加载草稿箱
        if (conversation.hasDraft()) {
            view.showDraft(conversation.draft)
        }
    }

    /**
     * 停止加载数据，注销消息提醒
     */
    fun stop() {
        MessageEvent.getInstance().deleteObserver(this)
        RefreshEvent.getInstance().deleteObserver(this)
        FriendshipEvent.getInstance().deleteObserver(this)
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: TIMMessage?) {
        // Only this send path checks canSend; sendOnlineMessage does not.
        if (!canSend) {
            ZZToast.showInfo("发送失败")
            return
        }

        // lastSendTime is updated even when the send is rejected: sends at t=0, 5 and 12 ms give
        // gaps of 5 and 7, so both later sends fail. It starts at construction time, so a send
        // within 10 ms of creation is rejected too.
        val dt = System.currentTimeMillis() - lastSendTime
        lastSendTime = System.currentTimeMillis()
        if (dt < 10) {
            ZZToast.showInfo("发送消息太快，发送失败")
            return
        }

        //发送消息，需要处理发送结果或者异常
        conversation.sendMessage(message, object : TIMValueCallBack<TIMMessage> {
            override fun onError(code: Int, desc: String) {//错误码code和错误描述desc，可用于定位请求失败原因
                view.onSendMessageFail(code, desc, message)
            }

            override fun onSuccess(msg: TIMMessage?) {//发送消息成功
                MessageEvent.getInstance().onNewMessage(msg)
            }
        })
        // Posts the message locally before the server answers; onSuccess posts the returned
        // message again, so update() shows a self message twice, before and after sending.
        MessageEvent.getInstance().onNewMessage(message)
    }

    /**
     * 通过消息定位下载原图 (定位可查询)
     */
    fun findMessage(locatorList: List<TIMMessageLocator>?) {
        // A null locator list throws here, and only the first found message is used.
        conversation.findMessages(locatorList!!, object : TIMValueCallBack<List<out TIMMessage>> {
            override fun onError(i: Int, s: String) {
                ZZToast.showError("原图下载失败")
            }

            override fun onSuccess(messages: List<out TIMMessage>) {
                if (!messages.isEmpty()) {
                    val msg = MessageFactory.getMessage(messages[0])
                    if (msg is ImageMessage) {
                        // Treats the first element as the image element once MessageFactory has
                        // classed the message as an ImageMessage.
                        val timage = messages[0].getElement(0) as TIMImageElem
                        for (image in timage.imageList) {
                            // Only the original-size image is fetched, and only when it is not
                            // already cached; a cached original posts no event.
                            if (image.type == TIMImageType.Original
                                    && !FileUtil.isCacheFileExist(image.uuid)) {//下载原图
                                image.getImage(FileUtil.getCacheFilePath(image.uuid), object : TIMCallBack {
                                    override fun onError(i: Int, s: String) {
                                        ZZToast.showError("原图下载失败")
                                    }

                                    override fun onSuccess() {
                                        EventBus.getDefault().post("download_tentcent_success")
                                        // The entity carries the uuid minus its first two
                                        // characters, so uuid "ab123" is sent as "123".
                                        EventBus.getDefault().post(ImageDownloadEntity("download_tentcent_success", image.uuid.substring(2)))
                                    }
                                })
                            }
                        }
                    } else {
                        // A found message that is not an image gets the error toast, while an
                        // empty result does nothing.
                        ZZToast.showError("原图下载失败")
                    }

                }
            }
        })
    }

    /**
     * 发送在线消息
     */
    fun sendOnlineMessage(message: TIMMessage?) {
        // Shares lastSendTime with sendMessage, so the two send paths throttle each other; this
        // path does no local echo and ignores success.
        val dt = System.currentTimeMillis() - lastSendTime
        lastSendTime = System.currentTimeMillis()
        if (dt < 10) {
            ZZToast.showInfo("发送消息太快，发送失败")
            return
        }

        //发送消息，需要处理发送结果或者异常
        conversation.sendOnlineMessage(message, object : TIMValueCallBack<TIMMessage> {
            override fun onError(i: Int, s: String) {
                view.onSendMessageFail(i, s, message)
            }

            override fun onSuccess(message: TIMMessage?) {

            }
        })
    }

    fun revokeMessage(message:TIMMessage?){
        // Every failure, whatever its code, shows the two-minute toast; on success the cancel
        // event is posted before the view is updated.
        conversation.revokeMessage(message!!, object :TIMCallBack{
            override fun onError(i: Int, s: String) {
                view.showToast("消息已超过2分钟，不可撤回")
            }

            override fun onSuccess() {
                EventBus.getDefault().post(MessageCancelEvent(message,"main_news_fragment_refresh"))
                view.showRevokeMessage(message)
            }
        })
    }
    /**
     * 添加消息，可能是新消息，也可能是对旧消息的修改
     */
    override fun update(observable: Observable, data: Any?) {
        if (data == null) return

        if (observable is MessageEvent) {
            if (data is TIMMessage) {
                // A message belongs to this chat only when both peer and conversation type match.
                if (data.conversation.peer == conversation.peer &&
                        data.conversation.type == conversation.type) {
                    //当前会话
                    //判断该消息是否需要删除
                    if (RemoveMessageUtil.messageNeedRemove(data)) {
                        data.remove()
                        return
                    }
                    //正在发送或已发送的消息定位到最后显示
                    val currentTime = System.currentTimeMillis()
                    if (data.isSelf) {
                        view.showMessage(data)
                    } else if (handler == null || !handler.hasMessages(REFRESH_VIEW)) {//若有新消息，先缓冲消息，一定时间后显示到界面
                        if (data.conversation.type == TIMConversationType.C2C) {
                            view.showMessage(data)
                        } else if (currentTime - lastReceiveTime > 1000) {//超过1000毫秒，直接显示
                            lastReceiveTime = currentTime
                            view.showMessage(data)
                        } else {
                            waitMessageList.add(data)
                            handler?.sendEmptyMessageDelayed(REFRESH_VIEW, 1000)
                        }
                    } else {
                        waitMessageList.add(data)
                    }
                } else if (data.conversation.type == TIMConversationType.System) {
                    //处理系统消息事件
                    for (index in 0 until data.elementCount) {
                        val elem = data.getElement(index.toInt())
                        //系统消息中的好友被对方删除
                        if (elem is TIMSNSSystemElem && elem.subType == TIMSNSSystemType.TIM_SNS_SYSTEM_DEL_FRIEND) {
                            view.deleteByOthers(elem)
                        }
                        //系统消息中的群相关事件，群成员被T
                        if (elem is TIMGroupSystemElem && elem.subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE) {
                            view.deleteOrKickByManager(elem)
                            //被踢出群聊天，则清空数据
                            EventBus.getDefault().post(MessageCancelEvent("clear_conversation"))
                        }
                        //系统消息中的群相关事件，群解散
                        if (elem is TIMGroupSystemElem && elem.subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
                            view.deleteOrKickByManager(elem)
                            //群聊被解散，则清空数据
                            EventBus.getDefault().post(MessageCancelEvent("clear_conversation"))
                        }

                    }
                }
            } else if (data is TIMMessageLocator) {
                // A locator notice makes the view refresh with a null message; the cast selects
                // the single-message overload.
                view.showMessage(null as TIMMessage?)
            }
        } else if (observable is RefreshEvent) {
            //refresh
            view.clearAllMessage()
            getMessage(null)
        }
    }

    /**
     * 获取消息
     */
    fun getMessage(message: TIMMessage?) {
        // The flag drops overlapping loads until the running one reports success or error. A
        // non-null message serves as the anchor for loading up to 50 messages around it.
        if (!isGettingMessage) {
            isGettingMessage = true
            val result = object : TIMValueCallBack<List<out TIMMessage>> {
                override fun onError(code: Int, desc: String) {
                    isGettingMessage = false
                }

                override fun onSuccess(msgs: List<out TIMMessage>) {
                    isGettingMessage = false
                    view.showMessage(msgs)
                }
            }

            if (conversation.type == TIMConversationType.Group && message == null) {
                conversation.getMessage(LAST_MESSAGE_NUM, null, result)
            } else {
                conversation.getMessage(LAST_MESSAGE_NUM, message, result)
            }
        }

        // Runs on every call, even when the load was skipped as overlapping.
        conversation.setReadMessage()
    }

    /**
     * 将此会话的消息设为已读
     */
    fun readMessages() {
        conversation.setReadMessage()
    }

    /**
     * 保存草稿箱
     */
    fun saveDraft(message: TIMMessage?) {
        // Cleared first so that a null or empty message leaves no draft behind; otherwise every
        // element is copied into a new draft.
        conversation.draft = null

        if (message != null && message.elementCount > 0) {
            val draft = TIMMessageDraft()
            for (index in 0 until message.elementCount) {
                draft.addElem(message.getElement(index.toInt()))
            }

            conversation.draft = draft
        }
    }

    fun getConversation(): TIMConversation {
        return conversation
    }

    fun setCanSend(canSend: Boolean) {
        this.canSend = canSend
    }

    fun getCanSend(): Boolean {
        return canSend
    }

    companion object {
        /**
         * 最后的消息条数
         */
        const val LAST_MESSAGE_NUM = 50
        /**
         * 聊天界面最多显示的未读信息条数
         */
        const val MAX_UNREAD_MESSAGE = 99
        /**
         * 刷新界面
         */
        const val REFRESH_VIEW = 400
    }
}

/*
 * Keeps a per-account Realm table of hidden conversation peers, where each row pairs the account's
 * identify with a peer. Reads query the default Realm directly. Writes go through writeAsync,
 * which runs the transaction in the background and closes its own instance afterwards.
 * hideOrShowConversation first reports the change to the server and touches the local table only
 * once the server answers. updateHideList replaces the current account's whole list in one
 * transaction.
 */
package com.briberio.im.activity.friends.util

import com.blankj.utilcode.util.ActivityUtils
import com.briberio.im.activity.friends.entity.HideConversationRealm
import com.briberio.im.activity.mine.entity.StrEntity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.basic.UserManager
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.ZZToast
import io.realm.Realm
import okhttp3.MultipartBody

object HideConversationManager {
    /**
     * Returns live results filtered to the current account. The instance is not closed here, which
     * keeps those results readable by the caller.
     */
    fun findAllCurrentUser(): MutableList<HideConversationRealm> {
        return Realm.getDefaultInstance().where(HideConversationRealm::class.java)
            .equalTo("identify", UserManager.getIdentify())
            .findAll()
    }

    fun isHide(peer: String): Boolean {
        // use closes the instance after the query. Only the count leaves the block, so nothing
        // live outlives the instance.
        return Realm.getDefaultInstance().use { realm ->
            realm.where(HideConversationRealm::class.java)
                .equalTo("identify", UserManager.getIdentify())
                .equalTo("peer",  peer).count() > 0
        }
    }

    fun hide(peer: String) {
        writeAsync(Realm.Transaction {
            val identify = UserManager.getIdentify()

            val existing = it.where(HideConversationRealm::class.java)
                .equalTo("identify", identify)
                .equalTo("peer", peer)
                .findFirst()
            // Skipping existing rows keeps the hide idempotent, so repeated calls never create
            // duplicate rows for one peer.
            if (existing != null) return@Transaction

            val row = it.createObject(HideConversationRealm::class.java)
            row.identify = identify
            row.peer = peer
        })
    }

    fun updateHideList(list: List<Map<String, String>>) {
        // Deleting and inserting inside one transaction means other readers never see the list
        // half-rebuilt. An empty list clears every hidden peer for the account. Duplicate entries
        // produce duplicate rows, and an entry without "linkId" stores a null peer.
        writeAsync(Realm.Transaction {
            val identify = UserManager.getIdentify()
            it.where(HideConversationRealm::class.java)
                .equalTo("identify", identify)
                .findAll()
                .deleteAllFromRealm()
            list.forEach { item ->
                val row = it.createObject(HideConversationRealm::class.java)
                row.identify = identify
                row.peer = item["linkId"]
            }
        })
    }

    /**
     * Any opType other than HIDE is handled as a show.
     */
    const val SHOW = 0
    const val HIDE = 1
    fun hideOrShowConversation(
        peer: String,
        opType: Int,
        onSuccessListener: Realm.Transaction.OnSuccess
    ){
        LoadingDialogUtil.show(ActivityUtils.getTopActivity())

        val list: MutableList<MultipartBody.Part> =
            ArrayList()
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", peer))
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", opType.toString()))
        // The local table changes only inside onNext, after the server reports success.
        HttpMethods.getInstance()
            .hideOrShowConversation(list, object : HttpObserver<StrEntity>() {
                override fun onNext(t: StrEntity) {
                    ZZToast.showOk(t.msg)
                    when(opType){
                        HIDE ->{
                            hide(peer, onSuccessListener)
                        }
                        else ->{
                            show(peer, onSuccessListener)
                        }
                    }
                }
            })
    }

    /**
     * Same insert as the public hide, but it forwards the caller's callback.
     */
    private fun hide(peer: String, onSuccessListener: Realm.Transaction.OnSuccess) {
        writeAsync(Realm.Transaction {
            val identify = UserManager.getIdentify()

            val existing = it.where(HideConversationRealm::class.java)
                .equalTo("identify", identify)
                .equalTo("peer", peer)
                .findFirst()
            if (existing != null) return@Transaction

            val row = it.createObject(HideConversationRealm::class.java)
            row.identify = identify
            row.peer = peer
        }, onSuccessListener)
    }

    /**
     * Removes every matching row. If the peer was not hidden, nothing is deleted and success is
     * still reported.
     */
    private fun show(peer: String, onSuccessListener: Realm.Transaction.OnSuccess) {
        writeAsync(Realm.Transaction {
            it.where(HideConversationRealm::class.java)
                .equalTo("identify", UserManager.getIdentify())
                .equalTo("peer", peer)
                .findAll()
                .deleteAllFromRealm()
        }, onSuccessListener)
    }

    /** Runs the write asynchronously on its own instance, closed once the write succeeds or fails. */
    private fun writeAsync(transaction: Realm.Transaction, onSuccess: Realm.Transaction.OnSuccess? = null) {
        val instance = Realm.getDefaultInstance()
        // The caller's callback runs only after the instance is closed, and it is never called
        // when the transaction fails.
        instance.executeTransactionAsync(transaction, Realm.Transaction.OnSuccess { instance.close(); onSuccess?.onSuccess() },
            Realm.Transaction.OnError { instance.close() })
    }
}

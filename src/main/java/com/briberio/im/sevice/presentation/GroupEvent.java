/*
 * Relays group assistant callbacks from the IM SDK to observers as NotifyCmd objects. Creating the
 * singleton installs it as the group assistant listener, so getInstance must run before group
 * changes can be observed.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMGroupAssistantListener;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMManager;

import java.util.Observable;

/**
 * 群事件：加入、退出（或解散、被踢）、资料更新
 */
public class GroupEvent extends Observable implements TIMGroupAssistantListener {

    /**
     * volatile lets the unlocked first check in getInstance see only a fully built instance.
     */
    private static volatile GroupEvent instance;

    private GroupEvent() {
        TIMManager.getInstance().setGroupAssistantListener(this);
    }

    public static GroupEvent getInstance() {
        if (instance == null) {
            synchronized (GroupEvent.class) {
                if (instance == null) {
                    instance = new GroupEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public void onGroupAdd(TIMGroupCacheInfo info) {
        notify(NotifyType.ADD, info);
    }

    @Override
    public void onGroupDelete(String groupId) {
        notify(NotifyType.DEL, groupId);
    }

    @Override
    public void onGroupUpdate(TIMGroupCacheInfo info) {
        notify(NotifyType.UPDATE, info);
    }

    private void notify(NotifyType type, Object data) {
        // setChanged must come first; without it Observable drops the notification.
        setChanged();
        notifyObservers(new NotifyCmd(type, data));
    }

    /**
     * data：ADD、UPDATE 为 TIMGroupCacheInfo，DEL 为群 id
     */
    public static class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public enum NotifyType {
        ADD,
        DEL,
        UPDATE,
    }
}

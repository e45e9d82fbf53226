// Stand-in for the Tencent IM SDK's TIMGroupAssistantListener: the logged-in user's groups come, go or change.
package com.tencent;

public interface TIMGroupAssistantListener {
    void onGroupAdd(TIMGroupCacheInfo info);

    void onGroupDelete(String groupId);

    void onGroupUpdate(TIMGroupCacheInfo info);
}

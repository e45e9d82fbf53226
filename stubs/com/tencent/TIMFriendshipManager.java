// Stand-in for the Tencent IM SDK's TIMFriendshipManager: friendships and profiles kept in IMStore.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Answers friendship and profile queries from the in-process IMStore instead of the server,
 * through IMStore.ok and IMStore.fail; checkFriends fails with 6014 when nobody is logged in.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void checkFriends(TIMFriendCheckParam param, TIMValueCallBack<List<TIMFriendCheckResult>> cb) {
        if (IMStore.loginUser.isEmpty()) {
            IMStore.fail(cb, 6014, "not logged in");
            return;
        }
        Set<String> mine = IMStore.friendsOf(IMStore.loginUser);
        List<TIMFriendCheckResult> out = new ArrayList<>();
        for (String id : param.getIdentifiers()) {
            out.add(new TIMFriendCheckResult(id, mine.contains(id)
                    ? TIMFriendRelationType.TIM_FRIEND_RELATION_TYPE_BOTH : TIMFriendRelationType.TIM_FRIEND_RELATION_TYPE_NONE));
        }
        IMStore.ok(cb, out);
    }

    public void searchFriend(String identifier, TIMValueCallBack<TIMUserProfile> cb) {
        if (identifier == null || identifier.isEmpty()) IMStore.fail(cb, 6017, "empty identifier");
        else IMStore.ok(cb, IMStore.profile(identifier));
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> out = new ArrayList<>();
        for (String id : identifiers) out.add(IMStore.profile(id));
        IMStore.ok(cb, out);
    }

    /** Pending friend requests to the logged-in user, newest first. */
    public void getFutureFriendships(TIMValueCallBack<List<TIMFriendFutureItem>> cb) {
        IMStore.ok(cb, new ArrayList<>(IMStore.futuresOf(IMStore.loginUser)));
    }
}

// Stand-in for the Tencent IM SDK's TIMFriendFutureItem: a pending friend request to the logged-in user.
package com.tencent;

public class TIMFriendFutureItem {
    private final String identifier;
    final long time = IMStore.now();

    TIMFriendFutureItem(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}

package com.tencent;

/** Test access to the IM stand-in's cloud state for the red-packet and transfer tests. */
public final class GiftTestIM {
    private GiftTestIM() {
    }

    /** Empties the IM cloud (conversations, groups, friends, profiles) and logs out. */
    public static void reset() {
        IMStore.reset();
    }

    /** Makes two IM users friends (the backend's friendship has its IM side here). */
    public static void befriend(String a, String b) {
        IMStore.addFriend(a, b);
    }
}

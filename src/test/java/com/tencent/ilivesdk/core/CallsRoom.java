package com.tencent.ilivesdk.core;

/** Test access to the iLive stand-in's rooms: other devices entering and leaving a call room. */
public final class CallsRoom {
    private CallsRoom() {
    }

    /** No one in any room (rooms outlive a test in this JVM). */
    public static void reset() {
        synchronized (ILiveRoomManager.class) {
            ILiveRoomManager.ROOMS.clear();
        }
    }

    public static void join(int room, String user) {
        ILiveRoomManager.remoteJoin(room, user);
    }

    public static void leave(int room, String user) {
        ILiveRoomManager.remoteLeave(room, user);
    }
}

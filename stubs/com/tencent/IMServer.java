// Stand-in for the Tencent IM cloud's server API, as the app's backend calls it: the friendships and
// groups it keeps are mirrored into the IM state (IMStore). Runs on the main thread, where the SDK's
// callbacks run.
package com.tencent;

import android.os.Looper;

public final class IMServer {
    private IMServer() {
    }

    private static void run(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else IMStore.post(r);
    }

    public static void addFriend(String a, String b) {
        run(() -> IMStore.addFriend(a, b));
    }

    public static void deleteFriend(String a, String b) {
        run(() -> IMStore.deleteFriend(a, b));
    }

    public static void createGroup(String id, String name, String owner, String... members) {
        run(() -> IMStore.createGroup(id, name, owner, members));
    }

    public static void joinGroup(String id, String user) {
        run(() -> IMStore.joinGroup(id, user));
    }

    /** {@code kicked}: removed by a manager, else left. */
    public static void leaveGroup(String id, String user, boolean kicked) {
        run(() -> IMStore.leaveGroup(id, user, kicked));
    }

    public static void deleteGroup(String id) {
        run(() -> IMStore.deleteGroup(id));
    }

    public static void setGroupName(String id, String name) {
        run(() -> {
            IMStore.Group g = IMStore.groups.get(id);
            if (g != null) IMStore.setGroupInfo(id, name, g.faceUrl);
        });
    }
}

// Stand-in for the iLive SDK's ILiveRoomManager (video/voice calls: plain stand-in; no audio or video
// is carried). Rooms are shared by every user of this process: data "arrives" (getQualityData) while
// someone else is in the same room. remoteJoin/remoteLeave are the server side, for callers in this
// package (e.g. tests standing in for the other device); the room's member listener hears of them.
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveMemStatusLisenter;
import com.tencent.ilivesdk.tools.quality.ILiveQualityData;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ILiveRoomManager {
    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();
    /** Room id -> ids of the users in it. */
    static final Map<Integer, Set<String>> ROOMS = new HashMap<>();
    private String enteredAs = "";
    private ILiveRoomConfig<?> config;
    private AVRootView rootView;
    private ILiveRoomOption<?> option;
    private int roomId, cameraId = -1, curCameraId;
    private boolean inRoom, micOn;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    public int init(ILiveRoomConfig config) {
        if (this.config != null && this.config.roomMsgListener != null) {
            TIMManager.getInstance().removeMessageListener(this.config.roomMsgListener);
        }
        this.config = config;
        if (config != null && config.roomMsgListener != null) {
            TIMManager.getInstance().addMessageListener(config.roomMsgListener);
        }
        return 0;
    }

    public int initAvRootView(AVRootView view) {
        rootView = view;
        return 0;
    }

    public int createRoom(int id, ILiveRoomOption option, ILiveCallBack cb) {
        return enter(id, option, cb);
    }

    public int joinRoom(int id, ILiveRoomOption option, ILiveCallBack cb) {
        return enter(id, option, cb);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int enter(int id, ILiveRoomOption option, ILiveCallBack cb) {
        boolean loggedIn = !ILiveLoginManager.getInstance().getMyUserId().isEmpty();
        if (loggedIn) {
            leave();
            roomId = id;
            inRoom = true;
            enteredAs = ILiveLoginManager.getInstance().getMyUserId();
            remoteJoin(id, enteredAs);
            this.option = option;
            micOn = option != null && option.autoMic;
            if (option != null && option.autoCamera) cameraId = curCameraId;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb == null) return;
            if (loggedIn) cb.onSuccess(null);
            else cb.onError("ILiveSDK", 8002, "not logged in");
        });
        return 0;
    }

    public boolean isEnterRoom() {
        return inRoom;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getIMGroupId() {
        return String.valueOf(roomId);
    }

    public int enableCamera(int id, boolean enable) {
        if (enable) cameraId = curCameraId = id;
        else if (id == cameraId) cameraId = -1;
        return 0;
    }

    public int switchCamera(int id) {
        curCameraId = id;
        if (cameraId != -1) cameraId = id;
        return 0;
    }

    /** The open camera, -1 when none. */
    public int getActiveCameraId() {
        return cameraId;
    }

    public int getCurCameraId() {
        return curCameraId;
    }

    public int enableMic(boolean enable) {
        micOn = enable;
        return 0;
    }

    /** Receives 64 kbps while another user is in the room, else 0. */
    public ILiveQualityData getQualityData() {
        return new ILiveQualityData(inRoom && othersIn(roomId, enteredAs) ? 64 : 0);
    }

    private static synchronized boolean othersIn(int id, String me) {
        Set<String> users = ROOMS.get(id);
        return users != null && users.size() > (users.contains(me) ? 1 : 0);
    }

    static synchronized void remoteJoin(int id, String userId) {
        Set<String> users = ROOMS.get(id);
        if (users == null) ROOMS.put(id, users = new LinkedHashSet<>());
        if (users.add(userId)) INSTANCE.report(id, userId, 1);
    }

    static synchronized void remoteLeave(int id, String userId) {
        Set<String> users = ROOMS.get(id);
        if (users == null || !users.remove(userId)) return;
        if (users.isEmpty()) ROOMS.remove(id);
        INSTANCE.report(id, userId, 2);
    }

    /** Tells this device's room listener that another user entered (1) or left (2) its room, as the SDK does. */
    private void report(int id, String userId, int event) {
        ILiveRoomOption<?> o = option;
        if (!inRoom || id != roomId || userId.equals(enteredAs) || o == null || o.memberStatusListener == null) return;
        ILiveMemStatusLisenter l = o.memberStatusListener;
        new Handler(Looper.getMainLooper()).post(() -> l.onEndpointsUpdateInfo(event, new String[]{userId}));
    }

    private void leave() {
        if (inRoom) remoteLeave(roomId, enteredAs);
        inRoom = false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestory() {
        leave();
        cameraId = -1;
        micOn = false;
        option = null;
        rootView = null;
    }
}

// Stand-in for the Tencent IM SDK's TIMVideo: a sent video; "downloading" copies the sender's file.
package com.tencent;

import java.util.UUID;

public class TIMVideo {
    String type = "", uuid = UUID.randomUUID().toString(), src;
    long duration;

    public void setType(String type) {
        this.type = type;
    }

    public void setDuaration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    public void getVideo(String path, TIMCallBack cb) {
        IMStore.copy(src, path, cb);
    }
}

// Stand-in for the Tencent IM SDK's TIMSnapshot: a video's cover image; "downloading" copies the sender's file.
package com.tencent;

import java.util.UUID;

public class TIMSnapshot {
    String type = "", uuid = UUID.randomUUID().toString(), src;
    private long width, height;

    public void setType(String type) {
        this.type = type;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public String getUuid() {
        return uuid;
    }

    public void getImage(String path, TIMCallBack cb) {
        IMStore.copy(src, path, cb);
    }
}

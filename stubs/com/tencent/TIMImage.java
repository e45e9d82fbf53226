// Stand-in for the Tencent IM SDK's TIMImage: one size of a sent image; "downloading" copies the sender's file.
package com.tencent;

public class TIMImage {
    private final TIMImageType type;
    private final String uuid, url, src;
    private final long width, height;

    TIMImage(TIMImageType type, String uuid, String url, long width, long height, String src) {
        this.type = type;
        this.uuid = uuid;
        this.url = url;
        this.width = width;
        this.height = height;
        this.src = src;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public void getImage(String path, TIMCallBack cb) {
        IMStore.copy(src, path, cb);
    }
}

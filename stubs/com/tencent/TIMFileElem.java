// Stand-in for the Tencent IM SDK's TIMFileElem: a local file; "downloading" copies it.
package com.tencent;

import java.io.File;

public class TIMFileElem extends TIMElem {
    private String path = "", fileName = "";
    private long size;

    public TIMFileElem() {
        super(TIMElemType.File);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return size > 0 || path == null ? size : new File(path).length();
    }

    public void getToFile(String path, TIMCallBack cb) {
        IMStore.copy(this.path, path, cb);
    }

    @Override
    void prepare() {
        size = getFileSize();
    }
}

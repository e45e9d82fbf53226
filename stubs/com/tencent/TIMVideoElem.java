// Stand-in for the Tencent IM SDK's TIMVideoElem: a local video file and its snapshot.
package com.tencent;

/**
 * prepare fills unset video and snapshot sources from the paths, so downloads copy those local
 * files.
 */
public class TIMVideoElem extends TIMElem {
    private String videoPath = "", snapshotPath = "";
    private TIMSnapshot snapshot = new TIMSnapshot();
    private TIMVideo video = new TIMVideo();

    public TIMVideoElem() {
        super(TIMElemType.Video);
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshot;
    }

    public void setSnapshot(TIMSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public TIMVideo getVideoInfo() {
        return video;
    }

    public void setVideo(TIMVideo video) {
        this.video = video;
    }

    @Override
    void prepare() {
        if (video.src == null) video.src = videoPath;
        if (snapshot.src == null) snapshot.src = snapshotPath;
    }
}

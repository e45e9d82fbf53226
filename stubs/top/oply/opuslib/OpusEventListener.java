// Stand-in for opuslib's OpusEventListener (player events, on the main thread).
package top.oply.opuslib;

public interface OpusEventListener {
    void onPlayStarted();

    void onPlayPaused();

    void onPlayFailed();

    void onPlayFinished();

    void onProgress(long position, long duration);
}

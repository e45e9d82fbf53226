// Stand-in for opuslib's OpusPlayer. Plain (no Opus decoder here): plays the file with the
// platform MediaPlayer, which reads Ogg/Opus; a file it cannot open reports onPlayFailed.
// stop() ends playback and reports onPlayFinished.
package top.oply.opuslib;

import android.media.MediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpusPlayer {
    private static final OpusPlayer INSTANCE = new OpusPlayer();
    private final List<OpusEventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer player;
    private String currentFile;

    public static OpusPlayer getInstance() {
        return INSTANCE;
    }

    public void addEventListener(OpusEventListener listener) {
        listeners.add(listener);
    }

    public void play(String file) {
        stop();
        currentFile = file;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(file);
            mp.prepare();
        } catch (Exception e) {
            mp.release();
            for (OpusEventListener l : listeners) l.onPlayFailed();
            return;
        }
        player = mp;
        mp.setOnCompletionListener(m -> stop());
        mp.start();
        for (OpusEventListener l : listeners) l.onPlayStarted();
    }

    public void stop() {
        if (player == null) return;
        MediaPlayer mp = player;
        player = null;
        mp.release();
        for (OpusEventListener l : listeners) l.onPlayFinished();
    }

    public boolean isCurrentFile(String file) {
        return file != null && file.equals(currentFile);
    }

    public boolean isWorking() {
        return player != null;
    }
}

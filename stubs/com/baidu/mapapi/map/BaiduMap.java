// Stand-in for the Baidu map SDK's BaiduMap. Plain: nothing is drawn. It keeps its status; a move to
// another centre tells the status listener (on the main thread). snapshot() renders the (empty)
// MapView into a bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

public class BaiduMap {
    private final MapView view;
    private OnMapStatusChangeListener listener;
    private MapStatus status = new MapStatus.Builder().build();

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    /**
     * No location layer exists here, so this and setMyLocationData do nothing, whereas the SDK
     * shows or hides the location marker.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.apply(status);
        boolean moved = next.target.latitude != status.target.latitude || next.target.longitude != status.target.longitude;
        status = next;
        if (moved && listener != null) {
            OnMapStatusChangeListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onMapStatusChangeStart(next);
                l.onMapStatusChange(next);
                l.onMapStatusChangeFinish(next);
            });
        }
    }

    /**
     * No animation is played: the status jumps at once, exactly as with setMapStatus.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationData(MyLocationData data) {
    }

    /**
     * There are no overlays to remove, so this does nothing.
     */
    public void clear() {
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(bitmap));
    }
}

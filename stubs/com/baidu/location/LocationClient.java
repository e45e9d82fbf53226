// Stand-in for the Baidu location SDK's LocationClient. There is no Baidu location service here: a
// request answers (on the main thread) with the device's newest last known position from the
// platform's LocationManager, if it has one; the city is that of the nearest known place.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceStore;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) return 1;
        Location fix = lastFix();
        if (fix != null) {
            List<PoiInfo> near = PlaceStore.near(new LatLng(fix.getLatitude(), fix.getLongitude()), 50000);
            BDLocation l = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(),
                    near.isEmpty() ? "" : near.get(0).getCity());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (started) for (BDLocationListener x : listeners) x.onReceiveLocation(l);
            });
        }
        return 0;
    }

    private Location lastFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm == null) return null;
        for (String provider : lm.getAllProviders()) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException ignored) {
                // no location permission: no fix
            }
        }
        return best;
    }
}

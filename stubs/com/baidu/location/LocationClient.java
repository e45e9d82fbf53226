// Stand-in for the Baidu location SDK's LocationClient. Plain: there is no Baidu location service
// here, so start/requestLocation deliver no fix and the listeners are never called.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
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
        return started ? 0 : 1;
    }
}

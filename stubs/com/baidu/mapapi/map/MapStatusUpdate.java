// Stand-in for the Baidu map SDK's MapStatusUpdate: a new centre, or a whole new status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final LatLng centre;
    private final MapStatus status;

    MapStatusUpdate(LatLng centre, MapStatus status) {
        this.centre = centre;
        this.status = status;
    }

    MapStatus apply(MapStatus current) {
        return status != null ? status : new MapStatus(centre, current.zoom);
    }
}

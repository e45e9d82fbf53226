// Stand-in data of the Baidu map SDK's searches: the places this map knows, in memory (none until
// added). Reverse geocoding lists those near a point, keyword search those whose name or address
// holds the keyword.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaceStore {
    private static final List<PoiInfo> places = new CopyOnWriteArrayList<>();

    private PlaceStore() {
    }

    public static void add(String name, String address, String city, double latitude, double longitude) {
        PoiInfo p = new PoiInfo();
        p.setName(name);
        p.setAddress(address);
        p.setCity(city);
        p.setLocation(new LatLng(latitude, longitude));
        places.add(p);
    }

    public static void clear() {
        places.clear();
    }

    /** Places within radius metres of the centre, nearest first. */
    public static List<PoiInfo> near(LatLng centre, int radius) {
        List<PoiInfo> l = new ArrayList<>();
        for (PoiInfo p : places) if (distance(centre, p.getLocation()) <= radius) l.add(p);
        l.sort(Comparator.comparingDouble(p -> distance(centre, p.getLocation())));
        return l;
    }

    public static List<PoiInfo> named(String keyword) {
        List<PoiInfo> l = new ArrayList<>();
        for (PoiInfo p : places)
            if (p.getName().contains(keyword) || (p.getAddress() != null && p.getAddress().contains(keyword))) l.add(p);
        return l;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double r = Math.PI / 180, dLat = (b.latitude - a.latitude) * r, dLng = (b.longitude - a.longitude) * r;
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a.latitude * r) * Math.cos(b.latitude * r) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}

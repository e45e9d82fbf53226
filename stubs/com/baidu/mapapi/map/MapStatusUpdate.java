// Stand-in for the Baidu map SDK's MapStatusUpdate (plain: the map ignores it).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    MapStatusUpdate() {
    }
}

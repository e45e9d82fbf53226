// Stand-in for the Baidu map SDK's PoiCitySearchOption (plain: the search is never sent).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        return this;
    }
}

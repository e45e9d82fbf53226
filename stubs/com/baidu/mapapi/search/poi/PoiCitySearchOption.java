// Stand-in for the Baidu map SDK's PoiCitySearchOption (the keyword is searched in any city).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword = "";

    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}

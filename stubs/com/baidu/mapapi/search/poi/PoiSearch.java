// Stand-in for the Baidu map SDK's PoiSearch: a keyword search answers (on the main thread) with the
// known places (PlaceStore) whose name or address holds the keyword (any city).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceStore;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiResult result = new PoiResult();
        result.allPoi = PlaceStore.named(option.keyword);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    /** Releases the search: its listener hears no more results. */
    public void destroy() {
        listener = null;
    }
}

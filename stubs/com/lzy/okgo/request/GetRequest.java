// Stand-in for OkGo's GetRequest: an HTTP GET of one URL (T is the result type, File for downloads).
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Request build() {
        return new Request.Builder().url(url).get().build();
    }
}

/*
 * Parses the query part of an app link into a map of percent-decoded keys and values.
 */
package com.briberio.im.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * App link scheme (e.g. "jiuzumao://app?actionOld=openService&id=jiuzumao"): query parameters as a map.
 */
public class ZZScheme {

    public static Map<String, String> stringToMap(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null) return map;
        int q = url.indexOf('?');
        // Without a '?', the text after the first ':' is parsed, or the whole string if there is
        // no ':'.
        String query = q >= 0 ? url.substring(q + 1) : url.substring(url.indexOf(':') + 1);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            // A pair without '=' maps to an empty value; a repeated key keeps its last value.
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(Uri.decode(key), Uri.decode(value));
        }
        return map;
    }
}

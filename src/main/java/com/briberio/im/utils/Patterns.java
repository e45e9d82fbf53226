package com.briberio.im.utils;

import java.util.regex.Pattern;

/**
 * Text patterns.
 */
public class Patterns {

    /** A web address: http(s)://… or www.… */
    public static final Pattern WEB_URL = Pattern.compile(
            "(?i)\\b(?:https?://|www\\.)[a-z0-9\\-]+(?:\\.[a-z0-9\\-]+)+(?::\\d+)?(?:[/?#][\\w\\-.~%!$&'()*+,;=:@/?#]*)?");
}

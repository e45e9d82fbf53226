package com.briberio.im.net;

public class Config {

    // Uploads (OSS) go to the backend's file server (path style, by address), which also serves them.
    public static final String OSS_ENDPOINT = "http://127.0.0.1:7080";
    public static final String OSS_CALLBACK_URL = "http://chat.example:7080/";
    public static final String BUCKET_NAME = "tianjuim";
    public static final String FILE_RESOURCE = "resources/";
}

package com.briberio.im.net;

public class Config {

    // Uploads (OSS) go to the backend's file server, which also serves them.
    public static final String OSS_ENDPOINT = "http://chat.example:7080";
    public static final String OSS_CALLBACK_URL = "http://chat.example:7080/";
    public static final String BUCKET_NAME = "tianjuim";
    public static final String FILE_RESOURCE = "resources/";
}

/*
 * Constants for OSS uploads: the endpoint, the public URL prefix for stored objects, the bucket
 * name and the key folder.
 */
package com.briberio.im.net;

public class Config {

    public static final String OSS_ENDPOINT = "https://oss-cn-chengdu.aliyuncs.com";
    public static final String OSS_CALLBACK_URL = "http://oss-bucket.example/";
    public static final String BUCKET_NAME = "tianjuim";
    public static final String FILE_RESOURCE = "resources/";
}

/*
 * Holds the STS credentials from the OSS token response; getProvider wraps the key id, secret and
 * security token into the provider that OSSHttpMethods passes to its client. The field names must
 * match the response's JSON keys exactly, including their capital letters, because Gson maps JSON
 * keys to field names by default. status and Expiration are stored but not used by getProvider.
 */
package com.briberio.im.net;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

public class OssResult {
    private String status;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;

    /**
     * Each call builds a new provider from the current fields; Expiration is not passed in, so new
     * credentials come only from another token fetch.
     */
    public OSSCredentialProvider getProvider() {
        return new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }
}

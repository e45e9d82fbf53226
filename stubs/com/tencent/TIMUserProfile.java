// Stand-in for the Tencent IM SDK's TIMUserProfile (the stored profile of one user).
package com.tencent;

public class TIMUserProfile {
    final String identifier;
    String nickName = "", faceUrl = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}

// Stand-in for the Tencent IM SDK's TIMUser: the account passed to TIMManager.login.
package com.tencent;

public class TIMUser {
    String identifier, accountType, appIdAt3rd;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAppIdAt3rd(String appIdAt3rd) {
        this.appIdAt3rd = appIdAt3rd;
    }
}

// Stand-in for the OPPO (heytap) push SDK's PushAdapter callback.
package com.heytap.mcssdk.callback;

public class PushAdapter {
    public void onRegister(int responseCode, String registerId) {
    }
}

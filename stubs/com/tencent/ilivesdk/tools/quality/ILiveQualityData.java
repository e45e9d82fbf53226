// Stand-in for the iLive SDK's ILiveQualityData.
package com.tencent.ilivesdk.tools.quality;

public class ILiveQualityData {
    private final int recvKbps;

    public ILiveQualityData(int recvKbps) {
        this.recvKbps = recvKbps;
    }

    public int getRecvKbps() {
        return recvKbps;
    }
}

// Stand-in for the iLive SDK's ILiveMemStatusLisenter (video/voice calls: plain stand-in).
package com.tencent.ilivesdk;

public interface ILiveMemStatusLisenter {
    boolean onEndpointsUpdateInfo(int eventId, String[] identifiers);
}

// Stand-in for the Tencent IM SDK's TIMFriendStatus.
package com.tencent;

public enum TIMFriendStatus {
    
}

// Stand-in for the Tencent IM SDK's TIMImageType.
package com.tencent;

public enum TIMImageType {
    Original, Thumb
}

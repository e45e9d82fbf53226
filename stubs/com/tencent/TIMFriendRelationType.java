// Stand-in for the Tencent IM SDK's TIMFriendRelationType.
package com.tencent;

public enum TIMFriendRelationType {
    TIM_FRIEND_RELATION_TYPE_NONE, TIM_FRIEND_RELATION_TYPE_BOTH
}

// Stand-in for the Tencent IM SDK's TIMGroupMemberRoleType.
package com.tencent;

public enum TIMGroupMemberRoleType {
    NotMember, Normal, Admin, Owner
}

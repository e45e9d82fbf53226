// Stand-in for the Tencent IM SDK's TIMGroupSelfInfo: the logged-in user's own membership (role NotMember if none).
package com.tencent;

public class TIMGroupSelfInfo extends TIMGroupMemberInfo {
    TIMGroupSelfInfo() {
    }
}

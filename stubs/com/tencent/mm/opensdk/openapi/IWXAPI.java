// Stand-in for the WeChat open SDK's IWXAPI (payment: plain stand-in).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);
}

// Stand-in for the Tencent IM SDK's TIMRefreshListener: called after each login, once the local data is ready.
package com.tencent;

public interface TIMRefreshListener {
    void onRefresh();
}

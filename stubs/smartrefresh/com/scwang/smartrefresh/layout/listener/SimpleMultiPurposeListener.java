// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener.
// Subclassed by callers; the refresh layout calls onRefresh when the user pulls it down.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener {
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}

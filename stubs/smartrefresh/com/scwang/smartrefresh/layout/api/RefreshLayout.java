// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.api.RefreshLayout.
// The callers only use it as the type of the layout handed to their listener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}

// Stand-in for IRecyclerView (com.aspsine:irecyclerview): com.aspsine.irecyclerview.OnRefreshListener.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    /** Called when the user pulls the list down past the refresh header. */
    void onRefresh();
}

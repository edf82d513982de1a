// Stand-in for IRecyclerView (com.aspsine:irecyclerview): com.aspsine.irecyclerview.OnLoadMoreListener.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    /** Called when the list is scrolled to its last row while load-more is on. */
    void onLoadMore();
}

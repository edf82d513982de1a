// Stand-in for LRecyclerView (com.github.jdsjlzx): com.github.jdsjlzx.recyclerview.LRecyclerView.
// The only caller turns pull-to-refresh and load-more off and sets no listener for them, so this is a plain
// RecyclerView without a refresh header or load-more footer; the two switches have nothing to turn off.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LRecyclerView extends RecyclerView {

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}

/*
 * Gives every RecyclerView item the same spacing on each side, read from a map of pixel values
 * keyed by side.
 */
package com.elrazo.partner.presentation.screen.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 列表项四周留白：键 top_decoration、bottom_decoration、left_decoration、right_decoration，值为像素，缺省为 0。
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The map is kept by reference, so changes made to it later show up the next time offsets are
     * computed.
     */
    private final HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    /**
     * A missing key counts as 0. For example, a map holding only top_decoration=10 yields left 0,
     * top 10, right 0, bottom 0.
     */
    private int space(String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space("left_decoration"), space("top_decoration"), space("right_decoration"), space("bottom_decoration"));
    }
}

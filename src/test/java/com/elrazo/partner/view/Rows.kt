package com.elrazo.partner.view

import android.view.View
import com.aspsine.irecyclerview.IRecyclerView

/** Lays the list out on a phone-sized screen and returns the rows of its data (the refresh header and header row come first). */
fun IRecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return (0 until childCount).map { getChildAt(it) }
        .filter { getChildAdapterPosition(it) - 2 in 0 until iAdapter.itemCount }
}

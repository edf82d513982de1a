/*
 * Feeds every touch the RecyclerView sees to a gesture detector and reports a long press on a row
 * to subclasses as that row's ViewHolder.
 */
package com.elrazo.partner.view.payment.activity.card.bag.bagSort.helper

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 识别列表项的长按，交给 onItemLongClick（用来开始拖动）
 */
abstract class OnRecyclerItemClickListener(private val recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            // A long press on empty space is ignored.
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            onItemLongClick(recyclerView.getChildViewHolder(child))
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Returning false never claims the touch, so scrolling and row clicks still work.
        return false
    }

    abstract fun onItemLongClick(vh: RecyclerView.ViewHolder)
}

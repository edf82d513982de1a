/*
 * Lets a list backed by a BaseQuickAdapter be reordered by vertical drag, swapping the adapter's
 * data each time the dragged item passes a neighbour.
 */
package com.elrazo.partner.view.payment.activity.card.bag.bagSort.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

/**
 * 上下拖动交换列表项（不支持侧滑）；拖动由长按触发（OnRecyclerItemClickListener），
 * 所以关闭 ItemTouchHelper 自带的长按拖动。
 */
class MyItemTouchCallback(private val adapter: BaseQuickAdapter<*, *>) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Swapping adapter.data on every step keeps the data order matched to the screen; dragging
        // from 0 to 2 calls onMove twice, swapping 0 with 1, then 1 with 2.
        Collections.swap(adapter.data, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = false
}

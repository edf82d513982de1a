/*
 * Binds one month of points history per row. Each row has a month label and a nested vertical
 * IRecyclerView, and an IntegralItemAdapter inside it lists that month's entries.
 */
package com.elrazo.partner.view.mine.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.IntegralResponse

/**
 * description : 积分
 */
class IntegralAdapter :
    BaseQuickAdapter<IntegralResponse.IntegralInfo, BaseViewHolder>(R.layout.mine_layout_rv_item_integral) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder?, item: IntegralResponse.IntegralInfo?) {

        helper?.let { helper ->
            item?.let { item ->
                helper.setText(2131231507, item.month)
            }
        }

        /***内嵌*/
        val mRV: IRecyclerView = helper?.getView(R.id.mRV)!!
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous month's entries.
        val layoutManager = LinearLayoutManager(mContext)
        mRV.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val adapter = IntegralItemAdapter()
        // These non-null assertions throw if the item or holder is null, unlike the guarded label
        // step above.
        adapter.setNewData(item!!.data)
        mRV.iAdapter = adapter
    }
}

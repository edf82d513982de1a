/*
 * Builds the mine screen from a list of multi-type entities, with view types 1, 2 and 3. Type 1 is
 * a header with a settings button, type 2 is a four-column grid of order menu entries, and type 3
 * is a bottom menu row with title, icon and gray background pieces. Taps on the settings icon and
 * the bottom row go through the base adapter's child click mechanism. Taps in the order grid are
 * forwarded to the listener set by setOnLocalChildItemClickListener, and until that listener is
 * set they do nothing.
 */
package com.elrazo.partner.view.mine.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.common.BusOrderMenuListResponse
import com.elrazo.partner.model.data.mine.mine.MineMultiItemEntity
import com.elrazo.partner.view.mine.listener.OnDynamicOderItemClickListener
import androidx.recyclerview.widget.RecyclerView

/**
 * description : 我的
 */
class MineAdapter(data: List<MineMultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MineMultiItemEntity, BaseViewHolder>(data) {

    /**
     * These type numbers must match what MineMultiItemEntity reports and what convert switches on.
     */
    init {
        addItemType(1, R.layout.mine_layout_mine_multi_item_1)
        addItemType(2, R.layout.mine_layout_mine_multi_item_2)
        addItemType(3, R.layout.mine_layout_mine_multi_item_3)

    }

    override fun convert(helper: BaseViewHolder?, item: MineMultiItemEntity?) {
        helper?.let { helper ->
            when (helper.itemViewType) {
                1 -> {
                    // Registering the settings icon lets the outer child click listener receive
                    // its taps.
                    helper.addOnClickListener(R.id.mMultiItem1SettingIV)
                }
                2 -> {
                    val multiItem1RV: RecyclerView = helper.getView(R.id.mMultiItem1RV)
                    // A new grid layout and inner adapter are created each time this row is bound.
                    multiItem1RV.layoutManager = GridLayoutManager(mContext, 4)

                    val multiItem1Adapter = MineMultiItem1Adapter()
                    multiItem1RV.adapter = multiItem1Adapter
                    multiItem1Adapter.setNewData(item?.pageBusOrderListInfo)

                    multiItem1Adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

                            // The position indexes the same list that was handed to the inner
                            // adapter at bind time, so it matches the tapped tile.
                            val orderItem: BusOrderMenuListResponse.PageBusOrderItemInfo =
                                item?.pageBusOrderListInfo!![position]

                            // Nothing happens if no listener has been set.
                            itemClickListener?.onOrderItemClick(orderItem)
                        }
                    })
                }
                3 -> {
                    helper.setText(R.id.mMultiItem1RVTitle, item?.bottomInfo?.name)
                    val iconImage = item?.bottomInfo?.iconImage
                    // iconImage is converted to an Int and used as a drawable resource id. A null
                    // value clears the icon.
                    val drawable: Drawable? = if (iconImage == null) null else ContextCompat.getDrawable(mContext, iconImage.toInt())
                    helper.setImageDrawable(R.id.iv_icon, drawable)
                    //上半部分灰色背景区域设置
                    val mTvTopBg: TextView = helper.getView(R.id.mTvTopBg)
                    // The assertion throws if a type 3 item has no bottomInfo.
                    if (item?.bottomInfo!!.isTopBgVisible) {
                        mTvTopBg.visibility = View.VISIBLE
                    } else {
                        mTvTopBg.visibility = View.GONE
                    }
                    //是否底部填充灰色部分
                    helper.setVisible(R.id.mTvLineBg, item?.bottomInfo?.isLineVisible!!)
                    // Lets the outer child click listener handle taps on the whole bottom row.
                    helper.addOnClickListener(R.id.mBottomLL)

                }
                else -> {}
            }
        }

    }

    /**
     * Receives order grid taps. It is null until setOnLocalChildItemClickListener is called.
     */
    private var itemClickListener: OnDynamicOderItemClickListener? = null

    fun setOnLocalChildItemClickListener(listener: OnDynamicOderItemClickListener) {
        this.itemClickListener = listener
    }
}

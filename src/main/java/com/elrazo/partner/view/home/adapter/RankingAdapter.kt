/*
 * Shows ranking rows in two layouts chosen by each entity's item type. Type 1 shows an image with
 * an amount and a count. Type 2 shows a rank number, an amount and a count, and highlights the
 * current user's own row. The type values registered in init must match the values that convert
 * switches on.
 */
package com.elrazo.partner.view.home.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.ranking.RankingMultiItemEntity

class RankingAdapter(data: List<RankingMultiItemEntity>?) : BaseMultiItemQuickAdapter<RankingMultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.home_item_layout_ranking_2)
        addItemType(2, R.layout.home_item_layout_ranking_3)
    }


    override fun convert(helper: BaseViewHolder?, item: RankingMultiItemEntity?) {
        helper?.let {
            when (it.itemViewType) {
                1 -> {
                    // A null item gives resource id 0 here.
                    it.setImageResource(R.id.mIvState, item?.imgId ?: 0)
                    it.setText(R.id.mTV1, "¥" + item?.amount)
                    it.setText(R.id.mTV2, item?.number)
                }
                2 -> {
                    // With a null item this prints the text "null".
                    it.setText(R.id.mTV0, item?.rankIng.toString())
                    it.setText(R.id.mTV1, "¥" + item?.amount)
                    it.setText(R.id.mTV2, item?.number)

                    val tvOneself = it.getView<TextView>(R.id.mTV3)

                    // Both branches set the background and the name view, so a recycled holder
                    // never keeps another row's highlight.
                    if (item?.oneself == "1") {
                        val color = it.itemView.resources.getColor(R.color.ranking_bg_color)
                        it.setBackgroundColor(R.id.mRanking3Bg, color)
                        tvOneself.text = item?.name
                        tvOneself.visibility = View.VISIBLE
                    } else {
                        it.setBackgroundColor(R.id.mRanking3Bg,0)
                        tvOneself.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }
}

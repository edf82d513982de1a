/*
 * Binds statistical entries to one of two row layouts, chosen by the item type that the entity
 * reports. Both layouts share a background marker, a name, and a rate view that is shown only when
 * isVisible is true. Type 2 adds a total and a type label, plus two bottom lines whose values are
 * a count followed by the type text.
 */
package com.elrazo.partner.view.statistical.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.statistical.StatisticalMultiItemEntity

/**
 * 类描述：公用
 */
class CommonStatisticalAdapter(data: List<StatisticalMultiItemEntity>?) : BaseMultiItemQuickAdapter<StatisticalMultiItemEntity, BaseViewHolder>(data) {

    /**
     * The keys 1 and 2 must match the item types that StatisticalMultiItemEntity reports; any
     * other type has no layout registered here.
     */
    init {
        addItemType(1, R.layout.statistical_layout_rv_common_statistical)
        addItemType(2, R.layout.statistical_layout_rv_common_statistical_2)
    }

    override fun convert(helper: BaseViewHolder?, item: StatisticalMultiItemEntity?) {
        when (helper?.itemViewType) {

            1 -> {
                // A null bgColor passes resource id 0.
                helper?.setBackgroundRes(R.id.mTV0, item?.bgColor ?: 0)
                helper?.setText(R.id.mTV1, item?.name)
                if (item?.isVisible!!)
                    helper?.setVisible(R.id.mRateTv, true)
                else helper?.setVisible(R.id.mRateTv, false)
                // The mAmount id comes from com.pos.fuyu.R, not from this package's R, so that id
                // must exist in the type-1 layout.
                helper?.setText(com.pos.fuyu.R.id.mAmount, item?.amount)
            }

            2 -> {

                helper?.setBackgroundRes(R.id.mTV0, item?.bgColor ?: 0)
                helper?.setText(R.id.mTV1, item?.name)
                if (item?.isVisible!!)
                    helper?.setVisible(R.id.mRateTv, true)
                else helper?.setVisible(R.id.mRateTv, false)
                helper?.setText(R.id.mTotalTV, item?.total)
                helper?.setText(R.id.mTypeTV, item?.type)
                helper?.setText(R.id.mBottomTv1,item?.directlyName)
                // Kotlin string templates print null as "null", so directly 12 with type "pcs"
                // shows "12pcs", while a null directly shows "nullpcs".
                helper?.setText(R.id.mBottomTv1Value,"${item?.directly}${item?.type}")
                val teamName = item?.teamName
                // A null or blank teamName hides the second bottom row, although its text is still
                // set below.
                if (teamName.isNullOrBlank()){
                    helper?.setVisible(R.id.mBottomLL2,false)
                } else {
                    helper?.setVisible(R.id.mBottomLL2,true)
                }

                helper?.setText(R.id.mBottomTv2,item?.teamName)
                helper?.setText(R.id.mBottomTv2Value,"${item?.team}${item?.type}")
            }

        }
    }
}

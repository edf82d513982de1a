/*
 * Binds each merchant channel to one row of a RecyclerView list. The channel's color string tints
 * the title and two card views. The two tappable areas of the row are handed to the adapter's
 * child-click callback. The screen that owns the adapter tells the two areas apart by view id.
 */
package com.elrazo.partner.view.report.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.pos.MerchantChannelInfoResponse

class ReportAdapter : BaseQuickAdapter<MerchantChannelInfoResponse.MerchantChannelInfoVoList, BaseViewHolder>(R.layout.report_rv_item_layout_report) {

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder?, item: MerchantChannelInfoResponse.MerchantChannelInfoVoList) {
            helper?.run {
                setText(R.id.mTvTitle, item.name)
                // Color.parseColor throws IllegalArgumentException when item.color cannot be
                // parsed, for example an empty string, so every item needs a valid color string
                // such as "#FF5722".
                setTextColor(R.id.mTvTitle, Color.parseColor(item.color))

                val cardview_line=getView<CardView>(R.id.mCvSmall)
                val cardview=getView<CardView>(R.id.mCvMer)
                // The small card and the merchant card get the same color as the title, so all
                // three take one look per channel.
                cardview_line.setCardBackgroundColor(Color.parseColor(item.color))
                cardview.setCardBackgroundColor(Color.parseColor(item.color))

                // Taps on llSmall and llMer go to the adapter's item-child-click listener together
                // with the row position.
                addOnClickListener(R.id.llSmall)
                addOnClickListener(R.id.llMer)
            }
    }

}

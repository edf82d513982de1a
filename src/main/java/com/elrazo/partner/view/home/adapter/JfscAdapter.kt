/*
 * Binds each entry as a fixed package icon, a title and three check marks, one for each of the
 * level, level2 and level3 flags. Taps on the three marks, the mLL1 to mLL3 views and mLjdh are
 * registered with addOnClickListener, so they reach the owner only through the adapter's
 * item-child click listener, which the owning screen sets.
 */
package com.elrazo.partner.view.home.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.JfscResponse

class JfscAdapter : BaseQuickAdapter<JfscResponse.JfscInfo, BaseViewHolder>(R.layout.home_layout_rv_item_jfsc) {

    @SuppressLint("WrongConstant")
    override fun convert(helper: BaseViewHolder, item: JfscResponse.JfscInfo) {
        helper.setImageResource(R.id.mPic, R.drawable.home_icon_package)
        helper.setText(R.id.mTitleName, item.title)
        // Each flag sets the checked or unchecked drawable in both branches, so a recycled row
        // never keeps the previous item's mark.
        if (item.level) {
            helper.setImageResource(R.id.mIV1, R.drawable.mine_icon_checked)
        } else {
            helper.setImageResource(R.id.mIV1, R.drawable.mine_icon_unchecked)
        }
        if (item.level2) {
            helper.setImageResource(R.id.mIV2, R.drawable.mine_icon_checked)
        } else {
            helper.setImageResource(R.id.mIV2, R.drawable.mine_icon_unchecked)
        }
        if (item.level3) {
            helper.setImageResource(R.id.mIV3, R.drawable.mine_icon_checked)
        } else {
            helper.setImageResource(R.id.mIV3, R.drawable.mine_icon_unchecked)
        }
        helper.addOnClickListener(R.id.mIV1)
        helper.addOnClickListener(R.id.mIV2)
        helper.addOnClickListener(R.id.mIV3)

        helper.addOnClickListener(R.id.mLL1)
        helper.addOnClickListener(R.id.mLL2)
        helper.addOnClickListener(R.id.mLL3)

        helper.addOnClickListener(R.id.mLjdh)
    }
}

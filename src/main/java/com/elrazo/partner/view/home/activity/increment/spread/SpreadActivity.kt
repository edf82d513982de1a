/*
 * Fills the whole screen in initState from the item passed as a serializable extra. There is no
 * presenter and no request. The image, title, description, link text and QR code all come from
 * that one item.
 */
package com.elrazo.partner.view.home.activity.increment.spread

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.utils.FrescoUtils
import com.king.zxing.util.CodeUtils
import kotlinx.android.synthetic.main.home_activity_spread.*

/**
 * 推广拉新：显示业务条目（HOME_BUSINESS_ITEM_INFO）的图片、介绍，以及客户扫码办理用的推广链接二维码
 */
class SpreadActivity : BackBaseActivity<SpreadContract.View, SpreadPresenter>(), SpreadContract.View {

    override val layoutId: Int
        get() = R.layout.home_activity_spread

    override fun createPresenter(): SpreadPresenter? = null

    override fun initState() {
        super.initState()
        val item = intentExtras?.getSerializable("HOME_BUSINESS_ITEM_INFO") as PageBusShopListResponse.SonMenuItemInfo?
        setActionBarTitle(item?.goodsName ?: "推广")
        // Prefers detailImg, then menuImg. If the item or both images are missing, an empty string
        // is passed.
        FrescoUtils.loadImage(item?.detailImg ?: item?.menuImg ?: "", mSDV)
        mTitle.text = item?.goodsName
        // Falls back to goodsAdv when goodsDesc is null.
        mDesc.text = item?.goodsDesc ?: item?.goodsAdv
        mUrl.text = item?.goodsUrl
        // The QR code carries the item's link; with no link there is nothing to scan.
        if (!item?.goodsUrl.isNullOrEmpty()) {
            // 185 dp in pixels, the same QR size as on the invitation screen.
            val size = (185 * resources.displayMetrics.density).toInt()
            mQrCode.setImageBitmap(CodeUtils.createQRCode(item?.goodsUrl, size, null))
        }
    }
}

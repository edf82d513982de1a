/*
 * Shows one banner image full screen with zoom support. The image URL and the title come from the
 * launching intent's extras. The title goes to the action bar, and the image loads through
 * GlideUtils into the scale view mIV. The paired presenter adds no behaviour of its own.
 */
package com.elrazo.partner.view.home.activity.picture

import android.annotation.SuppressLint
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.utils.GlideUtils
import kotlinx.android.synthetic.main.home_activity_banner_picture.*

/**
 * des：首页-Bannner-选择图片放大
 */
class BannerPictureActivity : BackBaseActivity<BannerPictureContract.View,BannerPicturePresenter>(),
    BannerPictureContract.View {

    override fun createPresenter() = BannerPicturePresenter()

    @SuppressLint("CheckResult")
    override fun initState() {
        super.initState()
        // Both extras may be absent. A missing URL is replaced by an empty string so that
        // loadScaleImage always receives a non-null String.
        val bannerImgPic = intentExtras?.getString("Banner_FRAGMENT_URL_PIC")
        val bannerImgTitle = intentExtras?.getString("Banner_FRAGMENT_URL_TITLE")
        setActionBarTitle(bannerImgTitle)
        mIV.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        GlideUtils.loadScaleImage(this, bannerImgPic ?: "", mIV)
    }

    override val layoutId: Int
        get() = R.layout.home_activity_banner_picture
}

/*
 * Detail screen that shows one fixed banner image, decoded from the app assets, under the title
 * "详情". Its presenter holds no logic.
 */
package com.elrazo.partner.view.home.activity.footer.banner

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import kotlinx.android.synthetic.main.home_activity_banner.*
import java.io.IOException
import android.graphics.BitmapFactory
import java.io.InputStream

class BannerDetailActivity : BackBaseActivity<BannerDetailContract.View, BannerDetailPresenter>(),
    BannerDetailContract.View {

    override val layoutId: Int
        get() = R.layout.home_activity_banner

    override fun createPresenter(): BannerDetailPresenter? {
        return BannerDetailPresenter()
    }


    override fun initViews() {
        super.initViews()
        var inputStream: InputStream? = null
        try {
            // A missing asset or a failed decode is caught and printed, and the image view stays
            // blank.
            inputStream = assets.open("home_icon_banner2.png")
            mIV.setImageBitmap(BitmapFactory.decodeStream(inputStream))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Runs in finally, so the stream is closed even when decoding throws; it is null
                // when the open call failed.
                inputStream?.let { inputStream.close() }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("详情")
    }

}

/*
 * Activity that displays a merchant certification image and can save a snapshot of it to the
 * gallery. initViews loads the WechatRealAuthUrl extra into mMerAuthIv with Fresco, and initData
 * makes close finish the activity and makes an image tap open a save prompt. Choosing save builds
 * a QR bitmap from the URL and calls saveCertificate, which snapshots the mll layout after a delay
 * and reports the result by toast. Every view lookup goes through findCachedView, which memoizes
 * findViewById.
 */
package com.elrazo.partner.dialog

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.utils.DensityUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.ImageUtil
import com.king.zxing.util.CodeUtils

class CustoMerchCertificatDialog : BaseActivity<MvpView, BasePresenter<MvpView>>() {
    private var authUrl: String? = ""
    private var savedBitmap: Bitmap? = null
    /**
     * Created lazily and maps view id to looked-up view; findCachedView fills it and
     * clearViewCache empties it.
     */
    private var viewCache3: HashMap<Int, View?>? = null

    override val layoutId: Int
        get() = R.layout.collect_dialog_layout_customer_merchant_certific

    override fun isSecureWindow(): Boolean {
        return false
    }

    override fun createPresenter(): BasePresenter<MvpView>? {
        return BasePresenter()
    }

    override fun initViews() {
        super.initViews()
        val bundle = intentExtras
        // With no extras or no such key, authUrl stays null and no image load is attempted.
        authUrl = if (bundle == null)
        {
            null
        } else
        {
            bundle.getString("WechatRealAuthUrl")
        }

        val url = authUrl
        if (null != url)
        {
            val authImageView = findCachedView(R.id.mMerAuthIv) as SimpleDraweeView
            FrescoUtils.loadImage(url, authImageView)
        }
    }

    override fun initData() {
        super.initData()
        val imageViewClose = findCachedView(R.id.mClose) as ImageView
        imageViewClose.setOnClickListener {
            finish()
        }

        (findCachedView(R.id.mMerAuthIv) as SimpleDraweeView).setOnClickListener {
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        val dialog = AlertDialog.Builder(this)
            .setPositiveButton("保存图片") { p, which ->
                savedBitmap = CodeUtils.createQRCode(authUrl, DensityUtil.dip2px(this, 185F), null)
                saveCertificate()
            }.setNegativeButton("取消", null)
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        // 设置点击对话框外无法取消
        dialog.setCanceledOnTouchOutside(false)
    }


    private fun saveCertificate() {
        showLoading()
        // The capture runs one second later on the current thread's looper, after the loading
        // indicator is shown; each branch hides the indicator before toasting.
        Handler().postDelayed({
            val layout = findCachedView(R.id.mll) as LinearLayout
            val bitmap = captureView(layout)
            if (bitmap != null)
            {
                val saved = ImageUtil.saveImageToGallery(this, bitmap)
                hideLoading()
                if (saved)
                {
                    showToast(resources.getString(R.string.home_picture_save_success))
                } else
                {
                    showToast(resources.getString(R.string.home_picture_save_fail))
                }
            } else
            {
                hideLoading()
                showToast(resources.getString(R.string.home_picture_save_fail))
            }
        }, 1000)
    }

    /**
     * Clears focus and pressed state so no highlight is captured, then forces drawing cache on
     * with a transparent background. It copies the cache into a new bitmap and then restores the
     * view's original cache settings.
     */
    private fun captureView(v: View): Bitmap? {
        //在截图时需要关闭此view的焦点以及clear此view的焦点,否则默认显示输入选中状态下的焦点
        v.clearFocus()
        v.isPressed = false

        //确认是否开启了bulidcache,有些情况下，会因为开关了bulidcache而出现问题
        val willNotCache = v.willNotCacheDrawing()
        v.setWillNotCacheDrawing(false)

        val color = v.drawingCacheBackgroundColor
        v.drawingCacheBackgroundColor = 0


        // A non-zero previous background color means any existing cache was drawn over that color,
        // so that cache is discarded before rebuilding with the transparent one.
        if (color != 0)
        {
            v.destroyDrawingCache()
        }
        v.buildDrawingCache()
        // If no cache could be built, the settings are restored and null is returned, which
        // saveCertificate reports as a failed save.
        val cacheBitmap = v.drawingCache ?: run {
            v.setWillNotCacheDrawing(willNotCache)
            v.drawingCacheBackgroundColor = color
            return null
        }

        // The copy is needed because the cache bitmap is destroyed on the next line.
        val bitmap = Bitmap.createBitmap(cacheBitmap)
        // Restore the view
        v.destroyDrawingCache()
        v.setWillNotCacheDrawing(willNotCache)
        v.drawingCacheBackgroundColor = color
        return bitmap
    }

    override fun clearViewCache() {
        viewCache3?.clear()
    }

    override fun findCachedView(i: Int): View? {
        if (viewCache3 == null)
        {
            viewCache3 = HashMap()
        }
        // An id that findViewById resolves to null is stored as null and looked up again on every
        // call.
        var view = viewCache3?.get(i)
        if (view == null)
        {
            view = findViewById(i)
            viewCache3?.put(i, view)
        }
        return view

    }
}

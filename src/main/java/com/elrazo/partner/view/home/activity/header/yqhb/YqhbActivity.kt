/*
 * Requests the development-code link once in initData through YqhbPresenter. The link is shown as
 * text and, when it is non-empty, as a QR code bitmap. A failed reply is shown as a toast of its
 * message.
 */
package com.elrazo.partner.view.home.activity.header.yqhb

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.DevelopCodeUrlResponse
import com.king.zxing.util.CodeUtils
import kotlinx.android.synthetic.main.home_activity_yqhb.*

/**
 * 邀请有奖：显示本人发展码链接及其二维码，供被邀请人扫码注册
 */
class YqhbActivity : BackBaseActivity<YqhbContract.View, YqhbPresenter>(), YqhbContract.View {

    override val layoutId: Int
        get() = R.layout.home_activity_yqhb

    override fun createPresenter(): YqhbPresenter? = YqhbPresenter()

    override fun initState() {
        super.initState()
        val title = intentExtras?.getString("HOME_TITLE")
        // Uses the HOME_TITLE extra unless it is missing or blank, in which case the fixed default
        // title is shown.
        setActionBarTitle(if (title.isNullOrBlank()) "邀请有奖" else title)
    }

    override fun initData() {
        super.initData()
        presenter?.loadDevelopCodeUrl()
    }

    override fun showDevelopCodeUrl(info: DevelopCodeUrlResponse.DevelopCodeUrlInfo) {
        mUrl.text = info.developCodeUrl
        if (!info.developCodeUrl.isNullOrEmpty()) {
            // 185 dp converted to pixels; for example, a density of 3.0 gives a 555 px square
            // code.
            val size = (185 * resources.displayMetrics.density).toInt()
            mQrCode.setImageBitmap(CodeUtils.createQRCode(info.developCodeUrl, size, null))
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }
}

/*
 * Shows the user's referrer from an office-account object passed in the intent extras: the name is
 * abbreviated, the phone is masked for display, and tapping the call icon opens the dialer with
 * the full number once the call permission is granted. initViews must run before any click
 * arrives, because it fills parentPhone, which the click handler reads.
 */
package com.elrazo.partner.view.mine.activity.myReferences

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.utils.StringUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class MyReferencesActivity : BackBaseActivity<MyReferencesContract.View, MyReferencesPresenter>(), MyReferencesContract.View {

    private var officeAccountInfo: OfficeAccountResponse.OfficeAccountInfo? = null
    /**
     * Holds the full, unmasked number used for dialing; the click handler treats null or blank as
     * no number and only shows a toast.
     */
    private var parentPhone: String? = ""

    override fun showOfficeInfo(officeInfo: OfficeInfoResponse.OfficeInfo) {

    }

    override fun createPresenter(): MyReferencesPresenter? {
        return MyReferencesPresenter()
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override val layoutId: Int get() {
        return R.layout.mine_activity_my_references_activity
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("我的推荐人")

        officeAccountInfo = intentExtras?.getSerializable("OFFICE_ACCOUNT_INFO") as OfficeAccountResponse.OfficeAccountInfo
        // Only the displayed copy is masked: 13812345678 becomes 138****5678, and text without
        // eleven consecutive digits is shown unchanged.
        parentPhone = officeAccountInfo?.parentPhone

        // Mask the middle four digits of the phone number
        findViewById<TextView>(R.id.mPhone).text = officeAccountInfo?.parentPhone?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        findViewById<TextView>(R.id.mName).text = StringUtils.abbreviate(officeAccountInfo?.parentName)
    }

    override fun initData() {
        super.initData()

        findViewById<ImageView>(R.id.mCall).setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.mCall -> {
                if (parentPhone.isNullOrBlank()) {
                    showToast("未获取到电话号码")
                } else {
                    // ACTION_DIAL only prefills the dialer, so the user still places the call; a
                    // denied permission ends silently.
                    RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe {
                        if (it) {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$parentPhone")))
                        }
                    }
                }
            }
        }
    }
}

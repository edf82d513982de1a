/*
 * Shows a customer service phone number taken from the launch extras and, once the CALL_PHONE
 * permission is granted, opens the dialer with it. initState reads the number, initViews writes it
 * into the label, and initData sends confirm and close clicks to onMultiClick. Back presses do
 * nothing, so the screen closes only through the close button.
 */
package com.elrazo.partner.view.college.activity.call

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.college_activity_call.*

class CallActivity : BaseActivity<CallContract.View, CallPresenter>(), CallContract.View {

    private var phoneNumber: String? = null

    override fun createPresenter(): CallPresenter? = CallPresenter()

    override fun initViews() {
        super.initViews()
        // phoneNumber is set only in initState, so the label prints "null" after the prefix if
        // initState has not run before this.
        mPhone.text = "客服电话：$phoneNumber"
    }

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
        mClose.setOnClickListener(this)
    }

    override fun initState() {
        super.initState()
        phoneNumber = intentExtras?.getString("COLLEGE_PHONE")
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mClose -> finish()
            R.id.mConfirm -> {
                // The dial intent starts only when the permission result is true; a denial leaves
                // the screen open with no message.
                RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe {
                    if (it) {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                    }
                }
            }
        }
    }

    override val layoutId: Int get() = R.layout.college_activity_call

    override fun onBackPressed() {
        // Back is ignored; the screen is closed through mClose only
    }
}

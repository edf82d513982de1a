/*
 * Runs the phone-login screen. The back icon finishes it, mNext opens the login-confirmation
 * screen with navigationParams, and the agreement link only shows a toast. The presenter adds
 * nothing to its base classes.
 */
package com.elrazo.partner.view.user.activity.login.loginPhone

import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.utils.NavigationManager

import kotlinx.android.synthetic.main.user_activity_login_phone.*

import per.goweii.actionbarex.common.OnActionBarChildClickListener

class LoginPhoneActivity : BaseActivity<LoginPhoneContract.View, LoginPhonePresenter>(), LoginPhoneContract.View,
        View.OnClickListener {
    override fun onClick(v: View?) {
        // v!! assumes a non-null view. Only mNext and mAgreementPhone are registered with this
        // listener in initListeners, so any other id reaches the empty else branch.
        when(v!!.id){
            R.id.mNext ->{
                NavigationManager.openConfirmLogin(this,navigationParams)
            }
            R.id.mAgreementPhone ->{
                showToast("用户协议")
            }
            else ->{}
        }
    }

    override fun initListeners() {
        super.initListeners()
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        mAgreementPhone.setOnClickListener(this)
        mNext.setOnClickListener(this)
    }

    override fun createPresenter(): LoginPhonePresenter? {
        return LoginPhonePresenter()
    }

    override val layoutId: Int
        get() = R.layout.user_activity_login_phone
}

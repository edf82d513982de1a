/*
 * Handles the confirm login screen. The action bar's left icon closes it, and the
 * remember-password button toggles a checked or unchecked image. The forgot-password button opens
 * that screen with the current navigation parameters, and confirm only shows a toast. The
 * remembered flag starts false and is kept only in this activity.
 */
package com.elrazo.partner.view.user.activity.confirmLogin

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.user_activity_confirm_login.*
import per.goweii.actionbarex.common.OnActionBarChildClickListener

class ConfirmLoginActivity:BaseActivity<ConfirmLoginContract.View,ConfirmLoginPresenter>(),ConfirmLoginContract.View,View.OnClickListener{

    /** 默认false,没有记住密码 */
    private var remembered = false

    override fun createPresenter() = ConfirmLoginPresenter()

    override val layoutId: Int get() = R.layout.user_activity_confirm_login

    override fun initData() {
        super.initData()
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener{
            override fun onClick(view: android.view.View?) {
                this@ConfirmLoginActivity.finish()
            }
        })
        mRemPwd.setOnClickListener(this)
        mForPwd.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
    }

    override fun onClick(v: android.view.View?) {
        when(v!!.id){
            R.id.mRemPwd ->{
                toggleRememberPwd()
            }
            R.id.mForPwd -> {
                NavigationManager.openForgetPwd(this,this.navigationParams)
            }
            R.id.mConfirm -> showToast("确认登录")
        }
    }

    /**
     * Picks the image from the current state before flipping the flag. A first tap, with
     * remembered false, shows the checked icon and sets the flag to true.
     */
    private fun toggleRememberPwd(){
        if (remembered){
            mRemPwd.setImageResource(R.drawable.mine_icon_unchecked)
        }else{
            mRemPwd.setImageResource(R.drawable.mine_icon_checked)
        }
        remembered = !remembered
    }


}

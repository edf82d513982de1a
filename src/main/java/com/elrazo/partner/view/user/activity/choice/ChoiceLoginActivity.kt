/*
 * Shows the login choice screen. It starts with the default icon in mSDV, then asks the presenter
 * for the welcome template of loginType and shows the first image of the reply. An empty result or
 * an error falls back to the default icon. The two buttons open the account login screen or the
 * register screen, passing the current navigation parameters.
 */
package com.elrazo.partner.view.user.activity.choice

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.main.WelcomeMouldResponse
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.user_activity_choice_login.*

class ChoiceLoginActivity :BaseActivity<ChoiceLoginContract.View,ChoiceLoginPresenter>(),ChoiceLoginContract.View, View.OnClickListener {

    /** 请求欢迎页模板时传的类型 */
    private val loginType = "1"

    override fun createPresenter() = ChoiceLoginPresenter()

    override val layoutId: Int get() = R.layout.user_activity_choice_login

    // When the base flow reports empty data, the default icon is kept instead of leaving the image
    // view blank.
    override fun onEmptyData() {
        super.onEmptyData()
        loadDefaultIcon()
    }

    /** 显示默认图标 */
    private fun loadDefaultIcon() {
        FrescoUtils.loadResource(R.drawable.user_icon_login, mSDV)
    }

    override fun showWelcomeMould(info: WelcomeMouldResponse.WelcomeMouldInfo) {
        // imgList is asserted to be non-null, and only its first entry is shown. A null imgUrl is
        // passed to loadImage as an empty string.
        if (info.imgList!!.isNotEmpty()) {
            val url = info.imgList!![0].imgUrl ?:""
            FrescoUtils.loadImage(url, mSDV)
        } else {
            loadDefaultIcon()
        }
    }

    override fun showError(msg: String?) {
        loadDefaultIcon()
    }

    // Sets the default icon as the starting image; a later template reply may replace it.
    override fun initState() {
        super.initState()
        loadDefaultIcon()
    }

    override fun initData() {
        super.initData()
        mRegister.setOnClickListener(this)
        mPhone.setOnClickListener(this)
        presenter?.requestWelcomeMould(loginType)
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.mPhone->{
                /** 账号登录 */
                NavigationManager.openLoginId(this, this.navigationParams)
            }
            R.id.mRegister->{
                /** 注册 */
                NavigationManager.openRegister(this, this.navigationParams)
            }
        }
    }

}

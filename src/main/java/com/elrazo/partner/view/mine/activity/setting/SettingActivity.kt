/*
 * Settings screen: it shows the app version and sends each of eight rows to its action in
 * onMultiClick. It also asks SettingPresenter for the pay-password status on every resume, and the
 * presenter answers through the SettingContract.View callbacks. The auth status read from the
 * launching intent is later passed on to the security-settings screen.
 */
package com.elrazo.partner.view.mine.activity.setting

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.common.VersionResponse
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.AppUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.main.update.UpdateAppService
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tencent.bugly.beta.Beta
import kotlinx.android.synthetic.main.mine_activity_setting.*

/**
 *  @Describe  设置页面
 */
class SettingActivity : BackBaseActivity<SettingContract.View, SettingPresenter>(), SettingContract.View {

    //  是否设置交易密码
    private var payPasswdStatus: String = ""

    // Replaced in initViews and sent as mAuthStatus when security settings are opened.
    private var authStatus = "0"

    private fun checkAppUpdate() {
        // When no upgrade info is cached, the toast reports that the current version is the
        // latest; otherwise the Beta upgrade check is started on demand.
        if (Beta.getUpgradeInfo() == null) {
            showToast("目前是最新的版本")
        } else {
            Beta.checkUpgrade(true, false)
        }
    }

    override fun onPayPasswdStatus(item: HomePayPasswdQuery.HomePayPasswdQueryItem) {
        this.payPasswdStatus = item.payPasswdStatus.toString()
    }

    override fun createPresenter(): SettingPresenter? = SettingPresenter()


    override fun initViews() {
        super.initViews()
        // If the bundle or the AuthStatus extra is missing, the nullable toString gives the text
        // "null" rather than "0".
        authStatus = intentExtras?.getString("AuthStatus").toString()

        // Shown with a leading V, so version name 1.2.3 appears as V1.2.3.
        mVersionName.text = "V${AppUtils.getVersionName(this)}"
    }

    override fun initData() {
        super.initData()
        mModifyAccount.setOnClickListener(this)
        mModifyPwd.setOnClickListener(this)
        mAbout.setOnClickListener(this)
        mVersion.setOnClickListener(this)
        mLoginOut.setOnClickListener(this)
        mUser.setOnClickListener(this)
        mPolicy.setOnClickListener(this)
        mSecuritySetting.setOnClickListener(this)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("设置")
    }

    override val layoutId: Int get() = R.layout.mine_activity_setting

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mModifyAccount -> NavigationManager.openModifyAccount(this, navigationParams)
            R.id.mModifyPwd -> NavigationManager.openModifyPwd(this, navigationParams)
            R.id.mVersion -> checkAppUpdate()
            R.id.mAbout -> showToast("关于我们")
            R.id.mUser -> {
                // These keys are written into the activity's own extras bundle, which is then
                // passed whole to the web view; with no bundle, nothing is written and null is
                // passed.
                intentExtras?.putString("web_title", "用户协议")
                intentExtras?.putString("web_url", "https://h5.partner.example/#/dzAerveAgreement")
                NavigationManager.openWebView(this, intentExtras)
            }
            R.id.mPolicy -> {
                intentExtras?.putString("web_title", "隐私政策")
                intentExtras?.putString("web_url", "https://h5.partner.example/#/dzPrivateAgreement")
                NavigationManager.openWebView(this, intentExtras)
            }
            R.id.mSecuritySetting -> {
                // navigationParams is reused across clicks, so each tap overwrites this key.
                navigationParams?.putString("mAuthStatus", authStatus)
                NavigationManager.openSecuritySettings(this, navigationParams)
            }
            R.id.mLoginOut -> {
                CommonDialogFragment.CommonDialogBuilder()
                    .withMessage("您确定要退出?")
                    .withTitle("退出登录")
                    .setCancelBtn()
                    .setConfirmBtn {
                        // Stored preferences are cleared first, then the login screen is opened,
                        // and exitApp is called last.
                        SPUtils.clear()
                        //  跳转到登录页面
                        NavigationManager.openLoginPwd(this, navigationParams)
                        AppManager.exitApp()
                    }
                    .withAutoDismiss(true)
                    .build().show(supportFragmentManager, "test")
            }
        }

    }

    // Runs on every resume, so the status is fetched again after returning from another screen
    // such as security settings.
    override fun onResume() {
        super.onResume()
        presenter?.queryPayPasswdStatus()
    }

    // Errors reach the user as a toast, while logMessage only writes to the log under this class
    // name.
    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun logMessage(text: String?) {
        LogUtils.log(className, text)
    }

    /**
     * 显示版本更新信息
     */
    override fun showVersionInfo(info: VersionResponse.VersionInfo) {
        // UpdateAppService is built with the fromSettings source and decides from the version info
        // what to show.
        val updateAppService = UpdateAppService(this, UpdateAppService.fromSettings)
        updateAppService.handleVersionInfo(info, true)
    }
}

/*
 * Drives phone-and-password login. Tapping login first asks for READ_PHONE_STATE; the presenter
 * then sends an account request, and the OEM list in the reply decides the next step. With one OEM
 * the activity logs in with that OEM uid at once. With several it opens a picker and waits for a
 * ColumnsOemEvent that carries the chosen uid. Both paths store OEM_UID in SPUtils and call
 * loginWithOemUid, whose success saves the user and opens the main screen. The presenter reads the
 * phone, password and device details back through the getters below.
 */
package com.elrazo.partner.view.user.activity.login.loginID

import android.Manifest
import android.os.Build
import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ColumnsOemEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.user.activity.choice.ChoiceLoginActivity

import kotlinx.android.synthetic.main.user_activity_login_id.*

import per.goweii.actionbarex.common.OnActionBarChildClickListener

class LoginIdActivity
    : PermissionsActivity<LoginIdContract.View, LoginIdPresenter>(), LoginIdContract.View {

    // Both arrays go to requestPermissionsWithRationale together when login is tapped.
    private val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE
    )

    private val permissionRationale = arrayOf(
            "申请手机信息权限"
    )

    override fun initViews() {
        super.initViews()
        mABC.setOnLeftIconClickListener(object :OnActionBarChildClickListener{
            override fun onClick(view: View) {
                finish()
            }
        })
        mYHXY.setOnClickListener(this)
        mYSZC.setOnClickListener(this)
        mForPwd.setOnClickListener(this)
        mLogin.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()

        initStatusBarPadding()

        // Prefills the phone field from the "mobile" extra given by the launching screen; with no
        // extras the safe call passes null.
        mPhone.setText(intentExtras?.getString("mobile"))
    }

    override fun onEventReceived(event: BaseEvent) {
        when (event.code) {
            // Only event code 1000010 is handled. The source "0" check matches the OEM_SOURCE
            // value put in navigationParams before the picker opens, so events from other sources
            // are ignored.
            1000010 -> {
                val publicEvent = event as ColumnsOemEvent
                if (publicEvent.source == "0") {
                    if (publicEvent.oemUid.isNullOrBlank()) {
                        showToast("OemID为空的异常")
                    } else {
                        // The uid is stored before the login request is sent.
                        SPUtils.putString("OEM_UID", publicEvent.oemUid)
                        presenter?.loginWithOemUid(publicEvent.oemUid)
                    }
                }
            }
        }
    }


    override fun onMultiClick(v: View) {
        when (v.id) {
            //隐私政策
            R.id.mYSZC -> {
                // These keys are written into the shared intentExtras bundle, so the last link
                // opened leaves its title and URL there. If intentExtras is null, openWebView gets
                // null.
                intentExtras?.putString("web_title", "隐私政策")
                intentExtras?.putString("web_url", "https://agreement.example/#/dzPrivateAgreement")
                NavigationManager.openWebView(this, intentExtras)
            }
            //用户协议
            R.id.mYHXY -> {
                intentExtras?.putString("web_title", "用户协议")
                intentExtras?.putString("web_url", "https://agreement.example/#/dzAerveAgreement")
                NavigationManager.openWebView(this, intentExtras)
            }
            //忘记密码
            R.id.mForPwd -> {
                NavigationManager.openForgetPwd(this, navigationParams)
            }
            //登录
            R.id.mLogin -> {
                // Tapping login only asks for READ_PHONE_STATE here; the login request itself is
                // sent from startScan, once the permission is granted.
                requestPermissionsWithRationale(permissions, permissionRationale)
            }
        }

    }

    // Example: one OEM logs in directly with oems[0].oemUid, three OEMs open the picker with the
    // whole list, and zero OEMs only show an error toast.
    override fun onOemInfoLoaded(oemInfo: LoginAccountResponse.LoginOemInfo) {
        if (oemInfo.oems.isNotEmpty()) {
            if (oemInfo.oems.size == 1) {
                val oemUid = oemInfo.oems[0].oemUid
                presenter?.loginWithOemUid(oemUid)
                SPUtils.putString("OEM_UID", oemUid)
            } else {
                navigationParams?.putString("OEM_SOURCE", "0")
                navigationParams?.putSerializable("LoginID_OEM_COLUMNS", oemInfo.oems)
                NavigationManager.openColumnsOem(this, navigationParams)
            }
        } else {
            showToast("获取OEM列表异常")
        }
    }

    override fun onLoginSuccess(info: UserResponse.UserInfo) {
        showToast(info.msg)
        // The mobile saved with the user info is overwritten with the phone field's text.
        info.mobile = getPhone()

        SPUtils.saveUserInfo(info)

        NavigationManager.openMain(this, navigationParams)
        // Closes the earlier ChoiceLoginActivity as well as this screen after the main screen
        // opens.
        AppManager.finishActivity(ChoiceLoginActivity::class.java)
        finish()
    }

    override fun onLoginError(msg: String?) {
        showToast(msg)
    }

    override fun startScan() {
        presenter?.login()
    }

    override fun onUserInfoError(info: UserResponse.UserInfo) {
        showToast(info.msg)
    }

    override fun getPhone(): String {
        return mPhone.text.toString()
    }

    override fun getPassword(): String {
        return mPwd.text.toString()
    }

    // Always sends an empty location.
    override fun getDeviceLocation(): String? {
        return ""
    }

    // The deviceType value sent with login: "2" for a tablet, "1" otherwise.
    override fun getDeviceType(): String? {
        return if (PhoneUtils.isTablet(this))
            "2"
        else "1"
    }

    override fun getDeviceOsVersion(): String? {
        return Build.VERSION.RELEASE
    }

    // The IMEI is sent as deviceSN; reading it needs the permission requested before login.
    override fun getDeviceSn(): String? {
        return PhoneUtils.getImei(this)
    }

    override fun createPresenter(): LoginIdPresenter {
        return LoginIdPresenter()
    }

    override val layoutId: Int
        get() = R.layout.user_activity_login_id

    // This must stay true, or onEventReceived never receives the OEM choice.
    override fun useEventBus(): Boolean {
        return true
    }

}

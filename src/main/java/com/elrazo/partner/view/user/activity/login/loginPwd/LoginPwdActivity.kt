/*
 * Runs a login screen with a password mode and an SMS-code mode, switched by two tabs, and with an
 * ordinary-user ("0") or service-provider ("1") login type. The getters expose the phone, password
 * or code, device details and loginType to the presenter, and onSendCodeSuccess, handleOemInfo and
 * onLoginSuccess take its results. An account with several OEMs is sent to a chooser screen, and a
 * ColumnsOemEvent with source "0" from the event bus then leads to selectOem. On success the user
 * data, phone and login type are saved, the screen routes on and finishes, and TimeCount locks the
 * send-code button for 60 seconds after each code is sent.
 */
package com.elrazo.partner.view.user.activity.login.loginPwd

import android.Manifest
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import com.androidkun.xtablayout.XTabLayout
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.dialog.ChangeHostDialog
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ColumnsOemEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.user.activity.choice.ChoiceLoginActivity

import kotlinx.android.synthetic.main.user_activity_login_pwd.*

import per.goweii.actionbarex.common.OnActionBarChildClickListener

class LoginPwdActivity : PermissionsActivity<LoginPwdContract.View, LoginPwdPresenter>(),
    LoginPwdContract.View {
    /**
     * Created in onResume when absent and cancelled in onPause; it is started only after a code
     * has been sent successfully.
     */
    private var timeCount: TimeCount? = null
    /**
     * READ_PHONE_STATE is the Android permission needed to read the device IMEI, which getDeviceSn
     * requests from PhoneUtils.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )

    private val permissionRationales = arrayOf(
        "申请手机信息权限"
    )
    /**
     * true shows the password panel and false the SMS panel. It is flipped on each tab selection
     * rather than set from the tab index, so it only stays in step while there are exactly two
     * tabs.
     */
    private var pwdLoginMode = true
    /**
     * Sets the title, then adds the password tab (index 0) and the code tab (index 1), selects 1
     * and then 0. If the tab listener is already attached, each selection flips pwdLoginMode, and
     * the two flips cancel out, which leaves password mode matching tab 0.
     */
    private  fun initTabs(){
        val tv_title = findViewById<TextView>(R.id.mLoginTypeTV)
        tv_title.text="我是队长"
        val mTabLayout = findViewById<XTabLayout>(R.id.mTabLayout)
        mTabLayout.apply {
            addTab(newTab().setText("密码登录"))
            addTab(newTab().setText("验证码登录"))
        }
        mTabLayout.run { getTabAt(1)?.select() }
        mTabLayout.run { getTabAt(0)?.select() }
    }





    /**
     * Shows one panel and hides the other, clearing the input of the panel being shown, so
     * switching tabs discards a password or code typed earlier.
     */
    private fun showLoginPanel(isPwdLogin: Boolean) {
        if (isPwdLogin) {
            mPwdLL.visibility = View.VISIBLE
            mSmsLL.visibility = View.GONE
            mPwd.setText("")
        } else {
            mSmsLL.visibility = View.VISIBLE
            mPwdLL.visibility = View.GONE
            mCode.setText("")
        }
    }

    override fun createPresenter(): LoginPwdPresenter? {
        return LoginPwdPresenter()
    }
    /**
     * 判断是不是密码登录
     */
    override fun isPwdLogin(): Boolean {
        return pwdLoginMode
    }

    /**
     * 登录的参数：手机号码
     */
    override fun getPhone(): String {
        return mPhone.text.toString()
    }



    /**
     * 登录的参数：验证码
     */
    override fun getVerifyCode(): String {
        return mCode.text.toString()
    }


    /**
     * 登录的参数：密码
     */
    override fun getPassword(): String {
        return mPwd.text.toString()
    }

    /**
     * 登录的参数：操作系统版本
     */
    override fun getOsVersion(): String? {
        return Build.VERSION.RELEASE
    }

    /**
     * 登录的参数：设备型号
     */
    override fun getDeviceType(): String? {
        // Tablets report "2" and every other device "1".
        return if (PhoneUtils.isTablet(this)) "2" else "1"
    }

    /**
     * 登录的参数：设备编码
     */
    override fun getDeviceSn(): String? {
        return PhoneUtils.getImei(this)
    }

    /**
     * 登录的参数：附加信息
     */
    override fun getExtraInfo(): String? {
        return ""
    }

    /**
     * This callback and showUserInfo below only toast the message carried by the result.
     */
    override fun showVerifyCodeResult(codeInfo: VerifyCodeInfo) {
        showToast(codeInfo.msg)
    }

    override fun showUserInfo(userInfo: UserResponse.UserInfo) {
        showToast(userInfo.msg)
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * "0" is the ordinary-user login and "1" the service-provider login. myServiceProvider toggles
     * it, getLoginType returns it, onLoginSuccess uses it to pick the main screen and stores it as
     * LOGIN_TYPE, and the forgot-password screen receives it.
     */
    private var loginType = "0"

    override fun getLoginType(): String {
        return loginType.toString()
    }

    /**
     * Slides the view left by its own full width (toX is -1 relative to itself) over one second
     * and plays once. fillAfter is not set, so the view snaps back when the animation ends.
     */
    fun Translate(v: View) {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 1000
        animation.repeatCount = 0
        v.startAnimation(animation)
    }

    override fun initListeners() {
        super.initListeners()
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        mYHXY.setOnClickListener(this)
        mYSZC.setOnClickListener(this)
        mForPwd.setOnClickListener(this)
        mLogin.setOnClickListener(this)
        mRegisterTv.setOnClickListener(this)
        mSend.setOnClickListener(this)
        myServiceProvider.setOnClickListener(this)
        // With two tabs, any newly selected tab is the other one, so flipping pwdLoginMode keeps
        // the mode matched to the selected tab.
        mTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                pwdLoginMode = !pwdLoginMode
                showLoginPanel(pwdLoginMode)
            }
        })
    }
    /**
     * 状态栏
     */
    override fun initStatusBarPadding() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }
    override fun initData() {
        super.initData()
        initStatusBarPadding()
        // A non-blank mobile passed in the intent takes priority; otherwise the field shows the
        // number that the last successful login saved as PHONE.
        if (!intentExtras?.getString("mobile").isNullOrBlank()) {
            mPhone.setText(intentExtras?.getString("mobile"))
        } else {
            mPhone.setText(SPUtils.getString("PHONE"))  //否则回显本地缓存的手机号
        }
        //判断环境切换是否显示
        val isShowChange = SPUtils.get("ISSHOWCHANGE",false) as Boolean
        if(isShowChange){
            //显示
            iv_change.visibility = View.VISIBLE
        }else{
            //隐藏
            iv_change.visibility = View.GONE
        }
        iv_change.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ChangeHostDialog.show(this@LoginPwdActivity,object : ChangeHostDialog.PolicyListener{
                    override fun close() {
                        //退出App
                        SPUtils.clear()
                        Thread.sleep(1000)
                        AppManager.exitApp(this@LoginPwdActivity)
                    }
                })
            }
        })
        // The tabs are built before the panel is shown, so the panel reflects pwdLoginMode after
        // any flips caused by the initial tab selections.
        initTabs()
        showLoginPanel(pwdLoginMode)


    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onEventReceived(event: BaseEvent) {
        // Only code 1000010 is handled, and an event with that code is cast to ColumnsOemEvent;
        // the cast throws if some other event type carries the same code.
        if (event.code == 1000010) {
            event as ColumnsOemEvent
            // "0" is the value handleOemInfo puts as OEM_SOURCE before opening the OEM list, so
            // only that flow is acted on here. A blank id only produces a toast; otherwise the id
            // is stored as OEM_UID before selectOem is called.
            if (event.source == "0") {
                //带来OEM
                if (event.oemUid.isNullOrBlank()) {
                    showToast("OemID为空的异常")
                } else {
                    SPUtils.put("OEM_UID", event.oemUid)  //OEM_ID
                    presenter?.selectOem(event.oemUid)
                }
            }
        }
    }

    override fun handleOemInfo(oemInfo: LoginAccountResponse.LoginOemInfo) {
        // A single OEM is selected immediately and stored. Several OEMs go to the chooser screen
        // as LoginID_OEM_COLUMNS, with OEM_SOURCE "0". An empty list only shows a toast.
        if (oemInfo.oems.isNotEmpty()) {
            if (oemInfo.oems.size == 1) {
                val oemID = oemInfo.oems[0].oemUid
                presenter?.selectOem(oemID)
                SPUtils.put("OEM_UID", oemID)  //OEM_ID
            } else {
                navigationParams?.putString("OEM_SOURCE", "0")
                navigationParams?.putSerializable("LoginID_OEM_COLUMNS", oemInfo.oems)
                NavigationManager.openColumnsOem(this, navigationParams)
            }
        } else {
            showToast("获取OEM列表异常")
        }
    }

    override fun onLoginSuccess(userInfo: UserResponse.UserInfo) {
        showToast(userInfo.msg)
        // The typed phone overwrites the user's mobile before saving, and is also stored as PHONE
        // so that initData can prefill it next time.
        userInfo.mobile = getPhone()
        SPUtils.saveUserInfo(userInfo)
        SPUtils.put("PHONE", getPhone())
        val OEM_UID = SPUtils.getString("OEM_UID")
        // A fixed phone number or a fixed OEM_UID goes to the detection screen before loginType is
        // checked. Otherwise "1" opens the service-provider main screen and any other value opens
        // the ordinary main screen.
        if (getPhone() == "13800000000" || OEM_UID == "10012106191810002379"){
            NavigationManager.openDetection(this, navigationParams)
        }else{
            if (loginType=="1"){
                NavigationManager.openServiceProviderMain(this, navigationParams)
            }else{
                NavigationManager.openMain(this, navigationParams)
            }
        }
        //登录成功：清除缓存的普通商户 小微商户 企业商户信息
        PreferenceUtil.getInstance(this).putObject("ChangeSmallInfo", null)
        PreferenceUtil.getInstance(this).putObject("ChangeCompanyInfo", null)
        PreferenceUtil.getInstance(this).putObject("ChangeCorporationInfo", null)
        SPUtils.put("LOGIN_TYPE", loginType)
        // Finishes any open ChoiceLoginActivity through AppManager, then this activity.
        AppManager.finishActivity(ChoiceLoginActivity::class.java)
        finish()

    }
    override fun onDestroy() {
        super.onDestroy()
        // This only drops the reference; the countdown was cancelled in onPause, which runs before
        // onDestroy.
        timeCount= null

    }
    override fun onPause() {
        super.onPause()
        // Cancelling here stops onTick and onFinish from changing mSend while the screen is not in
        // front.
        timeCount?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The timer is created once per activity instance, but the button is reset on every
        // resume. A countdown cut off by onPause is therefore not continued, and a code can be
        // requested again at once.
        if (timeCount == null)
            timeCount = TimeCount(60000, 1000)
        mSend.text = "获取验证码"
        mSend.isEnabled = true

    }
    /**
     * 操作成功
     */
    override fun onSendCodeSuccess(codeInfo: VerifyCodeInfo) {
        showToast(codeInfo.msg)
        // The countdown starts only when a send is reported as successful, not when mSend is
        // clicked, so a failed send leaves the button enabled.
        timeCount?.start()
    }
    /**
     * 用户登录
     */
    fun doLogin() {
        presenter?.login()
    }

    /**
     * Dispatches by view id for the views that initListeners registers with this activity.
     */
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mForPwd -> {
                navigationParams?.putString("LOGIN_TYPE", loginType)
                NavigationManager.openForgetPwd(this, navigationParams)
            }
            R.id.mLogin -> {
                doLogin()
            }
            R.id.mRegisterTv -> {
                NavigationManager.openRegister(this, navigationParams)
            }
            R.id.mSend -> {
                //获取验证码
                presenter?.sendCode()
            }
            R.id.mYHXY -> {
                // The title and page address are added to intentExtras, which is then passed to
                // the web-view screen. If intentExtras is null, the puts are skipped and null is
                // passed on.
                intentExtras?.putString("web_title", "用户协议")
                intentExtras?.putString("web_url", "https://h5.partner.example/#/dzAerveAgreement")
                NavigationManager.openWebView(this, intentExtras)
            }
            R.id.mYSZC -> {
                intentExtras?.putString("web_title", "隐私政策")
                intentExtras?.putString("web_url", "https://h5.partner.example/#/dzPrivateAgreement")
                NavigationManager.openWebView(this, intentExtras)
            }
            R.id.myServiceProvider -> {
                // From "1" it returns to the ordinary login and shows the register link and its
                // divider. From "0" it switches to the service-provider login and hides both. Any
                // other value leaves everything unchanged.
                when (loginType) {
                    "1" -> {
                        myServiceProvider.text = "切换服务商"
                        mRegisterTv.visibility = View.VISIBLE
                        mLine.visibility = View.VISIBLE
                        loginType = "0"
                    }
                    "0" -> {
                        myServiceProvider.text = "切换用户"
                        mRegisterTv.visibility = View.GONE
                        mLine.visibility = View.GONE
                        loginType = "1"
                    }
                    else -> {
                    }
                }
            }
        }
    }


    /*时间计数*/
    inner class TimeCount(startTime: Long, countDownInterval: Long) : CountDownTimer(startTime, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // The button is disabled on every tick, so no new code can be requested during the
            // countdown.
            mSend.isEnabled = false
            // Whole seconds left, truncated: 59990 ms shows "59s". Below 1000 ms, i is 0 and
            // onFinish runs early, restoring the button before the timer's own final onFinish
            // repeats the same steps.
            val i = millisUntilFinished / 1000
            when {
                i <= 0 -> onFinish()
                else -> mSend.text = i.toString() + "s"
            }
        }
        override fun onFinish() {
            // Shows the re-acquire label and enables the button again.
            mSend.text = getResources().getString(R.string.res_reacquire)
            mSend.isEnabled = true
        }

    }


    override val layoutId: Int
        get() = R.layout.user_activity_login_pwd
}

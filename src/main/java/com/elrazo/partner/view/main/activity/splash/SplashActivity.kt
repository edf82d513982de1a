/*
 * Runs the launch screen. It shows a bundled image, makes sure the policy has been accepted,
 * requests a welcome image through the presenter and then routes onward. Each presenter outcome
 * (loaded, failed or empty) starts the same one-second countdown, and only that countdown's
 * onFinish lets navigateNext route. Routing reads stored flags, user info and the login type, then
 * finishes the activity.
 */
package com.elrazo.partner.view.main.activity.splash

import android.os.CountDownTimer
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.dialog.UserPolicyDialog
import com.elrazo.partner.model.data.main.WelcomeMouldResponse
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PreferenceUtil
import com.elrazo.partner.utils.SPUtils
import kotlinx.android.synthetic.main.main_activity_splash.*

class SplashActivity : BaseActivity<SplashContract.View, SplashPresenter>(), SplashContract.View {

    private var countDownTimer: CountDownTimer? = null
    // Set only by the timer's onFinish. navigateNext returns early while it is false, so routing
    // happens only after the countdown ends.
    private var readyToNavigate = false
    private var delaySeconds = 1
    private var splashType = "2"

    override fun initState() {
        super.initState()
        loadSplashImage()
        with(delaySeconds) {
            // Built here but not started. With delaySeconds = 1 the total is 1000 × 1 = 1000 ms,
            // with a 1000 ms tick interval; startCountdown starts it once a presenter callback
            // arrives.
            countDownTimer = object : CountDownTimer(1000L * this, 1000L) {

                override fun onFinish() {
                    if (!isFinishing) {
                        readyToNavigate = true
                        navigateNext()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                }

            }
        }
        // A stored true means the policy was already accepted, so the dialog is skipped; null or
        // false shows the dialog.
        val policyCheckPassed = SPUtils.getBoolean(SPUtils.policyKey())
        if (policyCheckPassed == true) {
            requestWelcomeMould()
        } else {
            UserPolicyDialog.show(this, object : UserPolicyDialog.PolicyListener {
                override fun onAgree() {
                    // Stores acceptance before requesting, so later launches skip the dialog.
                    SPUtils.putBoolean(SPUtils.policyKey(), true)
                    requestWelcomeMould()
                }

                override fun onUserAgreement() {
                    intentExtras?.putString("web_title", "用户协议")
                    intentExtras?.putString("web_url", "https://h5.partner.example/#/dzAerveAgreement")
                    NavigationManager.openWebView(this@SplashActivity, intentExtras)
                }

                override fun onClose() {
                    intentExtras?.putString("web_title", "隐私政策")
                    intentExtras?.putString("web_url", "https://h5.partner.example/#/dzPrivateAgreement")
                    NavigationManager.openWebView(this@SplashActivity, intentExtras)
                }

                override fun onRefuse() {
                    // Refusing closes the screen without requesting data, so the countdown never
                    // starts.
                    finish()
                }


            })
        }


    }


    override val layoutId: Int
        get() = R.layout.main_activity_splash

    override fun createPresenter(): SplashPresenter? {
        return SplashPresenter()
    }

    override fun onEmptyData() {
        super.onEmptyData()
        startCountdown()
    }

    override fun onWelcomeMouldLoaded(info: WelcomeMouldResponse.WelcomeMouldInfo) {
        info.imgList?.let{
            with(it){
                if(it.isNotEmpty()){
                    // Only the first image in the list is used; a null URL becomes an empty string
                    // before it is loaded into the same view.
                    val imgUrl = this[0].imgUrl ?: ""
                    FrescoUtils.loadImage(imgUrl, mSDV)
                }
            }
        }
        startCountdown()
    }

    override fun onWelcomeMouldFailed(msg: String?) {
        showToast(msg)
        startCountdown()
    }

    private fun loadSplashImage() {
        with(mSDV) {
            FrescoUtils.loadResource(R.drawable.main_icon_splash, this)
        }
    }

    private fun navigateNext() {
        if (!readyToNavigate) {
            return
        }
        val isFirstLaunch = SPUtils.getBoolean(SPUtils.firstLaunchKey())
        // The key is treated as "has launched before": null or false opens the guide and stores
        // true, so later launches go on to the login checks.
        if (isFirstLaunch == null || !isFirstLaunch) {
            SPUtils.putBoolean(SPUtils.firstLaunchKey(), true)
            NavigationManager.openGuide(this, navigationParams)
        } else {
            val token: String = SPUtils.getUserInfo()?.token ?: ""
            val phoneNo: String = SPUtils.getUserInfo()?.mobile ?: ""
            val account = SPUtils.getString("OEM_UID")
            // Missing user info or a missing token yields an empty string here, which sends the
            // user to password login with go_to_main set.
            if (token.isNullOrBlank()) {
                navigationParams?.putBoolean("go_to_main",true)
                NavigationManager.openLoginPwd(this, navigationParams)
            } else {
                // one fixed phone number or account opens the detection page instead
                if (phoneNo == "13800000000" || account == "10000000000000000000"){
                    NavigationManager.openDetection(this, navigationParams)
                } else {
                    // Login type "0" opens the main screen and clears three stored change-info
                    // objects; any other value opens the service provider main screen.
                    if (SPUtils.getString("LOGIN_TYPE") == "0"){
                        NavigationManager.openMain(this, navigationParams)
                        PreferenceUtil.getInstance(this).putObject("ChangeSmallInfo", null)
                        PreferenceUtil.getInstance(this).putObject("ChangeCompanyInfo", null)
                        PreferenceUtil.getInstance(this).putObject("ChangeCorporationInfo", null)
                    } else {
                        NavigationManager.openServiceProviderMain(this, navigationParams)
                    }
                }

            }
        }
        finish()
    }

    private fun startCountdown() {
        countDownTimer?.start()
    }

    private fun requestWelcomeMould() {
        presenter?.loadWelcomeMould(splashType)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

}

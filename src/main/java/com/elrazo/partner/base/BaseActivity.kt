/*
 * Generic MVP activity base: onCreate inflates layoutId, builds and attaches the presenter,
 * registers with AppManager, then runs the init hooks that subclasses override, and onDestroy
 * undoes each step. It also serves the MvpView calls from presenters, showing toasts and a single
 * loading dialog, handling logout, and building request maps in which the parameter JSON is
 * encrypted with a random key that is itself RSA-encrypted. Clicks routed through onClick are
 * throttled to one per second before reaching onMultiClick. An optional EventBus subscription is
 * delivered on the main thread to onEventReceived.
 */
package com.elrazo.partner.base

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.appl.MyApp
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.AppUtils
import com.elrazo.partner.utils.EncryparamUtils
import com.elrazo.partner.utils.LockUtils
import com.elrazo.partner.utils.MD5Utils
import com.elrazo.partner.utils.MapUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RSA

import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.widgets.CommonDialogFragment
import com.elrazo.partner.widgets.LoadingDialog
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.security.SecureRandom

/**
 * 描述: 通用Activity
 */
abstract class BaseActivity<L : MvpView, T : BasePresenter<L>> : AppCompatActivity(),
        MvpView, View.OnClickListener {

    /**
     * Set from createPresenter in onCreate; it is null if the subclass returns null, so every use
     * goes through ?.
     */
    open var presenter: T? = null

    /**
     * Filled in initState from NavigationManager, or with an empty Bundle when nothing was passed;
     * it is cleared and nulled in onDestroy.
     */
    var intentExtras: Bundle? = null

    var navigationParams: Bundle? = null

    var loadingDialog: LoadingDialog? = null
    /**
     * Flips only on a real change: it becomes true when the process is foreground at onResume and
     * false when it is not at onStop. Moving between this app's own activities leaves it true.
     */
    open var isForeground: Boolean = false
    /**
     * 上次有效点击的时间
     */
    private var clickTime: Long = 0
    /**
     * View 缓存条目
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 当前 Activity 的类名
     */
    val className: String = javaClass.name

    private fun initImmersionBar() {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init()
    }

    /**
     * 判断app是否在前台
     * 1、在onResume 中置为拉起状态
     * 2、在onStop中检测
     */
    private fun isAppInForeground(): Boolean {
        // The app counts as foreground only when a running process with this package name has
        // IMPORTANCE_FOREGROUND; a null process list gives false.
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val packageName = applicationContext.packageName
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    open fun initState() {
        // Runs after initToolbar and presenter attachment but before initViews, so the view, data
        // and listener hooks can already read intentExtras. It also locks portrait orientation.
        intentExtras = NavigationManager.getExtra(this) as Bundle? ?: Bundle()
        navigationParams = Bundle()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initImmersionBar()
    }

    open fun initStatusBarPadding() {
        //在不同activity里初始化沉浸状态栏
        ImmersionBar.with(this) .fitsSystemWindows(true) .statusBarDarkFont(true) .init()

    }

    abstract fun createPresenter(): T?

    abstract val layoutId: Int

    open fun initViews() {

    }

    open fun initData() {

    }

    open fun initListeners() {

    }

    open fun onMultiClick(v: View) {

    }

    /**
     * Throttled against the last accepted click, not the last tap. With taps at 5000, 5600 and
     * 6100 ms, 5600 is dropped (600 < 1000) and 6100 passes (1100 ≥ 1000). A null view throws at
     * v!!.
     */
    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()
        if (time - clickTime >= CLICK_INTERVAL) {
            clickTime = time
            onMultiClick(v!!)
        }
    }

    /**
     * 用此方法代替 [BaseActivity.findViewById]
     */
    open fun findCachedView(id: Int): View? {
        // A null result is cached as null, so a later call repeats findViewById; clearViewCache
        // empties the map so views from a new content view are found.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    /**
     * 清空 View 缓存
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun initToolbar() {
        // The layout's R.id.toolbar becomes the support action bar only when it exists.
        if (findCachedView(R.id.toolbar) as Toolbar? != null) {
            setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar?)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE is added before any content is set, so subclasses returning true from
        // isSecureWindow keep the window out of screenshots and non-secure displays.
        if (isSecureWindow()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Content is set first because initToolbar and findCachedView search this layout.
        setContentView(layoutId)
        initToolbar()

        presenter = createPresenter()
        // This cast is unchecked, so the subclass is expected to implement L itself.
        presenter?.attachView(this as L)

        AppManager.addActivity(this)
        // initState comes before the view, data and listener hooks so that intentExtras and
        // navigationParams are ready for them; EventBus registration comes last.
        initState()
        initViews()
        initData()
        initListeners()
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Teardown mirrors onCreate: the presenter is detached, the loading dialog cleared, extras
        // dropped, the EventBus and AppManager entries removed, and ImmersionBar released.
        presenter?.detachView()

        if (loadingDialog != null) {
            loadingDialog!!.clearDialog()
        }
        loadingDialog = null

        intentExtras?.clear()
        intentExtras = null

        unregisterEventBus()

        AppManager.removeActivity(this)

        ImmersionBar.with(this).destroy()
    }

    private fun registerEventBus() {
        // useEventBus is read again in unregisterEventBus, so it should return the same value for
        // the life of the activity.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: BaseEvent) {
        onEventReceived(event)
    }


    @Suppress("UNCHECKED_CAST")
    override fun onResume() {
        super.onResume()

        if (isAppInForeground()) {
            this.isForeground = true
        }
    }

    override fun onStop() {
        super.onStop()

        if (!isAppInForeground()) {
            this.isForeground = false
        }
    }

    override fun showErrorMessage(err: String?) {
        showToast(err)
    }

    override fun showToast(msg: String?) {
        // Null messages are dropped silently.
        if (msg != null) {
            Toasty.normal(this, msg).show()
        }
    }


    fun setToolbarTitle(title: String?) {
        val toolbarTitle = findCachedView(R.id.toolbar_title) as TextView?

        if (toolbarTitle != null) {
            toolbarTitle.text = title
        }
    }

    override fun showLoading() {
        // One LoadingDialog per activity is reused. It is shown only when its inner dialog exists
        // and is not already showing, so repeated calls do not stack.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }

        if (loadingDialog != null) {
            if (loadingDialog!!.dialog != null && !loadingDialog!!.dialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

    override fun hideLoading() {
        // Dismisses only when a showing dialog exists, so a call before showLoading does nothing.
        if (loadingDialog != null && loadingDialog!!.dialog != null && loadingDialog!!.dialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onEmptyData() {

    }

    override fun onRetry() {

    }

    override fun showLogoutDialog(msg: String?) {
        // Confirming clears the saved user info, opens the password login, and finishes
        // MainActivity and then this activity. A null message shows as empty text.
        CommonDialogFragment.CommonDialogBuilder()
                .withMessage(msg ?: "")
                .withTitle("退出提示")
                .setConfirmBtn {
                    SPUtils.saveUserInfo(null)
                    NavigationManager.openLoginPwd(this, navigationParams)
                    AppManager.finishActivity(MainActivity::class.java)
                    finish()
                }.withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
    }

    open fun postEvent(event: BaseEvent) {
        EventBus.getDefault().post(event)
    }

    open fun onEventReceived(event: BaseEvent) {

    }

    open fun useEventBus(): Boolean {
        return false
    }

    open fun isSecureWindow(): Boolean {
        return false
    }


    override fun getOfficeCode(): String? {
        // Both this and getToken read the saved user info and give null when none is saved.
        return SPUtils.getUserInfo()?.officeCode
    }

    override fun getToken(): String? {
        return SPUtils.getUserInfo()?.token
    }

    /**
     * 对params签名并加密，结果与基础参数合并后返回
     */
    override fun addSignedParams(params: MutableMap<String, String?>): MutableMap<String, String> {

        // These entries are written into the caller's map, which this call therefore changes, and
        // they become part of the encrypted JSON and the signature. Because version is put twice,
        // the fixed string replaces the AppUtils value.
        params.put("imei", PhoneUtils.getImei(this))
        params.put("version", AppUtils.getVersionName(this))
        params.put("sourceType", "12")
        params.put("appTag", "2")
        params.put("version", "2.9.4")

        val jsonParam = JSONObject(params).toString()
        // A fresh 32-character key encrypts the JSON for each request, and only the RSA-encrypted
        // key is sent, as enck. sign is the MD5 of the sorted, joined plaintext params.
        val key = randomNumbersAndLetters(32)
        val enck = RSA.encrypt(key, LockUtils.getServerPub(this))
        val encd = EncryparamUtils.encrypt(jsonParam, key)
        val sign = MD5Utils.md5(MapUtils.sortAndJoin(params))
        // The returned map holds the base parameters plus sign, enck and encd; the plain params
        // are not in it.
        val map = getBaseParams()
        map.put("sign", sign)
        map.put("enck", enck)
        map.put("encd", encd)
        return map
    }

    private fun randomNumbersAndLetters(length: Int): String {
        // There are 62 symbols, each drawn uniformly by SecureRandom.nextInt, so a 32-character
        // key has 62^32 possible values.
        val chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val random = SecureRandom()
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append(chars[random.nextInt(chars.length)])
        }
        return sb.toString()
    }

    override fun getResources(): Resources {
        // Each call resets the configuration to defaults, with fontScale set to 1, so system font
        // enlargement never reaches this activity's resources.
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()//设置为默认，禁止系统放大字体
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun forceLogout(isGoToMain: Boolean) {
        // Takes the same steps as the logout dialog's confirm action, without asking.
        SPUtils.saveUserInfo(null)
        NavigationManager.openLoginPwd(this, navigationParams)
        AppManager.finishActivity(MainActivity::class.java)
        finish()
    }

    override fun getBaseParams(): MutableMap<String, String> {
        // Builds a new map on each call, so adding sign and the other keys never alters
        // MyApp.requestSuffix.
        val parameter = HashMap<String, String>()
        parameter.putAll(MyApp.requestSuffix)
        return parameter
    }


    /**
     * 两次有效点击的最小间隔（毫秒）
     */
    private val CLICK_INTERVAL = 1000
}

/*
 * A base fragment for MVP screens that on its first view creation makes and attaches the
 * presenter, inflates the layout and reads navigation extras, then reuses that same view on later
 * onCreateView calls. Error, toast, logout and force-logout calls go to the hosting activity,
 * which must be a BaseActivity with the same type parameters. When a subclass enables it, the
 * fragment is on EventBus from onCreate to onDestroy and passes events to onEvent. It also builds
 * signed and encrypted request parameters, drops rapid repeat clicks and manages a lazily created
 * loading dialog.
 */
package com.elrazo.partner.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.barlibrary.SimpleImmersionFragment
import com.elrazo.partner.appl.MyApp
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.AppUtils
import com.elrazo.partner.utils.EncryparamUtils
import com.elrazo.partner.utils.LockUtils
import com.elrazo.partner.utils.MD5Utils
import com.elrazo.partner.utils.MapUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RSA
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.widgets.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.security.SecureRandom


abstract class BaseFragment<M : MvpView, T : BasePresenter<M>> : SimpleImmersionFragment(), MvpView, View.OnClickListener {

    var presenter: T? = null
    var contentView: View? = null
    var navigationBundle: Bundle? = null
    var extraBundle: Bundle? = null
    var loadingDialog: LoadingDialog? = null
    val simpleName2: String = javaClass.simpleName

    /**
     * With clickInterval, a click less than 1000 ms after the last accepted one is dropped.
     */
    private var lastClickTime: Long = 0
    private val clickInterval = 1000

    abstract fun createPresenter(): T?

    open fun initListeners() {}

    open fun initData() {}

    open fun onViewClick(v: View) {}

    abstract fun getLayoutId(): Int

    /**
     * Read both when registering and unregistering, so an override should return the same value
     * each time or the two calls won't match.
     */
    open fun isEventBusEnabled() = false

    private fun unregisterEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun registerEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }

    fun postEvent(event: BaseEvent) {
        EventBus.getDefault().post(event)
    }

    /**
     * Receives every posted BaseEvent on the main thread, but only while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: BaseEvent) {
        onEvent(event)
    }

    open fun onEvent(event: BaseEvent) {}
    /****************************************加载视图*****************************************************************/
    /***
     * 展示错误
     */
    override fun showErrorMessage(err: String?) {
        // The cast throws if the fragment is detached or its host is not a BaseActivity.
        val activity = activity as BaseActivity<M, T>
        activity.showErrorMessage(err)
    }

    override fun onEmptyData() {
    }

    override fun onRetry() {
    }

    /**
     * Dismisses only a dialog that is showing, so calling this without a prior showLoading is
     * harmless.
     */
    override fun hideLoading() {
        if (loadingDialog?.dialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showToast(msg: String?) {
        val activity = activity as BaseActivity<M, T>
        activity.showToast(msg)
    }

    override fun showLogoutDialog(msg: String?) {
        val activity = activity as BaseActivity<M, T>
        activity.showLogoutDialog(msg)
    }

    /**
     * Both values come from the stored user info and are null when there is none.
     */
    override fun getOfficeCode(): String? {
        return SPUtils.getUserInfo()?.officeCode
    }

    override fun getToken(): String? {
        return SPUtils.getUserInfo()?.token
    }

    /**
     * 签名
     */
    override fun addSignedParams(params: MutableMap<String, String?>): MutableMap<String, String> {

        // Writes device and app fields into the caller's map itself, so the caller sees them
        // afterwards.
        params["imei"] = PhoneUtils.getImei(activity)
        params["version"] = activity?.let { AppUtils.getVersionName(it) }
        params["sourceType"] = "12"
        params["appTag"] = "2"
        params["version"] = "2.9.4"
        val encryString = JSONObject(params).toString()
        // The random 32-character key is RSA-encrypted with the server public key into enck, and
        // the JSON of all params is encrypted with that key into encd.
        val randomKeyString = randomNumbersAndLetters(32)

        val randomKeyStringSubmit = RSA.encrypt(randomKeyString, LockUtils.getServerPub(MyApp.mContext))
        val encryptedCiphertextSubmit = EncryparamUtils.encrypt(encryString, randomKeyString)

        // The sign is the MD5 of what MapUtils.sortAndJoin builds from the plain params.
        val signString = MD5Utils.md5(MapUtils.sortAndJoin(params))
        // The plain params are not copied into the result; only base params plus sign, enck and
        // encd are returned.
        val map = getBaseParams()
        map["sign"] = signString
        map["enck"] = randomKeyStringSubmit
        map["encd"] = encryptedCiphertextSubmit

        return map
    }

    private fun randomNumbersAndLetters(length: Int): String {
        val chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val random = SecureRandom()
        // Each character is drawn by SecureRandom from 62 digits and letters, so a length of 32
        // gives 62^32 possible keys.
        return String(CharArray(length) { chars[random.nextInt(chars.length)] })
    }

    override fun getBaseParams(): MutableMap<String, String> {
        // A new map on each call, so callers can add entries without changing MyApp.requestSuffix.
        return HashMap<String, String>().apply {
            putAll(MyApp.requestSuffix)
        }
    }

    /*************************************生命周期**********************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A cached view may still hang on its previous container, and returning it with a parent
        // would make the framework throw when adding it again.
        contentView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        // initView runs only while contentView is null, so the presenter and bundles are created
        // once per fragment instance.
        contentView ?: initView(inflater, container, savedInstanceState)
        return contentView
    }


    /**
     * Runs on every view creation, including when the cached view is reused, so initData and
     * initListeners may run more than once per instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListeners()
    }

    open fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        presenter = createPresenter()
        presenter?.attachView(this as M)
        contentView = inflater?.inflate(getLayoutId(), container, false)
        // Falls back to an empty Bundle when NavigationManager returns nothing.
        navigationBundle = NavigationManager.getExtra(activity) as Bundle? ?: Bundle()
        extraBundle = Bundle()
    }

    /**
     * E.g. clicks at 5000, 5600 and 6000 ms: the first is accepted, 5600 is dropped (600 < 1000)
     * and does not move lastClickTime, and 6000 is accepted. A null view throws at v!!.
     */
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < clickInterval) {
            return
        }
        lastClickTime = now
        onViewClick(v!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The dialog is created once, only when a context exists; without one, nothing is shown.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            val context = context
            if (context != null) {
                loadingDialog = LoadingDialog(context)
            }
        }
        loadingDialog?.show()
    }

    override fun forceLogout(isGoToMain: Boolean) {
        val activity = activity as BaseActivity<M, T>
        activity.forceLogout(isGoToMain)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Cleanup happens here, not in onDestroyView, because the cached contentView and presenter
     * outlive view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        loadingDialog?.clearDialog()
        loadingDialog = null
        navigationBundle?.clear()
        unregisterEventBus()
    }

    override fun initImmersionBar() {
        // 子类重写该方法进行配置
    }
}

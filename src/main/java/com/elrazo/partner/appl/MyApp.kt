/*
 * Sets up the app process and holds the state shared across it. In a LeakCanary analyzer process,
 * onCreate stops right after super.onCreate. Otherwise it initializes, in a fixed order:
 * preferences, a shared OkHttp client, Bugly upgrades and patches, AutoSize, Fresco, a
 * version-change data reset, LitePal and GeTui push. The companion object exposes the shared
 * pieces: the client, the application context and instance, the push message handler, and a Dagger
 * component for older Java callers. Order matters because SPUtils is initialized before any
 * preference read, and mContext is set in initLateData before MyHandler, which depends on it, is
 * created in initGeTuiSdk.
 */
package com.elrazo.partner.appl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast
import androidx.multidex.MultiDex
import com.facebook.drawee.backends.pipeline.Fresco
import com.elrazo.partner.data.response.PhotoBean
import com.elrazo.partner.di.component.ApplicationComponent
import com.elrazo.partner.di.component.DaggerApplicationComponent
import com.elrazo.partner.di.module.ApiModule
import com.elrazo.partner.di.module.ApplicationModule
import com.elrazo.partner.expand.applicationEnv
import com.elrazo.partner.utils.AppUtils
import com.elrazo.partner.utils.BuglyUtil
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.push.activity.jump.PushJumpActivity
import com.elrazo.partner.view.push.service.GeTuiIntentService
import com.igexin.sdk.PushManager
import com.squareup.leakcanary.LeakCanary
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.interfaces.BetaPatchListener
import com.tencent.bugly.beta.upgrade.UpgradeStateListener
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject
import org.litepal.LitePal
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class MyApp : Application() {

    companion object {

        /**
         * Assigned in initLateData; reading it before onCreate reaches that step throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalOkHttpClient: OkHttpClient

        /**
         * Set to the application context in initLateData, and used by MyHandler to start
         * activities outside any Activity.
         */
        lateinit var mContext: Context

        var requestSuffix = HashMap<String, String>()

        var isFrist: Boolean = true

        var isDecryption: Boolean = false

        /**
         * Created once in initGeTuiSdk; until then it is null.
         */
        private var handler: MyHandler? = null

        private var instance: Application? = null

        /**
         * Throws if called before onCreate assigns instance, and also in the analyzer process,
         * where onCreate returns before that assignment.
         */
        fun instance(): Application = instance!!

        fun sendToHandler(msg: Message?) {
            // Because of the safe call, a message sent before the handler exists is silently
            // dropped.
            handler?.sendMessage(msg)
        }

        // ---- 早期版本（presentation/、data/、di/，Java）读取的成员 ----

        /** 早期版本各步骤拍下的证件、资质照片路径 */
        @JvmField
        var photoBean = PhotoBean()

        /** 早期版本的接口地址，跟随 APIHOST 设置 */
        @JvmStatic
        val BASE_URL: String
            get() = SPUtils.getString("APIHOST")

        /** 早期版本"我的优惠券"页地址，调用方在后面接参数 */
        @JvmStatic
        val H5_COUPON_URL: String
            get() = BASE_URL + "h5/coupon.html?"

        /**
         * Cached together with componentHost, the host it was built for, so that a host change can
         * be detected.
         */
        private var component: ApplicationComponent? = null
        private var componentHost: String? = null

        /** 早期版本的 Dagger 组件：第一次用到时才建，不拖慢启动；接口地址（APIHOST）变了就重建 */
        @JvmStatic
        val applicationComponent: ApplicationComponent
            /**
             * Synchronized so that two threads cannot both rebuild, and so that componentHost and
             * component always change together.
             */
            @Synchronized get() {
                // BASE_URL is read from preferences on every access. For example, a component is
                // built while APIHOST is A; APIHOST is then set to B; on the next read A != B, so
                // a new component is built. The cast of instance requires that onCreate has
                // already run.
                if (component == null || componentHost != BASE_URL) {
                    componentHost = BASE_URL
                    component = DaggerApplicationComponent.builder()
                            .applicationModule(ApplicationModule(instance as MyApp))
                            .apiModule(ApiModule())
                            .build()
                }
                return component!!
            }
        // ---- 早期版本成员到此 ----
    }

    private val TAG = "OnUILifecycleListener"

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so MultiDex and Bugly's Tinker support are in place before any app
        // classes are used.
        super.attachBaseContext(base)
        //解决方法数>65535
        MultiDex.install(this)
        Beta.installTinker()
    }

    override fun onCreate() {
        super.onCreate()
        // The heap analyzer runs in its own process, and returning here skips all app setup there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return
        }
        initLeakCanary()
        SPUtils.init(this)
        // Both flags are set to true on every start of the main process, whatever they held
        // before.
        SPUtils.putBoolean("userBank", true)
        SPUtils.putBoolean("changeBank", true)
        instance = this
        //灰度环境请求工具类数据
        initLateData()
        //bugly热更新工具初始化
        initBugly()
        //全机型适配初始化
        initAutoSize()
        //图片加载初始化
        initFresco()
        //校验本地versionCode （handle）
        checkIsUpdateInstall()
        //litepal初始化
        initLitePal()
        //个推推送初始化
        initGeTuiSdk()

    }

    /**
     * Constructed during onCreate on the main thread, so the no-arg Handler binds to the main
     * looper and handles messages there.
     */
    class MyHandler : Handler() {

        companion object {
            const val MSG_PUSH_JUMP = 0
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PUSH_JUMP -> {
                    // The message object must be JSON text with msgId and type, plus couponUrl
                    // when type is not "3". getString throws JSONException if any of these is
                    // missing.
                    val json = JSONObject(msg.obj.toString())
                    val msgId = json.getString("msgId")
                    val type = json.getString("type")

                    // Type "3" opens nothing. For example,
                    // {"msgId":"m1","type":"1","couponUrl":"u"} opens PushJumpActivity with
                    // payload "u".
                    if ("3" != type) {
                        var couponUrl = json.getString("couponUrl")

                        val jumpAdd = Intent(mContext, PushJumpActivity::class.java)
                        jumpAdd.putExtra("payload", couponUrl)
                        jumpAdd.putExtra("msgId", msgId)
                        jumpAdd.putExtra("type", type)
                        // Required because the start comes from the application context rather
                        // than from an Activity.
                        jumpAdd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mContext.startActivity(jumpAdd)
                    }
                }
            }
        }
    }

    private fun initLitePal() {
        LitePal.initialize(this@MyApp)
    }

    /**
     * 校验本地versionCode
     */
    private fun checkIsUpdateInstall() {

        // A default of -1 means the key was never written, that is, a fresh install or cleared
        // data.
        val previousVersionCode = SPUtils.getInt("PREVIOUS_INSTALL_VERSION", -1)
        val currentVersionCode = AppUtils.getVersionCode(this)

        // Both a fresh install and an upgrade reset user data. For example, if 5 is stored and the
        // current version is 6, data is reset and 6 is stored. With 6 and 6, or with a downgrade,
        // nothing happens.
        if (previousVersionCode == -1) {
            //新安装了app或清了app数据
            //做一些初始化用户数据的工作
            cleanOldUserData(currentVersionCode)
        } else if (currentVersionCode > previousVersionCode!!) {
            //版本升级了
            //做一些老版本数据兼容的工作
            cleanOldUserData(currentVersionCode)
        }
    }

    /**
     * 清空版本数据
     */
    private fun cleanOldUserData(currentVersionCode: Int) {

        // Logs the user out by clearing the saved user info and both state flags. The current
        // version is written last, so later launches of the same version skip the reset.
        SPUtils.saveUserInfo(null)
        SPUtils.putBoolean(SPUtils.getUserStateKey(), false)
        SPUtils.putBoolean(SPUtils.getAppStateKey(), false)
        SPUtils.putInt("PREVIOUS_INSTALL_VERSION", currentVersionCode)
    }

    /**
     * 全机型适配初始化
     */
    private fun initAutoSize() {

        AutoSize.initCompatMultiProcess(this)

        AutoSize.checkAndInit(this)

        AutoSizeConfig.getInstance()
                //是否让框架支持自定义 Fragment 的适配参数
                .setCustomFragment(true)
                //是否屏蔽系统字体大小对 AndroidAutoSize 的影响, 如果为 true, App 内的字体的大小将不会跟随系统设置中字体大小的改变
                //如果为 false, 则 App 内的字体的大小将会跟随系统设置中字体大小的改变
                .setExcludeFontScale(true)
                //区别于系统字体大小的放大倍数, 参数的含义和系统字体大小放大倍数一致
                .setPrivateFontScale(0.8f)

        // Only logs; formatting with an empty argument produces " onAdaptBefore!" and "
        // onAdaptAfter!".
        val listener = object : onAdaptListener {
            override fun onAdaptBefore(target: Any?, activity: Activity?) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", ""))
            }

            override fun onAdaptAfter(target: Any?, activity: Activity?) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", ""))
            }
        }

        AutoSizeConfig.getInstance().setOnAdaptListener(listener)
        // Adapts against the full device screen size, so the status bar is not subtracted from the
        // screen height.
        AutoSizeConfig.getInstance().setUseDeviceSize(true)
    }

    /**
     * 初始化图片加载资源
     */
    private fun initFresco() {
        Fresco.initialize(this)
    }

    /**
     * 初始化 个推推送服务
     */
    private fun initGeTuiSdk() {
        // Guarded so the handler is created only once and exists before push delivery starts.
        if (null == handler) {
            handler = MyHandler()
        }
        //初始化个推
        PushManager.getInstance().initialize(this)
        //透传消息由 GeTuiIntentService 接收
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService::class.java)

    }

    /**
     * 加载工具类数据与初始化操作
     */
    private fun initLateData() {
        mContext = applicationContext

        val builder = OkHttpClient.Builder().addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                //灰度环境的请求添加标记头
                return if ("GRAYSCALE" != this@MyApp.applicationEnv) {
                    chain.proceed(request)
                } else {
                    val newRequest = request.newBuilder()
                            .header("zlcf-umark", "1")
                            .build()
                    chain.proceed(newRequest)
                }

            }
        })
        // Write and read timeouts are 60 s and the connect timeout is 120 s; the client is shared
        // through the companion object.
        globalOkHttpClient = builder.writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build()
    }

    /**
     * bugly热更新工具初始化
     */
    private fun initBugly() {
        BuglyUtil.init()

        // Only logs each upgrade state; the boolean arguments are ignored.
        Beta.upgradeStateListener = object : UpgradeStateListener {
            override fun onUpgradeSuccess(b: Boolean) {
                Log.d(TAG, "upgradeStateListener upgrade success")
            }

            override fun onUpgradeFailed(b: Boolean) {
                Log.d(TAG, "upgradeStateListener upgrade fail")
            }

            override fun onUpgrading(b: Boolean) {
                Log.d(TAG, "upgradeStateListener upgrading")
            }

            override fun onDownloadCompleted(b: Boolean) {
                Log.d(TAG, "upgradeStateListener download apk file success")
            }

            override fun onUpgradeNoVersion(b: Boolean) {
                Log.d(TAG, "upgradeStateListener upgrade has no new version")
            }
        }

        // Shows every patch event as a short toast on the application context.
        Beta.betaPatchListener = object : BetaPatchListener {
            override fun onPatchReceived(patchFileUrl: String) {
                Toast.makeText(applicationContext, patchFileUrl, Toast.LENGTH_SHORT).show()
            }

            override fun onDownloadReceived(savedLength: Long, totalLength: Long) {
                Toast.makeText(applicationContext, String.format(Locale.getDefault(),
                        "%s %d%%",
                        Beta.strNotificationDownloading,
                        (if (totalLength == 0L) 0L else savedLength * 100 / totalLength).toInt()), Toast.LENGTH_SHORT).show()
            }

            override fun onDownloadSuccess(patchFilePath: String) {
                Toast.makeText(applicationContext, patchFilePath, Toast.LENGTH_SHORT).show()

            }

            override fun onDownloadFailure(msg: String) {
                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

            }

            override fun onApplySuccess(msg: String) {
                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

            }

            override fun onApplyFailure(msg: String) {
                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

            }

            override fun onPatchRollback() {
                Toast.makeText(applicationContext, "onPatchRollback", Toast.LENGTH_SHORT).show()
            }
        }
        // 调试时，将第三个参数改为true
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)

    }

    /**
     * 初始化
     */
    private fun initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }
        // Reached only outside the analyzer process; it installs leak watching for the app.
        LeakCanary.install(this)
    }

}

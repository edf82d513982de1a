/*
 * Wraps one app-wide SharedPreferences file with typed getters and setters, and mirrors the
 * logged-in user into the older Preferences store. init must run before any other call, because
 * both stores are lateinit. saveUserInfo and clear update both stores together. clear keeps only
 * the API host key.
 */
package com.elrazo.partner.utils

import android.content.Context
import android.content.SharedPreferences
import com.elrazo.partner.appl.MyApp
import com.elrazo.partner.data.pref.Preferences
import com.elrazo.partner.model.data.user.UserResponse
import com.google.gson.Gson

/**
 * SharedPreferences 存取（MyApp.onCreate 里 init 后使用）
 */
object SPUtils {

    private const val FILE_NAME = "partner_sp"

    private const val USER_INFO = "USER_INFO"

    /**
     * 接口地址，clear 时保留（切换环境后先 clear 再退出，新地址要留到下次启动）
     */
    private const val API_HOST = "APIHOST"

    const val versionKey = "SERVER_VERSION"

    const val ignoreVersionKey = "IGNORE_VERSION"

    const val hasNewVersionKey = "HAS_NEW_VERSION"

    /**
     * Accessing it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    /**
     * 早期版本（presentation/）的会话存在它自己的 Preferences 里
     */
    private lateinit var legacy: Preferences

    fun init(context: Context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Because of this cast, init must receive the MyApp instance itself; an Activity context
        // throws ClassCastException.
        legacy = Preferences(context as MyApp)
    }

    /**
     * These keys are fixed strings returned by functions. Renaming one leaves values saved under
     * the old name unread.
     */
    fun policyKey() = "POLICY_AGREED"

    fun firstLaunchKey() = "FIRST_LAUNCH"

    fun getUserStateKey() = "USER_STATE"

    fun getAppStateKey() = "APP_STATE"

    /**
     * 未存过时为 ""
     */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    /**
     * A null value removes the key, as SharedPreferences does for putString(null).
     */
    fun putString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    /**
     * 未存过时为 default
     */
    fun getBoolean(key: String, default: Boolean? = null): Boolean? =
            if (sp.contains(key)) sp.getBoolean(key, false) else default

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    /**
     * Reading a key that was stored as another type throws ClassCastException.
     */
    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    /**
     * 按存入时的类型取出；未存过时为 default
     */
    fun get(key: String, default: Any? = null): Any? = sp.all[key] ?: default

    /**
     * 按值的类型存入（String、Boolean、Int、Long、Float，其他类型存其 toString）；null 删除该键
     */
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        // A Double falls to the else branch and is stored as text, so get later returns a String
        // for it.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * 清空全部，接口地址除外
     */
    fun clear() {
        val host = sp.getString(API_HOST, null)
        // The editor applies clear() before the put whatever the call order, so the host survives.
        // A null host just leaves the key absent.
        sp.edit().clear().putString(API_HOST, host).apply()
        // The older store's session is cleared too, so neither store still reports a logged-in
        // user.
        saveLegacySession(null)
    }

    /**
     * Stored as Gson JSON. A missing value gives null.
     */
    fun getUserInfo(): UserResponse.UserInfo? =
            sp.getString(USER_INFO, null)?.let { Gson().fromJson(it, UserResponse.UserInfo::class.java) }

    /**
     * null 清除登录用户
     */
    fun saveUserInfo(info: UserResponse.UserInfo?) {
        // A null info removes USER_INFO through put.
        put(USER_INFO, info?.let { Gson().toJson(it) })
        saveLegacySession(info)
    }

    /**
     * 早期版本读的会话：token、合伙人编号、手机号（null 清除）
     */
    private fun saveLegacySession(info: UserResponse.UserInfo?) {
        // For a null info every putString receives null and removes its key. islogin is written as
        // TRUE only when info exists.
        legacy.preferences.edit().putString("accessToken", info?.token).putString("partnerId", info?.officeCode)
            .putString("regMobileNo", info?.mobile).putString("islogin", info?.let { "TRUE" }).apply()
    }
}

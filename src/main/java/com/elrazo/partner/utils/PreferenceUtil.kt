/*
 * Stores arbitrary objects in a private SharedPreferences file by Java-serializing them and
 * Base64-encoding the bytes into a string. getInstance hands out one instance per process. A
 * stored class must still be deserializable when getObject reads it back.
 */
package com.elrazo.partner.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 描述: 以序列化形式把对象存进 SharedPreferences（如进件资料的草稿）
 */
class PreferenceUtil private constructor(context: Context) {

    /**
     * Built from the application context, so the singleton does not hold an Activity.
     */
    private val sp: SharedPreferences = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * 存对象；value 为 null 时删除
     */
    fun putObject(key: String, value: Any?) {
        if (value == null) {
            sp.edit().remove(key).apply()
            return
        }
        val bytes = ByteArrayOutputStream()
        // writeObject needs a Serializable value. Any other value throws here, and nothing is
        // written.
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply()
    }

    fun getObject(key: String): Any? {
        val text = sp.getString(key, null) ?: return null
        return try {
            // A Base64 or deserialization error, such as a class changed since the value was
            // saved, is logged and gives null, the same result as a missing key.
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT))).use { it.readObject() }
        } catch (e: Exception) {
            LogUtils.e("PreferenceUtil", e.message)
            null
        }
    }

    companion object {
        private const val NAME = "preference_objects"

        private var instance: PreferenceUtil? = null

        /**
         * Synchronized so that concurrent first calls create only one instance. Later calls ignore
         * their context argument.
         */
        @Synchronized
        fun getInstance(context: Context): PreferenceUtil {
            if (instance == null) {
                instance = PreferenceUtil(context)
            }
            return instance!!
        }
    }
}

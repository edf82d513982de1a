/*
 * Wraps two private SharedPreferences files: "Qpos" for user, login, token and generic data, and
 * "ENV" for the current environment number. Typed setters write with apply, so writes are
 * asynchronous, and typed getters supply fixed defaults when a key is missing. Lists are stored as
 * JSON strings through Gson and read back element by element. getCommonParamMap builds the shared
 * request metadata from device and app details.
 */
package com.elrazo.partner.data.pref;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elrazo.partner.data.request.CommonRequestBean;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.presentation.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.elrazo.partner.utils.AppUtils;

@Singleton
@SuppressLint("CommitPrefEdits")
public class Preferences {

    private MyApp app;
    /**
     * These key names are instance fields rather than constants, so every Preferences object
     * carries its own copy.
     */
    private String SHARED_PREF_NAME = "Qpos";
    private String USER_LOGGED_IN = "user_logged_in";
    private String USER_TOKEN = "user_token";
    private String CURRENT_ENV = "current_env";
    private String CURRENT_AD = "current_ad";
    private String LOGIN_NAME = "login_name";
    private String MERCHANT_NO = "merchantNo";
    private String TERMINAL_TYPE = "terminaltype";

    @Inject
    public Preferences(MyApp app) {
        this.app = app;
    }

    /**
     * The file is looked up on every call instead of being held in a field. Each getter and setter
     * goes through here.
     */
    public final SharedPreferences getPreferences() {
        return app.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public final SharedPreferences getEnvPreferences() {
        return app.getSharedPreferences("ENV", Context.MODE_PRIVATE);
    }

    /**
     * This boolean key is separate from the "islogin" string key that NetworkCheckInterceptor
     * reads. Setting one does not change the other.
     */
    public boolean isUserLoggedIn() {
        return getPreferences().getBoolean(USER_LOGGED_IN, false);
    }

    public String getLoginName() {
        return getPreferences().getString(LOGIN_NAME, null);
    }

    public void setLoginName(String name) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(LOGIN_NAME, name);
        editor.apply();
    }

    public void setUserLoggedIn() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(USER_LOGGED_IN, true);
        editor.apply();
    }
    public void setCurrentEnv(int env) {
        SharedPreferences.Editor editor = getEnvPreferences().edit();
        editor.putInt(CURRENT_ENV, env);
        editor.apply();
    }

    public void setCurrentAdImage(String imageurl) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(CURRENT_AD, imageurl);
        editor.apply();
    }

    public String getCurrentAdImage() {
        return getPreferences().getString(CURRENT_AD, "");
    }
    public int getCurrentEnv() {
        // When no environment has been saved, 4 is returned.
        return getEnvPreferences().getInt(CURRENT_ENV, 4);
    }

    public void setUserLoggedOut() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(USER_LOGGED_IN, false);
        editor.apply();
    }

    public String getUserToken() {
        return getPreferences().getString(USER_TOKEN, "");
    }

    public String getMerchantNo(){
        return getPreferences().getString(MERCHANT_NO,"");
    }

    public String getTerminalType(){
        return getPreferences().getString(TERMINAL_TYPE,"");
    }
    /**
     * The token is overwritten with "" rather than removed. getUserToken returns "" in both cases,
     * so the two states cannot be told apart.
     */
    public void deleteToken() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_TOKEN, "");
        editor.apply();
    }

    /**
     * This reads the "accessToken" key that NetworkCheckInterceptor writes from response headers,
     * not the USER_TOKEN key.
     */
    public String getAuthorization(){
        return getPreferences().getString("accessToken", "");
    }

    public void setSharedPreferencesData(String mKey, String mValue) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(mKey, mValue).apply();
    }

    public void setSharedPreferencesData(String mKey, long mValue) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(mKey, mValue).apply();
    }

    /**
     * The list is serialised to one JSON string, so it can only be read back through
     * getListSharedPreferencesData with an element class.
     */
    public <T> void setSharedPreferencesData(String mKey, List<T> mValue) {
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(mValue);
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(mKey, strJson).apply();
    }

    public void setSharedPreferencesData(String mKey, int mValue) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(mKey, mValue).apply();
    }

    public void setSharedPreferencesData(String mKey, boolean mValue) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(mKey, mValue).apply();
    }

    public String getStringSharedPreferencesData(String mKey) {
        return getPreferences().getString(mKey, "");
    }

    /**
     * A missing key yields -1, which is the same as a stored -1.
     */
    public int getIntSharedPreferencesData(String mKey) {
        return getPreferences().getInt(mKey, -1);
    }

    public void removeKey(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public long getLongSharedPreferencesData(String mKey) {
        return getPreferences().getLong(mKey, -1);
    }

    /**
     * An absent key gives an empty list. A stored value that is not a JSON array makes Gson throw
     * instead. Each element is decoded on its own with clazz because the generic element type is
     * erased at runtime.
     */
    public <T> List<T> getListSharedPreferencesData(String mKey, Class<T> clazz) {
        List<T> mList = new ArrayList<>();
        String strJson = getPreferences().getString(mKey, null);
        if (strJson != null) {
            JsonArray asJsonArray = new JsonParser().parse(strJson).getAsJsonArray();
            for (JsonElement jsonElement : asJsonArray) {
                mList.add(new Gson().fromJson(jsonElement, clazz));
            }
        }
        return mList;
    }

    /**
     * The value is boxed, and false is returned for a missing key.
     */
    public Boolean getBooleanSharedPreferencesData(String mKey) {
        return getPreferences().getBoolean(mKey, false);
    }

    /**
     * The map begins with capacity 1 and grows as its four entries are added. Build.SERIAL serves
     * both as transId and as the meta serial number.
     */
    public HashMap<String, Object> getCommonParamMap() {
        HashMap<String, Object> paramsList = new HashMap<>(1);
        paramsList.put("ifver", "1.1");
        paramsList.put("transId", Build.SERIAL);
        paramsList.put("transTime", CommonUtils.getFormatTime());
        CommonRequestBean bean = new CommonRequestBean();
        bean.setVer(AppUtils.INSTANCE.getVersionName(app.getApplicationContext()));
        bean.setSernbr(Build.SERIAL);
        bean.setClt("Android");
        bean.setOs("android" + Build.VERSION.RELEASE);
        bean.setUsrip(CommonUtils.getIPAddress(app.getApplicationContext()));
        paramsList.put("meta", bean);
        return paramsList;
    }

    /**
     * 清除省市区
     */
    public void removeAddressKey(){
        // Each key is removed through its own editor and apply, making six separate asynchronous
        // writes.
        removeKey("provinceName");
        removeKey("provinceCode");
        removeKey("cityName");
        removeKey("cityCode");
        removeKey("areaName");
        removeKey("areaCode");
    }

}

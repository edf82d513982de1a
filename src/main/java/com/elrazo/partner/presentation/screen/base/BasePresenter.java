/*
 * Base presenter giving subclasses three helpers: a transformer that runs a Single on the IO
 * scheduler and delivers it on the main thread, one shared handler for request errors, and a
 * builder for signed, encrypted request parameters. Error handling works through the bound view,
 * closing its progress dialog, showing a message or calling toLogin.
 */
package com.elrazo.partner.presentation.screen.base;

import com.elrazo.arch.BaseMVPPresenter;
import com.elrazo.partner.data.pref.Preferences;
import com.google.gson.Gson;
import com.elrazo.partner.presentation.utils.Packer;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public abstract class BasePresenter<V extends BaseContract.View> extends BaseMVPPresenter<V> implements BaseContract.Presenter<V> {

    public <T> SingleTransformer<T, T> getIOToMainTransformer() {
        // Use it with Single.compose: work runs on the IO pool and results and errors reach the
        // view on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 应答码失败时交给界面的回调。
     */
    protected interface ApiFailure {
        void onFailure(String code, String msg);
    }

    /**
     * 请求失败的通用处理（与各表示层逐个写出的处理相同）：先关进度框；无网络提示"网络出问题了"；
     * 应答码 10010038、10010049、10010039 回到登录页；其他应答码提示服务端说明；其余提示连接失败。
     */
    protected void showRequestError(Throwable e) {
        showRequestError(e, null);
    }

    /**
     * 同上，但登录失效以外的应答码交给 onFailure（不为 null 时）。
     */
    protected void showRequestError(Throwable e, ApiFailure onFailure) {
        e.printStackTrace();
        // The dialog closes first, so it doesn't stay open on any branch below.
        getView().hideProgressDialog();
        if (e instanceof NoNetworkException) {
            getView().showErrorMsg("网络出问题了");
        } else if (e instanceof ApiException) {
            String code = ((ApiException) e).getCode();
            if ("10010038".equals(code)) {
                getView().toLogin("TOKEN过期，请重新登录");
            } else if ("10010049".equals(code)) {
                getView().toLogin("TOKEN错误，请重新登录");
            } else if ("10010039".equals(code)) {
                getView().toLogin("该账号已在其他设备登录，请重新登录");
            } else if (onFailure != null) {
                onFailure.onFailure(code, e.getMessage());
            } else {
                getView().showErrorMsg(e.getMessage());
            }
        } else {
            getView().showErrorMsg("连接服务器失败，请稍后重试");
        }
    }

    /**
     * 请求参数：公共参数、合伙人编号和注册手机号，再加上成对给出的字段（键、值、键、值…），签名加密后返回。
     */
    protected HashMap<String, String> signedParams(Preferences preferences, String... keyValues) {
        // Values are added to the map returned by getCommonParamMap, so pairs passed in can
        // overwrite partnerId or regMobileNo.
        HashMap<String, Object> params = preferences.getCommonParamMap();
        params.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        params.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        // Keys and values are read in pairs; a trailing key without a value is dropped, e.g.
        // ("a","1","b") adds only a=1, because at i=2 the test 3<3 fails.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // The whole map is serialized to JSON with Gson before Packer signs and encrypts it into
        // the returned map.
        return Packer.signAndEncrypt(new Gson().toJson(params));
    }
}

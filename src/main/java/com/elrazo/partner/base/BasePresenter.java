package com.elrazo.partner.base;

import com.elrazo.partner.model.data.base.BaseResponse;
import com.elrazo.partner.model.remote.ApiResposity;
import com.elrazo.partner.model.remote.api.Api;
import com.elrazo.partner.utils.EditTextContentUtil;

import java.io.IOException;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述: Presenter 基类。持有 View 与接口仓库，在 io 线程发请求、主线程回调，
 * 结果交给 {@link #handleResponse}，出错交给 View；detachView 时取消未完成的请求。
 * <p>
 * 用 Java 写：getView()/getRepository()/getParams() 在 Kotlin 里也可写作 view/repository/params。
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * 登录失效（token 过期或未知）的返回码
     */
    private static final String CODE_SESSION_EXPIRED = "9001";

    private V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    /**
     * 未 attach 或已 detach 时为 null
     */
    public V getView() {
        return view;
    }

    public ApiResposity getRepository() {
        return Api.INSTANCE.getApiResposity();
    }

    /**
     * 每次返回新的参数表，已登录时带上 token 与 officeCode
     */
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        if (view != null) {
            if (view.getToken() != null) {
                params.put("token", view.getToken());
            }
            if (view.getOfficeCode() != null) {
                params.put("officeCode", view.getOfficeCode());
            }
        }
        return params;
    }

    public void request(Observable<? extends BaseResponse<?>> observable) {
        request(observable, true);
    }

    /**
     * @param showLoading 为 true 时请求期间显示加载框；结束时总会调用 hideLoading
     */
    public void request(Observable<? extends BaseResponse<?>> observable, boolean showLoading) {
        if (showLoading && view != null) {
            view.showLoading();
        }
        disposables.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    if (CODE_SESSION_EXPIRED.equals(response.getCode())) {
                        view.showLogoutDialog(response.getMsg());
                        return;
                    }
                    handleResponse(response);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    if (throwable instanceof IOException) {
                        view.showErrorMessage("网络连接失败，请稍后重试");
                    } else {
                        view.showErrorMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * 请求成功的回调，子类按返回类型分发给 View
     */
    public void handleResponse(BaseResponse<?> response) {
    }

    /**
     * 手机号为空时提示并返回 true
     */
    public boolean isPhoneEmpty(String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            if (view != null) {
                view.showToast("手机号不能为空");
            }
            return true;
        }
        return false;
    }

    public boolean isPasswordInvalid(String password) {
        return isPasswordInvalid(password, false);
    }

    /**
     * 密码不合规时提示并返回 true。
     *
     * @param loginOnly 为 true 时（登录）只校验非空，否则还要求 8-16 位字母及数字组合
     */
    public boolean isPasswordInvalid(String password, boolean loginOnly) {
        if (password == null || password.trim().isEmpty()) {
            if (view != null) {
                view.showToast("请输入登录密码");
            }
            return true;
        }
        if (!loginOnly && (password.length() < 8 || password.length() > 16
                || !EditTextContentUtil.isLetterAndNumber(password))) {
            if (view != null) {
                view.showToast("请输入8 - 16的字母及数字组合");
            }
            return true;
        }
        return false;
    }
}

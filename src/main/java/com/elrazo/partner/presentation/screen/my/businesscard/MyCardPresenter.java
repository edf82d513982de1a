/*
 * Reports a share to the server through SettingInteractor, adding shareType to the parameters that
 * signedParams builds from stored preferences. The call is subscribed on the io scheduler,
 * observed on the main thread and composed with the view's lifecycle transformer. The response is
 * passed to the view, and errors go to showRequestError.
 */
package com.elrazo.partner.presentation.screen.my.businesscard;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SettingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 登记名片分享。
 */
public class MyCardPresenter extends BasePresenter<MyCardContract.View> implements MyCardContract.Presenter {

    Preferences preferences;
    SettingInteractor settingInteractor;

    @Inject
    public MyCardPresenter(Preferences preferences, SettingInteractor settingInteractor) {
        this.preferences = preferences;
        this.settingInteractor = settingInteractor;
    }

    @Override
    public void getSharedType(String shareType) {
        // The share type is passed through unchanged; MyCardActivity sends "1".
        settingInteractor.getSharedType(signedParams(preferences, "shareType", shareType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> getView().getSharedTyped(response), this::showRequestError);
    }
}

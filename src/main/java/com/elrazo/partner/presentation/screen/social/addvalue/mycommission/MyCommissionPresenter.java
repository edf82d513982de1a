/*
 * Requests the value-added account detail through SocialInteractor.VasAccountDet, with params
 * built by signedParams from the stored preferences. The call runs on the io scheduler and
 * delivers on the main thread. On success the progress dialog is hidden and the response is passed
 * to the view; failures go to showRequestError.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.mycommission;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取增值账户明细。
 */
public class MyCommissionPresenter extends BasePresenter<MyCommissionContract.View> implements MyCommissionContract.Presenter {

    Preferences preferences;
    SocialInteractor socialInteractor;

    @Inject
    public MyCommissionPresenter(Preferences preferences, SocialInteractor socialInteractor) {
        this.preferences = preferences;
        this.socialInteractor = socialInteractor;
    }

    @Override
    public void VasAccountDet() {
        // getView().getRxLifeCycle() is read while the chain is built, so a view must be attached
        // before VasAccountDet is called.
        socialInteractor.VasAccountDet(signedParams(preferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onVasAccountDet(response);
                }, this::showRequestError);
    }
}

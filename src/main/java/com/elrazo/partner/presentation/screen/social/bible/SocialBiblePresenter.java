/*
 * Fetches the reference data through SocialInteractor.getEncy with params from signedParams. The
 * call runs on the io scheduler and is observed on the main thread. On success the progress dialog
 * is hidden and the response goes to onEncy; errors go to showRequestError.
 */
package com.elrazo.partner.presentation.screen.social.bible;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取展业宝典资料。
 */
public class SocialBiblePresenter extends BasePresenter<SocialBibleContract.View> implements SocialBibleContract.Presenter {

    Preferences preferences;
    SocialInteractor socialInteractor;

    @Inject
    public SocialBiblePresenter(Preferences preferences, SocialInteractor socialInteractor) {
        this.preferences = preferences;
        this.socialInteractor = socialInteractor;
    }

    @Override
    public void getEncy() {
        // The view's lifecycle transformer is read while the chain is built, so getEncy needs an
        // attached view.
        socialInteractor.getEncy(signedParams(preferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onEncy(response);
                }, this::showRequestError);
    }
}

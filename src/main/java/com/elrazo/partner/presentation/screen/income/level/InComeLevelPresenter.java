/*
 * Requests the profit grade through InComeInteractor, with parameters built by signedParams from
 * Preferences alone. The request runs on the io scheduler, delivers on the main thread, and is
 * bound to the view's lifecycle transformer.
 */
package com.elrazo.partner.presentation.screen.income.level;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取当前分润等级、费率和升级所需交易额。
 */
public class InComeLevelPresenter extends BasePresenter<InComeLevelContract.View> implements InComeLevelContract.Presenter {

    InComeInteractor inComeInteractor;
    Preferences preferences;

    @Inject
    public InComeLevelPresenter(InComeInteractor inComeInteractor, Preferences preferences) {
        this.inComeInteractor = inComeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void ProfitGrade() {
        inComeInteractor.ProfitGrade(signedParams(preferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // On success, the dialog the activity opened is closed before the data is
                    // handed over. Errors go to showRequestError instead.
                    getView().hideProgressDialog();
                    getView().onProfitGrade(response);
                }, this::showRequestError);
    }
}

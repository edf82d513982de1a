/*
 * Loads the grade structure from the income interactor off the main thread and passes the response
 * to the attached view.
 */
package com.elrazo.partner.presentation.screen.income.level;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取分润等级架构：各等级的分润费率和交易额区间。
 */
public class LevelArchitePresenter extends BasePresenter<LevelArchiteContract.View> implements LevelArchiteContract.Presenter {

    Preferences preferences;
    InComeInteractor inComeInteractor;

    @Inject
    public LevelArchitePresenter(Preferences preferences, InComeInteractor inComeInteractor) {
        this.preferences = preferences;
        this.inComeInteractor = inComeInteractor;
    }

    @Override
    public void getLevelArchite() {
        // The parameters come only from stored preferences through signedParams. The request runs
        // on the io scheduler, is observed on the main thread and is bound to the view's
        // lifecycle, and failures go to showRequestError.
        inComeInteractor.getIncomeLevel(signedParams(preferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // Hides the dialog before delivering the data, so the view's callback need not
                    // hide it.
                    getView().hideProgressDialog();
                    getView().onLevelArchite(response);
                }, this::showRequestError);
    }
}

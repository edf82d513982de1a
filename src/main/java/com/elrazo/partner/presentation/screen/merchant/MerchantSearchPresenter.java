/*
 * Runs a keyword merchant search through one of two interactor calls and delivers the response to
 * the view on the main thread.
 */
package com.elrazo.partner.presentation.screen.merchant;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.SearchMerInfoResponse;
import com.elrazo.partner.domain.interactor.MerchantInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 按商户名或手机号（keyword，空为全部）查商户。
 */
public class MerchantSearchPresenter extends BasePresenter<MerchantSearchContract.View> implements MerchantSearchContract.Presenter {

    MerchantInteractor merchantInteractor;
    Preferences preferences;

    @Inject
    public MerchantSearchPresenter(MerchantInteractor merchantInteractor, Preferences preferences) {
        this.merchantInteractor = merchantInteractor;
        this.preferences = preferences;
    }

    @Override
    public void searchMerchant(String keyword, boolean forBind) {
        // The keyword is added under key "keyword" to the preference-based parameters, and either
        // request uses the same map.
        HashMap<String, String> params = signedParams(preferences, "keyword", keyword);
        // true picks getSearchMerInfoBind and false picks getSearchMerInfo; both return a
        // SearchMerInfoResponse, so the rest of the chain is shared.
        Flowable<SearchMerInfoResponse> request = forBind ? merchantInteractor.getSearchMerInfoBind(params) : merchantInteractor.getSearchMerInfo(params);
        // Runs on the io scheduler, is observed on the main thread and is bound to the view's
        // lifecycle; getView() must return an attached view when this is called.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog is closed here, so onSearchMerInfo only updates the list.
                    getView().hideProgressDialog();
                    getView().onSearchMerInfo(response);
                }, this::showRequestError);
    }
}

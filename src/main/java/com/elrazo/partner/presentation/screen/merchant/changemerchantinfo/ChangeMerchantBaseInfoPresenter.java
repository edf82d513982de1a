/*
 * Sends a merchant's updated name, address and contact mobile through the salesman interactor and
 * reports the response to the view on the main thread.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 提交商户名称、地址、联系人手机的变更。
 */
public class ChangeMerchantBaseInfoPresenter extends BasePresenter<ChangeMerchantBaseInfoContract.View> implements ChangeMerchantBaseInfoContract.Presenter {

    Preferences preferences;
    SalesManInteractor salesManInteractor;

    @Inject
    public ChangeMerchantBaseInfoPresenter(Preferences preferences, SalesManInteractor salesManInteractor) {
        this.preferences = preferences;
        this.salesManInteractor = salesManInteractor;
    }

    @Override
    public void MchtArchUpd(String mchtId, String mchtName, String mchtAddr, String linkerMob) {
        // The four values are added to the preference-based parameters under the keys mchtId,
        // mchtName, mchtAddr and linkerMob. The call runs on the io scheduler, is observed on the
        // main thread and is bound to the view lifecycle, and errors go to showRequestError.
        salesManInteractor.MchtArchUpd(signedParams(preferences, "mchtId", mchtId, "mchtName", mchtName, "mchtAddr", mchtAddr, "linkerMob", linkerMob))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog is hidden before onMchtArchUpd, which then finishes the activity.
                    getView().hideProgressDialog();
                    getView().onMchtArchUpd(response);
                }, this::showRequestError);
    }
}

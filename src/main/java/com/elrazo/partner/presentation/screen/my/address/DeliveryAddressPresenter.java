/*
 * Loads the delivery address list for DeliveryAddressContract.View through HomeInteractor, using
 * parameters that signedParams builds from the stored preferences. The request is subscribed on
 * the io scheduler and observed on the main thread, and is composed with the view's lifecycle
 * transformer. On success it hides the progress dialog and passes the response to the view; on
 * error it calls showRequestError.
 */
package com.elrazo.partner.presentation.screen.my.address;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取收货地址列表（u/ExpressInfo）。
 */
public class DeliveryAddressPresenter extends BasePresenter<DeliveryAddressContract.View> implements DeliveryAddressContract.Presenter {

    HomeInteractor homeInteractor;
    Preferences preferences;

    @Inject
    public DeliveryAddressPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void getDeliveryAddress() {
        homeInteractor.getDeliveryAddress(signedParams(preferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog hidden here is the one the activity shows in onResume before
                    // calling getDeliveryAddress.
                    getView().hideProgressDialog();
                    getView().onGetDeliveryAddress(response);
                }, this::showRequestError);
    }
}

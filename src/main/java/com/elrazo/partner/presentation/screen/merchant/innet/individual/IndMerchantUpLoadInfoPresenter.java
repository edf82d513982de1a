/*
 * Sends one individual merchant photo through InNetInteractor.upLoadIndMerInfo, with the caller's
 * merchant id and image fields. The call runs on the io scheduler and results return on the main
 * thread. Success hides the progress dialog before upLoadIndMerInfoed; errors go to
 * showRequestError.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 上传一张个体商户法人证件照（Base64、类型、摘要）。
 */
public class IndMerchantUpLoadInfoPresenter extends BasePresenter<IndMerchantUpLoadInfoContract.View> implements IndMerchantUpLoadInfoContract.Presenter {

    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public IndMerchantUpLoadInfoPresenter(InNetInteractor inNetInteractor, Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }

    @Override
    public void upLoadIndMerInfo(String mchtId, String imgArch, String imgArchType, String imgMac) {
        // Names and values reach signedParams in alternating order. getView() is read while the
        // chain is built, so a view must be attached.
        inNetInteractor.upLoadIndMerInfo(signedParams(preferences, "mchtId", mchtId, "imgArch", imgArch, "imgArchType", imgArchType, "imgMac", imgMac))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().upLoadIndMerInfoed(response);
                }, this::showRequestError);
    }
}

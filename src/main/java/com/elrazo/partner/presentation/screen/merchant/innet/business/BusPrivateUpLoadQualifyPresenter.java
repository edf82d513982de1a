/*
 * Uploads one qualification photo through InNetInteractor.upLoadIndMerQualiy, using the partner
 * id, registered mobile, merchant id and image fields given by the caller. Work runs on the io
 * scheduler and results arrive on the main thread. Success hides the progress dialog and then
 * reports the response.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 上传一张资质照片到 mt/MchtPicUpload；应答码失败交给界面的 upLoadPrivateFailed。
 */
public class BusPrivateUpLoadQualifyPresenter extends BasePresenter<BusPrivateUpLoadQualifyContract.View>
        implements BusPrivateUpLoadQualifyContract.Presenter {

    Preferences preferences;
    InNetInteractor inNetInteractor;

    @Inject
    public BusPrivateUpLoadQualifyPresenter(Preferences preferences, InNetInteractor inNetInteractor) {
        this.preferences = preferences;
        this.inNetInteractor = inNetInteractor;
    }

    @Override
    public void upLoadPrivateQyalifyPic(String partnerId, String regMobileNo, String mchtId, String imgArch, String imgArchType, String imgMac) {
        // All identifiers come from the caller, not from preferences; names and values go to
        // signedParams alternately.
        inNetInteractor.upLoadIndMerQualiy(signedParams(preferences, "partnerId", partnerId, "regMobileNo", regMobileNo,
                "mchtId", mchtId, "imgArch", imgArch, "imgArchType", imgArchType, "imgMac", imgMac))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // This runs only on success. On error, showRequestError receives a callback
                    // that forwards its code and message to upLoadPrivateFailed.
                    getView().hideProgressDialog();
                    getView().upLoadPrivateQyalifyed(response);
                }, e -> showRequestError(e, (code, msg) -> getView().upLoadPrivateFailed(code, msg)));
    }
}

/*
 * Uploads one business merchant photo for the merchant id stored under the preference key mchid,
 * and passes the response to the view. The request runs on the io scheduler and results come back
 * on the Android main thread. On success the progress dialog is hidden before upLoadBusinessPiced
 * is called.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 把一张证件照片（Base64、类型、摘要）随当前入网商户号（偏好 mchid）上传到 mt/MchtPicUpload。
 */
public class BusMerchantUploadIdCardPhotoPresenter extends BasePresenter<BusMerchantUploadIdCardPhotoContract.View>
        implements BusMerchantUploadIdCardPhotoContract.Presenter {

    Preferences preferences;
    InNetInteractor inNetInteractor;

    @Inject
    public BusMerchantUploadIdCardPhotoPresenter(Preferences preferences, InNetInteractor inNetInteractor) {
        this.preferences = preferences;
        this.inNetInteractor = inNetInteractor;
    }

    @Override
    public void upLoadBusinessPic(String imgArch, String imgArchType, String imgMac) {
        // mchid must already be stored when this runs. Names and values are handed to signedParams
        // in alternating order, and getView() is read while the chain is built.
        inNetInteractor.upLoadIndMerQualiy(signedParams(preferences, "mchtId", preferences.getStringSharedPreferencesData("mchid"),
                "imgArch", imgArch, "imgArchType", imgArchType, "imgMac", imgMac))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().upLoadBusinessPiced(response);
                }, this::showRequestError);
    }
}

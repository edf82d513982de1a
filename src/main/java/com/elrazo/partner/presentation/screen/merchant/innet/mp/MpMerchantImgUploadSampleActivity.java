/*
 * Uploads a business licence photo and then moves on to the business-photo screen. The button
 * opens the image picker with request code 1. A successful pick is copied, split with
 * ImagePicker.archAndMac and uploaded as type "10". When the presenter reports the upload,
 * upLoadBusinessPiced starts MpMerchantImgUploadDetailActivity and passes along every extra from
 * this screen's intent.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.content.Intent;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoContract;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoPresenter;
import com.elrazo.partner.presentation.utils.ImagePicker;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 有营业执照的码牌商户：按示例说明先上传营业执照（10），再去上传经营照片。
 */
public class MpMerchantImgUploadSampleActivity extends BaseActivity<BusMerchantUploadIdCardPhotoContract.View, BusMerchantUploadIdCardPhotoContract.Presenter>
        implements BusMerchantUploadIdCardPhotoContract.View {

    @Inject
    BusMerchantUploadIdCardPhotoPresenter busMerchantUploadIdCardPhotoPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mp_img_upload_sample;
    }

    @Override
    protected BusMerchantUploadIdCardPhotoContract.Presenter initPresenter() {
        return busMerchantUploadIdCardPhotoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("营业执照", true);
        findViewById(R.id.btn_license).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked because this screen launches only one picker. A
        // cancelled or failed pick yields null and nothing is uploaded.
        String path = resultCode == RESULT_OK ? ImagePicker.copyToCache(this, data) : null;
        if (path != null) {
            String[] archAndMac = ImagePicker.archAndMac(path);
            showProgressDialog();
            // The type is fixed at "10" whatever the request code was.
            busMerchantUploadIdCardPhotoPresenter.upLoadBusinessPic(archAndMac[0], "10", archAndMac[1]);
        }
    }

    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse uploadBaseInfoPicResponse) {
        // Any upload response moves the flow on; the response content is not inspected.
        Intent intent = new Intent(this, MpMerchantImgUploadDetailActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }
}

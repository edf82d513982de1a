/*
 * Collects the front and back ID card photos for the merchant being onboarded before moving on.
 * Each photo button opens the image picker with request code 2 or 3. onActivityResult copies the
 * picked image to cache, splits it with ImagePicker.archAndMac and uploads it through the
 * presenter as archive type "02" or "03". upLoadBusinessPiced then marks a side as done, using the
 * type echoed in the response. The next button checks both flags in order and forwards every
 * incoming extra to the sample screen or the detail screen, depending on hasLicense.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.content.Intent;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoContract;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoPresenter;
import com.elrazo.partner.presentation.utils.ImagePicker;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 码牌商户上传法人身份证正面（02）、反面（03）。商户号（extra merchantId）记为当前入网商户；
 * 两张都传好后去上传经营照片，有营业执照（extra hasLicense）的先看示例。
 */
public class MpUploadIdCardActivity extends BaseActivity<BusMerchantUploadIdCardPhotoContract.View, BusMerchantUploadIdCardPhotoContract.Presenter>
        implements BusMerchantUploadIdCardPhotoContract.View {

    @Inject
    BusMerchantUploadIdCardPhotoPresenter busMerchantUploadIdCardPhotoPresenter;

    /**
     * Set only in upLoadBusinessPiced after the server replies, so a picked image whose upload has
     * not come back does not count; nothing here resets them.
     */
    private boolean frontDone;
    private boolean backDone;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mp_upload_idcard;
    }

    @Override
    protected BusMerchantUploadIdCardPhotoContract.Presenter initPresenter() {
        return busMerchantUploadIdCardPhotoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("上传身份证", v -> showOnBackDialog());
        // Written on every pass through setup, before any photo button can start an upload.
        preferences.setSharedPreferencesData("mchid", getIntent().getStringExtra("merchantId"));
        // The request code doubles as the side selector: onActivityResult maps 2 to archive type
        // "02" and any other code to "03".
        findViewById(R.id.btn_front).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 2));
        findViewById(R.id.btn_back).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 3));
        findViewById(R.id.bt_next).setOnClickListener(v -> {
            if (!frontDone) {
                showShortToast("请上传身份证正面照片");
            } else if (!backDone) {
                showShortToast("请上传身份证反面照片");
            } else {
                // The whole incoming extras bundle, including merchantId and hasLicense, is copied
                // so the next screen receives the same inputs.
                Intent intent = new Intent(this, getIntent().getBooleanExtra("hasLicense", false)
                        ? MpMerchantImgUploadSampleActivity.class : MpMerchantImgUploadDetailActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result gives a null path without reading data, and a null path from copyToCache
        // also skips the upload, leaving both flags unchanged.
        String path = resultCode == RESULT_OK ? ImagePicker.copyToCache(this, data) : null;
        if (path != null) {
            String[] archAndMac = ImagePicker.archAndMac(path);
            showProgressDialog();
            // archAndMac's first element is sent as the first argument and its second as the
            // third; for example, request code 3 uploads with type "03".
            busMerchantUploadIdCardPhotoPresenter.upLoadBusinessPic(archAndMac[0], requestCode == 2 ? "02" : "03", archAndMac[1]);
        }
    }

    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse uploadBaseInfoPicResponse) {
        // The side comes from the response's archive type, not from the request code: "02" marks
        // the front, and any other value, null included, marks the back.
        if ("02".equals(uploadBaseInfoPicResponse.getImgArchType())) {
            frontDone = true;
            ((TextView) findViewById(R.id.btn_front)).setText("身份证正面已上传");
        } else {
            backDone = true;
            ((TextView) findViewById(R.id.btn_back)).setText("身份证反面已上传");
        }
    }
}

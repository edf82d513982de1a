/*
 * Collects two business photos, a door photo and a cashier photo, before moving on to the
 * settlement screen. Each button opens the image picker, using request code 16 or 18.
 * onActivityResult copies the picked image, splits it with ImagePicker.archAndMac and uploads it,
 * sending the request code as the image type. The presenter's upLoadBusinessPiced callback sets a
 * done flag based on the type in the response. Next proceeds only when both flags are set, and it
 * forwards every extra from this screen's launch intent.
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
 * 码牌商户上传门头照（16）和收银台照（18），都传好后去填结算信息（extras 原样带过去）。
 */
public class MpMerchantImgUploadDetailActivity extends BaseActivity<BusMerchantUploadIdCardPhotoContract.View, BusMerchantUploadIdCardPhotoContract.Presenter>
        implements BusMerchantUploadIdCardPhotoContract.View {

    @Inject
    BusMerchantUploadIdCardPhotoPresenter busMerchantUploadIdCardPhotoPresenter;

    /**
     * Set only in upLoadBusinessPiced, and checked by the Next button.
     */
    private boolean doorDone;
    private boolean cashierDone;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mp_img_upload_detail;
    }

    @Override
    protected BusMerchantUploadIdCardPhotoContract.Presenter initPresenter() {
        return busMerchantUploadIdCardPhotoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("经营照片", true);
        // The request code doubles as the upload type, so 16 and 18 must match the type that
        // upLoadBusinessPiced compares against.
        findViewById(R.id.btn_door).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 16));
        findViewById(R.id.btn_cashier).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 18));
        findViewById(R.id.bt_next).setOnClickListener(v -> {
            // The door photo is checked first, so with neither photo uploaded only the door-photo
            // toast appears.
            if (!doorDone) {
                showShortToast("添加门头照照片");
            } else if (!cashierDone) {
                showShortToast("添加收银台照片");
            } else {
                Intent intent = new Intent(this, MpMerchantSettlementActivity.class);
                // All launch extras, such as merchantId, charge and hasLicense, pass through
                // unchanged.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a failed copy that returns null, sends nothing.
        String path = resultCode == RESULT_OK ? ImagePicker.copyToCache(this, data) : null;
        if (path != null) {
            String[] archAndMac = ImagePicker.archAndMac(path);
            showProgressDialog();
            // The two values from archAndMac go in as the first and third arguments, and the type
            // "16" or "18" goes in between them.
            busMerchantUploadIdCardPhotoPresenter.upLoadBusinessPic(archAndMac[0], String.valueOf(requestCode), archAndMac[1]);
        }
    }

    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse uploadBaseInfoPicResponse) {
        // Any type other than "16" counts as the cashier photo, so a response of "18" sets
        // cashierDone.
        if ("16".equals(uploadBaseInfoPicResponse.getImgArchType())) {
            doorDone = true;
            ((TextView) findViewById(R.id.btn_door)).setText("门头照已上传");
        } else {
            cashierDone = true;
            ((TextView) findViewById(R.id.btn_cashier)).setText("收银台照已上传");
        }
    }
}

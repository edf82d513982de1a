/*
 * Collects three business photos, uploading each right after it is picked, and then opens the
 * route /indmerchantsetlinfo/activity. Button request codes become image types, and the partner,
 * mobile and merchant ids come from preferences. The success callback records the type and
 * relabels the matching button.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import android.content.Intent;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.ImagePicker;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * 个体商户上传经营照片：门头照（16）、收银台照（18）、经营场所照（13），都传好后去填结算信息。
 */
public class IndMerchantUpLoadQualifyActivity extends BaseActivity<IndMerchantUpLoadQualifyContract.View, IndMerchantUpLoadQualifyContract.Presenter>
        implements IndMerchantUpLoadQualifyContract.View {

    @Inject
    IndMerchantUpLoadQualifyPresenter indMerchantUpLoadQualifyPresenter;

    /**
     * Holds the server-confirmed image types; the next step needs three distinct entries.
     */
    private final Set<String> uploaded = new HashSet<>();

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_ind_merchant_upload_qualify;
    }

    @Override
    protected IndMerchantUpLoadQualifyContract.Presenter initPresenter() {
        return indMerchantUpLoadQualifyPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("经营照片", v -> showOnBackDialog());
        // Request codes 16, 18 and 13 are sent unchanged as types 16, 18 and 13 through
        // String.valueOf, unlike the zero-prefixed codes of IndMerchantUpLoadInfoActivity.
        findViewById(R.id.btn_door).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 16));
        findViewById(R.id.btn_cashier).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 18));
        findViewById(R.id.btn_place).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 13));
        findViewById(R.id.bt_next).setOnClickListener(v -> {
            // Failed or unfinished uploads do not count, so the user stays here until all three
            // types are confirmed.
            if (uploaded.size() < 3) {
                showShortToast("请根据提示上传相对应资质");
            } else {
                readyGo("/indmerchantsetlinfo/activity");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null path from copyToCache skips the upload.
        String path = resultCode == RESULT_OK ? ImagePicker.copyToCache(this, data) : null;
        if (path != null) {
            String[] archAndMac = ImagePicker.archAndMac(path);
            showProgressDialog();
            // partnerId, regMobileNo and mchid are all read from preferences at this moment. Index
            // 0 of archAndMac is sent as imgArch and index 1 as imgMac.
            indMerchantUpLoadQualifyPresenter.upLoadIndMerQualify(preferences.getStringSharedPreferencesData("partnerId"),
                    preferences.getStringSharedPreferencesData("regMobileNo"), preferences.getStringSharedPreferencesData("mchid"),
                    archAndMac[0], String.valueOf(requestCode), archAndMac[1]);
        }
    }

    @Override
    public void upLoadIndMerQualified(UploadBaseInfoPicResponse response) {
        uploaded.add(response.getImgArchType());
        // Any type other than 16 or 18 marks the place button.
        int button = "16".equals(response.getImgArchType()) ? R.id.btn_door : "18".equals(response.getImgArchType()) ? R.id.btn_cashier : R.id.btn_place;
        ((TextView) findViewById(button)).setText("已上传");
    }
}

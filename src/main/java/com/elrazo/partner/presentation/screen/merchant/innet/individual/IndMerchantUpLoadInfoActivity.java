/*
 * Collects three photos, one per button, and uploads each right after it is picked; only then does
 * it allow moving on to IndMerchantUpLoadQualifyActivity. Each button's request code becomes an
 * image type in onActivityResult. The success callback records that type and relabels the matching
 * button.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.ImagePicker;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * 个体商户入网：为刚签约的商户（偏好 mchid）上传法人身份证正面（02）、反面（03）和手持照（01），都传好后去上传经营照片。
 */
@Route(path = "/indmerchantuploadinfo/activity")
public class IndMerchantUpLoadInfoActivity extends BaseActivity<IndMerchantUpLoadInfoContract.View, IndMerchantUpLoadInfoContract.Presenter>
        implements IndMerchantUpLoadInfoContract.View {

    @Inject
    IndMerchantUpLoadInfoPresenter indMerchantUpLoadInfoPresenter;

    /**
     * Holds the image types confirmed by the server; uploading the same type again does not raise
     * the count.
     */
    private final Set<String> uploaded = new HashSet<>();

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_ind_merchant_upload_info;
    }

    @Override
    protected IndMerchantUpLoadInfoContract.Presenter initPresenter() {
        return indMerchantUpLoadInfoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("上传证件照", v -> showOnBackDialog());
        // Request codes double as image types: 2 is sent as 02, 3 as 03 and 1 as 01.
        findViewById(R.id.btn_front).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 2));
        findViewById(R.id.btn_back).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 3));
        findViewById(R.id.btn_hand).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), 1));
        findViewById(R.id.bt_next).setOnClickListener(v -> {
            // Only confirmed uploads count, so a pick still in progress or a failed one keeps the
            // user on this screen.
            if (uploaded.size() < 3) {
                showShortToast("请根据提示上传相对应资质");
            } else {
                startActivity(new Intent(this, IndMerchantUpLoadQualifyActivity.class));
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
            // mchid is read from preferences at this moment. Index 0 of archAndMac goes out as
            // imgArch and index 1 as imgMac.
            indMerchantUpLoadInfoPresenter.upLoadIndMerInfo(preferences.getStringSharedPreferencesData("mchid"), archAndMac[0], "0" + requestCode, archAndMac[1]);
        }
    }

    @Override
    public void upLoadIndMerInfoed(UploadBaseInfoPicResponse response) {
        uploaded.add(response.getImgArchType());
        // Any type other than 02 or 03 marks the hand button.
        int button = "02".equals(response.getImgArchType()) ? R.id.btn_front : "03".equals(response.getImgArchType()) ? R.id.btn_back : R.id.btn_hand;
        ((TextView) findViewById(button)).setText("已上传");
    }
}

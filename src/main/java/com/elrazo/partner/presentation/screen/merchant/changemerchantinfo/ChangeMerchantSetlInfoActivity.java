/*
 * Screen for editing a merchant's settlement bank details. It fills its fields from the
 * SearchMerInfoBean passed in the "merchant" extra. The user can replace the card number by camera
 * scan, pick the bank through a routed picker, and choose the region in a picker fed with data the
 * presenter loads; the screen then validates and submits through the presenter. The String fields
 * hold the values to submit, and the bank number and region codes change only from the initial
 * bean or from picker results, never from typed text. Each picker is started with its own request
 * code, and onActivityResult routes on that code.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SearchMerInfoBean;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.screen.scan.EtScanCardActivity;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.MessageFormat;

import javax.inject.Inject;

public class ChangeMerchantSetlInfoActivity extends BaseActivity<ChangeMerchantSetlInfoContract.View, ChangeMerchantSetlInfoContract.Presenter>
        implements ChangeMerchantSetlInfoContract.View, Utils.PermissionCall {

    @Bind(R.id.titlebar)
    TitleBar titlebar;
    @Bind(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @Bind(R.id.tv_merchant_no)
    TextView tvMerchantNo;
    @Bind(R.id.tv_legal_name)
    TextView tvLegalName;
    @Bind(R.id.tv_legal_cardno)
    TextView tvLegalCardno;
    @Bind(R.id.et_bankcardno)
    ClearEditText etBankcardno;
    @Bind(R.id.tv_bankname)
    TextView tvBankname;
    @Bind(R.id.et_bankphone)
    ClearEditText etBankphone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_subbkname)
    ClearEditText etSubbkname;

    /**
     * These three request codes tell the scan, bank picker and region picker results apart in
     * onActivityResult, so they must stay different from one another.
     */
    private int EXAMPLE_REQUEST_CODE = 1111;
    private int CASEBANK_PRIVATE_REQUEST_CODE = 2222;
    private int REQUESTCODE_ADDRESS = 5555;
    private String provinceCode, cityCode, districtCode;
    private String mchtId, setlAccountNo, recvBankNo,
            recvBankName, recvSubBankName, accMobileNo;

    @Inject
    ChangeMerchantSetlInfoPresenter changeMerchantSetlInfoPresenter;

    SearchMerInfoBean searchMerInfoBean;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_changemerchantsetlinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        titlebar.initTitleBar("结算信息", true);
        // The extra must be present and hold a SearchMerInfoBean; without it the next line throws
        // a NullPointerException.
        searchMerInfoBean = (SearchMerInfoBean) getIntent().getSerializableExtra("merchant");
        mchtId = searchMerInfoBean.getMchtId();
        tvMerchantName.setText(searchMerInfoBean.getMchtName());
        tvMerchantNo.setText(mchtId);
        tvLegalName.setText(searchMerInfoBean.getLegalerName());
        tvLegalCardno.setText(searchMerInfoBean.getLegalerIdcard());
        etBankcardno.setText(searchMerInfoBean.getSetlAccountNo());
        tvBankname.setText(searchMerInfoBean.getRecvBankName());
        etBankphone.setText(searchMerInfoBean.getAccMobileNo());
        etSubbkname.setText(searchMerInfoBean.getRecvSubBankName());
        setlAccountNo = searchMerInfoBean.getSetlAccountNo();
        recvBankNo = searchMerInfoBean.getRecvBankNo();
        recvBankName = searchMerInfoBean.getRecvBankName();
        recvSubBankName = searchMerInfoBean.getRecvSubBankName();
        accMobileNo = searchMerInfoBean.getAccMobileNo();
        // Region values are stored as "name:code"
        provinceCode = searchMerInfoBean.getProvinceCodeBk().split(":")[1];
        cityCode = searchMerInfoBean.getCityCodeBk().split(":")[1];
        districtCode = searchMerInfoBean.getDistrictCodeBk().split(":")[1];
        // Taking index 1 above needs a colon in each value, or it throws
        // ArrayIndexOutOfBoundsException. For example, "P:11", "C:12" and "D:13" give the codes
        // 11, 12 and 13 and the label P-C-D.
        String province = searchMerInfoBean.getProvinceCodeBk().split(":")[0];
        String city = searchMerInfoBean.getCityCodeBk().split(":")[0];
        String district = searchMerInfoBean.getDistrictCodeBk().split(":")[0];
        tvAddress.setText(MessageFormat.format("{0}-{1}-{2}",
                province, city, district));
    }

    @Override
    protected ChangeMerchantSetlInfoContract.Presenter initPresenter() {
        return changeMerchantSetlInfoPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through the view binder; the layout ids
        // must already be in the content view for the required lookups to succeed.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_scan)
    public void onIvScanClicked() {
        // Registers this activity as the permission callback before asking, so that
        // permissionGranted can start the scan.
        Utils.setCallBack(this);
        Utils.getPermissions(this, Manifest.permission.CAMERA, "您未打开相机权限", "CAMERA");
    }

    @OnClick(R.id.iv_case_bank)
    public void onIvCaseBankClicked() {
        Postcard postcard = ARouter.getInstance().build("/casebank/activity");
        readyGoforResult(postcard, CASEBANK_PRIVATE_REQUEST_CODE);
    }

    @OnClick(R.id.iv_case)
    public void onIvCaseClicked() {
        showProgressDialog();
        changeMerchantSetlInfoPresenter.getAddress();
    }

    @OnClick(R.id.btn_change)
    public void onBtnChangeClicked() {
        // The current text of every input is copied into the submit fields first, so they keep the
        // edited values even when a check below fails.
        setlAccountNo = etBankcardno.getText().toString().trim();
        recvBankName = tvBankname.getText().toString().trim();
        accMobileNo = etBankphone.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        recvSubBankName = etSubbkname.getText().toString().trim();
        if (TextUtils.isEmpty(setlAccountNo)) {
            Tips.tipShort(this, "请输入银行卡号");
            return;
        } else if (setlAccountNo.length() < 13 || setlAccountNo.length() > 19) {
            Tips.tipShort(this, "请输入合法银行卡号");
            return;
        } else if (TextUtils.isEmpty(recvBankName)) {
            Tips.tipShort(this, "请选择开户银行");
            return;
        } else if (TextUtils.isEmpty(accMobileNo)) {
            Tips.tipShort(this, "请输入银行卡预留手机号");
            return;
        } else if (!ExpresssoinValidateUtil.isMobilePhone(accMobileNo)) {
            Tips.tipShort(this, "请输入合法手机号");
            return;
        } else if (TextUtils.isEmpty(recvSubBankName)) {
            Tips.tipShort(this, "请输入银行卡开户支行");
            return;
        } else if (TextUtils.isEmpty(address)) {
            Tips.tipShort(this, "请选择开户城市");
            return;
        }
        showProgressDialog();
        // recvBankNo is not read from the screen; it keeps the bean value unless the bank picker
        // returned a bankId.
        changeMerchantSetlInfoPresenter.MchtSetlAccountUpd
                (mchtId, setlAccountNo, recvBankNo, recvBankName,
                        recvSubBankName, accMobileNo, provinceCode,
                        cityCode, districtCode);
    }

    @Override
    public void permissionGranted(String permissionName) {
        scanBankCard();
    }

    public void scanBankCard() {
        Intent scanIntent = new Intent(this, EtScanCardActivity.class);
        scanIntent.putExtra("source", "bus");
        startActivityForResult(scanIntent, EXAMPLE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for all three request codes, and a null data
        // intent is passed over without a message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EXAMPLE_REQUEST_CODE) {
                if (data != null) {
                    // The scanner returns the card number as a char array under "StringR"; a
                    // missing array is reported as a scan failure.
                    char[] results = data.getCharArrayExtra("StringR");
                    if (results != null) {
                        String resultS = String.valueOf(results);
                        etBankcardno.setText(resultS);
                    } else {
                        showErrorMsg("扫描失败");
                    }
                }
            } else if (requestCode == REQUESTCODE_ADDRESS) {
                if (data != null) {
                    String provinceName = data.getExtras().getString("provinceName");
                    provinceCode = data.getExtras().getString("provinceCode");
                    cityCode = data.getExtras().getString("cityCode");
                    String cityName = data.getExtras().getString("cityName");
                    String areaName = data.getExtras().getString("areaName");
                    districtCode = data.getExtras().getString("areaCode");
                    // The chosen codes are also saved to preferences, and the label joins the
                    // three names with no separator, whereas the initial label uses dashes.
                    preferences.setSharedPreferencesData("provinceCode", provinceCode);
                    preferences.setSharedPreferencesData("cityCode", cityCode);
                    preferences.setSharedPreferencesData("areaCode", districtCode);
                    tvAddress.setText(provinceName + cityName + areaName);
                }
            } else if (requestCode == CASEBANK_PRIVATE_REQUEST_CODE) {
                if (data != null) {
                    String bankName = data.getExtras().getString("bankName");
                    tvBankname.setText(bankName);
                    data.getExtras().getString("bankId");
                    // bankId becomes the bank number sent on submit, while the visible name comes
                    // from bankName.
                    recvBankNo = data.getExtras().getString("bankId");
                }
            }
        }
    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        hideProgressDialog();
        Intent intent = new Intent(this, CaseProvinceActivity.class);
        intent.putExtra("response", regionCodeResponse);
        startActivityForResult(intent, REQUESTCODE_ADDRESS);
    }

    @Override
    public void onMchtSetlAccountUpd(BaseResponse baseResponse) {
        hideProgressDialog();
        showErrorMsg("商户结算信息变更成功");
        readyGo("/partnermain/activity");
    }
}

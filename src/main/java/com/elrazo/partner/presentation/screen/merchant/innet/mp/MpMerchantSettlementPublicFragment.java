/*
 * A corporate-account settlement form. Tapping the bank field opens CaseBankListActivity. Tapping
 * the city field asks the presenter for regions, and its getAddressed callback opens
 * CaseProvinceActivity. The licence button opens the image picker. onActivityResult routes the
 * three results by request code into the fragment's fields and labels. submit validates the fields
 * in a fixed order and then sends everything through SetlAccount_G. onGetSetlAccountResult then
 * returns to MainActivity.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BranchBankListResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoContract;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoPresenter;
import com.elrazo.partner.presentation.utils.ImagePicker;
import com.elrazo.partner.view.main.activity.main.MainActivity;

import javax.inject.Inject;

/**
 * 码牌商户对公结算：户名、对公账号、开户行（/casebank）、开户地区、支行、开户许可证照片，提交 mt/SetlAccount（G）。
 */
public class MpMerchantSettlementPublicFragment extends BaseFragment<BusMerchantSetlInfoContract.View, BusMerchantSetlInfoContract.Presenter>
        implements BusMerchantSetlInfoContract.View {

    /**
     * The three codes must stay distinct because onActivityResult tells the results apart by these
     * values alone.
     */
    private static final int REQUEST_CODE_ADDRESS = 1001;
    private static final int REQUEST_CODE_BANK = 1002;
    private static final int REQUEST_CODE_PHOTO = 1003;

    @Inject
    BusMerchantSetlInfoPresenter presenter;

    /**
     * An empty string means not yet chosen; submit checks recvBankNo and cityCode for emptiness.
     */
    private String recvBankNo = "";
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Null until a photo is picked. It then holds the two values from archAndMac that submit
     * sends.
     */
    private String[] licenseArchAndMac;

    /**
     * Values go into the arguments Bundle, which the framework restores along with the fragment,
     * and submit reads merchantId and charge from it.
     */
    public static BaseFragment newInstance(boolean hasLicense, String merchantId, String charge) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasLicense", hasLicense);
        bundle.putString("merchantId", merchantId);
        bundle.putString("charge", charge);
        MpMerchantSettlementPublicFragment fragment = new MpMerchantSettlementPublicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_mp_merchant_settlement_public;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected BusMerchantSetlInfoContract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    protected void initViewAndEvent() {
        mView.findViewById(R.id.tv_bank_name).setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), CaseBankListActivity.class), REQUEST_CODE_BANK));
        // Region picking takes two steps: the presenter fetches regions with "03", then
        // getAddressed opens the picker with the result.
        mView.findViewById(R.id.tv_bank_city).setOnClickListener(v -> presenter.getAddress("03"));
        // The photo is only picked here; it is sent later, as part of submit.
        mView.findViewById(R.id.btn_license).setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), REQUEST_CODE_PHOTO));
        mView.findViewById(R.id.bt_next).setOnClickListener(v -> submit());
    }

    private String text(int id) {
        // Text is trimmed, so a field holding only spaces counts as empty.
        return ((TextView) mView.findViewById(id)).getText().toString().trim();
    }

    private void submit() {
        // Checks run in a fixed order, and only the first failing check's message is shown.
        if (text(R.id.et_account_name).isEmpty()) {
            showErrorMsg("请输入对公户名");
        } else if (text(R.id.et_account_no).isEmpty()) {
            showErrorMsg("请输入对公户号");
        } else if (recvBankNo.isEmpty()) {
            showErrorMsg("请选择开户银行");
        } else if (cityCode.isEmpty()) {
            showErrorMsg("请选择开户城市");
        } else if (text(R.id.et_bank_branch).isEmpty()) {
            showErrorMsg("请输入开户支行");
        } else if (licenseArchAndMac == null) {
            showErrorMsg("请上传开户证件照");
        } else {
            // The dialog stays up until onGetSetlAccountResult hides it.
            showMPDialog("上传中");
            // Fixed values are sent alongside the form fields, the arguments and the photo values,
            // and the bank's display name from tv_bank_name is sent last.
            presenter.SetlAccount_G("T1", "G", text(R.id.et_account_no), recvBankNo, text(R.id.et_bank_branch), text(R.id.et_account_name),
                    provinceCode, cityCode, areaCode, licenseArchAndMac[0], licenseArchAndMac[1], getArguments().getString("charge"),
                    getArguments().getString("merchantId"), "MchtUpload", "1", text(R.id.tv_bank_name));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves every field as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADDRESS) {
            provinceCode = data.getStringExtra("provinceCode");
            cityCode = data.getStringExtra("cityCode");
            areaCode = data.getStringExtra("areaCode");
            ((TextView) mView.findViewById(R.id.tv_bank_city)).setText(data.getStringExtra("provinceName") + data.getStringExtra("cityName")
                    + (data.getStringExtra("areaName") == null ? "" : data.getStringExtra("areaName")));
        } else if (requestCode == REQUEST_CODE_BANK) {
            recvBankNo = data.getStringExtra("bankId");
            ((TextView) mView.findViewById(R.id.tv_bank_name)).setText(data.getStringExtra("bankName"));
        } else if (requestCode == REQUEST_CODE_PHOTO) {
            // If the copy fails it returns null, and any earlier selection is kept.
            String path = ImagePicker.copyToCache(getActivity(), data);
            if (path != null) {
                licenseArchAndMac = ImagePicker.archAndMac(path);
                ((TextView) mView.findViewById(R.id.btn_license)).setText("已选择开户证件照");
            }
        }
    }

    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
        // The region response from the presenter goes to the picker as the "response" extra, and
        // the picker's result comes back under REQUEST_CODE_ADDRESS.
        Intent intent = new Intent(getActivity(), CaseProvinceActivity.class);
        intent.putExtra("response", regionCodeResponse);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    @Override
    public void onGetSetlAccountResult(SetlAccountResponse setlAccountResponse) {
        hideMPDialog();
        showErrorMsg("已提交,等待审核");
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // If MainActivity is already in the stack, the activities above it are finished and the
        // existing instance is reused instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * These callbacks are required by the shared contract but have no work to do on this form.
     */
    @Override
    public void onBranchBankListResult(BranchBankListResponse response) {
    }

    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse response) {
    }
}

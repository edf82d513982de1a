/*
 * Lets the user pick a branch bank and returns its name to the calling screen. On start it reads
 * bankCode, sourceId, provinceId and cityId from the launch intent and passes them to the shared
 * settlement-info presenter. The presenter replies through onBranchBankListResult, which fills a
 * simple ListView. Tapping a row finishes with RESULT_OK and a branchName extra. The contract's
 * other view callbacks have no work to do on this screen.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BranchBankListResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoContract;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoPresenter;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选开户支行：按总行（extra bankCode）、来源和所在省市查 mt/SubBranch，点选后带回支行名（branchName）。
 */
public class BranchBankListActivity extends BaseActivity<BusMerchantSetlInfoContract.View, BusMerchantSetlInfoContract.Presenter>
        implements BusMerchantSetlInfoContract.View {

    @Inject
    BusMerchantSetlInfoPresenter busMerchantSetlInfoPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_branch_bank_list;
    }

    @Override
    protected BusMerchantSetlInfoContract.Presenter initPresenter() {
        return busMerchantSetlInfoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("选择开户支行", true);
        // The dialog is shown before the request is sent and is hidden only in
        // onBranchBankListResult.
        showProgressDialog();
        busMerchantSetlInfoPresenter.getBranchBankList(getIntent().getStringExtra("bankCode"), getIntent().getStringExtra("sourceId"),
                getIntent().getStringExtra("provinceId"), getIntent().getStringExtra("cityId"));
    }

    @Override
    public void onBranchBankListResult(BranchBankListResponse response) {
        hideProgressDialog();
        // A null branchBanks list is treated as empty, so the loop and adapter still run and the
        // screen shows an empty list.
        List<BranchBankListResponse.BranchBanks> banks = response.getBranchBanks() == null ? new ArrayList<>() : response.getBranchBanks();
        // Names are added in the same order as banks, so one click position indexes both lists.
        List<String> names = new ArrayList<>();
        for (BranchBankListResponse.BranchBanks bank : banks) {
            names.add(bank.getBankName());
        }
        ListView listView = findViewById(R.id.lv_branch);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The listener captures banks, so tapping row 2 returns banks.get(2).getBankName() in the
        // branchName extra.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("branchName", banks.get(position).getBankName());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * This callback and the two below are required by the shared contract but are empty here.
     */
    @Override
    public void getAddressed(RegionCodeResponse regionCodeResponse) {
    }

    @Override
    public void onGetSetlAccountResult(SetlAccountResponse setlAccountResponse) {
    }

    @Override
    public void upLoadBusinessPiced(UploadBaseInfoPicResponse response) {
    }
}

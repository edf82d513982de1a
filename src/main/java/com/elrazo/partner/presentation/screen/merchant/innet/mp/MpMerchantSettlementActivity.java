/*
 * Hosts the settlement form and swaps the personal-account and corporate-account fragments inside
 * fl_content. It reads hasLicense, merchantId and charge from its intent and passes them to every
 * fragment it creates. The personal-account form is shown first.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * 码牌商户结算信息：对私结算；有营业执照（extra hasLicense）的还可切到对公结算。
 */
public class MpMerchantSettlementActivity extends BaseActivity {

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mp_merchant_settlement;
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("结算信息", true);
        boolean hasLicense = getIntent().getBooleanExtra("hasLicense", false);
        String merchantId = getIntent().getStringExtra("merchantId");
        String charge = getIntent().getStringExtra("charge");
        // Without a licence the corporate button is disabled, so only the personal-account form
        // can be reached.
        findViewById(R.id.btn_public).setEnabled(hasLicense);
        // Each tap builds a new fragment, so switching forms discards anything typed into the
        // replaced form.
        findViewById(R.id.btn_private).setOnClickListener(v -> show(MpMerchantSettlementPrivateFragment.newInstance(hasLicense, merchantId, charge)));
        findViewById(R.id.btn_public).setOnClickListener(v -> show(MpMerchantSettlementPublicFragment.newInstance(hasLicense, merchantId, charge)));
        show(MpMerchantSettlementPrivateFragment.newInstance(hasLicense, merchantId, charge));
    }

    private void show(BaseFragment fragment) {
        // Replace without addToBackStack means Back leaves the activity rather than returning to
        // the previous form.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}

/*
 * Edits a merchant's name, address and contact mobile. The form is prefilled from the
 * SearchMerInfoBean passed as extra "merchant" and validated on submit, then sent with the
 * merchant id through the presenter. The presenter's success callback shows a toast and closes the
 * screen.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import android.widget.EditText;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.SearchMerInfoBean;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 变更商户基本信息：以当前商户（extra merchant）的名称、地址、联系人手机为初值，修改后提交。
 */
public class ChangeMerchantBaseInfoActivity extends BaseActivity<ChangeMerchantBaseInfoContract.View, ChangeMerchantBaseInfoContract.Presenter>
        implements ChangeMerchantBaseInfoContract.View {

    @Inject
    ChangeMerchantBaseInfoPresenter changeMerchantBaseInfoPresenter;

    /**
     * Read once from the intent; its id is the key for the update and is never edited.
     */
    private SearchMerInfoBean merchant;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_change_merchant_baseinfo;
    }

    @Override
    protected ChangeMerchantBaseInfoContract.Presenter initPresenter() {
        return changeMerchantBaseInfoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("变更商户信息", true);
        // The extra must be present and must be a SearchMerInfoBean, because the setText calls
        // that follow dereference it.
        merchant = (SearchMerInfoBean) getIntent().getSerializableExtra("merchant");
        ((EditText) findViewById(R.id.et_merchant_name)).setText(merchant.getMchtName());
        ((EditText) findViewById(R.id.et_address)).setText(merchant.getMchtAddr());
        ((EditText) findViewById(R.id.et_phone)).setText(merchant.getLinkerMob());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The checks run in order and stop at the first failure: an empty name first, then a
            // phone that fails isMobilePhone. The address is sent as typed, with no check.
            if (textOf(R.id.et_merchant_name).isEmpty()) {
                showShortToast("商户名称不能为空");
            } else if (!ExpresssoinValidateUtil.isMobilePhone(textOf(R.id.et_phone))) {
                showShortToast("请输入合法手机号");
            } else {
                showProgressDialog();
                // The id comes from the original bean, and the other three values are the current
                // field texts.
                changeMerchantBaseInfoPresenter.MchtArchUpd(merchant.getMchtId(), textOf(R.id.et_merchant_name), textOf(R.id.et_address), textOf(R.id.et_phone));
            }
        });
    }

    @Override
    public void onMchtArchUpd(BaseResponse response) {
        // Reached only on success, after the presenter has closed the progress dialog.
        showShortToast("商户信息变更成功");
        finish();
    }
}

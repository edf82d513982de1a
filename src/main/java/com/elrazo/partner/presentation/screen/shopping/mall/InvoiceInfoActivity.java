/*
 * Invoice entry screen that makes no network call. The submit button validates only the title. It
 * then returns RESULT_OK with the title and tax number and finishes, so the caller reads both from
 * onActivityResult.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import android.content.Intent;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 发票信息：抬头和税号，带回（invoiceTitle、taxNo）确认订单页。
 */
public class InvoiceInfoActivity extends BaseActivity<InvoiceInfoContract.View, InvoiceInfoContract.Presenter> implements InvoiceInfoContract.View {

    @Inject
    InvoiceInfoPresenter invoiceInfoPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected InvoiceInfoContract.Presenter initPresenter() {
        return invoiceInfoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("发票信息", true);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // A blank title shows a toast, and the screen stays open with no result set.
            if (textOf(R.id.et_invoice_title).isEmpty()) {
                showShortToast("请输入发票抬头");
            } else {
                // The tax number is not validated, so whatever the field holds, blank included, is
                // returned as taxNo.
                setResult(RESULT_OK, new Intent().putExtra("invoiceTitle", textOf(R.id.et_invoice_title)).putExtra("taxNo", textOf(R.id.et_tax_no)));
                finish();
            }
        });
    }
}

/*
 * Binds a terminal serial number to a merchant number. The merchant field is prefilled from the
 * stored "mchid" preference, and both fields must be non-empty before the presenter's bindTerminal
 * is called. On success the screen shows a toast, calls readyGo with "/partnermain/activity" and
 * finishes.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.bind;

import android.widget.EditText;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 入网后绑定终端：商户号（默认取刚入网的商户，偏好 mchid）和终端序列号，提交 tm/TermBind。
 */
public class InNetBindTerminalActivity extends BaseActivity<InNetBindTerminalContract.View, InNetBindTerminalContract.Presenter> implements InNetBindTerminalContract.View {

    @Inject
    InNetBindTerminalPresenter inNetBindTerminalPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_innet_bindterminal;
    }

    @Override
    protected InNetBindTerminalContract.Presenter initPresenter() {
        return inNetBindTerminalPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("绑定终端", true);
        ((EditText) findViewById(R.id.et_merchant_no)).setText(preferences.getStringSharedPreferencesData("mchid"));
        // The checks run in order and stop at the first empty field.
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (textOf(R.id.et_merchant_no).isEmpty()) {
                showShortToast("商户号不能为空");
            } else if (textOf(R.id.et_dev_sn).isEmpty()) {
                showShortToast("终端序列号不能为空");
            } else {
                showProgressDialog();
                // The third argument is always "1" from this screen.
                inNetBindTerminalPresenter.bindTerminal(textOf(R.id.et_merchant_no), textOf(R.id.et_dev_sn), "1");
            }
        });
    }

    @Override
    public void onGetBindTerminal(BindTerminalResponse manageBusinessResponse) {
        hideProgressDialog();
        showShortToast("终端绑定成功");
        // readyGo is called with the route before finish() closes this screen.
        readyGo("/partnermain/activity");
        finish();
    }
}

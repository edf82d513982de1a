/*
 * Sets the withdrawal password. submit checks the two fields and calls
 * ChangePwdPresenter.setupTxPwd; the onSetupTxPwdResult callback reports success and closes the
 * screen. Because the screen reuses ChangePwdContract, it has to implement onChangePwdResult too.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdContract;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdPresenter;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 设置提现密码：6 位密码输两遍，提交 u/SetupTxPwd。来源（extra source）为 "set"（实名认证流程）时完成后回首页，
 * 其余（"setting"、"withdraw"、"forget"）完成后回到上一页。extra psd 为上一步核对过的原密码，这里不再上送。
 */
public class NewPayPwdActivity extends BaseActivity<ChangePwdContract.View, ChangePwdContract.Presenter> implements ChangePwdContract.View {

    @Inject
    ChangePwdPresenter changePwdPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_newpaypwd;
    }

    @Override
    protected ChangePwdContract.Presenter initPresenter() {
        return changePwdPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("设置提现密码", true);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String payPwd = textOf(R.id.et_new_pwd);
        // The checks run in order: empty, wrong length, empty confirmation, mismatch. For example,
        // "123456" with confirmation "123465" passes the first three and fails only the last.
        if (payPwd.isEmpty()) {
            showShortToast("请设置提现密码");
        } else if (payPwd.length() != 6) {
            showShortToast("请输入6位提现密码");
        } else if (textOf(R.id.et_confirm_pwd).isEmpty()) {
            showShortToast("请重新输入提现密码");
        } else if (!payPwd.equals(textOf(R.id.et_confirm_pwd))) {
            showShortToast("两次密码输入不一致,请重试！");
        } else {
            showProgressDialog();
            changePwdPresenter.setupTxPwd(payPwd);
        }
    }

    @Override
    public void onSetupTxPwdResult(BaseResponse response) {
        showShortToast("提现密码设置成功");
        // Any source other than "set", including a missing extra, only finishes back to the
        // previous screen.
        if ("set".equals(getIntent().getStringExtra("source"))) {
            readyGo("/partnermain/activity");
        }
        finish();
    }

    @Override
    public void onChangePwdResult(BaseResponse response) {
    }
}

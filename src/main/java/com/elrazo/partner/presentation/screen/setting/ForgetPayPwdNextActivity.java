/*
 * Second step of recovering the withdrawal password. It sends an SMS code to the mobile number
 * saved in preferences, checks the typed code, and on success opens NewPayPwdActivity in "forget"
 * mode. Each button shows a progress dialog that the matching callback hides. This screen finishes
 * once the next one starts, so going back skips it.
 */
package com.elrazo.partner.presentation.screen.setting;

import android.content.Intent;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 忘记提现密码第二步：给注册手机号发验证码，核对通过后去重设提现密码。身份证号（extra idCard）已在上一步核对。
 */
public class ForgetPayPwdNextActivity extends BaseActivity<ForgetPayPwdNextContract.View, ForgetPayPwdNextContract.Presenter> implements ForgetPayPwdNextContract.View {

    @Inject
    ForgetPayPwdNextPresenter forgetPayPwdNextPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_forgetpaypwd_next;
    }

    @Override
    protected ForgetPayPwdNextContract.Presenter initPresenter() {
        return forgetPayPwdNextPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("忘记提现密码", true);
        // Read once during setup and captured by both click lambdas, so both the send and the
        // check use the same number.
        String phone = preferences.getStringSharedPreferencesData("regMobileNo");
        findViewById(R.id.tv_getcode).setOnClickListener(v -> {
            showProgressDialog();
            forgetPayPwdNextPresenter.mobVfyCode(phone);
        });
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // Only emptiness is checked; length and format are left to the server.
            if (textOf(R.id.et_vfcode).isEmpty()) {
                showShortToast("请输入验证码");
            } else {
                showProgressDialog();
                // The third argument is always sent as an empty string from this screen.
                forgetPayPwdNextPresenter.mobVfyCodeChk(phone, textOf(R.id.et_vfcode), "");
            }
        });
    }

    @Override
    public void onGetMobVfyCode(GetCodeResponse getCodeResponse) {
        hideProgressDialog();
        showShortToast("验证码已发送");
    }

    @Override
    public void onGetMobVfyCodeChkResult(BaseResponse baseResponse) {
        hideProgressDialog();
        Intent intent = new Intent(this, NewPayPwdActivity.class);
        // No old password is known on this path, so psd is empty; a source other than "set" makes
        // NewPayPwdActivity just finish when it is done.
        intent.putExtra("psd", "");
        intent.putExtra("source", "forget");
        startActivity(intent);
        finish();
    }
}

/*
 * Final registration step. It checks the password fields on the form and passes them, together
 * with the mobile number, code and referral code carried over in extras, to the presenter. A
 * progress dialog is shown before the request and hidden in onGetRegisterResult, which then closes
 * the screen so the user returns to log in.
 */
package com.elrazo.partner.presentation.screen.setloginpwd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 注册最后一步：设置登录密码（两遍）和 6 位提现密码，连同上一步的手机号、验证码、邀请码（extras
 * regMobileNo、smsVfyCode、spreadCode）提交 u/UserSignup。
 */
@Route(path = "/setloginpwd/activity")
public class SetLoginPwdActivity extends BaseActivity<SetLoginPwdContract.View, SetLoginPwdContract.Presenter> implements SetLoginPwdContract.View {

    @Inject
    SetLoginPwdPresenter setLoginPwdPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setloginpwd;
    }

    @Override
    protected SetLoginPwdContract.Presenter initPresenter() {
        return setLoginPwdPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("设置密码", true);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String loginPwd = textOf(R.id.et_new_pwd);
            String payPwd = textOf(R.id.et_pay_pwd);
            // The checks run in order and stop at the first failure, so a 5-character login
            // password such as "abc12" is reported even if the confirmation also differs.
            if (loginPwd.length() < 6) {
                showShortToast("请输入6位以上登录密码");
            } else if (!loginPwd.equals(textOf(R.id.et_confirm_pwd))) {
                showShortToast("两次密码输入不一致,请重试！");
            } else if (payPwd.length() != 6) {
                showShortToast("请输入6位提现密码");
            } else {
                showProgressDialog();
                // The extras are read at click time; a missing one is passed on as null.
                setLoginPwdPresenter.register(getIntent().getStringExtra("regMobileNo"), getIntent().getStringExtra("smsVfyCode"),
                        getIntent().getStringExtra("spreadCode"), loginPwd, payPwd);
            }
        });
    }

    @Override
    public void onGetRegisterResult(BaseResponse baseResponse) {
        // Hides the dialog opened before register, then closes this screen.
        hideProgressDialog();
        showShortToast("注册成功，请登录");
        finish();
    }
}

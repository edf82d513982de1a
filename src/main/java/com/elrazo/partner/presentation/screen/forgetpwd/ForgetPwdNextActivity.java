/*
 * Second step of resetting the login password. The user enters a new password twice. After local
 * checks, the presenter is asked to update it with type "1" and the phone number from the
 * launching intent. On success onGetUpdateResult closes the dialog, tells the user to sign in
 * again and finishes the screen.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 找回登录密码第二步：手机号（extra phone）已验证，新密码输两遍后提交 u/UpdatePwd（pwdType 1）。
 */
@Route(path = "/forgetpwdnext/activity")
public class ForgetPwdNextActivity extends BaseActivity<ForgetPwdNextContract.View, ForgetPwdNextContract.Presenter> implements ForgetPwdNextContract.View {

    @Inject
    ForgetPwdNextPresenter forgetPwdNextPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_forgetpwd_next;
    }

    @Override
    protected ForgetPwdNextContract.Presenter initPresenter() {
        return forgetPwdNextPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("重置登录密码", true);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String password = textOf(R.id.et_new_pwd);
            // This is a minimum length, unlike the exact 6 required for the withdrawal password: 6
            // or more characters pass and 5 fail.
            if (password.length() < 6) {
                showShortToast("请输入6位以上新密码");
            } else if (!password.equals(textOf(R.id.et_confirm_pwd))) {
                showShortToast("两次密码输入不一致,请重试！");
            } else {
                showProgressDialog();
                // The phone extra is read at click time. If the intent carries no "phone" extra,
                // null is passed on.
                forgetPwdNextPresenter.UpdatePwd("1", password, getIntent().getStringExtra("phone"));
            }
        });
    }

    @Override
    public void onGetUpdateResult(BaseResponse baseResponse) {
        hideProgressDialog();
        showShortToast("密码重置成功，请重新登录");
        finish();
    }
}

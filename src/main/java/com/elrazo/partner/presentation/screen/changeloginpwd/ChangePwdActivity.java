/*
 * Login-password screen: checks the three fields on the client, then hands the old and new
 * passwords to the injected presenter, which reports back through onChangePwdResult.
 */
package com.elrazo.partner.presentation.screen.changeloginpwd;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 修改登录密码：原密码、新密码输两遍，提交 u/UserChgpwd（pwdType 1）。
 */
@Route(path = "/changepwd/activity")
public class ChangePwdActivity extends BaseActivity<ChangePwdContract.View, ChangePwdContract.Presenter> implements ChangePwdContract.View {

    /**
     * Filled by activityComponent.inject and returned by initPresenter, so injection has to happen
     * before initPresenter is called.
     */
    @Inject
    ChangePwdPresenter changePwdPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    protected ChangePwdContract.Presenter initPresenter() {
        return changePwdPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("修改登录密码", true);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * Only the first failing check shows a toast, and the request is sent only when all three
     * checks pass.
     */
    private void submit() {
        String oldPwd = textOf(R.id.et_old_pwd);
        String newPwd = textOf(R.id.et_new_pwd);
        if (TextUtils.isEmpty(oldPwd)) {
            showShortToast("请输入原密码");
        } else if (newPwd.length() < 6) {
            showShortToast("请输入6位以上新密码");
        } else if (!newPwd.equals(textOf(R.id.et_confirm_pwd))) {
            showShortToast("两次密码输入不一致,请重试！");
        } else {
            showProgressDialog();
            // "1" is the pwdType for the login password in the shared contract.
            changePwdPresenter.changePwd("1", oldPwd, newPwd);
        }
    }

    @Override
    public void onChangePwdResult(BaseResponse response) {
        // This is reached only through the presenter's callback, so the screen closes only after a
        // response arrives.
        showShortToast("密码修改成功");
        finish();
    }

    @Override
    public void onSetupTxPwdResult(BaseResponse response) {
    }
}

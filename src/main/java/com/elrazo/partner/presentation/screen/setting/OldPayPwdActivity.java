/*
 * First step of changing the withdrawal password. It checks that the typed old password has 6
 * characters and asks the presenter to verify it. On success it opens NewPayPwdActivity with
 * source "setting" and the old password, then finishes. On failure, onFailed clears the field so
 * the user types it again.
 */
package com.elrazo.partner.presentation.screen.setting;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 修改提现密码第一步：输入原提现密码，u/CheckPayPwd 通过后去设置新密码；也可去"忘记提现密码"。
 */
@Route(path = "/oldpwd/activity")
public class OldPayPwdActivity extends BaseActivity<OldPayPwdContract.View, OldPayPwdContract.Presenter> implements OldPayPwdContract.View {

    @Inject
    OldPayPwdPresenter oldPayPwdPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_oldpaypwd;
    }

    @Override
    protected OldPayPwdContract.Presenter initPresenter() {
        return oldPayPwdPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("验证原提现密码", true);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Only the length is checked; 5 characters shows the toast and sends no request.
            if (textOf(R.id.et_old_pwd).length() != 6) {
                showShortToast("请输入6位提现密码");
            } else {
                showProgressDialog();
                oldPayPwdPresenter.CheckPayPwd(textOf(R.id.et_old_pwd));
            }
        });
        findViewById(R.id.tv_forget_pwd).setOnClickListener(v -> readyGo("/forgetpaypwd/activity"));
    }

    @Override
    public void onGetCheckPayPwd(BaseResponse baseResponse) {
        hideProgressDialog();
        Intent intent = new Intent(this, NewPayPwdActivity.class);
        // Read back from the field when the callback runs, so it relies on the text still being
        // there; only onFailed clears it.
        intent.putExtra("psd", textOf(R.id.et_old_pwd));
        intent.putExtra("source", "setting");
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailed() {
        ((android.widget.EditText) findViewById(R.id.et_old_pwd)).setText("");
    }
}

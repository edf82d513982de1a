/*
 * Screen where the user sets a six-digit withdrawal password. It checks the two entered copies,
 * then asks the injected presenter to submit the password. The presenter answers through
 * onSetupTxPwd, which leaves for the main partner route, and the title-bar back action and the
 * back key lead there too. On failure the presenter itself hides the progress dialog and shows
 * errors through the base view methods.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * 提现密码设置
 */
@Route(path = "/withdrawsetpwd/activity")
public class WithDrawSetPwdActivity extends BaseActivity<WithDrawSetPwdContract.View, WithDrawSetPwdContract.Presenter> implements WithDrawSetPwdContract.View {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_drawpwd_first)
    ClearEditText etDrawpwdFirst;
    @Bind(R.id.et_drawpwd_ensure)
    ClearEditText etDrawpwdEnsure;
    @Bind(R.id.btn_next)
    Button btnNext;
        /**
         * initPresenter returns this field, so it stays null until injectDependencies has run.
         */
        @Inject
        WithDrawSetPwdPresenter withDrawSetPwdPresenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdrawpwd;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("提现密码", view -> readyGo("/partnermain/activity"));
    }

    @Override
    protected WithDrawSetPwdContract.Presenter initPresenter() {
        return withDrawSetPwdPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Both inputs are trimmed, so surrounding spaces are ignored: "123456 " and "123456" count
        // as equal.
        String payPwdFirst = etDrawpwdFirst.getText().toString().trim();
        String payPwdSure = etDrawpwdEnsure.getText().toString().trim();

        // The checks run in order and only the first failure is shown, e.g. "12345" fails the
        // length rule before the second box is looked at.
        if (TextUtils.isEmpty(payPwdFirst)) {
            showErrorMsg("请设置提现密码");
        } else if (payPwdFirst.length() != 6) {
            showErrorMsg("请输入6位提现密码");
        } else if (TextUtils.isEmpty(payPwdSure)) {
            showErrorMsg("请重新输入提现密码");
        } else if (!payPwdFirst.equals(payPwdSure)) {
            showErrorMsg("两次密码输入不一致,请重试！");
        }
        else  if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()){
            showProgressDialog();
            // The confirm value is sent, and by this point it equals the first entry.
            withDrawSetPwdPresenter.SetupTxPwd(payPwdSure);
        }

        }


    @Override
    public void onSetupTxPwd(BaseResponse isbanding) {
        hideProgressDialog();
        readyGo("/partnermain/activity");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        readyGo("/partnermain/activity");
    }
}

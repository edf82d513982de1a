/*
 * Withdrawal screen. It shows the stored balance and, on submit, checks the amount and a
 * six-character password. The yuan amount is converted to fen and passed to
 * MyCommWithdrawPresenter.AccountOutpour. When the response arrives, onAccountOutpour toasts the
 * arrival amount and closes the screen.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.withdraw;

import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * 佣金提现：可提现的增值余额（偏好 currVasBalance，分），输入金额（元）和 6 位提现密码提交。
 */
public class MyCommWithdrawActivity extends BaseActivity<MyCommWithdrawContract.View, MyCommWithdrawContract.Presenter> implements MyCommWithdrawContract.View {

    /**
     * Filled by activityComponent.inject; initPresenter returns it, and the submit handler calls
     * it.
     */
    @Inject
    MyCommWithdrawPresenter myCommWithdrawPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_comm_withdraw;
    }

    @Override
    protected MyCommWithdrawContract.Presenter initPresenter() {
        return myCommWithdrawPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("佣金提现", true);
        ((TextView) findViewById(R.id.tv_balance)).setText("可提现余额￥" + Utils.changeF2Y(preferences.getStringSharedPreferencesData("currVasBalance")));
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            BigDecimal amount;
            // Text that cannot be parsed, such as an empty field or "abc", throws
            // NumberFormatException and becomes zero, which then hits the invalid-amount toast.
            try {
                amount = new BigDecimal(textOf(R.id.et_amount));
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            // Zero and negative amounts are rejected before the password is looked at.
            if (amount.signum() <= 0) {
                showShortToast("请输入有效的提现金额");
            } else if (textOf(R.id.et_pay_pwd).length() != 6) {
                showShortToast("请输入6位提现密码");
            } else {
                showProgressDialog();
                // movePointRight(2) turns yuan into fen, and ROUND_DOWN drops any fraction of a
                // fen. For example, 12.345 becomes 1234.5, then "1234". toPlainString keeps
                // exponent notation out of the sent value.
                myCommWithdrawPresenter.AccountOutpour(amount.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN).toPlainString(), textOf(R.id.et_pay_pwd));
            }
        });
    }

    @Override
    public void onAccountOutpour(BaseResponse response) {
        // The arrival amount from the response is formatted with changeF2Y, like the balance. The
        // screen then finishes.
        showShortToast("提现申请已提交，到账" + Utils.changeF2Y(response.getArrivalAmt()) + "元");
        finish();
    }
}

/*
 * Shows the account's balances from the launch extras and sends the user on to withdrawal or to
 * the detail list. The total is shown exactly as passed. The two sub-balances go through
 * Utils.changeF2Y before the 元 suffix is added. Both withdraw buttons open the same route with the
 * same total and differ only in accountType. No presenter is attached, so this screen fetches
 * nothing and everything it shows comes from the intent that started it.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * 账户余额：总余额（extra Amount，已是元）、POS 分润余额和增值余额（extras currBalance、currVasBalance，分）；
 * 两种余额分别提现（/withdraw，accountType 1、2），也可看明细（/accountdetail）。
 */
@Route(path = "/accountbalance/activity")
public class AccountBalanceActivity extends BaseActivity {

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // A null presenter means the base class gets no presenter for this screen, so no request
        // is made from here.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("账户余额", true);
        // Kept in a local so both click lambdas forward the same string that is shown; a missing
        // extra shows as the text "null" and is forwarded as null.
        String amount = getIntent().getStringExtra("Amount");
        ((TextView) findViewById(R.id.tv_amount)).setText("总余额：" + amount + "元");
        ((TextView) findViewById(R.id.tv_curr_balance)).setText("分润余额：" + Utils.changeF2Y(getIntent().getStringExtra("currBalance")) + "元");
        ((TextView) findViewById(R.id.tv_vas_balance)).setText("增值余额：" + Utils.changeF2Y(getIntent().getStringExtra("currVasBalance")) + "元");
        // The withdraw screen gets the total amount, not the POS balance itself; accountType "1"
        // is what selects the POS account there.
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> readyGo(ARouter.getInstance().build("/withdraw/activity")
                .withString("Amount", amount).withString("accountType", "1")));
        // Same route and same total, but accountType "2" selects the value-added account.
        findViewById(R.id.btn_vas_withdraw).setOnClickListener(v -> readyGo(ARouter.getInstance().build("/withdraw/activity")
                .withString("Amount", amount).withString("accountType", "2")));
        findViewById(R.id.btn_detail).setOnClickListener(v -> readyGo("/accountdetail/activity"));
    }
}

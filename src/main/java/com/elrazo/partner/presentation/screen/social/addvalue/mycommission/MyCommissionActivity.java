/*
 * Commission screen. The balance line is read once from the stored currVasBalance preference and
 * formatted by Utils.changeF2Y. The withdraw button opens MyCommWithdrawActivity. The transaction
 * list comes from a MyCommissionFragment placed into fl_content. The fragment, not the activity,
 * sends the account detail request and renders its response.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.mycommission;

import android.content.Intent;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.VasAccountDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.withdraw.MyCommWithdrawActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 我的佣金：增值余额（偏好 currVasBalance）、去提现，下方是佣金明细。
 */
public class MyCommissionActivity extends BaseActivity<MyCommissionContract.View, MyCommissionContract.Presenter> implements MyCommissionContract.View {

    /**
     * activityComponent.inject in injectDependencies fills this field, and initPresenter returns
     * it.
     */
    @Inject
    MyCommissionPresenter myCommissionPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_commission;
    }

    @Override
    protected MyCommissionContract.Presenter initPresenter() {
        return myCommissionPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("我的佣金", true);
        ((TextView) findViewById(R.id.tv_balance)).setText("佣金余额￥" + Utils.changeF2Y(preferences.getStringSharedPreferencesData("currVasBalance")));
        // The balance text is written only here, so it reflects the preference as it was when the
        // views were set up.
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> startActivity(new Intent(this, MyCommWithdrawActivity.class)));
        // replace swaps out any fragment already in fl_content, so running this again does not
        // stack a second list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new MyCommissionFragment()).commit();
    }

    /**
     * This activity never calls VasAccountDet, so the callback has nothing to do.
     * MyCommissionFragment handles the response.
     */
    @Override
    public void onVasAccountDet(VasAccountDetResponse response) {
    }
}

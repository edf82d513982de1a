/*
 * Shows whether an order has been paid. check shows a progress dialog and asks the presenter; the
 * presenter hides the dialog and passes the response to onOrderChk. The check runs once when the
 * screen opens and again on every refresh tap.
 */
package com.elrazo.partner.presentation.screen.shopping;

import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.OrderPayChkResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 支付结果（extra orderNo）：已支付或未支付，可再查一次。
 */
public class TradResultActivity extends BaseActivity<TradResultContract.View, TradResultContract.Presenter> implements TradResultContract.View {

    @Inject
    TradResultPresenter tradResultPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_trad_result;
    }

    @Override
    protected TradResultContract.Presenter initPresenter() {
        return tradResultPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("支付结果", true);
        findViewById(R.id.btn_refresh).setOnClickListener(v -> check());
        check();
    }

    private void check() {
        showProgressDialog();
        // A missing orderNo extra is sent as null.
        tradResultPresenter.getOrderChk(getIntent().getStringExtra("orderNo"));
    }

    @Override
    public void onOrderChk(OrderPayChkResponse response) {
        ((TextView) findViewById(R.id.tv_result)).setText("1".equals(response.getOrderStatus()) ? "支付成功" : "订单未支付");
    }
}

/*
 * Hosts the my-order list screen: two buttons swap a MyOrderFragment for status "0" or "1" into
 * the fl_content container, and the "0" list is shown on start.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * 我的订单：待支付（0）、已支付（1）两个列表切换。
 */
@Route(path = "/myorder/activity")
public class NewMyOrderActivity extends BaseActivity {

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_new_my_order;
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // Returns no presenter; this activity itself makes no requests.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("我的订单", true);
        findViewById(R.id.btn_unpaid).setOnClickListener(v -> show("0"));
        findViewById(R.id.btn_paid).setOnClickListener(v -> show("1"));
        show("0");
    }

    private void show(String status) {
        // replace discards whatever fragment was there, so tapping a button, even the current one,
        // shows a newly created fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, MyOrderFragment.newInstance(status)).commit();
    }
}

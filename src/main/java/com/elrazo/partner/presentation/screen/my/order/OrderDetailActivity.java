/*
 * Shows one order's details. It reads orderNo from the launching intent, shows the progress dialog
 * and asks OrderDetailPresenter for the order. When onOrderDetail is called, it writes the order
 * number, the recipient, one line per goods item and the paid amount into a single text view. The
 * logistics button opens LogisticsInfoActivity with the same orderNo.
 */
package com.elrazo.partner.presentation.screen.my.order;

import android.content.Intent;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MyOrderDetailBean;
import com.elrazo.partner.data.response.OrderDetailResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.my.order.logistics.LogisticsInfoActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 订单详情（extra orderNo）：收货人、商品与实付金额；可查看物流。
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailContract.View, OrderDetailContract.Presenter> implements OrderDetailContract.View {

    @Inject
    OrderDetailPresenter orderDetailPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected OrderDetailContract.Presenter initPresenter() {
        // Returns the injected field, so it holds a presenter only after injectDependencies has
        // run.
        return orderDetailPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("订单详情", true);
        // May be null if the extra is missing; it is then passed on unchanged to the request and
        // to the logistics screen.
        String orderNo = getIntent().getStringExtra("orderNo");
        findViewById(R.id.btn_logistics).setOnClickListener(v -> startActivity(new Intent(this, LogisticsInfoActivity.class).putExtra("orderNo", orderNo)));
        showProgressDialog();
        orderDetailPresenter.getOrderDetail(orderNo);
    }

    @Override
    public void onOrderDetail(OrderDetailResponse response) {
        StringBuilder text = new StringBuilder("订单号：" + response.getOrderNo() + "\n收货人：" + response.getRecvName() + "  "
                + response.getRecvMobileNo() + "\n" + response.getRecvAddr() + "\n");
        if (response.getOrderDet() != null) {
            for (MyOrderDetailBean goods : response.getOrderDet()) {
                // Each goods item adds one line of its name, " ×" and its count, for example "Tea
                // ×2"; a null list adds no lines.
                text.append(goods.getGoodsName()).append(" ×").append(goods.getDevGoodsCount()).append("\n");
            }
        }
        text.append("实付：¥").append(Utils.changeF2Y(response.getOrderPayAmt()));
        ((TextView) findViewById(R.id.tv_detail)).setText(text);
    }
}

/*
 * Shows the orders for one status, which is passed as a fragment argument. The list loads during
 * setup and again after each cancel, always asking for page "1" with size "50". A click on a row's
 * child view branches three ways: the left button cancels the order; in status "0" any other
 * button opens the payment confirmation screen with the order number and amount; in every other
 * status it opens the order detail.
 */
package com.elrazo.partner.presentation.screen.my.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.CancleOrderResponse;
import com.elrazo.partner.data.response.MyOrderInfoBean;
import com.elrazo.partner.data.response.MyOrderInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.screen.my.order.logistics.NewEnsureOrderActivity;

import javax.inject.Inject;

/**
 * 某一状态（参数 status：0 待支付，其余为已支付等）的订单列表；待支付的可去支付或取消，其余可看详情。
 */
public class MyOrderFragment extends BaseFragment<MyOrderContract.View, MyOrderContract.Presenter> implements MyOrderContract.View {

    @Inject
    MyOrderPresenter myOrderPresenter;

    private MyOrderAdapter adapter;

    /**
     * The status has to travel in the arguments because initViewAndEvent and load both read it
     * from there; building the fragment without this method leaves getArguments null.
     */
    public static MyOrderFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected MyOrderContract.Presenter initPresenter() {
        return myOrderPresenter;
    }

    @Override
    protected void initViewAndEvent() {
        String status = getArguments().getString("status");
        adapter = new MyOrderAdapter(R.layout.item_my_order, status);
        RecyclerView recyclerView = mView.findViewById(R.id.rv_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            MyOrderInfoBean order = adapter.getItem(position);
            // The cancel branch is tested before the status check, so bt_left cancels in any
            // status where it is shown; the other two cancel arguments are sent as empty strings.
            if (view.getId() == R.id.bt_left) {
                showProgressDialog();
                myOrderPresenter.canccleOrder(order.getOrderNo(), "", "");
            } else if ("0".equals(status)) {
                startActivity(new Intent(getActivity(), NewEnsureOrderActivity.class)
                        .putExtra("orderNo", order.getOrderNo()).putExtra("orderAmt", order.getOrderPayAmt()));
            } else {
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderNo", order.getOrderNo()));
            }
        });
        load();
    }

    private void load() {
        showProgressDialog();
        // Only the first 50 orders for the status are requested, and nothing here loads further
        // pages.
        myOrderPresenter.getMyOrderInfo(getArguments().getString("status"), "1", "50");
    }

    @Override
    public void getMyOrderInfoed(MyOrderInfoResponse response) {
        adapter.setNewData(response.getOrderInfo());
    }

    @Override
    public void getMyOrderInfoFailed(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void cancleOrdered(CancleOrderResponse response) {
        // A successful cancel shows a message and reloads the same status list, so the cancelled
        // order's new state appears.
        showErrorMsg("订单已取消");
        load();
    }
}

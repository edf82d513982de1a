/*
 * Lists the user's delivery addresses and serves as both a manager and a picker. Each onResume
 * shows a progress dialog and asks the presenter for the list, so returning from the add or edit
 * screen shows fresh data. onGetDeliveryAddress replaces the adapter's contents. A tap on a row's
 * child view opens that address for editing. A tap on the row itself returns the address as the
 * result, but only when the screen was started with select set to true.
 */
package com.elrazo.partner.presentation.screen.my.address;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 收货地址管理（u/ExpressInfo）：点"编辑"改地址，可新增；选地址模式（extra select 为 true）下点一行带回该地址（recvAddrInfo）。
 */
@Route(path = "/deliveryaddress/activity")
public class DeliveryAddressManagerActivity extends BaseActivity<DeliveryAddressContract.View, DeliveryAddressContract.Presenter>
        implements DeliveryAddressContract.View {

    @Inject
    DeliveryAddressPresenter deliveryAddressPresenter;

    private DeliveryAddressListAdapter adapter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_delivery_address_manager;
    }

    @Override
    protected DeliveryAddressContract.Presenter initPresenter() {
        return deliveryAddressPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("收货地址", true);
        adapter = new DeliveryAddressListAdapter(R.layout.item_delivery_address);
        RecyclerView recyclerView = findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Every child-view click in a row opens editing and carries that row's address under
        // "recvAddrInfo"; the operate screen treats its presence as edit mode and enables delete.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) ->
                startActivity(new Intent(this, DeliveryAddressOperateActivity.class).putExtra("recvAddrInfo", adapter.getItem(position))));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Outside select mode a row tap does nothing; in select mode the chosen address is
            // returned with RESULT_OK and this screen closes.
            if (getIntent().getBooleanExtra("select", false)) {
                setResult(RESULT_OK, new Intent().putExtra("recvAddrInfo", adapter.getItem(position)));
                finish();
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivity(new Intent(this, DeliveryAddressOperateActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog();
        // Reloading in onResume rather than once during setup is what makes adds, edits and
        // deletes from the operate screen appear on return.
        deliveryAddressPresenter.getDeliveryAddress();
    }

    @Override
    public void onGetDeliveryAddress(DeliveryAddressResponse response) {
        // setNewData replaces the whole list instead of appending, so repeated resumes do not
        // duplicate rows.
        adapter.setNewData(response.getRecvAddrInfo());
    }
}

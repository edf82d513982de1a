package com.elrazo.partner.presentation.screen.my.address;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 收货地址管理：列出地址，点一行编辑（选地址模式 extra select 为 true 时带回该地址 recvAddrInfo），可新增地址。
 */
@Route(path = "/deliveryaddress/activity")
public class DeliveryAddressManagerActivity extends BaseActivity<DeliveryAddressContract.View, DeliveryAddressContract.Presenter>
        implements DeliveryAddressContract.View {

    @Inject
    DeliveryAddressPresenter deliveryAddressPresenter;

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
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivity(new Intent(this, DeliveryAddressOperateActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog();
        deliveryAddressPresenter.getDeliveryAddress();
    }

    @Override
    public void onGetDeliveryAddress(DeliveryAddressResponse response) {
        List<DeliveryAddressResponse.RecvAddrInfo> addresses = response.getRecvAddrInfo() == null ? new ArrayList<>() : response.getRecvAddrInfo();
        List<String> rows = new ArrayList<>();
        for (DeliveryAddressResponse.RecvAddrInfo info : addresses) {
            rows.add((info.isDefaultFlag() ? "[默认] " : "") + info.getRecvName() + "  " + info.getRecvMobileNo() + "\n" + info.getRecvAddr().replace(",", " "));
        }
        ListView listView = findViewById(R.id.lv_address);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (getIntent().getBooleanExtra("select", false)) {
                setResult(RESULT_OK, new Intent().putExtra("recvAddrInfo", addresses.get(position)));
                finish();
            } else {
                startActivity(new Intent(this, DeliveryAddressOperateActivity.class).putExtra("recvAddrInfo", addresses.get(position)));
            }
        });
    }
}

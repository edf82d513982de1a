package com.elrazo.partner.presentation.screen.shopping.mall;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.GoodPurchInfo;
import com.elrazo.partner.data.response.JoinShopCarResponse;
import com.elrazo.partner.data.response.ShopCarQueryResponse;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.my.order.logistics.NewEnsureOrderActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 购物车：列出购物车商品（长按移出），结算时整车下单（tm/TermPurch），成功后去确认订单。
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCartContract.View, ShoppingCartContract.Presenter> implements ShoppingCartContract.View {

    @Inject
    ShoppingCartPresenter shoppingCartPresenter;

    private List<ShopCarQueryResponse.GoodsInfo> goods = new ArrayList<>();

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected ShoppingCartContract.Presenter initPresenter() {
        return shoppingCartPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("购物车", true);
        ((ListView) findViewById(R.id.lv_cart)).setOnItemLongClickListener((parent, view, position, id) -> {
            showProgressDialog();
            shoppingCartPresenter.removeShopCar(goods.get(position).getGoodsId(), "1");
            return true;
        });
        findViewById(R.id.btn_settle).setOnClickListener(v -> {
            if (goods.isEmpty()) {
                showShortToast("购物车是空的");
                return;
            }
            List<GoodPurchInfo> purchInfo = new ArrayList<>();
            for (ShopCarQueryResponse.GoodsInfo info : goods) {
                purchInfo.add(new GoodPurchInfo(info.getGoodsKind(), info.getGoodsId(), info.getGoodsTotal()));
            }
            showProgressDialog();
            shoppingCartPresenter.termPurch("0", "1", purchInfo);
        });
        showProgressDialog();
        shoppingCartPresenter.shopCarQuery();
    }

    private void showGoods(List<ShopCarQueryResponse.GoodsInfo> list) {
        hideProgressDialog();
        goods = list == null ? new ArrayList<>() : list;
        List<String> rows = new ArrayList<>();
        for (ShopCarQueryResponse.GoodsInfo info : goods) {
            rows.add(info.getGoodsName() + " ×" + info.getGoodsTotal() + "  ¥" + Utils.changeF2Y(info.getGoodsBadgePrice()));
        }
        ((ListView) findViewById(R.id.lv_cart)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onShopCarQuery(ShopCarQueryResponse response) {
        showGoods(response.getGoodsInfo());
    }

    @Override
    public void onRemoveShopCar(ShopCarQueryResponse response) {
        showGoods(response.getGoodsInfo());
    }

    @Override
    public void onTermPurch(TermPurchResponse response) {
        hideProgressDialog();
        Intent intent = new Intent(this, NewEnsureOrderActivity.class);
        intent.putExtra("orderNo", response.getOrderNo());
        intent.putExtra("orderAmt", response.getOrderAmt());
        startActivity(intent);
        finish();
    }

    @Override
    public void onJoinShopCar(JoinShopCarResponse response) {
    }

    @Override
    public void onGetDeliveryAddress(DeliveryAddressResponse response) {
    }
}

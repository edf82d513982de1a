/*
 * Cart screen that loads the cart on start, lets the user tick rows and change quantities, and
 * turns ticked rows into a purchase. Every quantity change is sent to the server, and the list it
 * returns replaces the adapter data. keepSelection first copies the old ticks onto the new rows so
 * they survive the refresh. Settlement builds one GoodPurchInfo per ticked row. When the order is
 * created, its number and amount go to the order confirmation screen and the cart closes.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.GoodPurchInfo;
import com.elrazo.partner.data.response.JoinShopCarResponse;
import com.elrazo.partner.data.response.ShopCarQueryResponse;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.my.order.logistics.NewEnsureOrderActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 购物车（spm/ShopCarQuery）：勾选商品，加减数量（spm/JoinShopCar，减到 0 即移出 spm/RemoveShopCar），
 * 结算勾选的商品下单（tm/TermPurch），成功后去确认订单。
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCartContract.View, ShoppingCartContract.Presenter> implements ShoppingCartContract.View {

    @Inject
    ShoppingCartPresenter shoppingCartPresenter;

    /**
     * Holds the displayed rows; its data is also where tick state is kept between refreshes.
     */
    private ShoppingCartAdapter adapter;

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
        adapter = new ShoppingCartAdapter(R.layout.item_shopping_cart);
        RecyclerView recyclerView = findViewById(R.id.rv_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Each child click first fetches the row and its current quantity. It then branches on
        // which child was clicked: tick, add, or any other child, which is treated as minus.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            ShopCarQueryResponse.GoodsInfo info = adapter.getItem(position);
            // The quantity is parsed before the clicked child is checked, so a goodsTotal that is
            // not an integer throws even on a tick toggle.
            int count = Integer.parseInt(info.getGoodsTotal());
            if (view.getId() == R.id.img_select) {
                // Ticking is local: it flips the flag on the row object, redraws that one row, and
                // sends no request.
                info.setSelected(!info.isSelected());
                adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.tv_add) {
                showProgressDialog();
                // joinShopCar receives the new total, not a delta; a row holding 3 sends 4.
                shoppingCartPresenter.joinShopCar(info.getGoodsId(), count + 1, "1");
            } else if (count > 1) {
                showProgressDialog();
                shoppingCartPresenter.joinShopCar(info.getGoodsId(), count - 1, "1");
            } else {
                showProgressDialog();
                shoppingCartPresenter.removeShopCar(info.getGoodsId(), "1");
            }
        });
        findViewById(R.id.btn_settle).setOnClickListener(v -> {
            List<GoodPurchInfo> purchInfo = new ArrayList<>();
            // Only rows ticked in the adapter's current data are included. Each carries its kind,
            // id and current total as they came from the cart response.
            for (ShopCarQueryResponse.GoodsInfo info : adapter.getData()) {
                if (info.isSelected()) {
                    purchInfo.add(new GoodPurchInfo(info.getGoodsKind(), info.getGoodsId(), info.getGoodsTotal()));
                }
            }
            // With nothing ticked, a toast is shown and no dialog or request is started.
            if (purchInfo.isEmpty()) {
                showShortToast("请选择要结算的商品");
            } else {
                showProgressDialog();
                shoppingCartPresenter.termPurch("0", "1", purchInfo);
            }
        });
        // The initial cart load starts after all listeners are set.
        showProgressDialog();
        shoppingCartPresenter.shopCarQuery();
    }

    @Override
    public void onShopCarQuery(ShopCarQueryResponse response) {
        // A full query replaces every row without keepSelection, so ticks from earlier rows are
        // not carried over.
        adapter.setNewData(response.getGoodsInfo());
    }

    @Override
    public void onJoinShopCar(JoinShopCarResponse response) {
        // keepSelection must run before setNewData because it reads the old ticks from
        // adapter.getData(), which setNewData replaces.
        keepSelection(response.getGoodsInfo());
        adapter.setNewData(response.getGoodsInfo());
    }

    /**
     * Marks an incoming row as ticked when any currently ticked row has the same goods id. Ids are
     * compared through String.valueOf, so two null ids match as "null". Rows are never unticked
     * here, and a null list is skipped. The check is nested, so 5 new rows against 5 old rows take
     * 25 comparisons.
     */
    private void keepSelection(List<? extends ShopCarQueryResponse.GoodsInfo> fresh) {
        if (fresh == null) {
            return;
        }
        for (ShopCarQueryResponse.GoodsInfo item : fresh) {
            for (ShopCarQueryResponse.GoodsInfo old : adapter.getData()) {
                if (old.isSelected() && String.valueOf(old.getGoodsId()).equals(String.valueOf(item.getGoodsId()))) {
                    item.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onRemoveShopCar(ShopCarQueryResponse response) {
        keepSelection(response.getGoodsInfo());
        adapter.setNewData(response.getGoodsInfo());
    }

    /**
     * The order number and amount from the response go to the confirmation screen as orderNo and
     * orderAmt. The cart then finishes, so pressing back does not return to it.
     */
    @Override
    public void onTermPurch(TermPurchResponse response) {
        Intent intent = new Intent(this, NewEnsureOrderActivity.class);
        intent.putExtra("orderNo", response.getOrderNo());
        intent.putExtra("orderAmt", response.getOrderAmt());
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetDeliveryAddress(DeliveryAddressResponse response) {
    }
}

/*
 * Shows one product from the launching intent and adds a chosen quantity of it to the cart. The
 * product arrives as a serialized GoodsBean under "goods". Its name, description and price,
 * converted by Utils.changeF2Y, fill one text view. The join button sends the product id and count
 * through the shared cart presenter. On success the dialog is closed and the cart screen opens.
 * The other cart callbacks stay empty because this screen never starts those requests.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import android.content.Intent;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.GoodsBean;
import com.elrazo.partner.data.response.JoinShopCarResponse;
import com.elrazo.partner.data.response.ShopCarQueryResponse;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 商品详情（extra goods）：选数量后加入购物车（spm/JoinShopCar）。
 */
public class GoodsDetailsActivity extends BaseActivity<ShoppingCartContract.View, ShoppingCartContract.Presenter> implements ShoppingCartContract.View {

    @Inject
    ShoppingCartPresenter shoppingCartPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected ShoppingCartContract.Presenter initPresenter() {
        return shoppingCartPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("商品详情", true);
        // There is no null check, so the activity expects every launch to supply the "goods"
        // extra.
        GoodsBean goods = (GoodsBean) getIntent().getSerializableExtra("goods");
        ((TextView) findViewById(R.id.tv_goods)).setText(goods.getGoodsName() + "\n" + goods.getGoodsDesc() + "\n¥" + Utils.changeF2Y(goods.getGoodsBadgePrice()));
        findViewById(R.id.btn_join).setOnClickListener(v -> {
            // An empty field means a count of 1. Text that is not an integer makes parseInt throw
            // NumberFormatException.
            int count = textOf(R.id.et_count).isEmpty() ? 1 : Integer.parseInt(textOf(R.id.et_count));
            // Zero or negative input, such as "0" or "-2", only shows a toast, and no request or
            // dialog is started.
            if (count <= 0) {
                showShortToast("请输入购买数量");
            } else {
                showProgressDialog();
                // The count sent is the absolute quantity entered, with the same fixed "1" flag
                // the cart screen passes.
                shoppingCartPresenter.joinShopCar(goods.getGoodsSsn(), count, "1");
            }
        });
    }

    @Override
    public void onJoinShopCar(JoinShopCarResponse response) {
        // Closes the dialog opened in the click handler, then opens the cart without finishing, so
        // this detail screen stays underneath it.
        hideProgressDialog();
        showShortToast("已加入购物车");
        startActivity(new Intent(this, ShoppingCartActivity.class));
    }

    @Override
    public void onShopCarQuery(ShopCarQueryResponse response) {
    }

    @Override
    public void onRemoveShopCar(ShopCarQueryResponse response) {
    }

    @Override
    public void onTermPurch(TermPurchResponse response) {
    }

    @Override
    public void onGetDeliveryAddress(DeliveryAddressResponse response) {
    }
}

/*
 * Hosts the terminal shop. It sets a title bar whose right-hand action opens the cart, then places
 * a ShoppingMallFragment in the content frame, and that fragment does the loading and listing.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * 终端商城：承载商品列表，右上角进购物车。
 */
@Route(path = "/terminalshopping/activity")
public class ShoppingMallActivity extends BaseActivity {

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_shopping_mall;
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // Returns no presenter; this screen makes no request itself and leaves that to the
        // embedded fragment.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("终端商城", true, "购物车",
                v -> startActivity(new Intent(this, ShoppingCartActivity.class)));
        // replace swaps the fragment in the content frame rather than adding another. No
        // back-stack entry is recorded, so back leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ShoppingMallFragment()).commit();
    }
}

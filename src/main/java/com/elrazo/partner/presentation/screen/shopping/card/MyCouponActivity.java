/*
 * Lists the user's coupons. Opening the screen shows a progress dialog and asks the presenter for
 * the list. onCouponCodeVldList turns each coupon into one text row and sets a plain list adapter.
 * Each response replaces the adapter with a new one.
 */
package com.elrazo.partner.presentation.screen.shopping.card;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.CouponCodeVldListResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的优惠券：每行券码、抵扣金额和有效期。
 */
public class MyCouponActivity extends BaseActivity<MyCouponContract.View, MyCouponContract.Presenter> implements MyCouponContract.View {

    @Inject
    MyCouponPresenter myCouponPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected MyCouponContract.Presenter initPresenter() {
        return myCouponPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("我的优惠券", true);
        showProgressDialog();
        myCouponPresenter.CouponCodeVldList();
    }

    @Override
    public void onCouponCodeVldList(CouponCodeVldListResponse response) {
        List<String> rows = new ArrayList<>();
        // A null coupon list gives an empty list view rather than an error.
        if (response.getCouponInfo() != null) {
            for (CouponCodeVldListResponse.CouponInfo info : response.getCouponInfo()) {
                // One row per coupon, made of the code, the amount converted with Utils.changeF2Y,
                // and the expiry date, separated by two spaces.
                rows.add(info.getCouponCode() + "  抵扣¥" + Utils.changeF2Y(info.getDiscAmt()) + "  有效期至" + info.getExpDate());
            }
        }
        ((ListView) findViewById(R.id.lv_coupon)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}

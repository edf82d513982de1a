/*
 * Shows three income amounts (merchant, recommend and active) and lets the user open a detail
 * screen for each one. The incomeFlag intent extra picks the data source: ask the presenter for
 * totals, ask it for yesterday's breakdown, or read a YstdIncomeDetResponse passed in the intent.
 * The presenter answers through onGetTotalIncomeDet or onGetYstdIncomeDet. Only the breakdown
 * paths fill the three detail lists. Each click handler forwards its list to IncomeDetailActivity,
 * or shows an error when the list is null or empty.
 */
package com.elrazo.partner.presentation.screen.income.yesterdayincome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.TotalIncomeDetResponse;
import com.elrazo.partner.data.response.YstdIncomeDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * ARouter path other screens can use to open this activity; callers must supply an extras bundle,
 * because initViewsAndEvents reads incomeFlag from getExtras() directly.
 */
@Route(path = "/yesterdayincome/activity")
public class YesterdayIncomeActivity extends BaseActivity<YesterdayIncomeContract.View, YesterdayIncomeContract.Presenter>
        implements YesterdayIncomeContract.View {
    /**
     * These labels are sent as the sourceFrom extra, alongside whichever detail list is passed to
     * IncomeDetailActivity.
     */
    private static final String INCOME_TYPE_MERCHANT = "商户分润";
    private static final String INCOME_TYPE_RECOMMEND = "推荐分润";
    private static final String INCOME_TYPE_ACTIVE = "活动分润";
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.tv_mer_income_amount)
    TextView tvMerIncomeAmount;
    @Bind(R.id.tv_recommend_income_amount)
    TextView tvRecommendIncomeAmount;
    @Bind(R.id.tv_active_income_amount)
    TextView tvActiveIncomeAmount;
    @Bind(R.id.tv_mer_income_detail)
    TextView tvMerIncomeDetail;
    @Bind(R.id.tv_recommend_income_detail)
    TextView tvRecommendIncomeDetail;
    @Bind(R.id.tv_active_income_detail)
    TextView tvActiveIncomeDetail;

    @Inject
    YesterdayIncomePresenter yesterdayIncomePresenter;

    /**
     * Detail rows for each income type. They stay null on the sum path, and on the merchant path
     * until the response arrives; the click handlers treat null the same as an empty list.
     */
    private List<YstdIncomeDetResponse.MchtPrftDet> mchtPrftDetList;

    private List<YstdIncomeDetResponse.PartnerPrftDet> partnerPrftDetList;

    private List<YstdIncomeDetResponse.OtherPrftDet> otherPrftDetList;
    /**
     * "sum" loads totals and "merchant" loads the breakdown from the server; any other value, null
     * included, takes the intent-data branch.
     */
    String incomeFlag;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_yesterdayincome;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("分润", true);
        incomeFlag = getIntent().getExtras().getString("incomeFlag");
        // Totals carry no detail lists, so the detail links are hidden; the progress dialog stays
        // up until the presenter hides it in its callback.
        if ("sum".equals(incomeFlag)){
            tvMerIncomeDetail.setVisibility(View.GONE);
            tvRecommendIncomeDetail.setVisibility(View.GONE);
            tvActiveIncomeDetail.setVisibility(View.GONE);
            showProgressDialog();
            yesterdayIncomePresenter.TotalIncomeDet();
        }else if ("merchant".equals(incomeFlag)){
            showProgressDialog();
            yesterdayIncomePresenter.YstdIncomeDet();
        }else {
            YstdIncomeDetResponse ystdIncomeDetResponse = (YstdIncomeDetResponse) getIntent().getSerializableExtra("ystdIncomeDetResponse");
            tvMerIncomeAmount.setText(Utils.changeF2Y(ystdIncomeDetResponse.getMchtPrftAmt()));
            tvRecommendIncomeAmount.setText(Utils.changeF2Y(ystdIncomeDetResponse.getPartnerPrftAmt()));
            tvActiveIncomeAmount.setText(Utils.changeF2Y(ystdIncomeDetResponse.getOtherPrftAmt()));
            mchtPrftDetList = ystdIncomeDetResponse.getMchtPrftDet();
            partnerPrftDetList = ystdIncomeDetResponse.getPartnerPrftDet();
            otherPrftDetList = ystdIncomeDetResponse.getOtherPrftDet();
        }

    }


    @Override
    protected YesterdayIncomeContract.Presenter initPresenter() {
        return yesterdayIncomePresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate returns, and it fills the @Bind fields and
        // wires the @OnClick methods through the view binder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens the merchant detail screen with mchtPrftDetList. A null or empty list (the sum path,
     * or data not yet loaded) shows an error message instead.
     */
    @OnClick(R.id.tv_mer_income_detail)
    public void onLvMerIncomeDetailClicked() {
        if (mchtPrftDetList == null || mchtPrftDetList.size() < 1){
            showErrorMsg("商户分润详情没有数据");
            return;
        }
        Intent intent = new Intent(this, IncomeDetailActivity.class);
        // The List is cast so putExtra takes its Serializable overload; this works only if the
        // runtime list class and its rows are serializable.
        intent.putExtra("mchtPrftDetList", (Serializable) mchtPrftDetList);
        intent.putExtra("sourceFrom", INCOME_TYPE_MERCHANT);
        startActivity(intent);
    }

    /**
     * Same pattern as the merchant handler, using partnerPrftDetList and the recommend label.
     */
    @OnClick(R.id.tv_recommend_income_detail)
    public void onLvRecommendIncomeDetailClicked() {
        if (partnerPrftDetList == null || partnerPrftDetList.size() < 1){
            showErrorMsg("推荐分润详情没有数据");
            return;
        }
        Intent intent = new Intent(this, IncomeDetailActivity.class);
        intent.putExtra("partnerPrftDetList", (Serializable) partnerPrftDetList);
        intent.putExtra("sourceFrom", INCOME_TYPE_RECOMMEND);
        startActivity(intent);
    }

    /**
     * Same pattern as the merchant handler, using otherPrftDetList and the active label.
     */
    @OnClick(R.id.tv_active_income_detail)
    public void onLvActiveIncomeDetailClicked() {
        if (otherPrftDetList == null || otherPrftDetList.size() < 1){
            showErrorMsg("活动分润详情没有数据");
            return;
        }
        Intent intent = new Intent(this, IncomeDetailActivity.class);
        intent.putExtra("otherPrftDetList", (Serializable) otherPrftDetList);
        intent.putExtra("sourceFrom", INCOME_TYPE_ACTIVE);
        startActivity(intent);
    }

    /**
     * Callback for the merchant path. Besides setting the three amounts, it keeps the detail lists
     * so the click handlers can open them later.
     */
    @Override
    public void onGetYstdIncomeDet(YstdIncomeDetResponse ystdIncomeDetResponse) {
        hideProgressDialog();
        tvMerIncomeAmount.setText(Utils.changeF2Y(ystdIncomeDetResponse.getMchtPrftAmt()));
        tvRecommendIncomeAmount.setText(Utils.changeF2Y(ystdIncomeDetResponse.getPartnerPrftAmt()));
        tvActiveIncomeAmount.setText(Utils.changeF2Y(ystdIncomeDetResponse.getOtherPrftAmt()));
        mchtPrftDetList = ystdIncomeDetResponse.getMchtPrftDet();
        partnerPrftDetList = ystdIncomeDetResponse.getPartnerPrftDet();
        otherPrftDetList = ystdIncomeDetResponse.getOtherPrftDet();
    }

    /**
     * Callback for the sum path; it sets only the amounts, and the presenter has already hidden
     * the progress dialog before calling it.
     */
    @Override
    public void onGetTotalIncomeDet(TotalIncomeDetResponse totalIncomeDetResponse) {
        tvMerIncomeAmount.setText(Utils.changeF2Y(totalIncomeDetResponse.getMchtPrftAmt()));
        tvRecommendIncomeAmount.setText(Utils.changeF2Y(totalIncomeDetResponse.getPartnerPrftAmt()));
        tvActiveIncomeAmount.setText(Utils.changeF2Y(totalIncomeDetResponse.getOtherPrftAmt()));
    }


}

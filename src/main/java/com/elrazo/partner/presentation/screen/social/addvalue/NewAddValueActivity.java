/*
 * Value-added services hub. Two buttons open client management and performance query by route
 * path, and a third opens the commission screen by class. Two presenter calls fill the summary
 * texts: the credit card recommendation score and the value-added balance. Each arrives through
 * its own callback and writes its own text view, so neither depends on the other. The banner and
 * recommended-card callbacks required by the contract are left empty.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.CurrMonthDistSaleScoreResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 增值服务：本月信用卡推荐业绩概要和增值余额，入口到客户管理、业绩查询、我的佣金。
 */
@Route(path = "/social/addvalue")
public class NewAddValueActivity extends BaseActivity<AddValueContract.View, AddValueContract.Presenter> implements AddValueContract.View {

    @Inject
    AddValuePresenter addValuePresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_new_add_value;
    }

    @Override
    protected AddValueContract.Presenter initPresenter() {
        return addValuePresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("增值服务", true);
        // readyGo takes route path strings, so these must match the paths the target screens
        // register.
        findViewById(R.id.btn_client).setOnClickListener(v -> readyGo("/social/addvalue/clientManager"));
        findViewById(R.id.btn_performance).setOnClickListener(v -> readyGo("/social/addvalue/queryPerformance"));
        findViewById(R.id.btn_commission).setOnClickListener(v -> startActivity(new Intent(this, MyCommissionActivity.class)));
        // Both requests start together after the listeners are set, and no progress dialog is
        // shown for them.
        addValuePresenter.getCurrMonthDistSaleScore();
        addValuePresenter.getPartnerInfo();
    }

    @Override
    public void onCurrMonthDistSaleScoreResponse(CurrMonthDistSaleScoreResponse obj) {
        ((TextView) findViewById(R.id.tv_score)).setText(obj.getDistSaleInfo() == null ? "" : "本月推荐办卡：申请" + obj.getDistSaleInfo().getApplyCnt()
                + "，核卡" + obj.getDistSaleInfo().getCheckCnt() + "\n佣金余额￥" + Utils.changeF2Y(obj.getCurrBrokBalance()));
    }

    @Override
    public void onPartnerInfoResponse(PartnerInfoResponse obj) {
        ((TextView) findViewById(R.id.tv_balance)).setText("增值余额￥" + Utils.changeF2Y(obj.getCurrVasBalance()));
    }

    @Override
    public void onBannerResponse(HeadlinesResponse obj) {
    }

    @Override
    public void onRecommCardList(HeadlinesResponse obj) {
    }
}

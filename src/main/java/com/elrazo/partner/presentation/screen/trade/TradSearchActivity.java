/*
 * Runs the transaction search screen. The month field starts at the current month, and two buttons
 * send the same partner id, mobile number and month to the presenter, one for the user's own
 * trades and one for the team's. Each button shows a progress dialog before its request. Results
 * come back through getMyTradSearched, which writes the totals line and an expandable day-by-day
 * list; failures come through two callbacks that each show the message.
 */
package com.elrazo.partner.presentation.screen.trade;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MyTradSearchResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 交易查询：输入月份（yyyyMM，默认本月），查我的或团队商户的交易，按日分组、展开看明细。
 */
@Route(path = "/tradsearch/activity")
public class TradSearchActivity extends BaseActivity<TradSearchContract.View, TradSearchContract.Presenter> implements TradSearchContract.View {

    @Inject
    TradSearchPresenter tradSearchPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_tradsearch;
    }

    @Override
    protected TradSearchContract.Presenter initPresenter() {
        return tradSearchPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("交易查询", true);
        ((EditText) findViewById(R.id.et_month)).setText(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date()));
        // Partner id and mobile number are read once during setup, while the month is read from
        // the field on each click, so an edited month takes effect without reopening the screen.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        findViewById(R.id.btn_mine).setOnClickListener(v -> {
            showProgressDialog();
            tradSearchPresenter.getMyTradSearch(partnerId, regMobileNo, textOf(R.id.et_month));
        });
        findViewById(R.id.btn_team).setOnClickListener(v -> {
            showProgressDialog();
            tradSearchPresenter.getPartnerTradSearch(partnerId, regMobileNo, textOf(R.id.et_month));
        });
    }

    /**
     * Formats the count with %d and the amount after Utils.changeF2Y. A null day list becomes an
     * empty ArrayList, so the adapter always receives a list, and each result replaces the
     * previous adapter.
     */
    @Override
    public void getMyTradSearched(MyTradSearchResponse response) {
        ((TextView) findViewById(R.id.tv_total)).setText(String.format("合计：%d笔，交易%s元", response.getGrandTotalCnt(),
                Utils.changeF2Y(String.valueOf(response.getGrandTotalAmt()))));
        ((ExpandableListView) findViewById(R.id.elv_result)).setAdapter(new TradeListAdapter(this,
                response.getTxnDDSubTot() == null ? new ArrayList<>() : response.getTxnDDSubTot()));
    }

    @Override
    public void getMyTradFailed(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void getPartnerFailed(String code, String msg) {
        showErrorMsg(msg);
    }
}

/*
 * Shows the tracking history of one order. It sends the intent's orderNo to LogisticsInfoPresenter
 * while the progress dialog is showing. onLogistic turns each returned track entry into one row of
 * a simple list view, in the order the response gives.
 */
package com.elrazo.partner.presentation.screen.my.order.logistics;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.LogisticBean;
import com.elrazo.partner.data.response.LogisticResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 物流信息（extra orderNo）：按服务端给的顺序列出时间和路由说明。
 */
public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoContract.View, LogisticsInfoContract.Presenter> implements LogisticsInfoContract.View {

    @Inject
    LogisticsInfoPresenter logisticsInfoPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected LogisticsInfoContract.Presenter initPresenter() {
        return logisticsInfoPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("物流信息", true);
        showProgressDialog();
        logisticsInfoPresenter.getLogistic(getIntent().getStringExtra("orderNo"));
    }

    @Override
    public void onLogistic(LogisticResponse response) {
        // A fresh list is built on each callback and set with a new adapter, so a second response
        // replaces the rows rather than adding to them.
        List<String> rows = new ArrayList<>();
        if (response.getTrackInfo() != null) {
            for (LogisticBean bean : response.getTrackInfo()) {
                // Each row is the scan time, a line break, then the route description; a null
                // track list leaves the list empty.
                rows.add(bean.getScanTime() + "\n" + bean.getRouteDesc());
            }
        }
        ((ListView) findViewById(R.id.lv_track)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}

/*
 * Shows the value-added services screen, reachable by the route "/addvalue/activity". It uses
 * activity_addvalue as its layout, sets the title bar and fills a ListView through AddValueAdapter
 * with a two-item list. The presenter comes from the activity component's injection and is
 * returned as the screen's presenter.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.CurrMonthDistSaleScoreResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 *增值服务
 */

@Route(path = "/addvalue/activity")
public class AddValueActivity extends BaseActivity<AddValueContract.View, AddValueContract.Presenter> implements AddValueContract.View{
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.addvaluelistview)
    ListView addvaluelistview;
    @Inject
    AddValuePresenter persenter;

    private AddValueAdapter adapter;
    /**
     * Backing list handed to the adapter; its items are added in initViewsAndEvents before the
     * adapter is created.
     */
    private List<String> list = new ArrayList<>();


    @Override
    protected int initLayoutId() {
        return R.layout.activity_addvalue;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("增值服务", true);

        //初始化list的数据
        for (int i = 0; i < 2; i++) {
            list.add(i + "");
        }
        adapter = new AddValueAdapter(this, list);
        addvaluelistview.setAdapter(adapter);
    }

    @Override
    protected AddValueContract.Presenter initPresenter() {
        // Returns the injected field, so it is null unless injectDependencies has already run.
        return persenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated views through the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onCurrMonthDistSaleScoreResponse(CurrMonthDistSaleScoreResponse obj) {

    }

    @Override
    public void onPartnerInfoResponse(PartnerInfoResponse obj) {

    }

    @Override
    public void onBannerResponse(HeadlinesResponse obj) {

    }

    @Override
    public void onRecommCardList(HeadlinesResponse obj) {

    }
}

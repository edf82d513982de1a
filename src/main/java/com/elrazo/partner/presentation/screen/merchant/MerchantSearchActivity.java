/*
 * Lets the user search merchants by keyword and shows matches through MerSearchAdapter. The
 * "source" intent extra chooses the title and which backend search the presenter runs. Each result
 * replaces the adapter's list.
 */
package com.elrazo.partner.presentation.screen.merchant;

import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.SearchMerInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 商户查询（extra source 为 "merchant"）或选商户绑终端（"terminal"）：输入关键字查询，结果行由 MerSearchAdapter 展示并带出详情、变更、绑定入口。
 */
public class MerchantSearchActivity extends BaseActivity<MerchantSearchContract.View, MerchantSearchContract.Presenter> implements MerchantSearchContract.View {

    @Inject
    MerchantSearchPresenter merchantSearchPresenter;

    /**
     * Created with a null list in initViewsAndEvents and refilled by onSearchMerInfo.
     */
    private MerSearchAdapter adapter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_merchant_search;
    }

    @Override
    protected MerchantSearchContract.Presenter initPresenter() {
        return merchantSearchPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        String source = getIntent().getStringExtra("source");
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("merchant".equals(source) ? "商户查询" : "终端绑定", true);
        adapter = new MerSearchAdapter(this, null, source);
        ((ListView) findViewById(R.id.lv_merchant)).setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(v -> search());
        // Runs one search at startup with whatever the keyword field holds.
        search();
    }

    private void search() {
        showProgressDialog();
        // forBind is true only for source "terminal"; for example, a missing source shows the
        // binding title but still runs the plain merchant search.
        merchantSearchPresenter.searchMerchant(textOf(R.id.et_search), "terminal".equals(getIntent().getStringExtra("source")));
    }

    @Override
    public void onSearchMerInfo(SearchMerInfoResponse response) {
        // The presenter has already closed the progress dialog before this callback runs.
        adapter.setList(response.getMchtInfo());
    }
}

/*
 * Shows the detail rows of one profit-share category in a list. The "sourceFrom" intent extra is
 * both the title text and the key that picks which serialized list extra is read and handed to the
 * adapter. Views are bound by ButterKnife in onCreate after the base class runs, and the injected
 * presenter is returned from initPresenter.
 */
package com.elrazo.partner.presentation.screen.income.detail;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.YstdIncomeDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.List;

import javax.inject.Inject;

/**
 * 收益详情
 */
@Route(path = "/incomedetail/activity")
public class IncomeDetailActivity extends BaseActivity<IncomeDetailContract.View, IncomeDetailContract.Presenter> implements IncomeDetailContract.View {

    /**
     * These labels are also declared in IncomedetailAdapter, and both copies must stay equal. The
     * activity uses them to choose which list it loads, and the adapter uses the same strings to
     * choose which list it reads.
     */
    private static final String INCOME_TYPE_ACTIVE = "活动分润";
    private static final String INCOME_TYPE_MERCHANT = "商户分润";
    private static final String INCOME_TYPE_RECOMMEND = "推荐分润";

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_incomedetail)
    ListView lvIncomedetail;

    private IncomedetailAdapter adapter;
    private List<String> list;
    @Inject
    IncomeDetailPresenter incomeDetailPresenter;

    String sourceFrom;
    private List<YstdIncomeDetResponse.MchtPrftDet> mchtPrftDetList;
    private List<YstdIncomeDetResponse.PartnerPrftDet> partnerPrftDetList;
    private List<YstdIncomeDetResponse.OtherPrftDet> otherPrftDetList;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_incomedetail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The screen must be started with extras carrying "sourceFrom". An intent with no extras
        // makes getExtras() return null, and this line then throws.
        sourceFrom = getIntent().getExtras().getString("sourceFrom");
        titleBar.initTitleBar(sourceFrom, true);
        adapter = new IncomedetailAdapter(IncomeDetailActivity.this, sourceFrom);
        // The label must equal a constant exactly. A label that matches none of the three sets no
        // list, while the adapter treats every unmatched label as the activity category.
        if (INCOME_TYPE_MERCHANT.equals(sourceFrom)) {
            // The unchecked cast relies on the caller having stored a serializable list of
            // MchtPrftDet under the key "mchtPrftDetList"; the other branches follow the same
            // pattern with their own keys.
            mchtPrftDetList = (List<YstdIncomeDetResponse.MchtPrftDet>) getIntent()
                    .getSerializableExtra("mchtPrftDetList");
            adapter.setMchtPrftDetList(mchtPrftDetList);
        } else if (INCOME_TYPE_RECOMMEND.equals(sourceFrom)) {
            partnerPrftDetList = (List<YstdIncomeDetResponse.PartnerPrftDet>) getIntent()
                    .getSerializableExtra("partnerPrftDetList");
            adapter.setPartnerPrftDetList(partnerPrftDetList);
        } else if (INCOME_TYPE_ACTIVE.equals(sourceFrom)) {
            otherPrftDetList = (List<YstdIncomeDetResponse.OtherPrftDet>) getIntent()
                    .getSerializableExtra("otherPrftDetList");
            adapter.setOtherPrftDetList(otherPrftDetList);
        }
        lvIncomedetail.setAdapter(adapter);
    }
        @Override
    protected IncomeDetailContract.Presenter initPresenter() {
        return incomeDetailPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills titleBar and lvIncomedetail through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}

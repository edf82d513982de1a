/*
 * Lists three fixed fee rates. A tap finishes with RESULT_OK, returning the chosen rate's code as
 * "charge" and its label as "title".
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * 选择码牌商户手续费：点选后带回费率代码（charge）和显示文字（title）。
 */
public class MpServiceChargeActivity extends BaseActivity {

    /**
     * TITLES and CHARGES are parallel arrays, so they must stay the same length and order. For
     * example, tapping "0.50%" at index 1 returns charge "02".
     */
    private static final String[] TITLES = {"0.38%", "0.50%", "0.60%"};
    private static final String[] CHARGES = {"01", "02", "03"};

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mp_service_charge;
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("商户手续费", true);
        ListView listView = findViewById(R.id.lv_charge);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TITLES));
        // The click position indexes both arrays directly, and the screen closes after the first
        // pick.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("charge", CHARGES[position]);
            intent.putExtra("title", TITLES[position]);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}

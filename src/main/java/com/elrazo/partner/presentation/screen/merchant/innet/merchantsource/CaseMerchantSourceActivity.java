/*
 * Lets the user pick a merchant source from a fixed list and returns the choice to the caller.
 * initData builds the list from two constant arrays paired by index, one of names and one of
 * numbers, and an adapter shows it. A tap puts the chosen name and number into the result intent
 * as RESULT_OK and closes the screen. The presenter comes from dependency injection and is handed
 * to the base class through initPresenter. The views are bound in onCreate after the base class's
 * onCreate.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantsource;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MerchantSourceResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/casemerchantsource/activity")
public class CaseMerchantSourceActivity extends BaseActivity<CaseMerchantSourceContract.View,CaseMerchantSourceContract.Presenter>
                    implements CaseMerchantSourceContract.View{
    @Inject
    CaseMerchantSourcePresneter caseMerchantSourcePresneter;


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_casemerchantsource)
    ListView lvCasemerchantsource;

    private List<MerchantSourceResponse> list;
    private CaseMerchantsourceAdapter adapter;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_casemerchantsource;
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields, including the presenter that initPresenter returns.
        activityComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("商户来源",true);
        // initData must run before the adapter is built, because the adapter receives this list
        // reference.
        initData();
        adapter = new CaseMerchantsourceAdapter(this,list);
        lvCasemerchantsource.setAdapter(adapter);
        lvCasemerchantsource.setOnItemClickListener((adapterView, view, i, l) -> {
            // Clicks are dropped while DoubleClickUtils.INSTANCE.isFastDoubleClick() returns true.
            if(!DoubleClickUtils.INSTANCE.isFastDoubleClick()){
                // Index i matches the adapter's row because both use the same list.
                String typeName = list.get(i).getTypeName();
                String typeNumber = list.get(i).getTypeNumber();
                Intent intent = new Intent();
                intent.putExtra("typeName",typeName);
                intent.putExtra("typeNumber",typeNumber);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    /**
     * Pairs entries by index, so entry i gets name i and number i; for example, three names give
     * three entries. MERCHANTSOURCENOARRAY must be at least as long as MERCHANTSOURCENAMEARRAY, or
     * this loop throws ArrayIndexOutOfBoundsException.
     */
    private void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < Const.MERCHANTSOURCENAMEARRAY.length; i++) {
            MerchantSourceResponse merchantSourceResponse = new MerchantSourceResponse();
            merchantSourceResponse.setTypeName(Const.MERCHANTSOURCENAMEARRAY[i]);
            merchantSourceResponse.setTypeNumber(Const.MERCHANTSOURCENOARRAY[i]);
            list.add(merchantSourceResponse);
        }
    }

    @Override
    protected CaseMerchantSourceContract.Presenter initPresenter() {
        return caseMerchantSourcePresneter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to views in the activity's content.
        ButterKnife.bind(this);
    }
}

/*
 * Shows the third level of a merchant category choice and returns the picked entry to the caller.
 * It reads a category object from the launching intent and lists that category's Mcc entries
 * through MerchantTypeAdapter. A tap on a row puts that entry's code and name into the result
 * intent as RESULT_OK and closes the screen. No presenter backs this screen, and the views are
 * bound in onCreate after the base class's onCreate.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtCtgyCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/merchanttypethird/activity")
public class CaseMerchantTypeThirdActivity extends BaseActivity {

    @Bind(R.id.lv_merchant_first)
    ListView lvMerchantFirst;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    MchtCtgyCodeResponse.Type typeInfo;
    MerchantTypeAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_casebusscope;
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("选择商户营业范围",true);
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this, true);

        // The caller must put a Serializable MchtCtgyCodeResponse.Type under "typeInfo". If it is
        // absent, the cast yields null and the getMcc call below throws.
        typeInfo = (MchtCtgyCodeResponse.Type) getIntent().getSerializableExtra("typeInfo");
        // The "third" flag makes the adapter read the list given to setThirdList and show each
        // entry's name.
        adapter = new MerchantTypeAdapter(this,"third");
        adapter.setThirdList(typeInfo.getMcc());
        lvMerchantFirst.setAdapter(adapter);

        // Position i indexes the same getMcc list the adapter shows, so the tapped row maps to its
        // own Mcc entry. Taps that DoubleClickUtils reports as fast repeats are ignored.
        lvMerchantFirst.setOnItemClickListener((adapterView, view, i, l) -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()){
                MchtCtgyCodeResponse.Mcc mcc = typeInfo.getMcc().get(i);
                Intent intent = new Intent();
                intent.putExtra("code",mcc.getCode());
                intent.putExtra("name",mcc.getName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to views in the activity's content.
        ButterKnife.bind(this);
    }
}

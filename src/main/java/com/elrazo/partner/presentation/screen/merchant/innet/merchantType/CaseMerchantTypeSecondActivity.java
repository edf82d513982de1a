/*
 * Second step of the merchant business scope choice. It lists the sub-types of the category passed
 * in under the "mccInfo" extra and opens the third screen for the tapped sub-type. It makes no
 * request and has no presenter or injection, so it works only from the intent data. When the third
 * screen returns OK with data, this screen passes that result straight back and closes, so the
 * first screen can forward it in turn.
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

@Route(path = "/merchanttypesecond/activity")
public class CaseMerchantTypeSecondActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_merchant_first)
    ListView lvMerchantFirst;

    MchtCtgyCodeResponse.MccInfo mccInfo;
    MerchantTypeAdapter adapter;
    /**
     * This is the same value as the first screen's request code. Each activity receives results
     * only for the requests it started, so the two codes never clash.
     */
    private final int REQUESTCODE_SECOND = 111;//请求码

    @Override
    protected int initLayoutId() {
        return R.layout.activity_casebusscope;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("选择商户营业范围", true);
        //1.沉浸式标题
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this, true);

        // The first screen put this extra as a Serializable, so it is read back and cast to
        // MccInfo; the adapter's "second" mode shows its type list.
        mccInfo = (MchtCtgyCodeResponse.MccInfo) getIntent().getSerializableExtra("mccInfo");
        adapter = new MerchantTypeAdapter(this, "second");
        adapter.setSecondList(mccInfo.getType());
        lvMerchantFirst.setAdapter(adapter);

        //二级选择
        lvMerchantFirst.setOnItemClickListener((parent, view, position, id) -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                // The position indexes the same type list given to the adapter, and fast repeated
                // taps are ignored.
                MchtCtgyCodeResponse.Type typeinfo = mccInfo.getType().get(position);
                Intent intent = new Intent(this, CaseMerchantTypeThirdActivity.class);
                intent.putExtra("typeInfo", typeinfo);
                startActivityForResult(intent, REQUESTCODE_SECOND);
            }
        });
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUESTCODE_SECOND && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

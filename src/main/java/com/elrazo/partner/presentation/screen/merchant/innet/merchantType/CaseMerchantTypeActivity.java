/*
 * First step of picking a merchant business scope. It shows a titled list of top-level categories
 * fetched through the presenter and opens the second-level screen for the tapped row.
 * initViewsAndEvents shows a progress dialog and starts the request. The presenter answers through
 * onGetMchtCtgyCode, which fills the list and wires the clicks. A choice made on a later screen
 * comes back through onActivityResult and is handed unchanged to whoever started this screen,
 * which then closes.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtCtgyCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/casebusiness/activity")
public class CaseMerchantTypeActivity extends BaseActivity<CaseMerchantTypeContract.View, CaseMerchantTypeContract.Presenter> implements CaseMerchantTypeContract.View {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.lv_merchant_first)
    ListView lvMerchantFirst;

    @Inject
    CaseMerchantTypePresenter caseMerchantTypePresenter;

    private MerchantTypeAdapter adapter;
    /**
     * Request code for the second-level screen; onActivityResult forwards only results that carry
     * it.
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
        //2.业务逻辑
        showProgressDialog();
        String sourceId = getIntent().getStringExtra("sourceId");
        // Only whether the sourceId extra is empty matters, not its value. Empty or missing sends
        // the fixed source id "02" through the no-argument call, and any other text, for example
        // "abc", sends "01".
        if (TextUtils.isEmpty(sourceId)) {
            caseMerchantTypePresenter.MchtCtgyCode();
        } else {
            caseMerchantTypePresenter.MchtCtgyCode("01");

        }
    }

    @Override
    protected CaseMerchantTypeContract.Presenter initPresenter() {
        return caseMerchantTypePresenter;
    }

    @Override
    protected void injectDependencies() {
        this.activityComponent.inject(this);
    }

    /**
     * 查询商户类别成功
     *
     * @param mchtCtgyCodeResponse
     */
    @Override
    public void onGetMchtCtgyCode(final MchtCtgyCodeResponse mchtCtgyCodeResponse) {
        hideProgressDialog();
        // A new adapter in its "first" mode is made on each response, holding that response's
        // category list.
        adapter = new MerchantTypeAdapter(this, "first");
        adapter.setFirstList(mchtCtgyCodeResponse.getMccInfo());
        lvMerchantFirst.setAdapter(adapter);
        lvMerchantFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                    // The position indexes the same list given to the adapter, so the tapped row
                    // and the category sent always match; fast repeated taps are ignored, so only
                    // one second screen opens.
                    MchtCtgyCodeResponse.MccInfo mccInfo = mchtCtgyCodeResponse.getMccInfo().get(position);
                    Intent intent = new Intent(CaseMerchantTypeActivity.this, CaseMerchantTypeSecondActivity.class);
                    intent.putExtra("mccInfo", mccInfo);
                    startActivityForResult(intent, REQUESTCODE_SECOND);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with data from the second screen is passed on; a cancel or missing
        // data leaves this screen open for another choice.
        if (requestCode == REQUESTCODE_SECOND && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

/*
 * Shows one merchant's stored details and the terminals bound to it. initViewsAndEvents reads the
 * SearchMerInfoBean that MerSearchAdapter sends under merchantInfo, styles the title and status
 * bars, and writes each field as a grey label followed by a dark value. It then builds the
 * terminal list and asks the injected presenter for that merchant's terminals. The presenter
 * replies through onGetQueryTerminalResult, which fills the list, or through getTerminalFailed,
 * which shows the message. Province, city and district values are cut at their colon before
 * display.
 */
package com.elrazo.partner.presentation.screen.merchant;

import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.data.response.QueryTerminalBean;
import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.SearchMerInfoBean;
import com.elrazo.partner.data.response.TermOneInfoResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoContract;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoPresenter;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * Reuses the change-merchant-info contract and presenter. Only the terminal query result and
 * its failure message are handled here; the other callbacks do nothing.
 */
public class MerchantDetailActivity extends BaseActivity<ChangeMerchantInfoContract.View, ChangeMerchantInfoContract.Presenter> implements ChangeMerchantInfoContract.View{

    /**
     * Filled by activityComponent.inject in injectDependencies and returned from initPresenter, so
     * the base class and this screen use the same presenter.
     */
    @Inject
    ChangeMerchantInfoPresenter presenter;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * Created in initRv, which runs before the terminal query is sent, so it exists before
     * onGetQueryTerminalResult uses it.
     */
    private BaseQuickAdapter<QueryTerminalBean, BaseViewHolder> mAdapter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    protected void initViewsAndEvents() {

        // The extra must be present, because every field below dereferences mechInfo without a
        // null check.
        SearchMerInfoBean mechInfo = (SearchMerInfoBean) getIntent().getSerializableExtra("merchantInfo");

        mTitleBar.initTitleBar("商户详情",true);
        // Sets a white status bar with dark icons (light mode) and pushes the title bar down by
        // the status bar height.
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(mTitleBar);
        BarUtils.setStatusBarLightMode(this, true);

        //显示详情
        TextView tvMchName = (TextView) findViewById(R.id.tv_merchant_name);
        // Every detail row follows the same pattern: the label is coloured #999999 and the value
        // #333333, and a null or empty value is shown as an empty string.
        tvMchName.setText(
                new SpanUtils()
                        .append("商家名称:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getMchtName())?"":mechInfo.getMchtName())
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        TextView tvBusScope = (TextView) findViewById(R.id.tv_business_scope);
        tvBusScope.setText(
                new SpanUtils()
                        .append("经营范围:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getMccName())?"":mechInfo.getMccName())
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        // The area fields go through getAreName, so each non-empty value must contain a colon;
        // only the text before the colon is shown.
        TextView provinceCode = (TextView) findViewById(R.id.tv_province_code);
        provinceCode.setText(
                new SpanUtils()
                        .append("商户所在省:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getProvinceCode())?"":
                                getAreName(mechInfo.getProvinceCode()))
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        TextView cityCode = (TextView) findViewById(R.id.tv_city_code);
        cityCode.setText(
                new SpanUtils()
                        .append("商户所在市:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getCityCode())?"":
                                getAreName(mechInfo.getCityCode()))
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        TextView areaCode = (TextView) findViewById(R.id.tv_area_code);
        areaCode.setText(
                new SpanUtils()
                        .append("商户所在区:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getDistrictCode())?"":
                                getAreName(mechInfo.getDistrictCode()))
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        TextView cardNum = (TextView) findViewById(R.id.tv_settlement_bank_card_num);
        cardNum.setText(
                new SpanUtils()
                        .append("结算卡号:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getSetlAccountNo())?"":mechInfo.getSetlAccountNo())
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        TextView bankName = (TextView) findViewById(R.id.tv_bank_name);
        bankName.setText(
                new SpanUtils()
                        .append("结算银行:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getRecvBankName())?"":mechInfo.getRecvBankName())
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        TextView branchBank = (TextView) findViewById(R.id.tv_branch_bank_name);
        branchBank.setText(
                new SpanUtils()
                        .append("结算支行:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getRecvSubBankName())?"":mechInfo.getRecvSubBankName())
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        TextView mchAddress = (TextView) findViewById(R.id.tv_merchant_address);
        mchAddress.setText(
                new SpanUtils()
                        .append("商户经营地址:  ")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TextUtils.isEmpty(mechInfo.getMchtAddr())?"":mechInfo.getMchtAddr())
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
        );

        //绑定终端
        initRv();
        //查询商户已绑定的终端
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        // partnerId and regMobileNo come from shared preferences. QRCODE merchants are queried
        // with qr_card as the seventh argument and all others with an empty string. A single
        // request is made with the fixed arguments 1 and 100, and none follows it.
        if("QRCODE".equals(mechInfo.getProductScope())){
            presenter.queryTerminal(
                    partnerId, regMobileNo, mechInfo.getMchtName(), mechInfo.getMchtId(), "", "", "qr_card", 1, 100);
        } else {
            presenter.queryTerminal(
                    partnerId, regMobileNo, mechInfo.getMchtName(), mechInfo.getMchtId(), "", "", "", 1, 100);
        }

    }

    /**
     * Builds the terminal list: the layout manager turns off vertical scrolling, the size is
     * declared fixed, and each item shows the serial number and product description in the same
     * label and value colours.
     */
    private void initRv() {
        RecyclerView mRv = (RecyclerView) findViewById(R.id.rv_terminal_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<QueryTerminalBean, BaseViewHolder>(R.layout.item_bind_terminal_info) {
            @Override
            protected void convert(BaseViewHolder helper, QueryTerminalBean item) {
                TextView terSerialNum = helper.getView(R.id.tv_terminal_serial_number);
                TextView terType = helper.getView(R.id.tv_terminal_type);
                terSerialNum.setText(
                        new SpanUtils()
                                .append("终端号:  ")
                                .setForegroundColor(Color.parseColor("#999999"))
                                .append(TextUtils.isEmpty(item.getDevSn())?"":item.getDevSn())
                                .setForegroundColor(Color.parseColor("#333333"))
                                .create()
                );
                terType.setText(
                        new SpanUtils()
                                .append("终端类型:  ")
                                .setForegroundColor(Color.parseColor("#999999"))
                                .append(TextUtils.isEmpty(item.getProductDes())?"":item.getProductDes())
                                .setForegroundColor(Color.parseColor("#333333"))
                                .create()
                );

                // The divider is hidden only on the last row; with 3 terminals, positions 0 and 1
                // show it and position 2 does not.
                helper.setVisible(R.id.tv_divide_line, helper.getLayoutPosition() != getItemCount() - 1);
            }
        };

        mRv.setAdapter(mAdapter);
    }

    @Override
    protected ChangeMerchantInfoContract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    public void onGetQueryTerminalResult(QueryTerminalResponse queryTerminalResponse) {
        // Replaces the adapter's data with the response's device list, so a later response
        // replaces the rows rather than adding to them.
        mAdapter.setNewData(queryTerminalResponse.getDevInfo());
    }

    @Override
    public void getTerminalFailed(String code, String msg) {
        // Only the message is shown; the code goes unused and the list keeps its current rows.
        showErrorMsg(msg);
    }

    /**
     * This and the next two callbacks have empty bodies, so bind, unbind and single-terminal
     * results change nothing on this screen.
     */
    @Override
    public void getUnBindTermialed(UnBindTerminalResponse response) {

    }

    @Override
    public void onBindTerminalResult(BindTerminalResponse response) {

    }

    @Override
    public void onTermOneInfo(TermOneInfoResponse response) {

    }

    //省市代码或省市名称截取
    private String getAreName(String code){
        // Returns the text before the first colon; for example, "abc:def" gives "abc". A value
        // with no colon makes indexOf return -1 and substring throw
        // StringIndexOutOfBoundsException, so every value passed in must contain one.
        int pos = code.indexOf(":");
        return code.substring(0,pos);
    }

}

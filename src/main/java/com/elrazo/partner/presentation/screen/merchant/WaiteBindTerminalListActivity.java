/*
 * Lists the terminals of one merchant. On start it shows a progress dialog and calls queryTerminal
 * on the shared ChangeMerchantInfoPresenter, passing the partner's stored identifiers and the
 * merchant's name and number from intent extras. The result callback closes the dialog and fills a
 * simple text list, and the failure callback closes the dialog and shows the server message. Of
 * the view contract's callbacks, only these two do anything on this screen.
 */
package com.elrazo.partner.presentation.screen.merchant;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.data.response.QueryTerminalBean;
import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.TermOneInfoResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoContract;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoPresenter;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商户（extra merchantNo、merchantName）名下的终端列表（tm/TermInfo）：每行序列号、产品和状态。
 */
public class WaiteBindTerminalListActivity extends BaseActivity<ChangeMerchantInfoContract.View, ChangeMerchantInfoContract.Presenter>
        implements ChangeMerchantInfoContract.View {

    /**
     * This presenter type is shared with other merchant screens; this activity uses only its
     * terminal query.
     */
    @Inject
    ChangeMerchantInfoPresenter presenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_waite_bind_terminal_list;
    }

    @Override
    protected ChangeMerchantInfoContract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("终端列表", true);
        // Unlike the other screens here, this activity closes the dialog in its own callbacks.
        showProgressDialog();
        // partnerId and regMobileNo come from stored preferences, and the merchant fields come
        // from the extras "merchantName" and "merchantNo". The three empty strings and the
        // trailing 1 and 100 are fixed arguments.
        presenter.queryTerminal(preferences.getStringSharedPreferencesData("partnerId"), preferences.getStringSharedPreferencesData("regMobileNo"),
                getIntent().getStringExtra("merchantName"), getIntent().getStringExtra("merchantNo"), "", "", "", 1, 100);
    }

    @Override
    public void onGetQueryTerminalResult(QueryTerminalResponse queryTerminalResponse) {
        hideProgressDialog();
        List<String> rows = new ArrayList<>();
        if (queryTerminalResponse.getDevInfo() != null) {
            for (QueryTerminalBean bean : queryTerminalResponse.getDevInfo()) {
                // Row text joins serial number, product description and status with two spaces,
                // and a null devInfo gives an empty list.
                rows.add(bean.getDevSn() + "  " + bean.getProductDes() + "  " + bean.getDevStatus());
            }
        }
        ((ListView) findViewById(R.id.lv_terminal)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void getTerminalFailed(String errorCode, String message) {
        hideProgressDialog();
        showErrorMsg(message);
    }

    /**
     * The unbind, bind and single-terminal results belong to the shared contract, and this screen
     * does nothing with them.
     */
    @Override
    public void getUnBindTermialed(UnBindTerminalResponse unBindTerminalResponse) {
    }

    @Override
    public void onBindTerminalResult(BindTerminalResponse bindTerminalResponse) {
    }

    @Override
    public void onTermOneInfo(TermOneInfoResponse termOneInfoResponse) {
    }
}

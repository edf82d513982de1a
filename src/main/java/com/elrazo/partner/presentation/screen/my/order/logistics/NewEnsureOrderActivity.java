/*
 * Runs the confirmation screen for an order passed as orderNo and orderAmt extras. On start it
 * shows the order number and amount, then loads the saved addresses through EnSureOrderPresenter
 * and shows the one flagged default. Picking another address or an invoice goes through
 * startActivityForResult; a newly picked address is both shown and sent to the presenter as an
 * address change for this order. The pay button sends the order to getAlipay, and on success the
 * screen opens TradResultActivity and closes.
 */
package com.elrazo.partner.presentation.screen.my.order.logistics;

import android.content.Intent;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.OrderDetailResponse;
import com.elrazo.partner.data.response.OrderPayChkResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressManagerActivity;
import com.elrazo.partner.presentation.screen.my.order.EnSureOrderContract;
import com.elrazo.partner.presentation.screen.my.order.EnSureOrderPresenter;
import com.elrazo.partner.presentation.screen.shopping.TradResultActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.InvoiceInfoActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 确认订单（extras orderNo、orderAmt）：显示默认收货地址（可另选，改选后 tm/TermExpressAddrModify），
 * 可填发票，付款（tm/TermOrderPay）后去看支付结果。
 */
public class NewEnsureOrderActivity extends BaseActivity<EnSureOrderContract.View, EnSureOrderContract.Presenter> implements EnSureOrderContract.View {

    /**
     * Request codes that onActivityResult uses to tell the address picker's reply from the invoice
     * screen's.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_INVOICE = 2;

    @Inject
    EnSureOrderPresenter enSureOrderPresenter;

    /**
     * Kept as a field because the pay button, the address change and the result screen all need it
     * after initViewsAndEvents.
     */
    private String orderNo;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_new_ensure_order;
    }

    @Override
    protected EnSureOrderContract.Presenter initPresenter() {
        return enSureOrderPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("确认订单", true);
        orderNo = getIntent().getStringExtra("orderNo");
        String orderAmt = getIntent().getStringExtra("orderAmt");
        ((TextView) findViewById(R.id.tv_order)).setText("订单号：" + orderNo + "\n应付：¥" + Utils.changeF2Y(orderAmt));
        findViewById(R.id.tv_address).setOnClickListener(v ->
                startActivityForResult(new Intent(this, DeliveryAddressManagerActivity.class).putExtra("select", true), REQUEST_ADDRESS));
        findViewById(R.id.tv_invoice).setOnClickListener(v -> startActivityForResult(new Intent(this, InvoiceInfoActivity.class), REQUEST_INVOICE));
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            showProgressDialog();
            enSureOrderPresenter.getAlipay(orderNo, orderAmt, "1");
        });
        // Each request shows the progress dialog first, and the matching callbacks below hide it
        // again.
        showProgressDialog();
        enSureOrderPresenter.getShoppingAddress();
    }

    /**
     * Puts name and phone on the first line and the address below, with each comma turned into a
     * space, e.g. "A,B,C" becomes "A B C".
     */
    private void showAddress(DeliveryAddressResponse.RecvAddrInfo info) {
        ((TextView) findViewById(R.id.tv_address)).setText(info.getRecvName() + "  " + info.getRecvMobileNo() + "\n" + info.getRecvAddr().replace(",", " "));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without data leaves the current address and invoice text
        // unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            DeliveryAddressResponse.RecvAddrInfo info = (DeliveryAddressResponse.RecvAddrInfo) data.getSerializableExtra("recvAddrInfo");
            showAddress(info);
            showProgressDialog();
            // The raw address string, commas included, is sent; only the displayed copy has them
            // replaced.
            enSureOrderPresenter.termExpressAddrModify(orderNo, info.getRecvName(), info.getRecvMobileNo(), info.getRecvAddr());
        } else if (requestCode == REQUEST_INVOICE) {
            ((TextView) findViewById(R.id.tv_invoice)).setText("发票：" + data.getStringExtra("invoiceTitle"));
        }
    }

    @Override
    public void getShoppingAddressed(DeliveryAddressResponse response) {
        hideProgressDialog();
        // Each entry flagged default is shown in turn, so if several are flagged the last one
        // stays on screen; with none flagged or a null list the address view is not changed.
        if (response.getRecvAddrInfo() != null) {
            for (DeliveryAddressResponse.RecvAddrInfo info : response.getRecvAddrInfo()) {
                if (info.isDefaultFlag()) {
                    showAddress(info);
                }
            }
        }
    }

    @Override
    public void getShoppingAddressFailed(String resultCode, String msg) {
        hideProgressDialog();
        showErrorMsg(msg);
    }

    @Override
    public void OnTermExpressAddrModify(BaseResponse response) {
        // Nothing on screen needs updating here, since showAddress already ran when the address
        // was picked.
        hideProgressDialog();
    }

    @Override
    public void OnGetCouponCodeUnfreezeResult(BaseResponse response) {
    }

    @Override
    public void getAlipayed(BaseResponse response) {
        hideProgressDialog();
        startActivity(new Intent(this, TradResultActivity.class).putExtra("orderNo", orderNo));
        // finish removes this screen, so going back from the result screen does not return to this
        // confirmation screen.
        finish();
    }

    @Override
    public void onAlipayedFailed(String code, String msg) {
        hideProgressDialog();
        showErrorMsg(msg);
    }

    @Override
    public void getOrderChk(OrderPayChkResponse orderPayChkResponse) {
    }

    @Override
    public void getOrderChkFailed(String resultCode, String msg) {
    }

    @Override
    public void getOrderDetailed(OrderDetailResponse response) {
    }
}

/*
 * Lets the user withdraw money from one of two balances, chosen by accountType "1" or "2", to a
 * settlement bank account. On start it shows the available balance from preferences, caps the
 * amount field, and asks WithDrawPresenter for the bank details shown in tvBank. The withdraw
 * button checks CommonUtils.checkSetlCanFinish and the amount, then opens a bottom DrawDialog
 * holding a PayPsdInputView. When the password is complete, onInputComplate submits the amount
 * through the presenter. The presenter answers through the WithDrawContract.View callbacks, which
 * open the result screen marked as success or failure.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.PartnerSettleInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.view.main.activity.main.MainActivity;
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.presentation.utils.EditInputFilter;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.presentation.views.PayPsdInputView;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.MessageFormat;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/withdraw/activity")
public class WithDrawActivity extends BaseActivity<WithDrawContract.View, WithDrawContract.Presenter> implements WithDrawContract.View, PayPsdInputView.BackListener, PayPsdInputView.onPasswordListener {

    @Autowired
    String Amount;
    /**
     * Used only to pass the "from" extra on to the result screen, on both success and failure.
     */
    @Autowired
    int from;
    /**
     * Selects the balance, with "1" reading vldoutbalance and "2" reading currVasBalance. It is
     * also sent unchanged with the withdrawal request.
     */
    @Autowired
    String accountType;

    @Inject
    WithDrawPresenter withDrawPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_amount)
    EditText tvAmount;
    @Bind(R.id.tv_can_withdraw_amount)
    TextView tvCanWithdrawAmount;

    /**
     * The password dialog last opened, or null before the first one is shown. Each showDrawDialog
     * call replaces it, and back, a bad amount and a successful result dismiss it.
     */
    private WithDrawActivity.DrawDialog builder = null;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("提现", true);
        // Any other accountType, including null, leaves the available-balance text unset.
        if ("1".equals(accountType)) {
            tvCanWithdrawAmount.setText(MessageFormat.format("可提现余额￥{0}", Utils.changeF2Y(preferences.getStringSharedPreferencesData("vldoutbalance"))));
        } else if ("2".equals(accountType)) {
            tvCanWithdrawAmount.setText(MessageFormat.format("可提现余额￥{0}", Utils.changeF2Y(preferences.getStringSharedPreferencesData("currVasBalance"))));
        }

        // The typed amount is capped through EditInputFilter at the currVasBalance value for
        // account type "2", otherwise the vldoutbalance value, after Utils.changeF2Y.
        EditInputFilter editInputFilter = new EditInputFilter();
        editInputFilter.setMaxValue(Double.parseDouble(Utils.changeF2Y(preferences.getStringSharedPreferencesData("2".equals(accountType) ? "currVasBalance" : "vldoutbalance"))));
        InputFilter[] filters = {editInputFilter};
        tvAmount.setFilters(filters);
        // Success fills tvBank. A non-token failure leaves this screen for the main screen.
        withDrawPresenter.getSettleInfo(preferences.getStringSharedPreferencesData("partnerId"), preferences.getStringSharedPreferencesData("regMobileNo"));
    }

    @Override
    protected WithDrawContract.Presenter initPresenter() {
        return withDrawPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_withdraw_all)
    public void onTvWithdrawAllClicked() {
        if ("1".equals(accountType)) {
            // Puts the whole balance of the selected account into the field. An unknown
            // accountType leaves the field unchanged.
            tvAmount.setText(Utils.changeF2Y(preferences.getStringSharedPreferencesData("vldoutbalance")));
        } else if ("2".equals(accountType)) {
            tvAmount.setText(Utils.changeF2Y(preferences.getStringSharedPreferencesData("currVasBalance")));
        }
    }

    @OnClick(R.id.btn_withdraw)
    public void onBtnWithdrawClicked() {
        // If CommonUtils.checkSetlCanFinish is false, the user is asked to set a withdrawal
        // password, and the amount checks do not run.
        if (!CommonUtils.checkSetlCanFinish()) {
            showPwdDialog();
            return;
        }
        if (TextUtils.isEmpty(tvAmount.getText().toString().trim())) {
            showErrorMsg("请输入有效的提现金额");
            return;
        }
        // Only these three exact zero spellings are rejected here, so an input such as "00" goes
        // on to the dialog.
        if ("0.00".equals(tvAmount.getText().toString().trim()) || "0".equals(tvAmount.getText().toString().trim()) || "0.0".equals(tvAmount.getText().toString().trim())) {
            showErrorMsg("请输入有效的提现金额");
            return;
        }
        // A tap that DoubleClickUtils.isFastDoubleClick reports as fast opens no dialog.
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            showDrawDialog();
        }
    }

    /**
     * The negative button only closes the prompt. The positive button opens NewPayPwdActivity and
     * leaves this screen on the back stack.
     */
    public void showPwdDialog() {
        AlertDialog dialog = new AlertDialog(this)
                .builder()
                .setMsg("请设置提现密码")
                .setNegativeButton("取消", v -> {

                })
                .setPositiveButton("确认", v -> {
                    Intent intent = new Intent(this, NewPayPwdActivity.class);
                    intent.putExtra("psd", "");
                    intent.putExtra("source", "withdraw");
                    startActivity(intent);
                });
        dialog.show();
    }

    /**
     * Inflates dialog_withdraw afresh on each call and stores the new dialog in builder, so later
     * callbacks dismiss the newest one. The close icon dismisses it, and the forget link routes to
     * "/forgetpaypwd/activity". The PayPsdInputView reports to this activity through back and
     * onInputComplate.
     */
    private void showDrawDialog() {
        View views = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw, null);
        ImageView imgColse = (ImageView) views.findViewById(R.id.img_close);
        TextView textForget = (TextView) views.findViewById(R.id.text_forgetpwd);
        imgColse.setOnClickListener(v -> {
            if (builder != null && builder.isShowing()) builder.dismiss();
        });
        textForget.setOnClickListener(v -> {
            readyGo("/forgetpaypwd/activity");
        });
        PayPsdInputView payPwdEditText = (PayPsdInputView) views.findViewById(R.id.paypsd);
        // TYPE_CLASS_PHONE brings up a numeric keypad for the password digits.
        payPwdEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        payPwdEditText.setBackListener(this);
        payPwdEditText.setComparePassword(this);
        builder = new DrawDialog(WithDrawActivity.this, 0, 0, views, payPwdEditText, R.style.DialogTheme);
        // Touching outside does not close the dialog; the close icon, back or a result must do it.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    @Override
    public void back(View v) {
        // Called through the BackListener registered on PayPsdInputView; it closes the dialog and
        // keeps the typed amount.
        builder.dismiss();
    }

    /**
     * Called by PayPsdInputView once the password is complete. The typed amount is sent in fen,
     * exactly ("20.15" gives "2015").
     */
    @Override
    public void onInputComplate(String payPwdStr) {
        String amount = tvAmount.getText().toString().trim();// 提现金额
        String newWithdrawAmt = amount;
        try {
            // Digits after the second decimal place are dropped, not rounded, so "20.159" also
            // gives "2015". An amount that BigDecimal cannot parse shows an error and closes the
            // dialog before any request is sent.
            newWithdrawAmt = new java.math.BigDecimal(amount).movePointRight(2).setScale(0, java.math.RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            showErrorMsg("提现金额有误,请重新操作");
            builder.dismiss();
            return;
        }

        // The presenter hides this progress dialog on both success and error.
        showProgressDialog();
        // withdrawType is always sent as an empty string.
        withDrawPresenter.AccountOutpour(accountType, "", newWithdrawAmt, payPwdStr);
    }

    @Override
    public void getSettleInfoed(PartnerSettleInfoResponse response) {
        String bankAccundNo = response.getSetlAccountNo();
        String bankName = response.getRecvBankName();
        // Keeps only the last four characters, so "123456789" shows as "6789". Shorter numbers are
        // shown whole.
        if (bankAccundNo.length() > 4) {
            bankAccundNo = bankAccundNo.substring(bankAccundNo.length() - 4, bankAccundNo.length());
        }
        tvBank.setText(MessageFormat.format("{0}({1})", bankName, bankAccundNo));
    }

    @Override
    public void onGetAccountOutpourResult(BaseResponse response) {
        hideProgressDialog();
        builder.dismiss();
        // The arrival amount from the response is passed through Utils.changeF2Y for display, and
        // the bank text already shown here is carried over to the result screen.
        Postcard postcard = ARouter.getInstance().build("/withdrawresult/activity")
                .withString("amount", Utils.changeF2Y(response.getArrivalAmt()))
                .withString("success", "true")
                .withString("bankinfo", tvBank.getText().toString().trim())
                .withInt("from", from);
        readyGo(postcard);

    }

    /**
     * Called for ApiException codes other than the three token codes. It returns to the
     * main screen (MainActivity) with intnetFlag "withdraw" and closes this screen.
     */
    @Override
    public void getSettleInfoFailed(String aCode, String errMsg) {
        Tips.tipShort(this, errMsg);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("intnetFlag", "withdraw");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_to_left, R.anim.slide_from_right);
        finish();
    }

    @Override
    public void onFailed(String errMsg) {
        // The failure result shows the amount exactly as typed, not multiplied by 100, and puts
        // the server message in the bankinfo extra.
        Postcard postcard = ARouter.getInstance().build("/withdrawresult/activity")
                .withString("amount", tvAmount.getText().toString().trim())
                .withString("success", "false")
                .withString("bankinfo", errMsg)
                .withInt("from", from);
        readyGo(postcard);
    }

    /**
     * A dialog pinned to the bottom edge at full width that dims the screen behind it and asks for
     * the soft keyboard to show. The width, height and payPwdView arguments are not read.
     */
    private class DrawDialog extends Dialog {
        public DrawDialog(Context context, int width, int height, View layout, PayPsdInputView payPwdView, int style) {
            super(context, style);
            setContentView(layout);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
            // Assigning flags replaces all of the window's existing flags with FLAG_DIM_BEHIND
            // alone.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

            window.setAttributes(params);

        }
    }


    @OnClick(R.id.tv_reason)
    public void onViewClicked() {

        // Not cancelable, so only the acknowledge button closes this note.
        new AlertDialog(this).builder()
                .setCancelable(false)
                .setMsg("提现额度：最低提现金额10元.")
                .setPositiveButton("知道了", view -> {

                }).show();
    }
}

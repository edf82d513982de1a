/*
 * Collects the legal person's name, phone number, ID number and ID validity. next checks the
 * fields in that order and shows a toast for the first one that fails. On success it packs the
 * values into a Serializable MerPersonalInfo and starts MpMerchantBaseInfoActivity with that
 * object as the "info" extra. No presenter is used.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.content.Intent;
import android.widget.CheckBox;

import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.ExpresssoinValidateUtil;
import com.elrazo.partner.presentation.views.TitleBar;

import java.io.Serializable;

/**
 * 码牌商户入网第一步：法人姓名、手机号、身份证号和证件有效期，带到商户基本信息页（extra info）。
 */
public class MpMerchantPersonalInfoActivity extends BaseActivity {

    /**
     * 法人信息，商户基本信息页签约时读取。
     */
    public static class MerPersonalInfo implements Serializable {
        /**
         * Public fields are filled in next and then read by the receiving screen after the intent
         * deserializes them.
         */
        public String legalName;
        public String phoneNum;
        public String cardNum;
        public String validityPeriod;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mp_merchant_personal_info;
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // This screen makes no server calls, so it has no presenter.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("法人信息", true);
        findViewById(R.id.bt_next).setOnClickListener(v -> next());
    }

    private void next() {
        // When the long-term box is checked, the validity field is ignored.
        boolean forLong = ((CheckBox) findViewById(R.id.cb_for_long)).isChecked();
        String validity = textOf(R.id.et_validity_period);
        if (!ExpresssoinValidateUtil.isChineseString(textOf(R.id.et_name))) {
            showShortToast("请输入合法姓名");
        } else if (!ExpresssoinValidateUtil.isMobilePhone(textOf(R.id.et_phone))) {
            showShortToast("请输入合法手机号");
        } else if (!ExpresssoinValidateUtil.regexIdNum(textOf(R.id.et_idcardNo))) {
            showShortToast("请输入合法身份证号");
        } else if (!forLong && validity.isEmpty()) {
            showShortToast("请选择证件有效期");
        } else {
            MerPersonalInfo info = new MerPersonalInfo();
            info.legalName = textOf(R.id.et_name);
            info.phoneNum = textOf(R.id.et_phone);
            info.cardNum = textOf(R.id.et_idcardNo);
            // Long-term maps to the fixed value "20991010". Otherwise dashes are removed, so
            // "2030-05-01" becomes "20300501".
            info.validityPeriod = forLong ? "20991010" : validity.replace("-", "");
            Intent intent = new Intent(this, MpMerchantBaseInfoActivity.class);
            intent.putExtra("info", info);
            startActivity(intent);
        }
    }
}

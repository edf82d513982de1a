/*
 * Connects ChangeMerchantSetlInfoActivity to its layout. bind looks up each view the activity
 * needs from source, casts it into the matching field of target, and wires four clickable views to
 * the activity's handler methods. unbind clears the same ten view fields so the activity no longer
 * holds references to them; the click listeners set in bind stay on the views. bind has to run
 * once the layout containing these ids is in place, or the required lookups fail.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class ChangeMerchantSetlInfoActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantSetlInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
        view = finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tvMerchantName'");
        target.tvMerchantName = finder.castView(view, R.id.tv_merchant_name, "field 'tvMerchantName'");
        view = finder.findRequiredView(source, R.id.tv_merchant_no, "field 'tvMerchantNo'");
        target.tvMerchantNo = finder.castView(view, R.id.tv_merchant_no, "field 'tvMerchantNo'");
        view = finder.findRequiredView(source, R.id.tv_legal_name, "field 'tvLegalName'");
        target.tvLegalName = finder.castView(view, R.id.tv_legal_name, "field 'tvLegalName'");
        view = finder.findRequiredView(source, R.id.tv_legal_cardno, "field 'tvLegalCardno'");
        target.tvLegalCardno = finder.castView(view, R.id.tv_legal_cardno, "field 'tvLegalCardno'");
        view = finder.findRequiredView(source, R.id.et_bankcardno, "field 'etBankcardno'");
        target.etBankcardno = finder.castView(view, R.id.et_bankcardno, "field 'etBankcardno'");
        view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'");
        target.tvBankname = finder.castView(view, R.id.tv_bankname, "field 'tvBankname'");
        view = finder.findRequiredView(source, R.id.et_bankphone, "field 'etBankphone'");
        target.etBankphone = finder.castView(view, R.id.et_bankphone, "field 'etBankphone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.et_subbkname, "field 'etSubbkname'");
        target.etSubbkname = finder.castView(view, R.id.et_subbkname, "field 'etSubbkname'");
        // Each handler is wrapped in DebouncingOnClickListener, which ignores clicks that arrive
        // before the previous one has been released. A rapid double tap on the scan icon or the
        // change button therefore calls the activity method once.
        view = finder.findRequiredView(source, R.id.iv_scan, "method 'onIvScanClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onIvScanClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_case_bank, "method 'onIvCaseBankClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onIvCaseBankClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_case, "method 'onIvCaseClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onIvCaseClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_change, "method 'onBtnChangeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBtnChangeClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields releases the activity's references to the views; any handler that
        // runs after unbind and touches one of these fields sees null.
        target.titlebar = null;
        target.tvMerchantName = null;
        target.tvMerchantNo = null;
        target.tvLegalName = null;
        target.tvLegalCardno = null;
        target.etBankcardno = null;
        target.tvBankname = null;
        target.etBankphone = null;
        target.tvAddress = null;
        target.etSubbkname = null;
    }
}

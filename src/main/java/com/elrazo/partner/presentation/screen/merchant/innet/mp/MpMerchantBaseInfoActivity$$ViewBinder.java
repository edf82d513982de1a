/*
 * Binds the activity's view fields to views found by id and routes clicks on six views to the
 * activity's btClick method. bind looks up each view with findRequiredView, casts it to the
 * field's type with castView, and stores it on the target. unbind nulls the same fourteen fields.
 * The quoted description strings name the field or method, and ButterKnife puts them in its error
 * text when a required view is absent.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class MpMerchantBaseInfoActivity$$ViewBinder<T extends MpMerchantBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each findRequiredView must be followed by its own
    // cast or listener before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_business_info, "field 'llBussInfo'");
    target.llBussInfo = finder.castView(view, R.id.ll_business_info, "field 'llBussInfo'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'etMerchantName'");
    target.etMerchantName = finder.castView(view, R.id.et_merchant_name, "field 'etMerchantName'");
    view = finder.findRequiredView(source, R.id.cb_have_license, "field 'cbHaveLicense'");
    target.cbHaveLicense = finder.castView(view, R.id.cb_have_license, "field 'cbHaveLicense'");
    view = finder.findRequiredView(source, R.id.cb_for_long, "field 'cbIsLong'");
    target.cbIsLong = finder.castView(view, R.id.cb_for_long, "field 'cbIsLong'");
    view = finder.findRequiredView(source, R.id.rg, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_choose_area, "field 'chooseArea'");
    target.chooseArea = finder.castView(view, R.id.tv_choose_area, "field 'chooseArea'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_detail_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_choose_business_scope, "field 'chooseScope'");
    target.chooseScope = finder.castView(view, R.id.tv_choose_business_scope, "field 'chooseScope'");
    view = finder.findRequiredView(source, R.id.tv_choose_merchant_type, "field 'chooseMerchType'");
    target.chooseMerchType = finder.castView(view, R.id.tv_choose_merchant_type, "field 'chooseMerchType'");
    // bt_next is both stored in a field and given a click listener, so its description names both.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'btClick'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap on Next does not submit twice.
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through, so btClick can tell which of the six views fired
          // by switching on its id.
          target.btClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_business_license, "field 'etLicenseNo'");
    target.etLicenseNo = finder.castView(view, R.id.et_business_license, "field 'etLicenseNo'");
    // The validity-period text view is the only field besides btNext that also forwards clicks to
    // btClick, which opens the date picker.
    view = finder.findRequiredView(source, R.id.tv_validity_period, "field 'etValidityPeriod' and method 'btClick'");
    target.etValidityPeriod = finder.castView(view, R.id.tv_validity_period, "field 'etValidityPeriod'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'serviceCharge'");
    target.serviceCharge = finder.castView(view, R.id.tv_service_charge, "field 'serviceCharge'");
    // This view is looked up only to attach a listener. No field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rl_service_charge, "method 'btClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btClick(p0);
        }
      });
    // The area row's click reaches btClick, which asks the presenter for region data rather than
    // opening a picker directly.
    view = finder.findRequiredView(source, R.id.rl_choose_area, "method 'btClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_choose_business_scope, "method 'btClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_choose_merchant_type, "method 'btClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btClick(p0);
        }
      });
  }

  /**
   * unbind clears only field references so the activity stops holding the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llBussInfo = null;
    target.etMerchantName = null;
    target.cbHaveLicense = null;
    target.cbIsLong = null;
    target.radioGroup = null;
    target.chooseArea = null;
    target.etAddress = null;
    target.chooseScope = null;
    target.chooseMerchType = null;
    target.btNext = null;
    target.etLicenseNo = null;
    target.etValidityPeriod = null;
    target.mTitleBar = null;
    target.serviceCharge = null;
  }
}

/*
 * Connects the views of IndMerchantBaseInfoActivity's layout to its fields and click handlers, and
 * later clears those fields. bind finds each id under source through the finder, casts the view to
 * the field's type and assigns it. It then attaches debouncing click listeners that pass clicks on
 * to the activity's handler methods. The description strings name the field or method involved, so
 * a failed lookup says which one was missing. unbind nulls every field that bind set but leaves
 * the listeners on the views, and the activity's fields stay null until bind has run.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class IndMerchantBaseInfoActivity$$ViewBinder<T extends IndMerchantBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id that is missing under source fails the bind at
   * that point, and the fields after it are never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.et_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_idcardNo, "field 'etIdcardNo'");
    target.etIdcardNo = finder.castView(view, R.id.et_idcardNo, "field 'etIdcardNo'");
    // The expiry view is both a field and a click target, so one lookup serves both, and its
    // description names both the field and onEtBankExpiryClicked.
    view = finder.findRequiredView(source, R.id.et_idcardExpiry, "field 'etIdcardExpiry' and method 'onEtBankExpiryClicked'");
    target.etIdcardExpiry = finder.castView(view, R.id.et_idcardExpiry, "field 'etIdcardExpiry'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEtBankExpiryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'etPhoneNo'");
    target.etPhoneNo = finder.castView(view, R.id.et_phoneNo, "field 'etPhoneNo'");
    view = finder.findRequiredView(source, R.id.tv_merchantType, "field 'tvMerchantType'");
    target.tvMerchantType = finder.castView(view, R.id.tv_merchantType, "field 'tvMerchantType'");
    view = finder.findRequiredView(source, R.id.tv_merchantSource, "field 'tvMerchantSource'");
    target.tvMerchantSource = finder.castView(view, R.id.tv_merchantSource, "field 'tvMerchantSource'");
    view = finder.findRequiredView(source, R.id.rag_setl_type, "field 'ragSetlType'");
    target.ragSetlType = finder.castView(view, R.id.rag_setl_type, "field 'ragSetlType'");
    view = finder.findRequiredView(source, R.id.rab_setl_type_t0, "field 'rabSetlTypeT0'");
    target.rabSetlTypeT0 = finder.castView(view, R.id.rab_setl_type_t0, "field 'rabSetlTypeT0'");
    view = finder.findRequiredView(source, R.id.rab_setl_type_t1, "field 'rabSetlTypeT1'");
    target.rabSetlTypeT1 = finder.castView(view, R.id.rab_setl_type_t1, "field 'rabSetlTypeT1'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.cb_qpos, "field 'cbQpos'");
    target.cbQpos = finder.castView(view, R.id.cb_qpos, "field 'cbQpos'");
    view = finder.findRequiredView(source, R.id.cb_pos, "field 'cbPos'");
    target.cbPos = finder.castView(view, R.id.cb_pos, "field 'cbPos'");
    view = finder.findRequiredView(source, R.id.cb_forever, "field 'cbForever'");
    target.cbForever = finder.castView(view, R.id.cb_forever, "field 'cbForever'");
    // From here on the views are click targets only, and no field keeps them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_scan_name, "method 'onIvScanNameClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvScanNameClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_idcard, "method 'onIvScanIdcardClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvScanIdcardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case_merchanttype, "method 'onIvCaseMerchanttypeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvCaseMerchanttypeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case_merchantsource, "method 'onIvCaseMerchantsourceClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvCaseMerchantsourceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case_address, "method 'onIvCaseAddressClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvCaseAddressClicked();
      }
    });
    // The back-side scan icon is wired to onClicked, which asks for the camera with the tag that
    // picks the back-side scan screen.
    view = finder.findRequiredView(source, R.id.iv_scan_idcard_back, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  /**
   * Nulls the fourteen fields that bind assigned; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvName = null;
    target.etIdcardNo = null;
    target.etIdcardExpiry = null;
    target.etPhoneNo = null;
    target.tvMerchantType = null;
    target.tvMerchantSource = null;
    target.ragSetlType = null;
    target.rabSetlTypeT0 = null;
    target.rabSetlTypeT1 = null;
    target.tvAddress = null;
    target.cbQpos = null;
    target.cbPos = null;
    target.cbForever = null;
  }
}

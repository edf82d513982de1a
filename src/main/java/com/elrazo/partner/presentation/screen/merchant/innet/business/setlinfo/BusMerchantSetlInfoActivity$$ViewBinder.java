/*
 * Binds the settlement-info screen's views to the fields of a BusMerchantSetlInfoActivity and
 * wires its click handlers. bind looks up each view by id in the source, casts it to the field's
 * type and stores it on the target. For clickable views it also sets a debouncing listener that
 * calls the matching target method. Some views get only a listener and no field. unbind later
 * clears the same fields, so bind must run before the fields are read and unbind only after the
 * target is done with its views.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

/**
 * Generic over T so the same binder serves the activity or any subclass of it, and the target's
 * package-visible fields can be set directly.
 */
public class BusMerchantSetlInfoActivity$$ViewBinder<T extends BusMerchantSetlInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each block must finish its cast and
    // listener setup before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is missing from the source, and puts the description
    // string into the error message. Because of this, the screen fails at bind time rather than
    // with a null field later.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView casts the found view to the field's declared type, for example TitleBar here. A
    // layout view of another type makes it throw, with the same description in the message.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_overText, "field 'tvOverText'");
    target.tvOverText = finder.castView(view, R.id.tv_overText, "field 'tvOverText'");
    view = finder.findRequiredView(source, R.id.rab_setlaccount_type_private, "field 'rabSetlaccountTypePrivate'");
    target.rabSetlaccountTypePrivate = finder.castView(view, R.id.rab_setlaccount_type_private, "field 'rabSetlaccountTypePrivate'");
    view = finder.findRequiredView(source, R.id.rab_setlaccount_type_public, "field 'rabSetlaccountTypePublic'");
    target.rabSetlaccountTypePublic = finder.castView(view, R.id.rab_setlaccount_type_public, "field 'rabSetlaccountTypePublic'");
    view = finder.findRequiredView(source, R.id.rag_setlaccount_type, "field 'ragSetlaccountType'");
    target.ragSetlaccountType = finder.castView(view, R.id.rag_setlaccount_type, "field 'ragSetlaccountType'");
    view = finder.findRequiredView(source, R.id.et_bankcardno, "field 'etBankcardno'");
    target.etBankcardno = finder.castView(view, R.id.et_bankcardno, "field 'etBankcardno'");
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'");
    target.tvBankname = finder.castView(view, R.id.tv_bankname, "field 'tvBankname'");
    view = finder.findRequiredView(source, R.id.tv_case_address, "field 'tvCaseAddress'");
    target.tvCaseAddress = finder.castView(view, R.id.tv_case_address, "field 'tvCaseAddress'");
    view = finder.findRequiredView(source, R.id.et_bankphone, "field 'etBankphone'");
    target.etBankphone = finder.castView(view, R.id.et_bankphone, "field 'etBankphone'");
    view = finder.findRequiredView(source, R.id.linear_private, "field 'linearPrivate'");
    target.linearPrivate = finder.castView(view, R.id.linear_private, "field 'linearPrivate'");
    view = finder.findRequiredView(source, R.id.et_name_public, "field 'etNamePublic'");
    target.etNamePublic = finder.castView(view, R.id.et_name_public, "field 'etNamePublic'");
    view = finder.findRequiredView(source, R.id.et_bankcardno_public, "field 'etBankcardnoPublic'");
    target.etBankcardnoPublic = finder.castView(view, R.id.et_bankcardno_public, "field 'etBankcardnoPublic'");
    view = finder.findRequiredView(source, R.id.tv_case_address_public, "field 'tvCaseAddressPublic'");
    target.tvCaseAddressPublic = finder.castView(view, R.id.tv_case_address_public, "field 'tvCaseAddressPublic'");
    view = finder.findRequiredView(source, R.id.tv_bankname_public, "field 'tvBanknamePublic'");
    target.tvBanknamePublic = finder.castView(view, R.id.tv_bankname_public, "field 'tvBanknamePublic'");
    view = finder.findRequiredView(source, R.id.linear_public, "field 'linearPublic'");
    target.linearPublic = finder.castView(view, R.id.linear_public, "field 'linearPublic'");
    view = finder.findRequiredView(source, R.id.tv_photoText, "field 'tvPhotoText'");
    target.tvPhotoText = finder.castView(view, R.id.tv_photoText, "field 'tvPhotoText'");
    // The description names both the field and the handler method, so a missing view is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.img_input_bankcard, "field 'imgInputBankcard' and method 'onimgInputBankcardClicked'");
    target.imgInputBankcard = finder.castView(view, R.id.img_input_bankcard, "field 'imgInputBankcard'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs its next posted task. A burst of taps therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is dropped here.
        target.onimgInputBankcardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onIvScanClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_subbranch, "field 'etSubbranch'");
    target.etSubbranch = finder.castView(view, R.id.et_subbranch, "field 'etSubbranch'");
    view = finder.findRequiredView(source, R.id.et_bank_expiry, "field 'etBankExpiry' and method 'onEtBankExpiryClicked'");
    target.etBankExpiry = finder.castView(view, R.id.et_bank_expiry, "field 'etBankExpiry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtBankExpiryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rab_setl_type_t1, "field 'rabSetlTypeT1'");
    target.rabSetlTypeT1 = finder.castView(view, R.id.rab_setl_type_t1, "field 'rabSetlTypeT1'");
    view = finder.findRequiredView(source, R.id.rab_setl_type_t0, "field 'rabSetlTypeT0'");
    target.rabSetlTypeT0 = finder.castView(view, R.id.rab_setl_type_t0, "field 'rabSetlTypeT0'");
    view = finder.findRequiredView(source, R.id.rag_setl_type, "field 'ragSetlType'");
    target.ragSetlType = finder.castView(view, R.id.rag_setl_type, "field 'ragSetlType'");
    view = finder.findRequiredView(source, R.id.et_bankcardno_cre, "field 'etBankcardnoCre'");
    target.etBankcardnoCre = finder.castView(view, R.id.et_bankcardno_cre, "field 'etBankcardnoCre'");
    view = finder.findRequiredView(source, R.id.et_bankphone_cre, "field 'etBankphoneCre'");
    target.etBankphoneCre = finder.castView(view, R.id.et_bankphone_cre, "field 'etBankphoneCre'");
    view = finder.findRequiredView(source, R.id.lv_cre_info, "field 'lvCreInfo'");
    target.lvCreInfo = finder.castView(view, R.id.lv_cre_info, "field 'lvCreInfo'");
    // btn_next's handler runs the whole submit validation in the activity, so debouncing here also
    // limits repeated submit attempts from one burst of taps.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_oval_front, "field 'imgOvalFront'");
    target.imgOvalFront = finder.castView(view, R.id.img_oval_front, "field 'imgOvalFront'");
    view = finder.findRequiredView(source, R.id.img_oval_hand, "field 'imgOvalHand'");
    target.imgOvalHand = finder.castView(view, R.id.img_oval_hand, "field 'imgOvalHand'");
    view = finder.findRequiredView(source, R.id.text_input_bankcardfront, "field 'textInputBankcardfront'");
    target.textInputBankcardfront = finder.castView(view, R.id.text_input_bankcardfront, "field 'textInputBankcardfront'");
    // The front and back card images share one handler, onBankCardClicked.
    view = finder.findRequiredView(source, R.id.img_input_bankcardfront, "field 'imgInputBankcardfront' and method 'onBankCardClicked'");
    target.imgInputBankcardfront = finder.castView(view, R.id.img_input_bankcardfront, "field 'imgInputBankcardfront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the target can switch on its id to tell front from back.
        target.onBankCardClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_input_bankcardback, "field 'textInputBankcardback'");
    target.textInputBankcardback = finder.castView(view, R.id.text_input_bankcardback, "field 'textInputBankcardback'");
    // The same handler method as the front image; only the view, and so its id, differs.
    view = finder.findRequiredView(source, R.id.img_input_bankcardback, "field 'imgInputBankcardback' and method 'onBankCardClicked'");
    target.imgInputBankcardback = finder.castView(view, R.id.img_input_bankcardback, "field 'imgInputBankcardback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankCardClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_private_photo, "field 'linearPrivatePhoto'");
    target.linearPrivatePhoto = finder.castView(view, R.id.linear_private_photo, "field 'linearPrivatePhoto'");
    view = finder.findRequiredView(source, R.id.linear_public_photo, "field 'linearPublicPhoto'");
    target.linearPublicPhoto = finder.castView(view, R.id.linear_public_photo, "field 'linearPublicPhoto'");
    view = finder.findRequiredView(source, R.id.cb_forever, "field 'cbForever'");
    target.cbForever = finder.castView(view, R.id.cb_forever, "field 'cbForever'");
    view = finder.findRequiredView(source, R.id.linear_setl_type, "field 'linearSetlType'");
    target.linearSetlType = finder.castView(view, R.id.linear_setl_type, "field 'linearSetlType'");
    view = finder.findRequiredView(source, R.id.tv_open_bank_name_public, "field 'tvOpenBankNamePub'");
    target.tvOpenBankNamePub = finder.castView(view, R.id.tv_open_bank_name_public, "field 'tvOpenBankNamePub'");
    // A listener-only binding: the view is looked up to attach the click handler but is not stored
    // on the target.
    view = finder.findRequiredView(source, R.id.iv_case, "method 'onIvCaseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCaseClicked();
      }
    });
    // Like iv_case, this one is listener-only; both handlers start the same region lookup in the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_case_public, "method 'onIvCasePublicClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCasePublicClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case_bank, "method 'onIvCaseBankClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCaseBankClicked();
      }
    });
    // Listener-only binding for the credit-card scan button; its handler asks for camera
    // permission under a different tag than iv_scan.
    view = finder.findRequiredView(source, R.id.iv_scan_cre, "method 'onIvScanCreClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanCreClicked();
      }
    });
    // Listener-only; this handler and the one on ll_case_bank_public below open the same bank
    // picker with the same request code.
    view = finder.findRequiredView(source, R.id.iv_case_bank_public, "method 'onIvCaseBankPublicClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCaseBankPublicClicked();
      }
    });
    // A second, larger tap area for the public bank choice, bound only to toChoseOpenBank.
    view = finder.findRequiredView(source, R.id.ll_case_bank_public, "method 'toChoseOpenBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChoseOpenBank();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the target no longer holds references to its views.
   * Listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the order they were bound. Listener-only views like iv_case never
    // got a field, so there is nothing to clear for them.
    target.titleBar = null;
    target.tvOverText = null;
    target.rabSetlaccountTypePrivate = null;
    target.rabSetlaccountTypePublic = null;
    target.ragSetlaccountType = null;
    target.etBankcardno = null;
    target.tvBankname = null;
    target.tvCaseAddress = null;
    target.etBankphone = null;
    target.linearPrivate = null;
    target.etNamePublic = null;
    target.etBankcardnoPublic = null;
    target.tvCaseAddressPublic = null;
    target.tvBanknamePublic = null;
    target.linearPublic = null;
    target.tvPhotoText = null;
    target.imgInputBankcard = null;
    target.ivScan = null;
    target.etSubbranch = null;
    target.etBankExpiry = null;
    target.rabSetlTypeT1 = null;
    target.rabSetlTypeT0 = null;
    target.ragSetlType = null;
    target.etBankcardnoCre = null;
    target.etBankphoneCre = null;
    target.lvCreInfo = null;
    target.btnNext = null;
    target.imgOvalFront = null;
    target.imgOvalHand = null;
    target.textInputBankcardfront = null;
    target.imgInputBankcardfront = null;
    target.textInputBankcardback = null;
    target.imgInputBankcardback = null;
    target.linearPrivatePhoto = null;
    target.linearPublicPhoto = null;
    target.cbForever = null;
    target.linearSetlType = null;
    target.tvOpenBankNamePub = null;
  }
}

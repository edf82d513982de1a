/*
 * Binds the identity-info screen's layout views to the activity's fields and sends their clicks to
 * its handler methods, in the ButterKnife binder form. bind looks up each view by id through the
 * Finder, casts it to the field's type and stores it on the target. For clickable views it then
 * attaches a DebouncingOnClickListener that calls the matching handler. unbind clears the same
 * fields. The two ID-photo images and the expiry-scan icon share one handler, onViewClicked, which
 * tells them apart by the view passed in.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class BusMerchantIdentityInfoActivity$$ViewBinder<T extends BusMerchantIdentityInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string is only used by the Finder to build its error message when a required
   * view is missing or has the wrong type. Lookups stop at the first such failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each listener has to be attached right
    // after its own lookup, before the variable is overwritten by the next view.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.<TitleBar>castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_legal_name, "field 'tvLegalName'");
    target.tvLegalName = finder.<EditText>castView(view, R.id.tv_legal_name, "field 'tvLegalName'");
    view = finder.findRequiredView(source, R.id.et_legal_idcardNo, "field 'etLegalIdcardNo'");
    target.etLegalIdcardNo = finder.<ClearEditText>castView(view, R.id.et_legal_idcardNo, "field 'etLegalIdcardNo'");
    view = finder.findRequiredView(source, R.id.et_legal_phoneNo, "field 'etLegalPhoneNo'");
    target.etLegalPhoneNo = finder.<ClearEditText>castView(view, R.id.et_legal_phoneNo, "field 'etLegalPhoneNo'");
    view = finder.findRequiredView(source, R.id.iv_scan_legal_name, "field 'ivScanLegalName' and method 'onIvScanLegalNameClicked'");
    target.ivScanLegalName = finder.<ImageView>castView(view, R.id.iv_scan_legal_name, "field 'ivScanLegalName'");
    // The debouncing listener ignores a second click until the first one has been dispatched, so a
    // quick double tap on the icon does not start the camera-permission flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onIvScanLegalNameClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_legal_idcardNo, "field 'ivScanLegalIdcardNo' and method 'onIvScanLegalIdcardNoClicked'");
    target.ivScanLegalIdcardNo = finder.<ImageView>castView(view, R.id.iv_scan_legal_idcardNo, "field 'ivScanLegalIdcardNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onIvScanLegalIdcardNoClicked();
      }
    });
    // The expiry field is a TextView that opens a date picker on click; it takes no typed input,
    // so this listener is the only way to set it by hand.
    view = finder.findRequiredView(source, R.id.et_legal_expiry, "field 'etLegalExpiry' and method 'onEtBankExpiryClicked'");
    target.etLegalExpiry = finder.<TextView>castView(view, R.id.et_legal_expiry, "field 'etLegalExpiry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEtBankExpiryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_oval_front, "field 'imgOvalFront'");
    target.imgOvalFront = finder.<ImageView>castView(view, R.id.img_oval_front, "field 'imgOvalFront'");
    view = finder.findRequiredView(source, R.id.img_oval_hand, "field 'imgOvalHand'");
    target.imgOvalHand = finder.<ImageView>castView(view, R.id.img_oval_hand, "field 'imgOvalHand'");
    view = finder.findRequiredView(source, R.id.text_input_idcardfront, "field 'textInputIdcardfront'");
    target.textInputIdcardfront = finder.<TextView>castView(view, R.id.text_input_idcardfront, "field 'textInputIdcardfront'");
    view = finder.findRequiredView(source, R.id.img_input_idcardfront, "field 'imgInputIdcardfront' and method 'onViewClicked'");
    target.imgInputIdcardfront = finder.<ImageView>castView(view, R.id.img_input_idcardfront, "field 'imgInputIdcardfront'");
    // Passing p0 lets onViewClicked switch on the clicked view's id. The back image and the
    // expiry-scan icon below reuse the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_input_idcardback, "field 'textInputIdcardback'");
    target.textInputIdcardback = finder.<TextView>castView(view, R.id.text_input_idcardback, "field 'textInputIdcardback'");
    view = finder.findRequiredView(source, R.id.img_input_idcardback, "field 'imgInputIdcardback' and method 'onViewClicked'");
    target.imgInputIdcardback = finder.<ImageView>castView(view, R.id.img_input_idcardback, "field 'imgInputIdcardback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_forever, "field 'cbForever'");
    target.cbForever = finder.<CheckBox>castView(view, R.id.cb_forever, "field 'cbForever'");
    // The next button and the expiry-scan icon have no field on the activity, so only a listener
    // is set for them and unbind has nothing to clear for either.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBtnNextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_legal_idcardExpiry, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fourteen fields assigned in bind. The click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvLegalName = null;
    target.etLegalIdcardNo = null;
    target.etLegalPhoneNo = null;
    target.ivScanLegalName = null;
    target.ivScanLegalIdcardNo = null;
    target.etLegalExpiry = null;
    target.imgOvalFront = null;
    target.imgOvalHand = null;
    target.textInputIdcardfront = null;
    target.imgInputIdcardfront = null;
    target.textInputIdcardback = null;
    target.imgInputIdcardback = null;
    target.cbForever = null;
  }
}

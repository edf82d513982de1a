/*
 * Connects the ID-card photo screen's layout to its fields and click handlers. bind looks up seven
 * views by resource ID, casts each to its field's type, and attaches click listeners to the two
 * photo slots and the next button. unbind clears those seven fields again. bind must run after the
 * layout is set, because every lookup is required.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class BusMerchantUploadIdCardPhotoActivity$$ViewBinder<T extends BusMerchantUploadIdCardPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an ID is missing from the source and names the field in the
    // message, so a layout that drops one of these IDs fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.img_oval_front, "field 'imgOvalFront'");
    target.imgOvalFront = finder.castView(view, R.id.img_oval_front, "field 'imgOvalFront'");
    view = finder.findRequiredView(source, R.id.img_oval_hand, "field 'imgOvalHand'");
    target.imgOvalHand = finder.castView(view, R.id.img_oval_hand, "field 'imgOvalHand'");
    view = finder.findRequiredView(source, R.id.text_input_idcardfront, "field 'textInputIdcardfront'");
    target.textInputIdcardfront = finder.castView(view, R.id.text_input_idcardfront, "field 'textInputIdcardfront'");
    view = finder.findRequiredView(source, R.id.img_input_idcardfront, "field 'imgInputIdcardfront' and method 'onImgInputIdcardfrontClicked'");
    target.imgInputIdcardfront = finder.castView(view, R.id.img_input_idcardfront, "field 'imgInputIdcardfront'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // starts the permission flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgInputIdcardfrontClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_input_idcardback, "field 'textInputIdcardback'");
    target.textInputIdcardback = finder.castView(view, R.id.text_input_idcardback, "field 'textInputIdcardback'");
    view = finder.findRequiredView(source, R.id.img_input_idcardback, "field 'imgInputIdcardback' and method 'onImgInputIdcardbackClicked'");
    target.imgInputIdcardback = finder.castView(view, R.id.img_input_idcardback, "field 'imgInputIdcardback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgInputIdcardbackClicked();
      }
    });
    // The next button has no field; only its listener is attached, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the fields but leaves the click listeners attached to the views.
    target.titleBar = null;
    target.imgOvalFront = null;
    target.imgOvalHand = null;
    target.textInputIdcardfront = null;
    target.imgInputIdcardfront = null;
    target.textInputIdcardback = null;
    target.imgInputIdcardback = null;
  }
}

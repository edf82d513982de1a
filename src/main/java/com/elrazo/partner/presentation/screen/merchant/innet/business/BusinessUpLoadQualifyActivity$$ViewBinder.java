/*
 * Connects the screen's views to the fields of BusinessUpLoadQualifyActivity and routes its
 * clicks, then detaches them again. bind looks up each view by resource id, casts it to the
 * field's type and stores it on the target. Five views (the add-photo image, the next button and
 * the three place images) also get a click listener. Each of those listeners calls the same
 * target.onViewClicked, which tells the views apart by id. unbind sets every field that bind
 * filled back to null.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * T is bounded by the activity so that bind and unbind can write its package-visible view fields
 * directly.
 */
public class BusinessUpLoadQualifyActivity$$ViewBinder<T extends BusinessUpLoadQualifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup overwrites it, so a listener must be
    // attached before the next findRequiredView call.
    View view;
    // The text argument names the field, and ButterKnife puts it in the error it raises when the
    // id is absent from the layout. The cast then checks that the view matches the field type,
    // here TitleBar.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.img_license, "field 'imgLicense'");
    target.imgLicense = finder.castView(view, R.id.img_license, "field 'imgLicense'");
    view = finder.findRequiredView(source, R.id.img_place, "field 'imgPlace'");
    target.imgPlace = finder.castView(view, R.id.img_place, "field 'imgPlace'");
    view = finder.findRequiredView(source, R.id.img_headdoor, "field 'imgHeaddoor'");
    target.imgHeaddoor = finder.castView(view, R.id.img_headdoor, "field 'imgHeaddoor'");
    view = finder.findRequiredView(source, R.id.img_premises, "field 'imgPremises'");
    target.imgPremises = finder.castView(view, R.id.img_premises, "field 'imgPremises'");
    view = finder.findRequiredView(source, R.id.img_pos, "field 'imgPos'");
    target.imgPos = finder.castView(view, R.id.img_pos, "field 'imgPos'");
    view = finder.findRequiredView(source, R.id.text_license, "field 'textLicense'");
    target.textLicense = finder.castView(view, R.id.text_license, "field 'textLicense'");
    view = finder.findRequiredView(source, R.id.text_place, "field 'textPlace'");
    target.textPlace = finder.castView(view, R.id.text_place, "field 'textPlace'");
    view = finder.findRequiredView(source, R.id.text_headdoor, "field 'textHeaddoor'");
    target.textHeaddoor = finder.castView(view, R.id.text_headdoor, "field 'textHeaddoor'");
    view = finder.findRequiredView(source, R.id.text_premises, "field 'textPremises'");
    target.textPremises = finder.castView(view, R.id.text_premises, "field 'textPremises'");
    view = finder.findRequiredView(source, R.id.text_pos, "field 'textPos'");
    target.textPos = finder.castView(view, R.id.text_pos, "field 'textPos'");
    view = finder.findRequiredView(source, R.id.text_addimg, "field 'textAddimg'");
    target.textAddimg = finder.castView(view, R.id.text_addimg, "field 'textAddimg'");
    // The description names both the field and the method because this one view feeds a field and
    // a click handler. A missing view is reported against both.
    view = finder.findRequiredView(source, R.id.img_addimg, "field 'imgAddimg' and method 'onViewClicked'");
    target.imgAddimg = finder.castView(view, R.id.img_addimg, "field 'imgAddimg'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending. Quick double taps across these five views therefore reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id to pick the action.
        target.onViewClicked(p0);
      }
    });
    // The next button is debounced here and checked again by DoubleClickUtils inside
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three place images share the handler. onViewClicked sets a different step code for each
    // before asking for permissions.
    view = finder.findRequiredView(source, R.id.img_public_place1, "field 'imgPublicPlace1' and method 'onViewClicked'");
    target.imgPublicPlace1 = finder.castView(view, R.id.img_public_place1, "field 'imgPublicPlace1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_public_place2, "field 'imgPublicPlace2' and method 'onViewClicked'");
    target.imgPublicPlace2 = finder.castView(view, R.id.img_public_place2, "field 'imgPublicPlace2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_public_place3, "field 'imgPublicPlace3' and method 'onViewClicked'");
    target.imgPublicPlace3 = finder.castView(view, R.id.img_public_place3, "field 'imgPublicPlace3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The place row gets no listener; the activity only toggles its visibility between steps.
    view = finder.findRequiredView(source, R.id.ll_public_place, "field 'llPublicPlace'");
    target.llPublicPlace = finder.castView(view, R.id.ll_public_place, "field 'llPublicPlace'");
    view = finder.findRequiredView(source, R.id.text_upload_notice, "field 'textUploadNotice'");
    target.textUploadNotice = finder.castView(view, R.id.text_upload_notice, "field 'textUploadNotice'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to views from the destroyed
    // layout. Any later use of them hits null.
    target.titleBar = null;
    target.imgLicense = null;
    target.imgPlace = null;
    target.imgHeaddoor = null;
    target.imgPremises = null;
    target.imgPos = null;
    target.textLicense = null;
    target.textPlace = null;
    target.textHeaddoor = null;
    target.textPremises = null;
    target.textPos = null;
    target.textAddimg = null;
    target.imgAddimg = null;
    target.btnNext = null;
    target.imgPublicPlace1 = null;
    target.imgPublicPlace2 = null;
    target.imgPublicPlace3 = null;
    target.llPublicPlace = null;
    target.textUploadNotice = null;
  }
}

/*
 * Connects the qualification-upload activity to its layout. bind looks up each required view in
 * the source, casts it into the matching field of the target, and attaches debounced click
 * listeners to the add-image view, the three place images and the next button, all of which call
 * the target's onViewClicked. unbind sets the same fields back to null so the target stops holding
 * the views. bind must run before any of those fields is read, and the fields must be reachable
 * from this class, since it assigns them directly.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

/**
 * Typed on T, so one binder serves the activity or a subclass of it; the fields are written by
 * plain assignment, which needs them to be non-private and in this package.
 */
public class BusPrivateUpLoadQualifyActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.merchant.innet.business.BusPrivateUpLoadQualifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each listener is attached right after its own
    // lookup, before view is reassigned, so every listener lands on the widget it was meant for.
    View view;
    // findRequiredView fails with an error that quotes the field description when the id is absent
    // from the layout, so a layout that drops any of these ids breaks at bind time rather than on
    // first use.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView converts the found view to the field's declared type, here TitleBar, and reports
    // the same description if the view is of another type.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.img_private_license, "field 'imgPrivateLicense'");
    target.imgPrivateLicense = finder.castView(view, R.id.img_private_license, "field 'imgPrivateLicense'");
    view = finder.findRequiredView(source, R.id.img_private_headdoor, "field 'imgPrivateHeaddoor'");
    target.imgPrivateHeaddoor = finder.castView(view, R.id.img_private_headdoor, "field 'imgPrivateHeaddoor'");
    view = finder.findRequiredView(source, R.id.img_private_place, "field 'imgPrivatePlace'");
    target.imgPrivatePlace = finder.castView(view, R.id.img_private_place, "field 'imgPrivatePlace'");
    view = finder.findRequiredView(source, R.id.text_private_license, "field 'textPrivateLicense'");
    target.textPrivateLicense = finder.castView(view, R.id.text_private_license, "field 'textPrivateLicense'");
    view = finder.findRequiredView(source, R.id.text_private_headdoor, "field 'textPrivateHeaddoor'");
    target.textPrivateHeaddoor = finder.castView(view, R.id.text_private_headdoor, "field 'textPrivateHeaddoor'");
    view = finder.findRequiredView(source, R.id.text_private_place, "field 'textPrivatePlace'");
    target.textPrivatePlace = finder.castView(view, R.id.text_private_place, "field 'textPrivatePlace'");
    view = finder.findRequiredView(source, R.id.img_private_checkstand, "field 'imgPrivateCheckstand'");
    target.imgPrivateCheckstand = finder.castView(view, R.id.img_private_checkstand, "field 'imgPrivateCheckstand'");
    view = finder.findRequiredView(source, R.id.img_private_group, "field 'imgPrivateGroup'");
    target.imgPrivateGroup = finder.castView(view, R.id.img_private_group, "field 'imgPrivateGroup'");
    view = finder.findRequiredView(source, R.id.img_private_lease, "field 'imgPrivateLease'");
    target.imgPrivateLease = finder.castView(view, R.id.img_private_lease, "field 'imgPrivateLease'");
    view = finder.findRequiredView(source, R.id.text_private_checkstand, "field 'textPrivateCheckstand'");
    target.textPrivateCheckstand = finder.castView(view, R.id.text_private_checkstand, "field 'textPrivateCheckstand'");
    view = finder.findRequiredView(source, R.id.text_private_group, "field 'textPrivateGroup'");
    target.textPrivateGroup = finder.castView(view, R.id.text_private_group, "field 'textPrivateGroup'");
    view = finder.findRequiredView(source, R.id.text_private_lease, "field 'textPrivateLease'");
    target.textPrivateLease = finder.castView(view, R.id.text_private_lease, "field 'textPrivateLease'");
    view = finder.findRequiredView(source, R.id.text_private_title, "field 'textPrivateTitle'");
    target.textPrivateTitle = finder.castView(view, R.id.text_private_title, "field 'textPrivateTitle'");
    // The description names both the field and the handler because this view also drives
    // onViewClicked; the four image ids and btn_next are the only ids wired for clicks.
    view = finder.findRequiredView(source, R.id.img_private_addimg, "field 'imgPrivateAddimg' and method 'onViewClicked'");
    target.imgPrivateAddimg = finder.castView(view, R.id.img_private_addimg, "field 'imgPrivateAddimg'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, then
    // doClick hands the view to onViewClicked, where the view id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_private_place1, "field 'imgPrivatePlace1' and method 'onViewClicked'");
    target.imgPrivatePlace1 = finder.castView(view, R.id.img_private_place1, "field 'imgPrivatePlace1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_private_place2, "field 'imgPrivatePlace2' and method 'onViewClicked'");
    target.imgPrivatePlace2 = finder.castView(view, R.id.img_private_place2, "field 'imgPrivatePlace2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_private_place3, "field 'imgPrivatePlace3' and method 'onViewClicked'");
    target.imgPrivatePlace3 = finder.castView(view, R.id.img_private_place3, "field 'imgPrivatePlace3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPrivatePlace is bound but not clickable; the activity toggles its visibility to show or
    // hide the three place images.
    view = finder.findRequiredView(source, R.id.ll_private_place, "field 'llPrivatePlace'");
    target.llPrivatePlace = finder.castView(view, R.id.ll_private_place, "field 'llPrivatePlace'");
    // The next button's click passes through this debounce first, then through DoubleClickUtils.isFastDoubleClick
    // in onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; unbind below must clear every field set here, so any field added to bind needs
    // a matching null assignment there.
    view = finder.findRequiredView(source, R.id.text_upload_notice, "field 'textUploadNotice'");
    target.textUploadNotice = finder.castView(view, R.id.text_upload_notice, "field 'textUploadNotice'");
  }

  /**
   * Clearing the fields lets the views be collected; after this, dereferencing any of them in the
   * target throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.imgPrivateLicense = null;
    target.imgPrivateHeaddoor = null;
    target.imgPrivatePlace = null;
    target.textPrivateLicense = null;
    target.textPrivateHeaddoor = null;
    target.textPrivatePlace = null;
    target.imgPrivateCheckstand = null;
    target.imgPrivateGroup = null;
    target.imgPrivateLease = null;
    target.textPrivateCheckstand = null;
    target.textPrivateGroup = null;
    target.textPrivateLease = null;
    target.textPrivateTitle = null;
    target.imgPrivateAddimg = null;
    target.imgPrivatePlace1 = null;
    target.imgPrivatePlace2 = null;
    target.imgPrivatePlace3 = null;
    target.llPrivatePlace = null;
    target.btnNext = null;
    target.textUploadNotice = null;
  }
}

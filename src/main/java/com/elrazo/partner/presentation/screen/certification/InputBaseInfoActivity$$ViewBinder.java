/*
 * Connects an InputBaseInfoActivity to its layout. bind looks up each required view by id in
 * source, casts it into the matching activity field, and sets click listeners that forward to the
 * activity's handlers. unbind clears those fields again. bind has to run before the activity reads
 * any of the fields. The text arguments only label the field or method in the error raised when a
 * view is missing or has the wrong type.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * T lets one binder serve InputBaseInfoActivity or any subclass, because every field is set
 * through the generic target.
 */
public class InputBaseInfoActivity$$ViewBinder<T extends InputBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener applies to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_idcardNo, "field 'etIdcardNo'");
    target.etIdcardNo = finder.castView(view, R.id.et_idcardNo, "field 'etIdcardNo'");
    // tv_addressname both fills a field and gets a click handler, so its description names both
    // uses, and a failed lookup points at either one.
    view = finder.findRequiredView(source, R.id.tv_addressname, "field 'tvAddressName' and method 'onViewClicked'");
    target.tvAddressName = finder.castView(view, R.id.tv_addressname, "field 'tvAddressName'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, then calls
    // doClick with the clicked view, which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the call goes to the same
        // activity object that bind was given.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_oval_front, "field 'imgOvalFront'");
    target.imgOvalFront = finder.castView(view, R.id.img_oval_front, "field 'imgOvalFront'");
    view = finder.findRequiredView(source, R.id.img_ovalback, "field 'imgOvalBack'");
    target.imgOvalBack = finder.castView(view, R.id.img_ovalback, "field 'imgOvalBack'");
    view = finder.findRequiredView(source, R.id.img_oval_hand, "field 'imgOvalHand'");
    target.imgOvalHand = finder.castView(view, R.id.img_oval_hand, "field 'imgOvalHand'");
    view = finder.findRequiredView(source, R.id.text_input_idcardfront, "field 'textInputIdcardfront'");
    target.textInputIdcardfront = finder.castView(view, R.id.text_input_idcardfront, "field 'textInputIdcardfront'");
    view = finder.findRequiredView(source, R.id.img_input_idcardfront, "field 'imgInputIdcardfront' and method 'onViewClicked'");
    target.imgInputIdcardfront = finder.castView(view, R.id.img_input_idcardfront, "field 'imgInputIdcardfront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_input_idcardback, "field 'textInputIdcardback'");
    target.textInputIdcardback = finder.castView(view, R.id.text_input_idcardback, "field 'textInputIdcardback'");
    view = finder.findRequiredView(source, R.id.img_input_idcardback, "field 'imgInputIdcardback' and method 'onViewClicked'");
    target.imgInputIdcardback = finder.castView(view, R.id.img_input_idcardback, "field 'imgInputIdcardback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_input_idcardhand, "field 'textInputIdcardhand'");
    target.textInputIdcardhand = finder.castView(view, R.id.text_input_idcardhand, "field 'textInputIdcardhand'");
    view = finder.findRequiredView(source, R.id.img_input_idcardhand, "field 'imgInputIdcardhand' and method 'onViewClicked'");
    target.imgInputIdcardhand = finder.castView(view, R.id.img_input_idcardhand, "field 'imgInputIdcardhand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_scan_name has no field on the activity, so only its click is bound. doClick drops the
    // view because onIvScanNameClicked takes no argument.
    view = finder.findRequiredView(source, R.id.iv_scan_name, "method 'onIvScanNameClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanNameClicked();
      }
    });
    // iv_scan_idcard is bound the same way, and its handler starts the same camera-permission
    // request as the name scan.
    view = finder.findRequiredView(source, R.id.iv_scan_idcard, "method 'onIvScanIdcardClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanIdcardClicked();
      }
    });
  }

  /**
   * Nulls the fourteen fields that bind assigned. The two click-only views have no field to clear,
   * and the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.etName = null;
    target.etIdcardNo = null;
    target.tvAddressName = null;
    target.imgOvalFront = null;
    target.imgOvalBack = null;
    target.imgOvalHand = null;
    target.textInputIdcardfront = null;
    target.imgInputIdcardfront = null;
    target.textInputIdcardback = null;
    target.imgInputIdcardback = null;
    target.textInputIdcardhand = null;
    target.imgInputIdcardhand = null;
    target.btnNext = null;
  }
}

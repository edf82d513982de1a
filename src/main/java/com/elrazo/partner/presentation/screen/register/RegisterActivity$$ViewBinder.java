/*
 * Connects RegisterActivity's views and click handlers to its layout. bind looks up each id in
 * source and casts it into the matching activity field. For four of the views it also attaches a
 * debouncing click listener that calls an activity method, and unbind clears the eight view fields
 * again. The mapping goes by id: btn_next calls onTvGetcodeClicked and tv_getcode calls
 * onBtnNextClicked.
 */
package com.elrazo.partner.presentation.screen.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every one of these views must exist. castView uses the same text when the view's type does
    // not match the field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_vfcode, "field 'etVfcode'");
    target.etVfcode = finder.castView(view, R.id.et_vfcode, "field 'etVfcode'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onBtnNextClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_invite, "field 'etInvite'");
    target.etInvite = finder.castView(view, R.id.et_invite, "field 'etInvite'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onTvCallClicked'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCallClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onTvProtocolClicked'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvProtocolClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onTvGetcodeClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGetcodeClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.titleBar = null;
    target.etPhone = null;
    target.etVfcode = null;
    target.tvGetcode = null;
    target.etInvite = null;
    target.tvCall = null;
    target.tvProtocol = null;
    target.btnNext = null;
  }
}

/*
 * Connects SettingActivity to its layout. bind looks up the title bar and stores it in the
 * activity's field. It then gives each of six row or button views a debouncing click listener that
 * calls the matching activity method. unbind clears only the title bar field.
 */
package com.elrazo.partner.presentation.screen.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not found in the source. A
    // layout missing any of these seven views therefore cannot be bound.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.myinfo_line, "method 'onMyinfoLineClicked'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a rapid
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyinfoLineClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.address_line, "method 'onAddressLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressLineClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gesturepwd_line, "method 'onGesturepwdLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGesturepwdLineClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.changeloginpwd_line, "method 'onChangeloginpwdLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeloginpwdLineClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.changetradepwd_line, "method 'onChangetradepwdLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangetradepwdLineClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onBtnLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field reference is cleared. The click listeners set in bind stay attached to their
    // views.
    target.titleBar = null;
  }
}

/*
 * Binds RegisterNextActivity's title bar, hint text, code input and resend text by id, and routes
 * clicks on the resend text to onViewClicked. unbind clears those four fields again.
 */
package com.elrazo.partner.presentation.screen.register;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.InputCodeView;
import com.elrazo.partner.presentation.views.TitleBar;

public class RegisterNextActivity$$ViewBinder<T extends RegisterNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the bound source, so the layout must
    // contain all four views.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.tv_hinttext, "field 'tvHinttext'");
    target.tvHinttext = finder.castView(view, R.id.tv_hinttext, "field 'tvHinttext'");
    view = finder.findRequiredView(source, R.id.inputCodeView, "field 'inputCodeView'");
    target.inputCodeView = finder.castView(view, R.id.inputCodeView, "field 'inputCodeView'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, which limits
    // how often onViewClicked can fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Drops the activity's view references; the click listener set in bind stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.titlebar = null;
    target.tvHinttext = null;
    target.inputCodeView = null;
    target.tvReset = null;
  }
}

/*
 * Connects MerchantNetInFinishActivity to its layout. bind looks up the title bar, the home link
 * and the bind-terminal button by id, stores them in the target's fields, and sends clicks on the
 * last two to the activity's handlers. unbind clears the three fields.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class MerchantNetInFinishActivity$$ViewBinder<T extends MerchantNetInFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the view tree, so the
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onTvToHomeClicked'");
    target.tvToHome = finder.castView(view, R.id.tv_to_home, "field 'tvToHome'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onTvToHomeClicked();
          }
        });
    view = finder.findRequiredView(source, R.id.btn_bind_terminal, "field 'btnBindTerminal' and method 'onBtnBindTerminalClicked'");
    target.btnBindTerminal = finder.castView(view, R.id.btn_bind_terminal, "field 'btnBindTerminal'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onBtnBindTerminalClicked();
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.titlebar = null;
    target.tvToHome = null;
    target.btnBindTerminal = null;
  }
}

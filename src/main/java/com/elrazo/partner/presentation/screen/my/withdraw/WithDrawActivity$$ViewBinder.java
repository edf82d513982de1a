/*
 * Binds WithDrawActivity's four view fields to the views with matching ids in source, and routes
 * clicks on three other views to the activity's handler methods. unbind later clears the four
 * fields. Each lookup is required, so bind fails if the layout lacks any of the seven ids, and the
 * quoted field or method name appears in the failure message.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_can_withdraw_amount, "field 'tvCanWithdrawAmount'");
    target.tvCanWithdrawAmount = finder.castView(view, R.id.tv_can_withdraw_amount, "field 'tvCanWithdrawAmount'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_all, "method 'onTvWithdrawAllClicked'");
    // DebouncingOnClickListener ignores further clicks until the reset it posts after a click has
    // run, so rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWithdrawAllClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'onBtnWithdrawClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnWithdrawClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reason, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind stay on their views.
    target.titleBar = null;
    target.tvBank = null;
    target.tvAmount = null;
    target.tvCanWithdrawAmount = null;
  }
}

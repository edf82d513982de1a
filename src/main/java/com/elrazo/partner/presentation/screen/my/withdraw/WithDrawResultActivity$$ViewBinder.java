/*
 * Binds the withdrawal result layout's views to WithDrawResultActivity fields and routes the
 * finish button to onViewClicked; bind needs the layout already set, and unbind clears the field
 * references so the views can be released.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class WithDrawResultActivity$$ViewBinder<T extends WithDrawResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.iv_issuccess, "field 'ivIssuccess'");
    target.ivIssuccess = finder.castView(view, R.id.iv_issuccess, "field 'ivIssuccess'");
    view = finder.findRequiredView(source, R.id.tv_issuccess, "field 'tvIssuccess'");
    target.tvIssuccess = finder.castView(view, R.id.tv_issuccess, "field 'tvIssuccess'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.linear_hint, "field 'linearHint'");
    target.linearHint = finder.castView(view, R.id.linear_hint, "field 'linearHint'");
    // The finish button gets no field, only a click handler, and the debouncing listener drops
    // repeat taps that come before it re-enables itself on the main thread.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listener stays attached to the button.
    target.titleBar = null;
    target.tvAmount = null;
    target.tvBank = null;
    target.ivIssuccess = null;
    target.tvIssuccess = null;
    target.tvHint = null;
    target.linearHint = null;
  }
}

/*
 * Connects an IdCardBackActivity to its layout. bind finds each required view by resource id,
 * casts it into the matching target field, and attaches a debounced click listener to the confirm
 * button that calls finishWithResult. unbind clears the same fields again.
 */
package com.elrazo.partner.presentation.screen.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class IdCardBackActivity$$ViewBinder<T extends IdCardBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error thrown when the id is missing from the layout,
    // so it names the field that failed.
    view = finder.findRequiredView(source, R.id.tv_give_organs, "field 'tvGiveOrgans'");
    target.tvGiveOrgans = finder.castView(view, R.id.tv_give_organs, "field 'tvGiveOrgans'");
    view = finder.findRequiredView(source, R.id.tv_limit_day, "field 'tvLimitDay'");
    target.tvLimitDay = finder.castView(view, R.id.tv_limit_day, "field 'tvLimitDay'");
    view = finder.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIdcardBack'");
    target.ivIdcardBack = finder.castView(view, R.id.iv_idcard_back, "field 'ivIdcardBack'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // This view is looked up only to attach the listener, so no field keeps it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'finishWithResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishWithResult();
      }
    });
  }

  /**
   * Only the four view fields are cleared here; the confirm button's listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvGiveOrgans = null;
    target.tvLimitDay = null;
    target.ivIdcardBack = null;
    target.titleBar = null;
  }
}

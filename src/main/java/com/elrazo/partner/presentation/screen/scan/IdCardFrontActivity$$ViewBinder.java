/*
 * Connects an IdCardFrontActivity to its layout. bind looks up five required views by id and casts
 * each into its target field. It also gives the confirm button a debounced listener that calls
 * finishWithResult. unbind clears those five fields.
 */
package com.elrazo.partner.presentation.screen.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class IdCardFrontActivity$$ViewBinder<T extends IdCardFrontActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront'");
    target.ivIdcardFront = finder.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'");
    // The id is lowercase titlebar here, unlike titleBar on the back screen. It has to match the
    // id in activity_idcard_front, or the lookup throws.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    // The button is only used to attach the click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'finishWithResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishWithResult();
      }
    });
  }

  /**
   * The listener on the confirm button is not removed here, only the field references.
   */
  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvNum = null;
    target.tvName = null;
    target.ivIdcardFront = null;
    target.titleBar = null;
  }
}

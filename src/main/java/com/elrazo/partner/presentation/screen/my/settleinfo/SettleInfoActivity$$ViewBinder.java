/*
 * Connects SettleInfoActivity's annotated fields and click handler to its layout. bind looks up
 * each required view by id, casts it to the field's type and assigns it, then wires the
 * change-number view to onViewClicked. unbind clears the six view fields afterward.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class SettleInfoActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if an id is absent from the
   * source layout. Changing an id here without the layout therefore breaks binding at runtime.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.<TitleBar>castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.<TextView>castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.tv_cardnum, "field 'tvCardnum'");
    target.tvCardnum = finder.<TextView>castView(view, R.id.tv_cardnum, "field 'tvCardnum'");
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'");
    target.tvBankname = finder.<TextView>castView(view, R.id.tv_bankname, "field 'tvBankname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.<TextView>castView(view, R.id.tv_phone, "field 'tvPhone'");
    // Only a click listener is attached for this id; the view is not stored in any field.
    view = finder.findRequiredView(source, R.id.tv_changenum, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls each view field so the activity stops referencing its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvCardnum = null;
    target.tvBankname = null;
    target.tvPhone = null;
  }
}

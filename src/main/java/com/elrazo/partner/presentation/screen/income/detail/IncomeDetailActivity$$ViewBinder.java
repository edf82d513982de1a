/*
 * Binds the two views an IncomeDetailActivity needs by finding each required id through the
 * ButterKnife finder and casting it to the field's type, then clears both fields again on unbind.
 */
package com.elrazo.partner.presentation.screen.income.detail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class IncomeDetailActivity$$ViewBinder<T extends IncomeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.lv_incomedetail, "field 'lvIncomedetail'");
    target.lvIncomedetail = (ListView) finder.castView(view, R.id.lv_incomedetail, "field 'lvIncomedetail'");
  }

  /**
   * Nulling the fields drops the activity's references to the bound views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lvIncomedetail = null;
  }
}

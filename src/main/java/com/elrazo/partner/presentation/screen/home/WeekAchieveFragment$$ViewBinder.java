/*
 * Binds WeekAchieveFragment's four annotated view fields to views found in the given source, and
 * clears them again on unbind. ButterKnife.bind reaches bind, and ButterKnife.unbind reaches
 * unbind.
 */
package com.elrazo.partner.presentation.screen.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.linechart.LineChart;

public class WeekAchieveFragment$$ViewBinder<T extends WeekAchieveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the id is absent from the source, so every
    // listed id must exist in the inflated layout. castView then checks that the found view fits
    // the field's type.
    view = finder.findRequiredView(source, R.id.tv_income_amount, "field 'tvIncomeAmount'");
    target.tvIncomeAmount = finder.castView(view, R.id.tv_income_amount, "field 'tvIncomeAmount'");
    view = finder.findRequiredView(source, R.id.tv_trade_amount, "field 'tvTradeAmount'");
    target.tvTradeAmount = finder.castView(view, R.id.tv_trade_amount, "field 'tvTradeAmount'");
    view = finder.findRequiredView(source, R.id.linechart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.linechart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment object
    // stays alive.
    target.tvIncomeAmount = null;
    target.tvTradeAmount = null;
    target.lineChart = null;
    target.ll_parent = null;
  }
}

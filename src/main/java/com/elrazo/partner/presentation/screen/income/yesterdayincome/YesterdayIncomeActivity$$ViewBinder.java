/*
 * Connects YesterdayIncomeActivity's annotated view fields and click methods to its layout. bind
 * looks up each view by id and casts it into the matching field, and for the three detail views it
 * also attaches click listeners that call back into the activity. unbind clears the same seven
 * fields. bind must run before the activity reads any of those fields.
 */
package com.elrazo.partner.presentation.screen.income.yesterdayincome;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class YesterdayIncomeActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when source has no view with that id, so a
    // layout that lacks any of these ids stops binding at that point instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_mer_income_amount, "field 'tvMerIncomeAmount'");
    target.tvMerIncomeAmount = finder.castView(view, R.id.tv_mer_income_amount, "field 'tvMerIncomeAmount'");
    view = finder.findRequiredView(source, R.id.tv_recommend_income_amount, "field 'tvRecommendIncomeAmount'");
    target.tvRecommendIncomeAmount = finder.castView(view, R.id.tv_recommend_income_amount, "field 'tvRecommendIncomeAmount'");
    view = finder.findRequiredView(source, R.id.tv_active_income_amount, "field 'tvActiveIncomeAmount'");
    target.tvActiveIncomeAmount = finder.castView(view, R.id.tv_active_income_amount, "field 'tvActiveIncomeAmount'");
    // Each detail view is stored in a field and also gets a click listener, so the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_mer_income_detail, "field 'tvMerIncomeDetail' and method 'onLvMerIncomeDetailClicked'");
    target.tvMerIncomeDetail = finder.castView(view, R.id.tv_mer_income_detail, "field 'tvMerIncomeDetail'");
    // DebouncingOnClickListener drops a repeat click that arrives before it has re-enabled itself,
    // so a quick double tap opens the detail screen once; the clicked view p0 is ignored and the
    // no-argument handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLvMerIncomeDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend_income_detail, "field 'tvRecommendIncomeDetail' and method 'onLvRecommendIncomeDetailClicked'");
    target.tvRecommendIncomeDetail = finder.castView(view, R.id.tv_recommend_income_detail, "field 'tvRecommendIncomeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLvRecommendIncomeDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_active_income_detail, "field 'tvActiveIncomeDetail' and method 'onLvActiveIncomeDetailClicked'");
    target.tvActiveIncomeDetail = finder.castView(view, R.id.tv_active_income_detail, "field 'tvActiveIncomeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLvActiveIncomeDetailClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tvMerIncomeAmount = null;
    target.tvRecommendIncomeAmount = null;
    target.tvActiveIncomeAmount = null;
    target.tvMerIncomeDetail = null;
    target.tvRecommendIncomeDetail = null;
    target.tvActiveIncomeDetail = null;
  }
}

/*
 * Binds the income fragment's layout views to its fields and hooks two click handlers, in the form
 * ButterKnife expects from a generated binder. bind runs once per created view. It makes a
 * required lookup for each id, casts the result to the field's type and assigns it. The
 * text_levelarchite and img_mp_level views also get debounced listeners that call back into the
 * fragment. unbind later clears every field that bind set.
 */
package com.elrazo.partner.presentation.screen.income;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class InComeFragment$$ViewBinder<T extends InComeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local View is reused for each lookup. The description string passed with each id is
    // the text ButterKnife puts in its error if the view is absent or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.gv_income_icon, "field 'gvIncomeIcon'");
    target.gvIncomeIcon = finder.castView(view, R.id.gv_income_icon, "field 'gvIncomeIcon'");
    // This view backs both a field and a click handler, so its description names both. The
    // listener goes on the same view object right after the field is assigned.
    view = finder.findRequiredView(source, R.id.text_levelarchite, "field 'textLevelarchite' and method 'normalRule'");
    target.textLevelarchite = finder.castView(view, R.id.text_levelarchite, "field 'textLevelarchite'");
    // DebouncingOnClickListener drops further clicks until the main thread has moved on, so a
    // burst of taps calls normalRule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.normalRule();
      }
    });
    // Field names and ids cross here. income_level_bg takes R.id.income_cr_level_bg, while
    // prelevel below takes R.id.income_level_bg.
    view = finder.findRequiredView(source, R.id.income_cr_level_bg, "field 'income_level_bg'");
    target.income_level_bg = finder.castView(view, R.id.income_cr_level_bg, "field 'income_level_bg'");
    view = finder.findRequiredView(source, R.id.underone_level_tv_progress, "field 'underone_level_tv_progress'");
    target.underone_level_tv_progress = finder.castView(view, R.id.underone_level_tv_progress, "field 'underone_level_tv_progress'");
    view = finder.findRequiredView(source, R.id.underone_level_progressbar, "field 'underone_level_progressbar'");
    target.underone_level_progressbar = finder.castView(view, R.id.underone_level_progressbar, "field 'underone_level_progressbar'");
    view = finder.findRequiredView(source, R.id.tv_prev_month_amt, "field 'prevMonthAmt'");
    target.prevMonthAmt = finder.castView(view, R.id.tv_prev_month_amt, "field 'prevMonthAmt'");
    view = finder.findRequiredView(source, R.id.tv_prev_income_amt_inc, "field 'prevIncomeAmtInc'");
    target.prevIncomeAmtInc = finder.castView(view, R.id.tv_prev_income_amt_inc, "field 'prevIncomeAmtInc'");
    view = finder.findRequiredView(source, R.id.income_level_bg, "field 'prelevel'");
    target.prelevel = finder.castView(view, R.id.income_level_bg, "field 'prelevel'");
    view = finder.findRequiredView(source, R.id.tv_mp_prev_month_amt, "field 'mpPrevMonthAmt'");
    target.mpPrevMonthAmt = finder.castView(view, R.id.tv_mp_prev_month_amt, "field 'mpPrevMonthAmt'");
    view = finder.findRequiredView(source, R.id.tv_mp_prev_income_amt_inc, "field 'mpPrevMonthAmtInc'");
    target.mpPrevMonthAmtInc = finder.castView(view, R.id.tv_mp_prev_income_amt_inc, "field 'mpPrevMonthAmtInc'");
    view = finder.findRequiredView(source, R.id.income_mp_level_bg, "field 'imgMpLevel'");
    target.imgMpLevel = finder.castView(view, R.id.income_mp_level_bg, "field 'imgMpLevel'");
    view = finder.findRequiredView(source, R.id.underone_mp_level_progressbar, "field 'prMpProgress'");
    target.prMpProgress = finder.castView(view, R.id.underone_mp_level_progressbar, "field 'prMpProgress'");
    view = finder.findRequiredView(source, R.id.underone_mp_level_tv_progress, "field 'tvMpProgress'");
    target.tvMpProgress = finder.castView(view, R.id.underone_mp_level_tv_progress, "field 'tvMpProgress'");
    // img_mp_level has no field. It is looked up only to attach the mpLevelRule click, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_mp_level, "method 'mpLevelRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mpLevelRule();
      }
    });
  }

  /**
   * Nulls the same fifteen fields bind assigned, so the fragment keeps no reference to the
   * destroyed view tree. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.viewpager = null;
    target.gvIncomeIcon = null;
    target.textLevelarchite = null;
    target.income_level_bg = null;
    target.underone_level_tv_progress = null;
    target.underone_level_progressbar = null;
    target.prevMonthAmt = null;
    target.prevIncomeAmtInc = null;
    target.prelevel = null;
    target.mpPrevMonthAmt = null;
    target.mpPrevMonthAmtInc = null;
    target.imgMpLevel = null;
    target.prMpProgress = null;
    target.tvMpProgress = null;
  }
}

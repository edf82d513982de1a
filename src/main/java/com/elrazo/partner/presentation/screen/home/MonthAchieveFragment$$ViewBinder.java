/*
 * Connects the four NumberProgressBar fields of a MonthAchieveFragment to views found by id in the
 * given source, and sends taps on the ll_parent view to toDetails through a
 * DebouncingOnClickListener. bind has to run before the fragment uses those fields, and unbind
 * sets them back to null. Every lookup is required, so a layout missing any of the five ids fails
 * inside bind instead of leaving a field null.
 */
package com.elrazo.partner.presentation.screen.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.NumberProgressBar;

// Generated code from Butter Knife. Do not modify!
public class MonthAchieveFragment$$ViewBinder<T extends MonthAchieveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pr_business, "field 'prBusinAmount'");
    target.prBusinAmount = finder.castView(view, R.id.pr_business, "field 'prBusinAmount'");
    view = finder.findRequiredView(source, R.id.pr_team, "field 'prTeamAmount'");
    target.prTeamAmount = finder.castView(view, R.id.pr_team, "field 'prTeamAmount'");
    view = finder.findRequiredView(source, R.id.pr_activity, "field 'prActivityAmount'");
    target.prActivityAmount = finder.castView(view, R.id.pr_activity, "field 'prActivityAmount'");
    view = finder.findRequiredView(source, R.id.pr_other, "field 'prOtherAmount'");
    target.prOtherAmount = finder.castView(view, R.id.pr_other, "field 'prOtherAmount'");
    // The ll_parent view is looked up only to attach the click handler and is never stored, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_parent, "method 'toDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetails();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.prBusinAmount = null;
    target.prTeamAmount = null;
    target.prActivityAmount = null;
    target.prOtherAmount = null;
  }
}

/*
 * Connects nine fields of MonthIncomeDetailsActivity to views found by id in the given source: the
 * date and back icons, the list, the title text, the title bar and four progress bars. Only
 * img_date gets a click handler here, which forwards to showDate through a
 * DebouncingOnClickListener; the activity sets the back icon's listener itself. unbind sets the
 * same nine fields to null, so the activity holds no view references after unbinding.
 */
package com.elrazo.partner.presentation.screen.home;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.NumberProgressBar;

// Generated code from Butter Knife. Do not modify!
public class MonthIncomeDetailsActivity$$ViewBinder<T extends MonthIncomeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The img_date view is both the chooseDate field and the click source, so the description
    // names both uses in case the id is missing.
    view = finder.findRequiredView(source, R.id.img_date, "field 'chooseDate' and method 'showDate'");
    target.chooseDate = finder.castView(view, R.id.img_date, "field 'chooseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDate();
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'back'");
    target.back = finder.castView(view, R.id.img_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = finder.castView(view, R.id.text_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleLayout, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.pr_business, "field 'prBusinAmount'");
    target.prBusinAmount = finder.castView(view, R.id.pr_business, "field 'prBusinAmount'");
    view = finder.findRequiredView(source, R.id.pr_team, "field 'prTeamAmount'");
    target.prTeamAmount = finder.castView(view, R.id.pr_team, "field 'prTeamAmount'");
    view = finder.findRequiredView(source, R.id.pr_activity, "field 'prActivityAmount'");
    target.prActivityAmount = finder.castView(view, R.id.pr_activity, "field 'prActivityAmount'");
    view = finder.findRequiredView(source, R.id.pr_other, "field 'prOtherAmount'");
    target.prOtherAmount = finder.castView(view, R.id.pr_other, "field 'prOtherAmount'");
  }

  @Override
  public void unbind(T target) {
    // unbind only clears the fields; the click listener set on img_date stays attached to that
    // view.
    target.chooseDate = null;
    target.back = null;
    target.mRecyclerView = null;
    target.title = null;
    target.titleBar = null;
    target.prBusinAmount = null;
    target.prTeamAmount = null;
    target.prActivityAmount = null;
    target.prOtherAmount = null;
  }
}

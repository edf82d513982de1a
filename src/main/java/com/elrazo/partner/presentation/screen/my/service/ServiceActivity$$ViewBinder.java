/*
 * Wires a ServiceActivity's views to its fields and click handlers: bind looks up each id in the
 * source, casts and stores two views, and attaches debounced listeners to three text views that
 * call the activity's handler methods. unbind clears the two stored fields.
 */
package com.elrazo.partner.presentation.screen.my.service;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field or method in that error message.
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.service_problem_listview, "field 'serviceProblemListview'");
    target.serviceProblemListview = (ListView) finder.castView(view, R.id.service_problem_listview, "field 'serviceProblemListview'");
    view = (View) finder.findRequiredView(source, R.id.service_commonproblem_textview, "method 'onServiceCommonproblemTextviewClicked'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceCommonproblemTextviewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.service_online_custom_textview, "method 'onServiceOnlineCustomTextviewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceOnlineCustomTextviewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.service_hotline_textview, "method 'onServiceHotlineTextviewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceHotlineTextviewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.titleBar = null;
    target.serviceProblemListview = null;
  }
}

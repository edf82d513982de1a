/*
 * Connects SocialFragment's view fields and its click handler to the views inflated from its
 * layout. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on the target. It then attaches a click listener to seven container
 * views, and every one of them forwards to target.onViewClicked, which tells them apart by view
 * id. unbind clears the twelve stored field references again.
 */
package com.elrazo.partner.presentation.screen.social;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.StickyNavLayout;

/**
 * The type bound lets one binder fill any SocialFragment subclass, since it only writes fields
 * declared on SocialFragment.
 */
public class SocialFragment$$ViewBinder<T extends SocialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the quoted field when the id is absent from the
    // layout, so binding stops at the first missing id rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'vp'");
    view = finder.findRequiredView(source, R.id.id_stick, "field 'idStick'");
    target.idStick = finder.castView(view, R.id.id_stick, "field 'idStick'");
    view = finder.findRequiredView(source, R.id.text_teamname, "field 'textTeamName'");
    target.textTeamName = finder.castView(view, R.id.text_teamname, "field 'textTeamName'");
    view = finder.findRequiredView(source, R.id.text_teamnum, "field 'textTeamNum'");
    target.textTeamNum = finder.castView(view, R.id.text_teamnum, "field 'textTeamNum'");
    view = finder.findRequiredView(source, R.id.text_nocertifion, "field 'textNocertifion'");
    target.textNocertifion = finder.castView(view, R.id.text_nocertifion, "field 'textNocertifion'");
    view = finder.findRequiredView(source, R.id.text_alltrad, "field 'textAlltrad'");
    target.textAlltrad = finder.castView(view, R.id.text_alltrad, "field 'textAlltrad'");
    view = finder.findRequiredView(source, R.id.text_income, "field 'textIncome'");
    target.textIncome = finder.castView(view, R.id.text_income, "field 'textIncome'");
    view = finder.findRequiredView(source, R.id.img_teamhead, "field 'imgTeamhead'");
    target.imgTeamhead = finder.castView(view, R.id.img_teamhead, "field 'imgTeamhead'");
    // viewToday and viewActivity are declared as plain View, so the found view is assigned without
    // a castView step.
    view = finder.findRequiredView(source, R.id.view_today, "field 'viewToday'");
    target.viewToday = view;
    view = finder.findRequiredView(source, R.id.view_activity, "field 'viewActivity'");
    target.viewActivity = view;
    view = finder.findRequiredView(source, R.id.text_today, "field 'textToday'");
    target.textToday = finder.castView(view, R.id.text_today, "field 'textToday'");
    view = finder.findRequiredView(source, R.id.text_activity, "field 'textActivity'");
    target.textActivity = finder.castView(view, R.id.text_activity, "field 'textActivity'");
    // The seven click targets are looked up only to attach listeners and are never stored on the
    // fragment, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_rangking, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current click's event has passed,
    // so a quick double tap on a row does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_task, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_today, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_activity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bible, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the twelve fields are nulled, and the listeners set in bind stay on their views. After
   * this, fragment code that touches these fields, such as setSelectColor or onGetTeamOverview,
   * would see null.
   */
  @Override
  public void unbind(T target) {
    target.vp = null;
    target.idStick = null;
    target.textTeamName = null;
    target.textTeamNum = null;
    target.textNocertifion = null;
    target.textAlltrad = null;
    target.textIncome = null;
    target.imgTeamhead = null;
    target.viewToday = null;
    target.viewActivity = null;
    target.textToday = null;
    target.textActivity = null;
  }
}

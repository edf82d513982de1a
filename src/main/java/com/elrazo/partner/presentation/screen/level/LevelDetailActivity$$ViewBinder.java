/*
 * Wires LevelDetailActivity's layout views into its fields and routes three clickable views to its
 * handler methods. bind looks up each id in source through the finder, casts the view to the
 * field's type and, for tv_level_pro, tv_level_upgrade and img_back, attaches a debouncing click
 * listener that calls the matching method on the activity. unbind sets the fifteen view fields
 * back to null so the activity no longer holds references to its views.
 */
package com.elrazo.partner.presentation.screen.level;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class LevelDetailActivity$$ViewBinder<T extends LevelDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each description string names the field or method that
    // needs the view, so an error from findRequiredView says which member's id was missing from
    // the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_exper, "field 'tvExper'");
    target.tvExper = finder.castView(view, R.id.tv_exper, "field 'tvExper'");
    view = finder.findRequiredView(source, R.id.tv_design, "field 'tvDesign'");
    target.tvDesign = finder.castView(view, R.id.tv_design, "field 'tvDesign'");
    // tv_level_pro is both stored in a field and clickable, so its description names both. The
    // listener is attached to the raw view returned by the lookup, not to the cast field.
    view = finder.findRequiredView(source, R.id.tv_level_pro, "field 'tvLevelPro' and method 'onTvLevelProClicked'");
    target.tvLevelPro = finder.castView(view, R.id.tv_level_pro, "field 'tvLevelPro'");
    // The debouncing listener turns rapid repeated taps into one call of the handler, so the
    // level-info page is not opened several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLevelProClicked();
      }
    });
    // Same pattern as tv_level_pro: the view is stored in a field and its click goes to
    // onTvLevelUpgradeClicked.
    view = finder.findRequiredView(source, R.id.tv_level_upgrade, "field 'tvLevelUpgrade' and method 'onTvLevelUpgradeClicked'");
    target.tvLevelUpgrade = finder.castView(view, R.id.tv_level_upgrade, "field 'tvLevelUpgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLevelUpgradeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_design_two, "field 'tvDesignTwo'");
    target.tvDesignTwo = finder.castView(view, R.id.tv_design_two, "field 'tvDesignTwo'");
    view = finder.findRequiredView(source, R.id.iv_current_photo, "field 'ivCurrentPhoto'");
    target.ivCurrentPhoto = finder.castView(view, R.id.iv_current_photo, "field 'ivCurrentPhoto'");
    view = finder.findRequiredView(source, R.id.tv_current_design, "field 'tvCurrentDesign'");
    target.tvCurrentDesign = finder.castView(view, R.id.tv_current_design, "field 'tvCurrentDesign'");
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'pbProgressbar'");
    target.pbProgressbar = finder.castView(view, R.id.pb_progressbar, "field 'pbProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.iv_next_photo, "field 'ivNextPhoto'");
    target.ivNextPhoto = finder.castView(view, R.id.iv_next_photo, "field 'ivNextPhoto'");
    view = finder.findRequiredView(source, R.id.tv_next_design, "field 'tvNextDesign'");
    target.tvNextDesign = finder.castView(view, R.id.tv_next_design, "field 'tvNextDesign'");
    view = finder.findRequiredView(source, R.id.tv_under, "field 'tvUnder'");
    target.tvUnder = finder.castView(view, R.id.tv_under, "field 'tvUnder'");
    view = finder.findRequiredView(source, R.id.iv_current_photo_over, "field 'ivCurrentPhotoOver'");
    target.ivCurrentPhotoOver = finder.castView(view, R.id.iv_current_photo_over, "field 'ivCurrentPhotoOver'");
    view = finder.findRequiredView(source, R.id.my_head, "field 'myHead'");
    target.myHead = finder.castView(view, R.id.my_head, "field 'myHead'");
    // img_back has no field in the activity and is looked up only to attach the back handler. That
    // is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. The click listeners stay attached to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvExper = null;
    target.tvDesign = null;
    target.tvLevelPro = null;
    target.tvLevelUpgrade = null;
    target.tvDesignTwo = null;
    target.ivCurrentPhoto = null;
    target.tvCurrentDesign = null;
    target.pbProgressbar = null;
    target.tvProgress = null;
    target.ivNextPhoto = null;
    target.tvNextDesign = null;
    target.tvUnder = null;
    target.ivCurrentPhotoOver = null;
    target.myHead = null;
  }
}

/*
 * Connects MyTeamActivity's fields to the views of its layout and wires up its click handling.
 * bind looks up each required view in source by id, casts it to the field's declared type and
 * stores it. Four of those views also get a debouncing listener that calls the single
 * onViewClicked method, which tells them apart by view id. unbind clears every view field so the
 * activity no longer holds the views, and it has to list each field that bind sets.
 */
package com.elrazo.partner.presentation.screen.social.team;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

/**
 * Typed on T so the same binder serves MyTeamActivity or any subclass. Fields are written
 * directly, so they must be visible from this package.
 */
public class MyTeamActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.social.team.MyTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error. A layout missing this view therefore fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.img_myteam_back, "field 'imgMyteamBack' and method 'onViewClicked'");
    // castView throws if the found view cannot be cast to the field's declared type.
    target.imgMyteamBack = finder.castView(view, R.id.img_myteam_back, "field 'imgMyteamBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_myteam_change, "field 'imgMyteamChange' and method 'onViewClicked'");
    target.imgMyteamChange = finder.castView(view, R.id.img_myteam_change, "field 'imgMyteamChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this view reach the case in onViewClicked that opens the share board.
    view = finder.findRequiredView(source, R.id.img_myteam_share, "field 'imgMyteamShare' and method 'onViewClicked'");
    target.imgMyteamShare = finder.castView(view, R.id.img_myteam_share, "field 'imgMyteamShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are fields only, with no click handling, except the last one.
    view = finder.findRequiredView(source, R.id.text_teamname, "field 'textTeamname'");
    target.textTeamname = finder.castView(view, R.id.text_teamname, "field 'textTeamname'");
    view = finder.findRequiredView(source, R.id.text_teamnum, "field 'textTeamnum'");
    target.textTeamnum = finder.castView(view, R.id.text_teamnum, "field 'textTeamnum'");
    view = finder.findRequiredView(source, R.id.text_nocertifion, "field 'textNocertifion'");
    target.textNocertifion = finder.castView(view, R.id.text_nocertifion, "field 'textNocertifion'");
    view = finder.findRequiredView(source, R.id.text_alltrad, "field 'textAlltrad'");
    target.textAlltrad = finder.castView(view, R.id.text_alltrad, "field 'textAlltrad'");
    view = finder.findRequiredView(source, R.id.text_income, "field 'textIncome'");
    target.textIncome = finder.castView(view, R.id.text_income, "field 'textIncome'");
    view = finder.findRequiredView(source, R.id.rank_num, "field 'textrankNum'");
    target.textrankNum = finder.castView(view, R.id.rank_num, "field 'textrankNum'");
    // No cast is needed because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.rl_redbg, "field 'rlRedbg'");
    target.rlRedbg = view;
    view = finder.findRequiredView(source, R.id.img_teamhead, "field 'imgTeamhead'");
    target.imgTeamhead = finder.castView(view, R.id.img_teamhead, "field 'imgTeamhead'");
    // These four avatars hold the first, second, third and fourth tier slots in that order. The
    // unnumbered circleImageView is the fourth.
    view = finder.findRequiredView(source, R.id.circleImageView1, "field 'circleImageView1'");
    target.circleImageView1 = finder.castView(view, R.id.circleImageView1, "field 'circleImageView1'");
    view = finder.findRequiredView(source, R.id.circleImageView2, "field 'circleImageView2'");
    target.circleImageView2 = finder.castView(view, R.id.circleImageView2, "field 'circleImageView2'");
    view = finder.findRequiredView(source, R.id.circleImageView3, "field 'circleImageView3'");
    target.circleImageView3 = finder.castView(view, R.id.circleImageView3, "field 'circleImageView3'");
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView'");
    target.circleImageView = finder.castView(view, R.id.circleImageView, "field 'circleImageView'");
    // Each tier has a level text and a name text. The second to fourth tiers also have a row
    // layout.
    view = finder.findRequiredView(source, R.id.tv_level_first, "field 'tvLevelFirst'");
    target.tvLevelFirst = finder.castView(view, R.id.tv_level_first, "field 'tvLevelFirst'");
    view = finder.findRequiredView(source, R.id.tv_name_first, "field 'tvNameFirst'");
    target.tvNameFirst = finder.castView(view, R.id.tv_name_first, "field 'tvNameFirst'");
    view = finder.findRequiredView(source, R.id.tv_level_second, "field 'tvLevelSecond'");
    target.tvLevelSecond = finder.castView(view, R.id.tv_level_second, "field 'tvLevelSecond'");
    view = finder.findRequiredView(source, R.id.tv_name_second, "field 'tvNameSecond'");
    target.tvNameSecond = finder.castView(view, R.id.tv_name_second, "field 'tvNameSecond'");
    view = finder.findRequiredView(source, R.id.linear_second, "field 'linearSecond'");
    target.linearSecond = finder.castView(view, R.id.linear_second, "field 'linearSecond'");
    view = finder.findRequiredView(source, R.id.tv_level_third, "field 'tvLevelThird'");
    target.tvLevelThird = finder.castView(view, R.id.tv_level_third, "field 'tvLevelThird'");
    view = finder.findRequiredView(source, R.id.tv_name_third, "field 'tvNameThird'");
    target.tvNameThird = finder.castView(view, R.id.tv_name_third, "field 'tvNameThird'");
    view = finder.findRequiredView(source, R.id.linear_third, "field 'linearThird'");
    target.linearThird = finder.castView(view, R.id.linear_third, "field 'linearThird'");
    view = finder.findRequiredView(source, R.id.tv_level_fourth, "field 'tvLevelFourth'");
    target.tvLevelFourth = finder.castView(view, R.id.tv_level_fourth, "field 'tvLevelFourth'");
    view = finder.findRequiredView(source, R.id.tv_name_fourth, "field 'tvNameFourth'");
    target.tvNameFourth = finder.castView(view, R.id.tv_name_fourth, "field 'tvNameFourth'");
    view = finder.findRequiredView(source, R.id.linear_fourth, "field 'linearFourth'");
    target.linearFourth = finder.castView(view, R.id.linear_fourth, "field 'linearFourth'");
    // This view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.text_teamdetails, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind but leaves the click listeners attached to the views. Any field
   * added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.imgMyteamBack = null;
    target.imgMyteamChange = null;
    target.imgMyteamShare = null;
    target.textTeamname = null;
    target.textTeamnum = null;
    target.textNocertifion = null;
    target.textAlltrad = null;
    target.textIncome = null;
    target.textrankNum = null;
    target.rlRedbg = null;
    target.imgTeamhead = null;
    target.circleImageView1 = null;
    target.circleImageView2 = null;
    target.circleImageView3 = null;
    target.circleImageView = null;
    target.tvLevelFirst = null;
    target.tvNameFirst = null;
    target.tvLevelSecond = null;
    target.tvNameSecond = null;
    target.linearSecond = null;
    target.tvLevelThird = null;
    target.tvNameThird = null;
    target.linearThird = null;
    target.tvLevelFourth = null;
    target.tvNameFourth = null;
    target.linearFourth = null;
  }
}

/*
 * Wires the team screen's layout views into the activity's fields and attaches the back-button
 * click handler, then clears those fields again on unbind. bind looks up each view by resource id
 * through the finder, casts it to the field's type and assigns it. unbind nulls the same twelve
 * fields. bind needs the layout already in place, since every lookup is a required one and fails
 * when the id is not found.
 */
package com.elrazo.partner.presentation.screen.social.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.MyGridView;

public class TeamNumActivity$$ViewBinder<T extends TeamNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error message raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    // img_rankback both fills a field and receives a click listener, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.img_rankback, "field 'imgRankback' and method 'onViewClicked'");
    target.imgRankback = finder.castView(view, R.id.img_rankback, "field 'imgRankback'");
    // The debouncing listener drops taps that arrive before clicks are re-enabled on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_nodata is bound like the others even though the activity never writes to it.
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = finder.findRequiredView(source, R.id.tv_level_first, "field 'tvLevelFirst'");
    target.tvLevelFirst = finder.castView(view, R.id.tv_level_first, "field 'tvLevelFirst'");
    view = finder.findRequiredView(source, R.id.tv_name_first, "field 'tvNameFirst'");
    target.tvNameFirst = finder.castView(view, R.id.tv_name_first, "field 'tvNameFirst'");
    view = finder.findRequiredView(source, R.id.tv_level_second, "field 'tvLevelSecond'");
    target.tvLevelSecond = finder.castView(view, R.id.tv_level_second, "field 'tvLevelSecond'");
    view = finder.findRequiredView(source, R.id.tv_name_second, "field 'tvNameSecond'");
    target.tvNameSecond = finder.castView(view, R.id.tv_name_second, "field 'tvNameSecond'");
    view = finder.findRequiredView(source, R.id.tv_level_third, "field 'tvLevelThird'");
    target.tvLevelThird = finder.castView(view, R.id.tv_level_third, "field 'tvLevelThird'");
    view = finder.findRequiredView(source, R.id.tv_name_third, "field 'tvNameThird'");
    target.tvNameThird = finder.castView(view, R.id.tv_name_third, "field 'tvNameThird'");
    view = finder.findRequiredView(source, R.id.img_teamsecond, "field 'imgTeamsecond'");
    target.imgTeamsecond = finder.castView(view, R.id.img_teamsecond, "field 'imgTeamsecond'");
    view = finder.findRequiredView(source, R.id.img_firstteam, "field 'imgFirstteam'");
    target.imgFirstteam = finder.castView(view, R.id.img_firstteam, "field 'imgFirstteam'");
    view = finder.findRequiredView(source, R.id.img_thirdteam, "field 'imgThirdteam'");
    target.imgThirdteam = finder.castView(view, R.id.img_thirdteam, "field 'imgThirdteam'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field releases the views once the activity is torn down, and any access
    // to them after unbind sees null.
    target.mygridview = null;
    target.imgRankback = null;
    target.tvNodata = null;
    target.tvLevelFirst = null;
    target.tvNameFirst = null;
    target.tvLevelSecond = null;
    target.tvNameSecond = null;
    target.tvLevelThird = null;
    target.tvNameThird = null;
    target.imgTeamsecond = null;
    target.imgFirstteam = null;
    target.imgThirdteam = null;
  }
}

/*
 * Connects the seven view fields of a MerchantCountActivity to views looked up by id in the
 * source. It also attaches debounced click handlers to the two tab labels, and these call back
 * into the activity. bind must run before any of these fields is read. unbind clears the same
 * seven fields but leaves the click listeners set on the views.
 */
package com.elrazo.partner.presentation.screen.income.merchantcount;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class MerchantCountActivity$$ViewBinder<T extends MerchantCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so every one of these views
    // must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.expand_lv_merchant, "field 'expandLvMerchant'");
    target.expandLvMerchant = finder.castView(view, R.id.expand_lv_merchant, "field 'expandLvMerchant'");
    view = finder.findRequiredView(source, R.id.tv_qpos, "field 'tvQpos' and method 'onTvQposClicked'");
    target.tvQpos = finder.castView(view, R.id.tv_qpos, "field 'tvQpos'");
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a fast
    // double tap requests the data once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvQposClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pos, "field 'tvPos' and method 'onTvPosClicked'");
    target.tvPos = finder.castView(view, R.id.tv_pos, "field 'tvPos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvPosClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qpos, "field 'ivQpos'");
    target.ivQpos = finder.castView(view, R.id.iv_qpos, "field 'ivQpos'");
    view = finder.findRequiredView(source, R.id.iv_pos, "field 'ivPos'");
    target.ivPos = finder.castView(view, R.id.iv_pos, "field 'ivPos'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.expandLvMerchant = null;
    target.tvQpos = null;
    target.tvPos = null;
    target.ivQpos = null;
    target.ivPos = null;
    target.tvNodata = null;
  }
}

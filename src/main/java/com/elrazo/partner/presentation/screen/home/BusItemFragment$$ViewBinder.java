/*
 * Binds BusItemFragment's lrecyclerview field to the required lrecyclerview id in the given
 * hierarchy and fails when that id is missing. unbind sets the field back to null.
 */
package com.elrazo.partner.presentation.screen.home;

import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elrazo.partner.R;

public class BusItemFragment$$ViewBinder<T extends com.elrazo.partner.presentation.screen.home.BusItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lrecyclerview, "field 'lrecyclerview'");
    target.lrecyclerview = finder.castView(view, R.id.lrecyclerview, "field 'lrecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.lrecyclerview = null;
  }
}

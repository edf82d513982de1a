/*
 * Binds AchievementDetailsFragment's mRecyclerView field to the required recyclerView id in the
 * given hierarchy and fails when that id is absent. unbind clears the field back to null.
 */
package com.elrazo.partner.presentation.screen.home;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elrazo.partner.R;

public class AchievementDetailsFragment$$ViewBinder<T extends com.elrazo.partner.presentation.screen.home.AchievementDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}

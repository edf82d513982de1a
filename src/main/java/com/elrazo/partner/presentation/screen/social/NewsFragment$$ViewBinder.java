/*
 * ButterKnife binder that finds the view with id id_stickynavlayout_innerscrollview in the source
 * and assigns it to the fragment's mRv field. Unbind sets that field back to null.
 */
package com.elrazo.partner.presentation.screen.social;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elrazo.partner.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view is required, so binding fails if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}

/*
 * Binds the terminal query screen's search box, list and title layout to QueryTerminalActivity
 * fields and sends taps on the date and back icons to btClick. unbind clears the three fields but
 * leaves the listeners attached.
 */
package com.elrazo.partner.presentation.screen.queryterminal;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;

public class QueryTerminalActivity$$ViewBinder<T extends QueryTerminalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_merName, "field 'etMerName'");
    target.etMerName = finder.castView(view, R.id.et_merName, "field 'etMerName'");
    view = finder.findRequiredView(source, R.id.rv_query_terminal, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_query_terminal, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.cl_title_layout, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.cl_title_layout, "field 'titleBar'");
    // Both icons share one handler, so btClick tells them apart by view.getId(); each listener is
    // debounced, so a repeat tap in quick succession is dropped.
    view = finder.findRequiredView(source, R.id.img_date, "method 'btClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'btClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etMerName = null;
    target.mRv = null;
    target.titleBar = null;
  }
}

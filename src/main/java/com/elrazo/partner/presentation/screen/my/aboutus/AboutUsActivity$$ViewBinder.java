/*
 * Connects the about-us screen's views to its fields: bind finds each view by id, casts it to the
 * field's type and assigns it, and unbind sets the same fields back to null.
 */
package com.elrazo.partner.presentation.screen.my.aboutus;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.vesion, "field 'version'");
    target.version = finder.castView(view, R.id.vesion, "field 'version'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override
  public void unbind(T target) {
    target.version = null;
    target.titleBar = null;
  }
}

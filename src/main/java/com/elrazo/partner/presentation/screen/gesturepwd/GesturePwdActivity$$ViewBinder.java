/*
 * Connects GesturePwdActivity's three view fields to its layout. bind looks up the title bar, the
 * pattern view and the hint text by id in the source hierarchy and casts each one into the
 * matching field. unbind sets the same fields back to null. Each lookup is required and fails when
 * its id is absent, so the layout must contain all three ids.
 */
package com.elrazo.partner.presentation.screen.gesturepwd;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.LocusPassWordView;
import com.elrazo.partner.presentation.views.TitleBar;

public class GesturePwdActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.gesturepwd.GesturePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.LocusPassWordView, "field 'locusPassWordView'");
    target.locusPassWordView = finder.castView(view, R.id.LocusPassWordView, "field 'locusPassWordView'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.locusPassWordView = null;
    target.tvHint = null;
  }
}

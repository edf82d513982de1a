/*
 * Binds WelcomeActivity's two layout fields. bind looks up each id with findRequiredView, which
 * throws if the view is absent, and casts the view to the field's type. unbind clears both
 * references again.
 */
package com.elrazo.partner.presentation.screen.welcome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elrazo.partner.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.ll_splash, "field 'llSplash'");
    target.llSplash = finder.castView(view, R.id.ll_splash, "field 'llSplash'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once unbinding happens.
    target.flContent = null;
    target.llSplash = null;
  }
}

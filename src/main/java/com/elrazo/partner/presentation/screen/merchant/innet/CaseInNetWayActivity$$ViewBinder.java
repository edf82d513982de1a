/*
 * ButterKnife binder for CaseInNetWayActivity. It sets the titleBar field and attaches debounced
 * click listeners from seven views to the activity's matching handler methods. findRequiredView
 * throws if an id is missing from the layout. unbind clears only the field, because the listeners
 * live on the views themselves.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * 入网信息
 */
public class CaseInNetWayActivity$$ViewBinder<T extends CaseInNetWayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the found view matches the field's type; the description string appears
    // in any error it raises.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap does not launch a screen twice.
    view = finder.findRequiredView(source, R.id.rv_personal_netin, "method 'onLvPersonalNetinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLvPersonalNetinClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_business_netin, "method 'onLvBusinessNetinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLvBusinessNetinClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_special_netin, "method 'onLvSpecialNetinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLvSpecialNetinClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_personal_netin, "method 'onIvPersonalNetinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvPersonalNetinClicked();
      }
    });
    // The handler name is written with a lowercase "s", matching onIvspecialNetinClicked in the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_special_netin, "method 'onIvspecialNetinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvspecialNetinClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mp_netin, "method 'onIvMpNetinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIvMpNetinClicked();
      }
    });
    // The code-plate row is wired to onMp, which starts its activity directly instead of going
    // through the router.
    view = finder.findRequiredView(source, R.id.rv_mp_netin, "method 'onMp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMp();
      }
    });
  }

  /**
   * Only titleBar is cleared here; the click listeners stay on the views and go away with them.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
  }
}

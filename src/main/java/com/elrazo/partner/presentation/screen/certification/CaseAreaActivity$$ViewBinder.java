/*
 * ButterKnife binder that fills CaseAreaActivity's titleBar and lvAddress from its layout by id
 * and clears both on unbind.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class CaseAreaActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.certification.CaseAreaActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lvAddress = null;
  }
}

/*
 * Binds CaseBankListActivity's title bar and bank ListView by id into its fields in bind, failing
 * if either id is missing from the layout. unbind nulls both fields so the activity holds no views
 * after teardown.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.banklist;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class CaseBankListActivity$$ViewBinder<T extends CaseBankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lv_banklist, "field 'lvBanklist'");
    target.lvBanklist = finder.castView(view, R.id.lv_banklist, "field 'lvBanklist'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.lvBanklist = null;
  }
}

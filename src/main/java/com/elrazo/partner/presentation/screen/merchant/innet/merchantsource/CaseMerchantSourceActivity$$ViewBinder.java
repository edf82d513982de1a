/*
 * Looks up the title bar and the merchant source list view by resource id in the given source and
 * assigns them to the target activity's fields. unbind sets both fields back to null.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantsource;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class CaseMerchantSourceActivity$$ViewBinder<T extends CaseMerchantSourceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the layout must contain both views. The
    // quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lv_casemerchantsource, "field 'lvCasemerchantsource'");
    target.lvCasemerchantsource = finder.castView(view, R.id.lv_casemerchantsource, "field 'lvCasemerchantsource'");
  }

  /**
   * Clearing the fields drops the activity's references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lvCasemerchantsource = null;
  }
}

/*
 * Looks up the title bar and the list view by resource id in the given source and assigns them to
 * the target activity's fields. unbind clears both fields again.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class CaseMerchantTypeThirdActivity$$ViewBinder<T extends CaseMerchantTypeThirdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so the layout must contain
    // both views. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lv_merchant_first, "field 'lvMerchantFirst'");
    target.lvMerchantFirst = finder.castView(view, R.id.lv_merchant_first, "field 'lvMerchantFirst'");
  }

  /**
   * Nulling the fields drops the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lvMerchantFirst = null;
  }
}

/*
 * Connects a CaseMerchantTypeSecondActivity's title bar and list fields to the titleBar and
 * lv_merchant_first views. These are the same ids the first screen uses, since both screens load
 * the activity_casebusscope layout.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class CaseMerchantTypeSecondActivity$$ViewBinder<T extends CaseMerchantTypeSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lv_merchant_first, "field 'lvMerchantFirst'");
    target.lvMerchantFirst = finder.castView(view, R.id.lv_merchant_first, "field 'lvMerchantFirst'");
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the two fields and leaves the views themselves untouched.
    target.titleBar = null;
    target.lvMerchantFirst = null;
  }
}

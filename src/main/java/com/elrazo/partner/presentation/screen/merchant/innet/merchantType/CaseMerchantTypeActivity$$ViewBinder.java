/*
 * Connects a CaseMerchantTypeActivity's title bar and list fields to the views with ids titleBar
 * and lv_merchant_first, and unbind clears both fields again.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class CaseMerchantTypeActivity$$ViewBinder<T extends CaseMerchantTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so a layout
    // without either view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lv_merchant_first, "field 'lvMerchantFirst'");
    target.lvMerchantFirst = finder.castView(view, R.id.lv_merchant_first, "field 'lvMerchantFirst'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lvMerchantFirst = null;
  }
}

/*
 * Wires the activity's title bar, expandable list and no-data label to their layout views by id,
 * and clears those fields again on unbind. Each lookup is required, so binding fails if an id is
 * missing from the inflated layout.
 */
package com.elrazo.partner.presentation.screen.income.partnercount;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class PartnerCountActivity$$ViewBinder<T extends PartnerCountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast to the declared field type, in the same order as the fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.expand_lv_merchant, "field 'expandLvMerchant'");
    target.expandLvMerchant = finder.castView(view, R.id.expand_lv_merchant, "field 'expandLvMerchant'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  /**
   * Nulls every bound field so the activity stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.expandLvMerchant = null;
    target.tvNodata = null;
  }
}

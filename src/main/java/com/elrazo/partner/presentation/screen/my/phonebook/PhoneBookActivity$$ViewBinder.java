/*
 * Connects the phone book screen's thirteen view fields to the views with matching ids, and
 * releases them again. bind does one lookup per field: findRequiredView finds the id under source
 * and fails with the quoted field name when the view is absent, then castView casts the found view
 * to the field's declared type. unbind sets the same thirteen fields back to null so the activity
 * stops holding its views. A new bound field in the activity needs both a lookup here and a reset
 * in unbind, using the same id and name.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class PhoneBookActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.my.phonebook.PhoneBookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns the target's fields directly, which works only because they are not private and this
   * class shares their package. Source is the root searched for each id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are independent of each other, but a missing id throws at that point, so the fields
    // after it are left unset.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.child_name, "field 'childName'");
    target.childName = finder.castView(view, R.id.child_name, "field 'childName'");
    view = finder.findRequiredView(source, R.id.child_phone, "field 'childPhone'");
    target.childPhone = finder.castView(view, R.id.child_phone, "field 'childPhone'");
    view = finder.findRequiredView(source, R.id.child_callimg, "field 'childCallimg'");
    target.childCallimg = finder.castView(view, R.id.child_callimg, "field 'childCallimg'");
    view = finder.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant'");
    target.tvMerchant = finder.castView(view, R.id.tv_merchant, "field 'tvMerchant'");
    view = finder.findRequiredView(source, R.id.lv_merchant, "field 'lvMerchant'");
    target.lvMerchant = finder.castView(view, R.id.lv_merchant, "field 'lvMerchant'");
    view = finder.findRequiredView(source, R.id.tv_partner, "field 'tvPartner'");
    target.tvPartner = finder.castView(view, R.id.tv_partner, "field 'tvPartner'");
    view = finder.findRequiredView(source, R.id.lv_partner, "field 'lvPartner'");
    target.lvPartner = finder.castView(view, R.id.lv_partner, "field 'lvPartner'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = finder.findRequiredView(source, R.id.sv_have_data, "field 'svHaveData'");
    target.svHaveData = finder.castView(view, R.id.sv_have_data, "field 'svHaveData'");
    view = finder.findRequiredView(source, R.id.linear_myspread, "field 'linearMyspread'");
    target.linearMyspread = finder.castView(view, R.id.linear_myspread, "field 'linearMyspread'");
    view = finder.findRequiredView(source, R.id.text_myspred, "field 'textMyspred'");
    target.textMyspred = finder.castView(view, R.id.text_myspred, "field 'textMyspred'");
  }

  /**
   * Clears exactly the fields that bind set and touches nothing else on the target.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.etSearch = null;
    target.childName = null;
    target.childPhone = null;
    target.childCallimg = null;
    target.tvMerchant = null;
    target.lvMerchant = null;
    target.tvPartner = null;
    target.lvPartner = null;
    target.tvNodata = null;
    target.svHaveData = null;
    target.linearMyspread = null;
    target.textMyspred = null;
  }
}

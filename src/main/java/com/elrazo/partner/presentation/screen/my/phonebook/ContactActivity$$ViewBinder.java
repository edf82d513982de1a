/*
 * Looks up the title bar, contact list and search field in the activity's layout by id and assigns
 * them to the activity's fields, then clears all three in unbind so the activity keeps no view
 * references afterwards; bind has to run before any of those fields is used.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is given the field name as a message, so a layout lacking one of these ids
    // stops binding with that name.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rv_contact, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_contact, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mRv = null;
    target.etSearch = null;
  }
}

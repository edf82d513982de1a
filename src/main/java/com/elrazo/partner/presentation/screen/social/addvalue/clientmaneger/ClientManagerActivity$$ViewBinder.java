/*
 * Connects the views of the client manager activity layout to the activity's fields and releases
 * them again. bind looks up each view by its id, casts it to the field's type and stores it.
 * unbind clears the same fields.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elrazo.partner.R;

// Generated code from Butter Knife. Do not modify!
public class ClientManagerActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger.ClientManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets a find followed by a cast. The quoted field name is passed to the finder with
   * both calls, along with the source the views are searched in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.img_back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.img_date, "field 'date'");
    target.date = (ImageView) finder.castView(view, R.id.img_date, "field 'date'");
    view = (View) finder.findRequiredView(source, R.id.et_input, "field 'searchInput'");
    target.searchInput = (EditText) finder.castView(view, R.id.et_input, "field 'searchInput'");
    view = (View) finder.findRequiredView(source, R.id.rv_client_manager, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv_client_manager, "field 'mRv'");
    view = (View) finder.findRequiredView(source, R.id.titleLayout, "field 'titleBar'");
    target.titleBar = (RelativeLayout) finder.castView(view, R.id.titleLayout, "field 'titleBar'");
  }

  /**
   * Sets all five bound fields to null so the target no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.date = null;
    target.searchInput = null;
    target.mRv = null;
    target.titleBar = null;
  }
}

/*
 * ButterKnife binder that looks up eight views in a PerformanceQueryActivity's layout by resource
 * ID and assigns them to the activity's package-private fields. unbind() clears the same eight
 * fields so the activity stops holding view references after teardown. Each ID is paired with the
 * field named in the description string, which is used only in error messages.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.performance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;

public class PerformanceQueryActivity$$ViewBinder<T extends PerformanceQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup; findRequiredView fails with the quoted field
    // description if the ID is absent, and castView fails if the view is not the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount1, "field 'applyNum'");
    target.applyNum = finder.castView(view, R.id.tv_amount1, "field 'applyNum'");
    view = finder.findRequiredView(source, R.id.tv_amount2, "field 'checkNum'");
    target.checkNum = finder.castView(view, R.id.tv_amount2, "field 'checkNum'");
    view = finder.findRequiredView(source, R.id.tv_amount3, "field 'makeComm'");
    target.makeComm = finder.castView(view, R.id.tv_amount3, "field 'makeComm'");
    view = finder.findRequiredView(source, R.id.tv_amount4, "field 'spreadComm'");
    target.spreadComm = finder.castView(view, R.id.tv_amount4, "field 'spreadComm'");
    view = finder.findRequiredView(source, R.id.tv_curr_month, "field 'currMonth'");
    target.currMonth = finder.castView(view, R.id.tv_curr_month, "field 'currMonth'");
    view = finder.findRequiredView(source, R.id.img_date, "field 'chooseDate'");
    target.chooseDate = finder.castView(view, R.id.img_date, "field 'chooseDate'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'back'");
    target.back = finder.castView(view, R.id.img_back, "field 'back'");
    // The title layout is bound last; the activity later offsets it below the status bar.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.titleLayout, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind() set, so the activity must not touch these views after unbind.
    target.applyNum = null;
    target.checkNum = null;
    target.makeComm = null;
    target.spreadComm = null;
    target.currMonth = null;
    target.chooseDate = null;
    target.back = null;
    target.mTitle = null;
  }
}

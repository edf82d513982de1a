/*
 * Connects the activity's title bar, two password inputs and next button to their layout views by
 * id, and sends debounced clicks on the button to the activity's onViewClicked. unbind clears
 * those same four references.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class WithDrawSetPwdActivity$$ViewBinder<T extends WithDrawSetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent from the layout, so
    // every bound field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_drawpwd_first, "field 'etDrawpwdFirst'");
    target.etDrawpwdFirst = finder.castView(view, R.id.et_drawpwd_first, "field 'etDrawpwdFirst'");
    view = finder.findRequiredView(source, R.id.et_drawpwd_ensure, "field 'etDrawpwdEnsure'");
    target.etDrawpwdEnsure = finder.castView(view, R.id.et_drawpwd_ensure, "field 'etDrawpwdEnsure'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The listener goes on the raw view rather than the cast field, and DebouncingOnClickListener
    // suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so nothing may touch the views until bind runs again.
    target.titleBar = null;
    target.etDrawpwdFirst = null;
    target.etDrawpwdEnsure = null;
    target.btnNext = null;
  }
}

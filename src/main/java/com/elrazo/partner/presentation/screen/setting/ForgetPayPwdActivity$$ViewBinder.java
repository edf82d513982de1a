/*
 * Binds the views of a ForgetPayPwdActivity by id. bind looks up the title bar, the ID-number
 * input and the add button in the given source, stores each in the target's fields, and wires the
 * button to target.onViewClicked. unbind clears the three fields.
 */
package com.elrazo.partner.presentation.screen.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class ForgetPayPwdActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.setting.ForgetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the missing
    // field in that error.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_idcardno, "field 'etIdcardno'");
    target.etIdcardno = finder.castView(view, R.id.et_idcardno, "field 'etIdcardno'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    // The debouncing listener filters clicks that arrive in quick succession before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.etIdcardno = null;
    target.btnAdd = null;
  }
}

/*
 * Binds the views of ForgetPwdActivity for ButterKnife. bind looks up each view by id in the
 * source, casts it into the matching field and attaches debounced click listeners to two of the
 * views, while unbind clears every field. findRequiredView fails with the quoted description when
 * an id is missing from the layout.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each setOnClickListener call applies to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_vfcode, "field 'etVfcode'");
    target.etVfcode = finder.castView(view, R.id.et_vfcode, "field 'etVfcode'");
    // Tapping tv_getcode runs onBtnNextClicked, which validates the phone number and code and then
    // calls mobVfyCodeChk.
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onBtnNextClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    // Tapping btn_next runs onTvGetcodeClicked, which validates the phone number and then calls
    // mobVfyCode.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onTvGetcodeClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGetcodeClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // After unbind every bound field is null, so any later access to these views throws a
    // NullPointerException.
    target.titleBar = null;
    target.etPhone = null;
    target.etVfcode = null;
    target.tvGetcode = null;
    target.btnNext = null;
  }
}

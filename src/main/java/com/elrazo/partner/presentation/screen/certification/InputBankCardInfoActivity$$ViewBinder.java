/*
 * ButterKnife binder for InputBankCardInfoActivity. bind looks up each required view in the source
 * and casts it into the matching target field. It then attaches click listeners that forward to
 * the activity's handlers: the photo image and next button go to onViewClicked(View), the scan
 * icon to onIvScanClicked, the city icon to onTvCaseAddressClicked, and the bank icon to the
 * no-argument onViewClicked. unbind later nulls the same fields.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class InputBankCardInfoActivity$$ViewBinder<T extends InputBankCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call overwrites it.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // layout edit that drops one of these ids breaks binding here.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_bankcardno, "field 'etBankcardNo'");
    target.etBankcardNo = finder.castView(view, R.id.et_bankcardno, "field 'etBankcardNo'");
    view = finder.findRequiredView(source, R.id.et_bankphone, "field 'etBankPhone'");
    target.etBankPhone = finder.castView(view, R.id.et_bankphone, "field 'etBankPhone'");
    // This view is both stored as a field and given a listener, which is why the description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.img_input_bankcard, "field 'imgInputBankcard' and method 'onViewClicked'");
    target.imgInputBankcard = finder.castView(view, R.id.img_input_bankcard, "field 'imgInputBankcard'");
    // The debouncing listener drops repeat clicks until the next frame. This works alongside
    // DoubleClickUtils.isFastDoubleClick in the handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'");
    target.tvBankname = finder.castView(view, R.id.tv_bankname, "field 'tvBankname'");
    view = finder.findRequiredView(source, R.id.tv_case_address, "field 'tvCaseAddress'");
    target.tvCaseAddress = finder.castView(view, R.id.tv_case_address, "field 'tvCaseAddress'");
    view = finder.findRequiredView(source, R.id.et_banksub, "field 'etBanksub'");
    target.etBanksub = finder.castView(view, R.id.et_banksub, "field 'etBanksub'");
    // The scan icon has no field; only its click listener is kept, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onIvScanClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case, "method 'onTvCaseAddressClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCaseAddressClicked();
      }
    });
    // This is the no-argument onViewClicked overload that opens the bank picker, not the
    // View-taking one used for the next button and photo.
    view = finder.findRequiredView(source, R.id.iv_case_bank, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the eight fields set in bind are cleared; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.etBankcardNo = null;
    target.etBankPhone = null;
    target.imgInputBankcard = null;
    target.btnNext = null;
    target.tvBankname = null;
    target.tvCaseAddress = null;
    target.etBanksub = null;
  }
}

/*
 * Binds each view of the private settlement form to a field of the fragment and attaches click
 * handlers. `bind` handles each view ID in turn. It looks the view up, casts it into the matching
 * field if there is one, and attaches a click handler that calls the fragment's single `onClick`
 * where the fragment wants one. `unbind` releases the field references once the views are gone.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

/**
 * Binder that fills the fragment's view fields from a root view and routes clicks back to the
 * fragment.
 */
public class MpMerchantSettlementPrivateFragment$$ViewBinder<T extends MpMerchantSettlementPrivateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One `view` variable is reused for every lookup. Each listener is attached right after its
    // lookup, before the variable is overwritten.
    View view;
    // `findRequiredView` fails when the ID is absent, and the text argument names the field in
    // that error. So every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_bank_card_num, "field 'etBankCardNum'");
    target.etBankCardNum = finder.castView(view, R.id.et_bank_card_num, "field 'etBankCardNum'");
    view = finder.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onClick'");
    target.imgScan = finder.castView(view, R.id.img_scan, "field 'imgScan'");
    // Quick repeated taps are dropped by the debouncing listener, so a double tap cannot start two
    // scans or pickers. Every handler forwards to the same `onClick`, which branches on the view
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_city, "field 'tvBankCity'");
    target.tvBankCity = finder.castView(view, R.id.tv_bank_city, "field 'tvBankCity'");
    view = finder.findRequiredView(source, R.id.et_bank_branch, "field 'etBankBranch' and method 'onClick'");
    target.etBankBranch = finder.castView(view, R.id.et_bank_branch, "field 'etBankBranch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_validity_period, "field 'etValidityPeriod' and method 'onClick'");
    target.etValidityPeriod = finder.castView(view, R.id.tv_validity_period, "field 'etValidityPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_for_long, "field 'cbForLong'");
    target.cbForLong = finder.castView(view, R.id.cb_for_long, "field 'cbForLong'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.img_bank_card_positive, "field 'imgCardPositive' and method 'onClick'");
    target.imgCardPositive = finder.castView(view, R.id.img_bank_card_positive, "field 'imgCardPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_bank_card_reverse, "field 'imgCardReverse' and method 'onClick'");
    target.imgCardReverse = finder.castView(view, R.id.img_bank_card_reverse, "field 'imgCardReverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_dot_left, "field 'imgDotLeft'");
    target.imgDotLeft = finder.castView(view, R.id.img_dot_left, "field 'imgDotLeft'");
    // The field `imgDotRight` is filled from `img_dot_center`, and `tvRight` from `tv_center`.
    // Field names and view IDs differ here, so search by ID when changing the layout.
    view = finder.findRequiredView(source, R.id.img_dot_center, "field 'imgDotRight'");
    target.imgDotRight = finder.castView(view, R.id.img_dot_center, "field 'imgDotRight'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_center, "field 'tvRight'");
    // The bank-city and bank-name rows have no field on the fragment. They are looked up only so
    // that their clicks reach `onClick`.
    view = finder.findRequiredView(source, R.id.rl_bank_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bank_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etBankCardNum = null;
    target.imgScan = null;
    target.tvBankName = null;
    target.tvBankCity = null;
    target.etBankBranch = null;
    target.etValidityPeriod = null;
    target.cbForLong = null;
    target.etPhoneNum = null;
    target.imgCardPositive = null;
    target.imgCardReverse = null;
    target.btNext = null;
    target.imgDotLeft = null;
    target.imgDotRight = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}

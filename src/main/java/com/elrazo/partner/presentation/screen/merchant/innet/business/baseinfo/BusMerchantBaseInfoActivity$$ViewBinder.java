/*
 * Connects the merchant base-info layout to the activity's fields and click handlers. bind looks
 * up each view by resource id in the source, casts it to the field's declared type and stores it.
 * It also attaches debounced click listeners that call the activity's handler methods.
 * findRequiredView throws if an id is absent from the layout, and castView throws if the view's
 * type does not match the field; the quoted description names the field or method in that error.
 * unbind nulls the same fields that bind filled but leaves the listeners attached to the views, so
 * it only makes sense after bind.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class BusMerchantBaseInfoActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until it is stored or
    // given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_bus_merName, "field 'etBusMerName'");
    target.etBusMerName = finder.castView(view, R.id.et_bus_merName, "field 'etBusMerName'");
    view = finder.findRequiredView(source, R.id.et_bus_no, "field 'etBusNo'");
    target.etBusNo = finder.castView(view, R.id.et_bus_no, "field 'etBusNo'");
    view = finder.findRequiredView(source, R.id.et_bus_scope, "field 'etBusScope'");
    target.etBusScope = finder.castView(view, R.id.et_bus_scope, "field 'etBusScope'");
    // The field called etBusAddress holds the tv_bus_address view, a TextView that the activity
    // fills from the address chooser's result rather than from typing.
    view = finder.findRequiredView(source, R.id.tv_bus_address, "field 'etBusAddress'");
    target.etBusAddress = finder.castView(view, R.id.tv_bus_address, "field 'etBusAddress'");
    view = finder.findRequiredView(source, R.id.tv_merchantType, "field 'tvMerchantType'");
    target.tvMerchantType = finder.castView(view, R.id.tv_merchantType, "field 'tvMerchantType'");
    view = finder.findRequiredView(source, R.id.tv_merchantSource, "field 'tvMerchantSource'");
    target.tvMerchantSource = finder.castView(view, R.id.tv_merchantSource, "field 'tvMerchantSource'");
    view = finder.findRequiredView(source, R.id.rab_setl_type_t0, "field 'rabSetlTypeT0'");
    target.rabSetlTypeT0 = finder.castView(view, R.id.rab_setl_type_t0, "field 'rabSetlTypeT0'");
    view = finder.findRequiredView(source, R.id.rab_setl_type_t1, "field 'rabSetlTypeT1'");
    target.rabSetlTypeT1 = finder.castView(view, R.id.rab_setl_type_t1, "field 'rabSetlTypeT1'");
    view = finder.findRequiredView(source, R.id.rag_setl_type, "field 'ragSetlType'");
    target.ragSetlType = finder.castView(view, R.id.rag_setl_type, "field 'ragSetlType'");
    // This view is both stored as a field and given a click handler, so the description names
    // both, and a failure message identifies either role.
    view = finder.findRequiredView(source, R.id.et_bus_expiry, "field 'etBusExpiry' and method 'onEtBankExpiryClicked'");
    target.etBusExpiry = finder.castView(view, R.id.et_bus_expiry, "field 'etBusExpiry'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted re-enable
    // runs, so a burst of taps on the expiry field opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target is captured from the final parameter, so the listener keeps calling the same
        // activity instance for as long as the view lives.
        target.onEtBankExpiryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'");
    target.etAddressDetail = finder.castView(view, R.id.et_address_detail, "field 'etAddressDetail'");
    view = finder.findRequiredView(source, R.id.rab_setlaccount_type_private, "field 'rabSetlaccountTypePrivate'");
    target.rabSetlaccountTypePrivate = finder.castView(view, R.id.rab_setlaccount_type_private, "field 'rabSetlaccountTypePrivate'");
    view = finder.findRequiredView(source, R.id.rab_setlaccount_type_public, "field 'rabSetlaccountTypePublic'");
    target.rabSetlaccountTypePublic = finder.castView(view, R.id.rab_setlaccount_type_public, "field 'rabSetlaccountTypePublic'");
    view = finder.findRequiredView(source, R.id.rag_setlaccount_type, "field 'ragSetlaccountType'");
    target.ragSetlaccountType = finder.castView(view, R.id.rag_setlaccount_type, "field 'ragSetlaccountType'");
    view = finder.findRequiredView(source, R.id.rab_lic_type_ind, "field 'rabLicTypeInd'");
    target.rabLicTypeInd = finder.castView(view, R.id.rab_lic_type_ind, "field 'rabLicTypeInd'");
    view = finder.findRequiredView(source, R.id.rab_lic_type_unit, "field 'rabLicTypeUnit'");
    target.rabLicTypeUnit = finder.castView(view, R.id.rab_lic_type_unit, "field 'rabLicTypeUnit'");
    view = finder.findRequiredView(source, R.id.rab_lic_type_people, "field 'rabLicTypePeople'");
    target.rabLicTypePeople = finder.castView(view, R.id.rab_lic_type_people, "field 'rabLicTypePeople'");
    view = finder.findRequiredView(source, R.id.rag_lic_type, "field 'ragLicType'");
    target.ragLicType = finder.castView(view, R.id.rag_lic_type, "field 'ragLicType'");
    // linearHiddle is shown or hidden by the activity depending on the stored innettype
    // preference.
    view = finder.findRequiredView(source, R.id.linear_hiddle, "field 'linearHiddle'");
    target.linearHiddle = finder.castView(view, R.id.linear_hiddle, "field 'linearHiddle'");
    view = finder.findRequiredView(source, R.id.cb_forever, "field 'cbForever'");
    target.cbForever = finder.castView(view, R.id.cb_forever, "field 'cbForever'");
    // For the chooser icons only a listener is attached and no field is stored, because the
    // activity never touches these views directly.
    view = finder.findRequiredView(source, R.id.iv_case_merchanttype, "method 'onIvCaseMerchanttypeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCaseMerchanttypeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case_merchantsource, "method 'onIvCaseMerchantsourceClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCaseMerchantsourceClicked();
      }
    });
    // Next is debounced here and again by DoubleClickUtils.isFastDoubleClick inside onBtnNextClicked.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    // The address icon's handler, named onViewClicked, starts the region lookup that later opens
    // the province chooser.
    view = finder.findRequiredView(source, R.id.iv_case_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; the click listeners set in
    // bind are not removed here.
    target.titleBar = null;
    target.etBusMerName = null;
    target.etBusNo = null;
    target.etBusScope = null;
    target.etBusAddress = null;
    target.tvMerchantType = null;
    target.tvMerchantSource = null;
    target.rabSetlTypeT0 = null;
    target.rabSetlTypeT1 = null;
    target.ragSetlType = null;
    target.etBusExpiry = null;
    target.etAddressDetail = null;
    target.rabSetlaccountTypePrivate = null;
    target.rabSetlaccountTypePublic = null;
    target.ragSetlaccountType = null;
    target.rabLicTypeInd = null;
    target.rabLicTypeUnit = null;
    target.rabLicTypePeople = null;
    target.ragLicType = null;
    target.linearHiddle = null;
    target.cbForever = null;
  }
}

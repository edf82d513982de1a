/*
 * Connects the views of the settlement-info screen to the fields and click handlers of
 * IndMerchantSetlInfoActivity. bind finds each view by its resource id in the given source, casts
 * it to the field's declared type and stores it on the target. Views that also have a handler get
 * a debouncing click listener that forwards to the matching activity method. unbind clears every
 * field that bind set, so the fields are usable only between the two calls. Three views (iv_scan,
 * iv_case, iv_case_bank) are wired for clicks only and keep no field.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * The type parameter lets this binder fill any subclass of the activity, because it only writes
 * fields and calls methods that the activity declares.
 */
public class IndMerchantSetlInfoActivity$$ViewBinder<T extends IndMerchantSetlInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids makes
   * binding fail instead of leaving a null field. The quoted text names the field or method in
   * that failure's message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until its field is
    // set and its listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_bankcardno, "field 'etBankcardNo'");
    target.etBankcardNo = finder.castView(view, R.id.et_bankcardno, "field 'etBankcardNo'");
    view = finder.findRequiredView(source, R.id.et_bankphone, "field 'etBankPhone'");
    target.etBankPhone = finder.castView(view, R.id.et_bankphone, "field 'etBankPhone'");
    // img_input_bankcard and btn_next share onViewClicked(View), which is why the clicked view is
    // passed on: the activity switches on its id.
    view = finder.findRequiredView(source, R.id.img_input_bankcard, "field 'imgInputBankcard' and method 'onViewClicked'");
    target.imgInputBankcard = finder.castView(view, R.id.img_input_bankcard, "field 'imgInputBankcard'");
    // The debouncing listener drops a click that comes right after another debounced click, so a
    // double tap does not start two photo flows.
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
    // Tapping the address text starts the region lookup, the same request that the iv_case
    // listener near the end makes.
    view = finder.findRequiredView(source, R.id.tv_case_address, "field 'tvCaseAddress' and method 'onTvCaseAddressClicked'");
    target.tvCaseAddress = finder.castView(view, R.id.tv_case_address, "field 'tvCaseAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCaseAddressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_subbranch, "field 'etSubbranch'");
    target.etSubbranch = finder.castView(view, R.id.et_subbranch, "field 'etSubbranch'");
    view = finder.findRequiredView(source, R.id.et_bankcardno_cre, "field 'etBankcardnoCre'");
    target.etBankcardnoCre = finder.castView(view, R.id.et_bankcardno_cre, "field 'etBankcardnoCre'");
    view = finder.findRequiredView(source, R.id.et_bankphone_cre, "field 'etBankphoneCre'");
    target.etBankphoneCre = finder.castView(view, R.id.et_bankphone_cre, "field 'etBankphoneCre'");
    view = finder.findRequiredView(source, R.id.lv_cre_info, "field 'lvCreInfo'");
    target.lvCreInfo = finder.castView(view, R.id.lv_cre_info, "field 'lvCreInfo'");
    // The expiry field is a TextView that reacts to taps, not typing. The activity opens a date
    // picker from this handler.
    view = finder.findRequiredView(source, R.id.et_bank_expiry, "field 'etBankExpiry' and method 'onEtBankExpiryClicked'");
    target.etBankExpiry = finder.castView(view, R.id.et_bank_expiry, "field 'etBankExpiry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtBankExpiryClicked();
      }
    });
    // ivScanCre calls the no-argument onViewClicked overload, a different method from the one the
    // bank card image and the next button use.
    view = finder.findRequiredView(source, R.id.iv_scan_cre, "field 'ivScanCre' and method 'onViewClicked'");
    target.ivScanCre = finder.castView(view, R.id.iv_scan_cre, "field 'ivScanCre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_oval_front, "field 'imgOvalFront'");
    target.imgOvalFront = finder.castView(view, R.id.img_oval_front, "field 'imgOvalFront'");
    view = finder.findRequiredView(source, R.id.img_oval_hand, "field 'imgOvalHand'");
    target.imgOvalHand = finder.castView(view, R.id.img_oval_hand, "field 'imgOvalHand'");
    view = finder.findRequiredView(source, R.id.text_input_bankcard, "field 'textInputBankcard'");
    target.textInputBankcard = finder.castView(view, R.id.text_input_bankcard, "field 'textInputBankcard'");
    view = finder.findRequiredView(source, R.id.text_input_bankcard_cre, "field 'textInputBankcardCre'");
    target.textInputBankcardCre = finder.castView(view, R.id.text_input_bankcard_cre, "field 'textInputBankcardCre'");
    // The credit card image has its own handler, so the photo it starts is returned to the
    // activity under the credit card request code.
    view = finder.findRequiredView(source, R.id.img_input_bankcard_cre, "field 'imgInputBankcardCre' and method 'onbankCardCreClicked'");
    target.imgInputBankcardCre = finder.castView(view, R.id.img_input_bankcard_cre, "field 'imgInputBankcardCre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbankCardCreClicked();
      }
    });
    // The radio group and its two buttons are stored so that the activity can restyle both buttons
    // whenever the checked one changes.
    view = finder.findRequiredView(source, R.id.rag_setl_type, "field 'ragSetlType'");
    target.ragSetlType = finder.castView(view, R.id.rag_setl_type, "field 'ragSetlType'");
    view = finder.findRequiredView(source, R.id.rab_setl_type_t0, "field 'rabSetlTypeT0'");
    target.rabSetlTypeT0 = finder.castView(view, R.id.rab_setl_type_t0, "field 'rabSetlTypeT0'");
    view = finder.findRequiredView(source, R.id.rab_setl_type_t1, "field 'rabSetlTypeT1'");
    target.rabSetlTypeT1 = finder.castView(view, R.id.rab_setl_type_t1, "field 'rabSetlTypeT1'");
    view = finder.findRequiredView(source, R.id.cb_forever, "field 'cbForever'");
    target.cbForever = finder.castView(view, R.id.cb_forever, "field 'cbForever'");
    // These last three views are looked up only to attach listeners. The activity keeps no field
    // for them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onIvScanClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case, "method 'onIvCaseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCaseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_case_bank, "method 'onIvCaseBankClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCaseBankClicked();
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views and still reach the target
   * through the captured reference.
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
    target.etSubbranch = null;
    target.etBankcardnoCre = null;
    target.etBankphoneCre = null;
    target.lvCreInfo = null;
    target.etBankExpiry = null;
    target.ivScanCre = null;
    target.imgOvalFront = null;
    target.imgOvalHand = null;
    target.textInputBankcard = null;
    target.textInputBankcardCre = null;
    target.imgInputBankcardCre = null;
    target.ragSetlType = null;
    target.rabSetlTypeT0 = null;
    target.rabSetlTypeT1 = null;
    target.cbForever = null;
  }
}

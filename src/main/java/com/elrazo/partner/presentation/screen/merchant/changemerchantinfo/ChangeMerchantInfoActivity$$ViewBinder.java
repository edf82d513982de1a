/*
 * Binds each view of the change-merchant screen to its field on the target activity, wires its
 * click handlers, and clears those fields again on unbind. bind looks up every id with
 * findRequiredView, which throws with the given description text if the id is missing. It then
 * casts the view to the field's type and, for five ids, attaches a DebouncingOnClickListener that
 * forwards to a no-argument handler on the target. bind must run before the activity reads any of
 * these fields, and after unbind they are all null.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * The type parameter lets the binder serve the activity or any subclass of it. Fields and handlers
 * are reached directly, so they must stay visible to this package.
 */
public class ChangeMerchantInfoActivity$$ViewBinder<T extends ChangeMerchantInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; when the activity binds itself, it is the
   * activity. The single view local is reused for every lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView only locates the view; castView performs the cast to the field's declared
    // type, so a layout widget of the wrong class fails at this second step.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.text_merchant_change, "field 'textMerchantChange'");
    target.textMerchantChange = finder.castView(view, R.id.text_merchant_change, "field 'textMerchantChange'");
    view = finder.findRequiredView(source, R.id.img_merchant_change, "field 'imgMerchantChange'");
    target.imgMerchantChange = finder.castView(view, R.id.img_merchant_change, "field 'imgMerchantChange'");
    view = finder.findRequiredView(source, R.id.text_terminal_change, "field 'textTerminalChange'");
    target.textTerminalChange = finder.castView(view, R.id.text_terminal_change, "field 'textTerminalChange'");
    view = finder.findRequiredView(source, R.id.img_terminal_change, "field 'imgTerminalChange'");
    target.imgTerminalChange = finder.castView(view, R.id.img_terminal_change, "field 'imgTerminalChange'");
    view = finder.findRequiredView(source, R.id.item_search_name, "field 'itemSearchName'");
    target.itemSearchName = finder.castView(view, R.id.item_search_name, "field 'itemSearchName'");
    view = finder.findRequiredView(source, R.id.item_search_type, "field 'itemSearchType'");
    target.itemSearchType = finder.castView(view, R.id.item_search_type, "field 'itemSearchType'");
    view = finder.findRequiredView(source, R.id.item_search_num, "field 'itemSearchNum'");
    target.itemSearchNum = finder.castView(view, R.id.item_search_num, "field 'itemSearchNum'");
    view = finder.findRequiredView(source, R.id.item_search_phone, "field 'itemSearchPhone'");
    target.itemSearchPhone = finder.castView(view, R.id.item_search_phone, "field 'itemSearchPhone'");
    view = finder.findRequiredView(source, R.id.item_terminal_status, "field 'itemTerminalStatus'");
    target.itemTerminalStatus = finder.castView(view, R.id.item_terminal_status, "field 'itemTerminalStatus'");
    view = finder.findRequiredView(source, R.id.item_search_terminal, "field 'itemSearchTerminal'");
    target.itemSearchTerminal = finder.castView(view, R.id.item_search_terminal, "field 'itemSearchTerminal'");
    view = finder.findRequiredView(source, R.id.item_search_time, "field 'itemSearchTime'");
    target.itemSearchTime = finder.castView(view, R.id.item_search_time, "field 'itemSearchTime'");
    view = finder.findRequiredView(source, R.id.linear_date, "field 'linearDate'");
    target.linearDate = finder.castView(view, R.id.linear_date, "field 'linearDate'");
    // The description names both the field and the click method, so an error for a missing
    // tv_baseinfo reports both uses of the id.
    view = finder.findRequiredView(source, R.id.tv_baseinfo, "field 'tvBaseinfo' and method 'onTvBaseinfoClicked'");
    target.tvBaseinfo = finder.castView(view, R.id.tv_baseinfo, "field 'tvBaseinfo'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onTvBaseinfoClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view is handed in as p0 but not passed on, because every handler here takes
        // no arguments.
        @Override public void doClick(
          View p0
        ) {
          target.onTvBaseinfoClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setlinfo, "field 'tvSetlinfo' and method 'onTvSetlinfoClicked'");
    target.tvSetlinfo = finder.castView(view, R.id.tv_setlinfo, "field 'tvSetlinfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTvSetlinfoClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.item_search_tobind, "field 'itemSearchTobind'");
    target.itemSearchTobind = finder.castView(view, R.id.item_search_tobind, "field 'itemSearchTobind'");
    view = finder.findRequiredView(source, R.id.linear_merchant, "field 'linearMerchant'");
    target.linearMerchant = finder.castView(view, R.id.linear_merchant, "field 'linearMerchant'");
    view = finder.findRequiredView(source, R.id.lv_terminal, "field 'lvTerminal'");
    target.lvTerminal = finder.castView(view, R.id.lv_terminal, "field 'lvTerminal'");
    view = finder.findRequiredView(source, R.id.linear_terminal, "field 'linearTerminal'");
    target.linearTerminal = finder.castView(view, R.id.linear_terminal, "field 'linearTerminal'");
    // This id has both a field and a handler; ll_merchant_change below has only a handler, so the
    // two tab switches are bound differently.
    view = finder.findRequiredView(source, R.id.ll_terminal_change, "field 'llTerminalChange' and method 'onLlTerminalChangeClicked'");
    target.llTerminalChange = finder.castView(view, R.id.ll_terminal_change, "field 'llTerminalChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLlTerminalChangeClicked();
        }
      });
    // ll_merchant_change and tv_add_terminal get no field, only a click handler, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_merchant_change, "method 'onLlMerchantChangeClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLlMerchantChangeClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add_terminal, "method 'onTvAddTerminalClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTvAddTerminalClicked();
        }
      });
  }

  /**
   * Nulls all twenty view fields assigned in bind so the activity stops holding the views. The
   * click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.textMerchantChange = null;
    target.imgMerchantChange = null;
    target.textTerminalChange = null;
    target.imgTerminalChange = null;
    target.itemSearchName = null;
    target.itemSearchType = null;
    target.itemSearchNum = null;
    target.itemSearchPhone = null;
    target.itemTerminalStatus = null;
    target.itemSearchTerminal = null;
    target.itemSearchTime = null;
    target.linearDate = null;
    target.tvBaseinfo = null;
    target.tvSetlinfo = null;
    target.itemSearchTobind = null;
    target.linearMerchant = null;
    target.lvTerminal = null;
    target.linearTerminal = null;
    target.llTerminalChange = null;
  }
}

/*
 * Connects MyFragment to its layout: each view is looked up by id, cast to the field's type and
 * stored in the fragment, and tappable views get a listener that calls the matching fragment
 * handler. bind must run after the fragment's view exists, since every lookup is required and
 * fails if the id is missing from the layout or the view has the wrong type. unbind clears the
 * seven view fields so the fragment holds no views after its view is destroyed; click listeners
 * stay on the views themselves.
 */
package com.elrazo.partner.presentation.screen.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for each lookup, so each setOnClickListener must come right after
    // its own findRequiredView or the listener lands on the wrong view.
    View view;
    // The description string names the field and method, and it is only used in the error raised
    // when the view cannot be found or cast.
    view = (View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onLevelClicked'");
    target.tvLevel = (ImageView) finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    // DebouncingOnClickListener drops further clicks until the next frame; the handlers add their
    // own DoubleClickUtils.isFastDoubleClick guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelClicked();
      }
    });
    // tvName, ivCertification and tvInvitecode are display-only, so they are cast and stored with
    // no listener.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.iv_certification, "field 'ivCertification'");
    target.ivCertification = (ImageView) finder.castView(view, R.id.iv_certification, "field 'ivCertification'");
    view = (View) finder.findRequiredView(source, R.id.tv_invitecode, "field 'tvInvitecode'");
    target.tvInvitecode = (TextView) finder.castView(view, R.id.tv_invitecode, "field 'tvInvitecode'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_amount, "field 'tvAccountAmount' and method 'onTvAccountAmountClicked'");
    target.tvAccountAmount = (TextView) finder.castView(view, R.id.tv_account_amount, "field 'tvAccountAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAccountAmountClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_headicon, "field 'ivHeadicon' and method 'onheadiconClicked'");
    target.ivHeadicon = (ImageView) finder.castView(view, R.id.iv_headicon, "field 'ivHeadicon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onheadiconClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cardcount, "field 'tvCardcount' and method 'onCardCountClicked'");
    target.tvCardcount = (TextView) finder.castView(view, R.id.tv_cardcount, "field 'tvCardcount'");
    // onCardCountClicked has no fast-click guard of its own, so this debounce is the only
    // protection against repeated taps on the coupon count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardCountClicked();
      }
    });
    // From here on the views are only click targets: no field is kept, so unbind has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, R.id.settleinfo_line, "method 'onSettleinfoLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettleinfoLineClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mycard_line, "method 'onMycardLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMycardLineClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.myorder_line, "method 'onMyorderLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyorderLineClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.suggest_line, "method 'onSuggestLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestLineClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.service_line, "method 'onServiceLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceLineClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.aboutus_line, "method 'onAboutusLineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutusLineClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the target reference captured by the listeners stays with the views
    // until they are released.
    target.tvLevel = null;
    target.tvName = null;
    target.ivCertification = null;
    target.tvInvitecode = null;
    target.tvAccountAmount = null;
    target.ivHeadicon = null;
    target.tvCardcount = null;
  }
}

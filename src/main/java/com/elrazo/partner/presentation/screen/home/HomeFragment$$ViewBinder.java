/*
 * Connects the home fragment's layout to its view fields and click handlers. bind looks up each
 * required view by resource id in the source, casts it into the matching field on the target, and
 * for clickable views installs a debouncing listener that calls a no-argument handler on the
 * target. unbind sets the same fields back to null, so the fragment stops holding views after its
 * layout is gone. Through ButterKnife, HomeFragment triggers bind in onCreateView and unbind in
 * onDestroyView; no field or handler is usable before bind has run.
 */
package com.elrazo.partner.presentation.screen.home;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.LooperTextView;
import com.elrazo.partner.presentation.views.TextViewAd;

/**
 * The type bound lets the same binder serve HomeFragment or any subclass of it, since only fields
 * and handler methods declared there are touched.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method that needs the view,
   * so a missing id produces an error pointing at the right member rather than a silent null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each field is cast from the view found just
    // before it, using the same id.
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flAchievement'");
    target.flAchievement = finder.castView(view, R.id.fl_content, "field 'flAchievement'");
    view = finder.findRequiredView(source, R.id.rg_title, "field 'rgTitle'");
    target.rgTitle = finder.castView(view, R.id.rg_title, "field 'rgTitle'");
    view = finder.findRequiredView(source, R.id.ll_achievement, "field 'llAchievement'");
    target.llAchievement = finder.castView(view, R.id.ll_achievement, "field 'llAchievement'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_bindterminal, "field 'tvBindterminal'");
    target.tvBindterminal = finder.castView(view, R.id.tv_bindterminal, "field 'tvBindterminal'");
    view = finder.findRequiredView(source, R.id.tv_queryterminal, "field 'tvQueryterminal'");
    target.tvQueryterminal = finder.castView(view, R.id.tv_queryterminal, "field 'tvQueryterminal'");
    view = finder.findRequiredView(source, R.id.looperview, "field 'looperview'");
    target.looperview = finder.castView(view, R.id.looperview, "field 'looperview'");
    // This id backs both a field and a click handler, so the description names both, and the
    // listener is attached to the same view that was stored in the field.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationClicked'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // The debouncing listener drops a click that arrives too soon after the previous one. The
    // clicked view argument is ignored because every handler here takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onLocationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onMessageClicked'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onMessageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.layout_dot, "field 'layoutDot'");
    target.layoutDot = finder.castView(view, R.id.layout_dot, "field 'layoutDot'");
    view = finder.findRequiredView(source, R.id.tv_homedate, "field 'tvHomedate'");
    target.tvHomedate = finder.castView(view, R.id.tv_homedate, "field 'tvHomedate'");
    view = finder.findRequiredView(source, R.id.tv_yes_incomeamount, "field 'tvYesIncomeamount'");
    target.tvYesIncomeamount = finder.castView(view, R.id.tv_yes_incomeamount, "field 'tvYesIncomeamount'");
    view = finder.findRequiredView(source, R.id.tv_yes_tradeamount, "field 'tvYesTradeamount'");
    target.tvYesTradeamount = finder.castView(view, R.id.tv_yes_tradeamount, "field 'tvYesTradeamount'");
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onBtnSignClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnSignClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onTvSuccessClicked'");
    target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onTvSuccessClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_home_sign, "field 'linearHomeSign' and method 'onLinearHomeSignClicked'");
    target.linearHomeSign = finder.castView(view, R.id.linear_home_sign, "field 'linearHomeSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onLinearHomeSignClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.textad, "field 'textad'");
    target.textad = finder.castView(view, R.id.textad, "field 'textad'");
    // These last three ids have only click handlers and no fields, so there is no cast and nothing
    // for unbind to clear.
    view = finder.findRequiredView(source, R.id.income_linear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_personalRanking, "method 'onBtnPersonalRankingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnPersonalRankingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_myCorps, "method 'onBtnMyCorpsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnMyCorpsClicked();
      }
    });
  }

  /**
   * Nulls exactly the 18 fields assigned in bind; click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.flAchievement = null;
    target.rgTitle = null;
    target.llAchievement = null;
    target.convenientBanner = null;
    target.tvBindterminal = null;
    target.tvQueryterminal = null;
    target.looperview = null;
    target.tvLocation = null;
    target.ivMessage = null;
    target.viewpager = null;
    target.layoutDot = null;
    target.tvHomedate = null;
    target.tvYesIncomeamount = null;
    target.tvYesTradeamount = null;
    target.btnSign = null;
    target.tvSuccess = null;
    target.linearHomeSign = null;
    target.textad = null;
  }
}

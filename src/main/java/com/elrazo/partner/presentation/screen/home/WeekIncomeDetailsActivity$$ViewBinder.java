/*
 * Binds the week-income screen's views to the activity's fields and clears them again. bind looks
 * up each view id in the source, casts it to the field's type and stores it on the target. unbind
 * nulls the same nine fields. The activity's setup code and click handlers read these fields, so
 * bind has to run before them, and they must not be used after unbind.
 */
package com.elrazo.partner.presentation.screen.home;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.linechart.LineChart;

public class WeekIncomeDetailsActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.home.WeekIncomeDetailsActivity>
  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the typed field on the target keeps each
        // view.
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted field name
        // is the text its error reports; castView fails the same way when the view has a different
        // type.
        view = finder.findRequiredView(source, R.id.img_back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.img_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'pageTitle'");
        target.pageTitle = (TextView) finder.castView(view, R.id.text_title, "field 'pageTitle'");
        view = finder.findRequiredView(source, R.id.img_date, "field 'chooseDate'");
        target.chooseDate = (ImageView) finder.castView(view, R.id.img_date, "field 'chooseDate'");
        view = finder.findRequiredView(source, R.id.tv_trade_amount, "field 'tradeAmount'");
        target.tradeAmount = (TextView) finder.castView(view, R.id.tv_trade_amount, "field 'tradeAmount'");
        view = finder.findRequiredView(source, R.id.tv_profit_amount, "field 'profitAmount'");
        target.profitAmount = (TextView) finder.castView(view, R.id.tv_profit_amount, "field 'profitAmount'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.linechart, "field 'lineChart'");
        target.lineChart = (LineChart) finder.castView(view, R.id.linechart, "field 'lineChart'");
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleBar'");
        target.titleBar = (RelativeLayout) finder.castView(view, R.id.titleLayout, "field 'titleBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the activity's views be released once the target is unbound;
        // the order of these assignments does not matter.
        target.back = null;
        target.pageTitle = null;
        target.chooseDate = null;
        target.tradeAmount = null;
        target.profitAmount = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.lineChart = null;
        target.titleBar = null;
    }
}

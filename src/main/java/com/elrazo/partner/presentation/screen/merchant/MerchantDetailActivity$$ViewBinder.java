/*
 * Connects MerchantDetailActivity's title bar for ButterKnife: bind finds the required view with
 * id titleBar and casts it into mTitleBar, and unbind sets that field back to null.
 */
package com.elrazo.partner.presentation.screen.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

/**
 * ButterKnife绑定工具
 */
public class MerchantDetailActivity$$ViewBinder<T extends MerchantDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
    }
}

/*
 * ButterKnife view binder for AccountDetailActivity: bind looks up the title bar, the
 * account-detail RecyclerView and the no-data TextView by id in the given source and casts them
 * into the target's fields, and unbind sets those fields back to null.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class AccountDetailActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // source, and castView fails the same way if the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.lv_account_detail, "field 'lvAccountDetail'");
        target.lvAccountDetail = (RecyclerView) finder.castView(view, R.id.lv_account_detail, "field 'lvAccountDetail'");
        view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.lvAccountDetail = null;
        target.tvNodata = null;
    }
}

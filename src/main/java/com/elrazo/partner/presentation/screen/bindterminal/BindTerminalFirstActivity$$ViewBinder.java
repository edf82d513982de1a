/*
 * Wires the first bind-terminal screen. The title bar and the merchant and terminal inputs are
 * stored in target fields, and the next-step button gets a debouncing listener that calls the
 * target's no-argument onViewClicked. The button is looked up only to attach that listener and is
 * never stored, so unbind clears just the three fields.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

public class BindTerminalFirstActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.bindterminal.BindTerminalFirstActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.et_merNo, "field 'etMerNo'");
        target.etMerNo = finder.castView(view, R.id.et_merNo, "field 'etMerNo'");
        view = finder.findRequiredView(source, R.id.et_terNo, "field 'etTerNo'");
        target.etTerNo = finder.castView(view, R.id.et_terNo, "field 'etTerNo'");
        // The description names only the method, because no field receives this view. The lookup
        // still throws if the button is absent from the layout.
        view = finder.findRequiredView(source, R.id.btn_nextstop, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.etMerNo = null;
        target.etTerNo = null;
    }
}

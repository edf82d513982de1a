/*
 * Wires the bind-terminal screen's views and click handlers into a BindTerminalActivity and later
 * releases them. bind looks up each view by resource id with findRequiredView, casts it into the
 * matching target field and, for the two scan icons and the change button, attaches a debouncing
 * listener. Each of those listeners forwards the clicked view to the target's single
 * onViewClicked(View). unbind nulls every field that bind set. bind needs the layout already
 * inflated, because a required lookup that finds no view throws instead of leaving the field null.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class BindTerminalActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local reference is reused for every lookup. Each setOnClickListener must stay
        // directly after its own findRequiredView, or the listener would land on a different view.
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.text_merchantno, "field 'textMerchantno'");
        target.textMerchantno = finder.castView(view, R.id.text_merchantno, "field 'textMerchantno'");
        view = finder.findRequiredView(source, R.id.text_merchantname, "field 'textMerchantname'");
        target.textMerchantname = finder.castView(view, R.id.text_merchantname, "field 'textMerchantname'");
        view = finder.findRequiredView(source, R.id.text_merchanttype, "field 'textMerchanttype'");
        target.textMerchanttype = finder.castView(view, R.id.text_merchanttype, "field 'textMerchanttype'");
        view = finder.findRequiredView(source, R.id.etqpos, "field 'etqpos'");
        target.etqpos = finder.castView(view, R.id.etqpos, "field 'etqpos'");
        // The description names both the field and the click method, so a missing-view error shows
        // every use of this id.
        view = finder.findRequiredView(source, R.id.img_qpos, "field 'imgQpos' and method 'onViewClicked'");
        target.imgQpos = finder.castView(view, R.id.img_qpos, "field 'imgQpos'");
        // ButterKnife's DebouncingOnClickListener suppresses a rapid repeat click before doClick
        // runs, which adds to the DoubleClickUtils check inside the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Passing the view lets the target tell the three sources apart by switching on
                // its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_bigpos, "field 'etBigpos'");
        target.etBigpos = finder.castView(view, R.id.et_bigpos, "field 'etBigpos'");
        view = finder.findRequiredView(source, R.id.img_bigpos, "field 'imgBigpos' and method 'onViewClicked'");
        target.imgBigpos = finder.castView(view, R.id.img_bigpos, "field 'imgBigpos'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
        target.btnChange = finder.castView(view, R.id.btn_change, "field 'btnChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.textMerchantno = null;
        target.textMerchantname = null;
        target.textMerchanttype = null;
        target.etqpos = null;
        target.imgQpos = null;
        target.etBigpos = null;
        target.imgBigpos = null;
        target.btnChange = null;
    }
}

/*
 * Connects AddValueActivity's two view fields to its layout. bind looks up titleBar and
 * addvaluelistview by id in the source and casts them into the target, and unbind clears both
 * references.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class AddValueActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.social.addvalue.AddValueActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so both
        // views must exist in the layout.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.addvaluelistview, "field 'addvaluelistview'");
        target.addvaluelistview = finder.castView(view, R.id.addvaluelistview, "field 'addvaluelistview'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.addvaluelistview = null;
    }
}

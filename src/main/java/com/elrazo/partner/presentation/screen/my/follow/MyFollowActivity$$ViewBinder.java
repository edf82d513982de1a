/*
 * Wires the follow screen's views into the activity's fields by resource id, and routes clicks on
 * the two tab labels to its onViewClicked handler. bind looks up each view with findRequiredView,
 * casts it to the field's type and assigns it. unbind nulls the same five fields so the activity
 * stops holding the views.
 */
package com.elrazo.partner.presentation.screen.my.follow;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class MyFollowActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.my.follow.MyFollowActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field, so the error raised when a required view is
        // absent from the layout points at this binding.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.tv_follow_person, "field 'tvFollowPerson' and method 'onViewClicked'");
        target.tvFollowPerson = finder.castView(view, R.id.tv_follow_person, "field 'tvFollowPerson'");
        // Both tab labels share one handler that receives the tapped view.
        // DebouncingOnClickListener suppresses rapid repeat clicks so a double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_follow_army, "field 'tvFollowArmy' and method 'onViewClicked'");
        target.tvFollowArmy = finder.castView(view, R.id.tv_follow_army, "field 'tvFollowArmy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_follow, "field 'lvFollow'");
        target.lvFollow = finder.castView(view, R.id.lv_follow, "field 'lvFollow'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    }

    /**
     * unbind must clear exactly the fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;
        target.tvFollowPerson = null;
        target.tvFollowArmy = null;
        target.lvFollow = null;
        target.tvNodata = null;
    }
}

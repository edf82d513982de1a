/*
 * Binds the profile screen's views into activity fields by id. These are the name, verification,
 * alternate name, id-card, phone, registration-time and level text views, plus the avatar and back
 * images. Only the avatar image gets a click listener here; it calls the activity's no-argument
 * onViewClicked. The back image's listener is set by the activity itself. unbind nulls all nine
 * fields.
 */
package com.elrazo.partner.presentation.screen.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;

public class PersonInfoActivity$$ViewBinder<T extends com.elrazo.partner.presentation.screen.my.info.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.tv_cre, "field 'tvCre'");
        target.tvCre = finder.castView(view, R.id.tv_cre, "field 'tvCre'");
        view = finder.findRequiredView(source, R.id.tv_nameother, "field 'tvNameother'");
        target.tvNameother = finder.castView(view, R.id.tv_nameother, "field 'tvNameother'");
        view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
        target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        // The description mentions both the field and the method, so a lookup failure names each
        // use of this id.
        view = finder.findRequiredView(source, R.id.img_teamhead, "field 'imgTeamhead' and method 'onViewClicked'");
        target.imgTeamhead = finder.castView(view, R.id.img_teamhead, "field 'imgTeamhead'");
        // The debouncing wrapper suppresses rapid repeated taps. Without it, each tap would call
        // showPhotoDialog and open another new picker dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
        // No listener is attached here; the activity gives this view a listener that finishes the
        // screen.
        view = finder.findRequiredView(source, R.id.img_myteam_back, "field 'imgMyteamBack'");
        target.imgMyteamBack = finder.castView(view, R.id.img_myteam_back, "field 'imgMyteamBack'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    }

    /**
     * Every field that bind assigned must be nulled here, so the activity keeps no views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.textName = null;
        target.tvCre = null;
        target.tvNameother = null;
        target.tvIdcard = null;
        target.tvPhone = null;
        target.imgTeamhead = null;
        target.imgMyteamBack = null;
        target.tvTime = null;
        target.tvLevel = null;
    }
}

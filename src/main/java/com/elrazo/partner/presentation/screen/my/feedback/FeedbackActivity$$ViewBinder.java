/*
 * Looks up the required views of a FeedbackActivity by resource id and casts each into the
 * matching field of the activity. It also wires the submit button to the activity's feedback
 * method through a debouncing click listener. unbind clears the four view fields so the activity
 * stops holding those views. bind needs a source whose layout already contains every id, because
 * each lookup is required.
 */
package com.elrazo.partner.presentation.screen.my.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

    public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            View view;
            // findRequiredView fails with the quoted description when the id is absent from the
            // source, so a layout missing any of these views fails during bind rather than on
            // first use.
            view = finder.findRequiredView(source, R.id.txt_feedback, "field 'txtFeedback'");
            target.txtFeedback = finder.castView(view, R.id.txt_feedback, "field 'txtFeedback'");
            view = finder.findRequiredView(source, R.id.title_feedback, "field 'titleFeedback'");
            target.titleFeedback = finder.castView(view, R.id.title_feedback, "field 'titleFeedback'");
            view = finder.findRequiredView(source, R.id.tv_content_count, "field 'contentCount'");
            target.contentCount = finder.castView(view, R.id.tv_content_count, "field 'contentCount'");
            view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
            target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
            // The submit button is looked up only to attach the listener and no field keeps it,
            // which is why unbind has nothing to clear for it.
            view = finder.findRequiredView(source, R.id.sure_feedback, "method 'feedback'");
            // The debouncing listener filters out repeated clicks in quick succession, so fast
            // taps do not queue several calls to feedback.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.feedback();
                }
            });
        }

        @Override
        public void unbind(T target) {
            // Only the view fields are nulled here; the click listener stays attached to the
            // button view.
            target.txtFeedback = null;
            target.titleFeedback = null;
            target.contentCount = null;
            target.titleBar = null;
        }
    }

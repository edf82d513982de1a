/*
 * Wires MessageActivity's views and tab clicks. bind looks up each required view under the source
 * and casts it into the matching target field. It also gives each of the four tab rows a click
 * listener that calls the target's handler for that row. unbind clears the nine view fields so the
 * activity no longer holds the views, while the listeners set in bind stay on the views. bind has
 * to run once the activity's layout is in place, because every lookup here is required.
 */
package com.elrazo.partner.presentation.screen.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.views.TitleBar;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field or method when the id is
    // absent from the layout. Renaming an id in activity_message therefore breaks binding here
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.text_message_notice, "field 'textMessageNotice'");
    target.textMessageNotice = finder.castView(view, R.id.text_message_notice, "field 'textMessageNotice'");
    view = finder.findRequiredView(source, R.id.img_message_notice, "field 'imgMessageNotice'");
    target.imgMessageNotice = finder.castView(view, R.id.img_message_notice, "field 'imgMessageNotice'");
    view = finder.findRequiredView(source, R.id.text_message_remind, "field 'textMessageRemind'");
    target.textMessageRemind = finder.castView(view, R.id.text_message_remind, "field 'textMessageRemind'");
    view = finder.findRequiredView(source, R.id.img_message_remind, "field 'imgMessageRemind'");
    target.imgMessageRemind = finder.castView(view, R.id.img_message_remind, "field 'imgMessageRemind'");
    view = finder.findRequiredView(source, R.id.text_message_examine, "field 'textMessageExamine'");
    target.textMessageExamine = finder.castView(view, R.id.text_message_examine, "field 'textMessageExamine'");
    view = finder.findRequiredView(source, R.id.img_message_examine, "field 'imgMessageExamine'");
    target.imgMessageExamine = finder.castView(view, R.id.img_message_examine, "field 'imgMessageExamine'");
    view = finder.findRequiredView(source, R.id.text_message_order, "field 'textMessageOrder'");
    target.textMessageOrder = finder.castView(view, R.id.text_message_order, "field 'textMessageOrder'");
    view = finder.findRequiredView(source, R.id.img_message_order, "field 'imgMessageOrder'");
    target.imgMessageOrder = finder.castView(view, R.id.img_message_order, "field 'imgMessageOrder'");
    view = finder.findRequiredView(source, R.id.ll_message_notice, "method 'onLlMessageNoticeClicked'");
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
    // re-enables it, so a quick double tap on a tab row runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMessageNoticeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_remind, "method 'onLlMessageRemindClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMessageRemindClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_examine, "method 'onLlMessageExamineClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMessageExamineClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_order, "method 'onLlMessageOrderClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMessageOrderClicked();
      }
    });
  }

  /**
   * Only the field references are cleared, so calling a tab handler after unbind would reach null
   * views.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.textMessageNotice = null;
    target.imgMessageNotice = null;
    target.textMessageRemind = null;
    target.imgMessageRemind = null;
    target.textMessageExamine = null;
    target.imgMessageExamine = null;
    target.textMessageOrder = null;
    target.imgMessageOrder = null;
  }
}

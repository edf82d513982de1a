/*
 * Hosts the message center screen: a title bar, four tab rows that each have a label and an
 * indicator image, and a container holding one MessageFragment per message type.
 * initViewsAndEvents reuses the four fragments the fragment manager already holds, or else creates
 * them for types "1" to "4" and adds them with the first one shown. Each tab handler resets all
 * tabs through resetView, highlights its own label and image, then shows the fragment at its index
 * and hides the others. Indexes 0 to 3 must therefore match the order of the fragments array.
 */
package com.elrazo.partner.presentation.screen.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/message/activity")
public class MessageActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.text_message_notice)
    TextView textMessageNotice;
    @Bind(R.id.img_message_notice)
    ImageView imgMessageNotice;
    @Bind(R.id.text_message_remind)
    TextView textMessageRemind;
    @Bind(R.id.img_message_remind)
    ImageView imgMessageRemind;
    @Bind(R.id.text_message_examine)
    TextView textMessageExamine;
    @Bind(R.id.img_message_examine)
    ImageView imgMessageExamine;
    @Bind(R.id.text_message_order)
    TextView textMessageOrder;
    @Bind(R.id.img_message_order)
    ImageView imgMessageOrder;

    /**
     * Tab fragments in index order 0 to 3, matching msgType "1" to "4" when freshly created; the
     * click handlers index into this array.
     */
    private MessageFragment[] fragments;
    @Inject
    MessagePresenter messagePresenter;
    MessageAdapter adapter;

    private String msgType = "1";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("消息中心", true);
        // After a recreation the manager already has the fragments attached, so adding new ones
        // would stack duplicates in fl_content.
        fragments = findRestoredFragments();
        if (fragments == null) {
            fragments = new MessageFragment[]{MessageFragment.newInstance("1"), MessageFragment.newInstance("2"),
                    MessageFragment.newInstance("3"), MessageFragment.newInstance("4")};
            FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.fl_content, 0);
        }
    }

    /**
     * Returns the first four MessageFragment instances the manager lists, in its order, or null
     * when the list is null or holds fewer than four. For example, finding three gives null and
     * the caller builds a fresh set.
     */
    private MessageFragment[] findRestoredFragments() {
        List<?> added = getSupportFragmentManager().getFragments();
        if (added == null) {
            return null;
        }
        MessageFragment[] restored = new MessageFragment[4];
        int n = 0;
        for (Object f : added) {
            if (f instanceof MessageFragment && n < restored.length) {
                restored[n++] = (MessageFragment) f;
            }
        }
        // The length check stops n at 4, so five or more fragments still yield the first four
        // found.
        return n == restored.length ? restored : null;
    }

    @Override
    protected MessageContaract.Presenter initPresenter() {
        return messagePresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 通知
     */
    @OnClick({R.id.ll_message_notice})
    public void onLlMessageNoticeClicked() {
        resetView();
        textMessageNotice.setTextColor(getResources().getColor(R.color.my_head_bg_color));
        imgMessageNotice.setVisibility(View.VISIBLE);
        FragmentUtils.showHide(0, fragments);
    }

    /**
     * 提醒
     */
    @OnClick(R.id.ll_message_remind)
    public void onLlMessageRemindClicked() {
        resetView();
        textMessageRemind.setTextColor(getResources().getColor(R.color.my_head_bg_color));
        imgMessageRemind.setVisibility(View.VISIBLE);
        FragmentUtils.showHide(1, fragments);
    }

    /**
     * 审核
     */
    @OnClick(R.id.ll_message_examine)
    public void onLlMessageExamineClicked() {
        resetView();
        textMessageExamine.setTextColor(getResources().getColor(R.color.my_head_bg_color));
        imgMessageExamine.setVisibility(View.VISIBLE);
        FragmentUtils.showHide(2, fragments);
    }

    /**
     * 订单
     */
    @OnClick(R.id.ll_message_order)
    public void onLlMessageOrderClicked() {
        resetView();
        textMessageOrder.setTextColor(getResources().getColor(R.color.my_head_bg_color));
        imgMessageOrder.setVisibility(View.VISIBLE);
        FragmentUtils.showHide(3, fragments);
    }


    /**
     * Puts every tab back to the unselected look, the #333333 label color and a hidden indicator,
     * so each click handler only has to style the tab it selects.
     */
    public void resetView() {
        textMessageNotice.setTextColor(Color.parseColor("#333333"));
        textMessageRemind.setTextColor(Color.parseColor("#333333"));
        textMessageExamine.setTextColor(Color.parseColor("#333333"));
        textMessageOrder.setTextColor(Color.parseColor("#333333"));
        imgMessageNotice.setVisibility(View.GONE);
        imgMessageRemind.setVisibility(View.GONE);
        imgMessageExamine.setVisibility(View.GONE);
        imgMessageOrder.setVisibility(View.GONE);

    }
}

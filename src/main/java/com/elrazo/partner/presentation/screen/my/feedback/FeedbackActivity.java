/*
 * Screen where a user enters a contact entry and a feedback description, sees a live character
 * count, and submits both. initViewsAndEvents styles the status bar and title bar and installs the
 * counter. A click on the submit button runs feedback, which checks that both fields are
 * non-blank; submit then shows a progress dialog and hands the trimmed texts to FeedbackPresenter.
 * On success the presenter calls onGetFeedback, which closes the screen; failures come back
 * through the base view's error methods.
 */
package com.elrazo.partner.presentation.screen.my.feedback;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.MessageFormat;

import javax.inject.Inject;

@Route(path = "/feedback/activity")
public class FeedbackActivity extends BaseActivity<FeedbackContract.View, FeedbackContract.Presenter>
        implements FeedbackContract.View {

    /**
     * The same instance is returned by initPresenter and called directly by submit.
     */
    @Inject
    FeedbackPresenter feedbackPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.txt_feedback)
    EditText txtFeedback;
    /**
     * This field holds the contact entry: feedback rejects it with the contact-is-null message,
     * and the presenter sends it as feedTitle.
     */
    @Bind(R.id.title_feedback)
    EditText titleFeedback;
    @Bind(R.id.tv_content_count)
    TextView contentCount;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {

        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        // Pushes the title bar down by the status bar height so it is not drawn underneath the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        // Light mode switches the status bar icons to a dark color, so they stay visible on the
        // white set just above.
        BarUtils.setStatusBarLightMode(this, true);

        titleBar.initTitleBar("我的建议", true);

        txtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recounts after every edit, so pasting 12 characters into an empty field shows
                // 12/300. The 300 is only displayed; this listener does not enforce it.
                contentCount.setText(MessageFormat.format("{0}/300", editable.toString().length()));
            }
        });
    }

    @Override
    protected FeedbackPresenter initPresenter() {
        return feedbackPresenter;
    }

    @OnClick(R.id.sure_feedback)
    public void feedback() {
        // The contact field is checked first, so when both fields are blank only the contact
        // message appears. Whitespace-only input counts as empty because of trim.
        if (TextUtils.isEmpty(titleFeedback.getText().toString().trim())) {
            showShortToast(getString(R.string.contactisnull));
        } else if (TextUtils.isEmpty(txtFeedback.getText().toString().trim())) {
            showShortToast(getString(R.string.questiondescisnull));
        } else {
            submit();
        }
    }

    private void submit() {
        showProgressDialog();
        String mTitle = titleFeedback.getText().toString().trim();
        String mDesc = txtFeedback.getText().toString().trim();
        showProgressDialog();
        feedbackPresenter.feedback(mTitle, mDesc);
    }


    @Override
    public void onGetFeedback(BaseResponse response) {
        // Any response that reaches this method is treated as success without inspecting its
        // contents, and finish closes the screen after the message.
        hideProgressDialog();
        showErrorMsg("建议成功！");
        finish();
    }


}

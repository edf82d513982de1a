/*
 * Shows the outcome of a withdrawal request, reached through the ARouter path, from the success
 * flag, amount and bank text passed as extras. Views are bound in onCreate, then
 * initViewsAndEvents picks the success or failure layout. Both the finish button and the back key
 * reopen MainActivity with the caller's from value as its type extra.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.view.main.activity.main.MainActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.MessageFormat;

@Route(path = "/withdrawresult/activity")
public class WithDrawResultActivity extends BaseActivity {
    @Autowired
    String success;

    @Autowired
    String amount;

    @Autowired
    String bankinfo;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.iv_issuccess)
    ImageView ivIssuccess;
    @Bind(R.id.tv_issuccess)
    TextView tvIssuccess;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.linear_hint)
    LinearLayout linearHint;

    @Autowired
    int from;

    /**
     * The screen has no presenter; it works only from its launch extras.
     */
    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdrawresult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("提现结果", v -> readyGo("/partnermain/activity"));
        // Only the exact string "true" counts as success; null or any other value, e.g. "TRUE",
        // takes the failure branch.
        if ("true".equals(success)) {
            tvIssuccess.setText("提现申请成功，等待银行处理");
            ivIssuccess.setImageDrawable(getResources().getDrawable(R.mipmap.success));
            tvAmount.setText(amount);
            tvBank.setText(bankinfo);
        } else {
            // On failure the hint rows are hidden and bankinfo carries the failure reason, not
            // bank details. MessageFormat puts it at {0} and prints "null" if it is missing, while
            // tvAmount and tvBank keep their layout text.
            tvHint.setVisibility(View.GONE);
            linearHint.setVisibility(View.GONE);
            tvIssuccess.setText(MessageFormat.format("失败原因：{0}\n已将提现资金退回至您的账户", bankinfo));
            ivIssuccess.setImageDrawable(getResources().getDrawable(R.mipmap.failed));
        }
    }


    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", from);
        startActivity(intent);
    }

    /**
     * The back key does the same as the finish button, starting MainActivity with type set to
     * from, in place of the default back handling.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", from);
        startActivity(intent);
    }
}

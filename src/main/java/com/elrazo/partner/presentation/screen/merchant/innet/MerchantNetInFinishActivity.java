/*
 * Shows a completion screen whose title bar, underlined home link and Back key all pass the
 * main-screen route to readyGo. Its bind-terminal button, visible only when sourceFrom is "ind",
 * opens BindTerminalActivity with the merchant id, name and products. The four routed string
 * fields are filled from Intent extras by the companion autowired injector, and the view fields by
 * ButterKnife.bind in onCreate. The activity has no presenter and injects nothing.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity;
import com.elrazo.partner.presentation.views.TitleBar;

@Route(path = "/merchantnetinfinish/activity")
public class MerchantNetInFinishActivity extends BaseActivity {
    @Bind(R.id.titlebar)
    TitleBar titlebar;

    @Bind(R.id.tv_to_home)
    TextView tvToHome;
    @Bind(R.id.btn_bind_terminal)
    Button btnBindTerminal;

    @Autowired
    String sourceFrom;
    @Autowired
    String mchtId;
    @Autowired
    String mchtName;
    @Autowired
    String products;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_merchant_netin_finish;
    }


    @Override
    protected void injectDependencies() {


    }


    @Override
    protected void initViewsAndEvents() {
        titlebar.initTitleBar("待处理", view -> readyGo("/partnermain/activity"));
        // setFlags replaces every existing paint flag with the underline flag, which is why
        // anti-aliasing has to be switched back on in the next line.
        tvToHome.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvToHome.getPaint().setAntiAlias(true);
        // Putting the constant first keeps a null sourceFrom (absent extra) from throwing; any
        // value other than "ind" hides the button and removes the space it takes.
        if ("ind".equals(sourceFrom)) {
            btnBindTerminal.setVisibility(View.VISIBLE);
        } else {
            btnBindTerminal.setVisibility(View.GONE);
        }
    }


    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_bind_terminal)
    public void onBtnBindTerminalClicked() {
        Intent intent = new Intent(this, BindTerminalActivity.class);
        // mchtId is sent under the key merchantNo and mchtName under merchantName; either may be
        // null if its extra was missing.
        intent.putExtra("merchantNo", mchtId);
        intent.putExtra("merchantName", mchtName);
        intent.putExtra("products", products);
        startActivity(intent);
    }

    @OnClick(R.id.tv_to_home)
    public void onTvToHomeClicked() {
        readyGo("/partnermain/activity");
    }

    /**
     * Back routes to the main screen. Other keys get the base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                readyGo("/partnermain/activity");
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

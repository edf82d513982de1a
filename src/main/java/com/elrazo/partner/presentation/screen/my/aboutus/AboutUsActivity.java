/*
 * Shows a static about-us page with a title bar and the app's current version name, with no
 * presenter and no injected dependencies.
 */
package com.elrazo.partner.presentation.screen.my.aboutus;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TitleBar;

import java.text.MessageFormat;
import com.elrazo.partner.utils.AppUtils;

@Route(path = "/aboutus/activity")
public class AboutUsActivity extends BaseActivity {


    @Bind(R.id.vesion)
    TextView version;
    @Bind(R.id.titleBar)
    TitleBar titleBar;


    protected int initLayoutId() {
        return R.layout.activity_about_us;
    }

    protected void injectDependencies() {

    }
    protected void initViewsAndEvents() {
        // Sets a white status bar, pushes the title bar down by the status bar height so it is not
        // drawn under it, and switches the status bar to light mode; this uses the bound titleBar
        // and version, so views must be bound before this method runs.
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this,true);
        titleBar.initTitleBar("关于我们",true);
        // For a version name of 1.2.0 the text reads 当前版本：v1.2.0.
        version.setText(MessageFormat.format("当前版本：v{0}", AppUtils.INSTANCE.getVersionName(this)));


    }



    /**
     * Returning null means this screen runs without a presenter.
     */
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }


}

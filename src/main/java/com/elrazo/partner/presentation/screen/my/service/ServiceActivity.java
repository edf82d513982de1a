/*
 * Shows the customer-service screen: a list of fixed question-and-answer pairs, plus entry points
 * for an in-app chat session and a phone hotline. Dependency injection supplies the presenter and
 * preferences, and ButterKnife binds the views in onCreate. initViewsAndEvents then styles the
 * status bar, sets the title and fills the list from two parallel string arrays. The online-chat
 * click reads the partner id and phone from preferences and hands them, with device details, to
 * the Unicorn SDK before opening its chat activity. The hotline click asks for confirmation in a
 * dialog, then opens the dialer.
 */
package com.elrazo.partner.presentation.screen.my.service;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.HotProblemObj;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.presentation.views.TitleBar;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.elrazo.partner.utils.AppUtils;

@Route(path = "/service/activity")
public class ServiceActivity extends BaseActivity<ServiceContract.View, ServiceContract.Presenter>
        implements ServiceContract.View {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.service_problem_listview)
    ListView serviceProblemListview;
    /**
     * Filled in initViewsAndEvents and shared with the adapter; entries are only appended here,
     * never cleared.
     */
    List<HotProblemObj> problemObjList = new ArrayList<>();
    private ServiceProblemAdapter adapter;
    @Inject
    ServicePresenter servicePresenter;
    /**
     * Question texts. Entry i pairs with contentArray[i], so both arrays must stay in the same
     * order, and contentArray must be at least as long because the loop is bounded by this array's
     * length.
     */
    private String[] titleArray = {"账户已实名认证后，是否可以修改绑定信息？", "结算银行卡如何变更？", "终端购买后何时发货？",
            "已入网的商户信息是否可以变更？", "已入网的商户如何添加或解绑终端？",
            "码牌商户的交易量是否算到QPOS及传统POS商户中计算业务员分润？",
            "QPOS及传统POS本月的分润等级如何确定？", "码牌的分润等级如何确定？",
            "码牌商户的分润提现是否跟QPOS及传统POS商户分润提现规则一样？",
            "提现到账时间是多久？", "提现失败该如何处理？", "为什么我的账户余额中有部分资金无法提取？",
            "为什么我每次POS分润提现的资金不能全额到账？", "码牌商户进件成功后，费率是否可以修改？",
            "码牌商户结算款什么时候到账？", "收款码是否可以与商户解绑？",
            "一个商户是否可以绑定多个码牌？", "码牌商户交易时间是否有限制？"};
    private String[] contentArray = {"实名认证的的姓名和身份证号无法修改，结算卡可以更换。",
            "在“我的-我的账户-结算信息”处点击红色字“变更”，填入同名的银行卡号、开户行、预留手机号并上传银行卡正面照片确认变更。之后会由云途重新审核，审核通过方可生效。",
            "工作日：15:00前下单当日发货，15:00后下单下个工作日发货；\n节假日：节假日下单，节后第一个工作日发货。",
            "可以变更商户基本信息和结算信息。在“首页-商户查询”处找到要变更的商户，点击商户右下角的调整按钮，点击商户调整根据提示变更商户信息，待云途审核通过后方可生效。",
            "QPOS及传统POS商户可以添加或解绑终端，在“首页-商户查询”处找到要添加或解绑终端的商户，点击商户右下角的调整按钮，点击终端调整根据提示添加或解绑终端即可。",
            "码牌的分润档位独立。通过我是队长终端商城绑定的码牌产生的交易量会纳入码牌的分润档位，不会纳入传统交易的分润档位。",
            "由本月的QPOS贷记卡收单类交易总金额决定用户本月的分润等级，分润等级只涉及到QPOS贷记卡收单类交易（插卡/刷卡），分润等级决定了本月的交易分润档位和从下级的抽成档位。\n具体等级可点击“收益--常规等级”右侧的问号查看等级架构进行了解。",
            "由本月码牌商户交易量决定用户本月的分润等级，分润等级决定了本月的交易分润档位和从下级的抽成档位。具体等级可点击“收益-码牌等级”右侧的问号查看等级架构进行了解。",
            "保持一致，每周三（00:00-23:59）可以进行提现，每个提现日只可以提现1次。补打的分润差额可以在最近的周三进行提现。商户分润次日到账户余额。",
            "提现成功后一般将在1个工作日到账。如逾期未到账，请查询银行卡出入账明细和“我是队长”个人中心余额是否有退回。",
            "首先系统会进行重新打款操作，若还是打款失败，请致电客服热线4005550100",
            "我是队长”账户POS分润的起提金额是10元；超过10元可全额提现，10元以下无法提现。",
            "我是队长”将为您代缴个人所得税，在每次提现金额部分中代扣8%税款，您无需提供发票。",
            "不可以。码牌商户进件时费率有0.3%、0.35%两档可选，商户进件成功后，不可更改商户手续费",
            "码牌商户资金目前只支持T+1到账",
            "收款码一经绑定，无法与商户进行解绑",
            "目前码牌和商户是一对一的关系，一个商户只能绑定一个码牌，一个码牌也只能绑定一个商户。",
            "码牌商户支付宝和微信的交易时间是05:00-23:00",};

    @Override
    protected void injectDependencies() {
        // Fills servicePresenter and preferences through the generated members injector;
        // initPresenter returns servicePresenter as stored, so it yields null if this has not run
        // first.
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, which throws if any bound id is missing from the current
        // layout; the bound fields stay null until this returns.
        ButterKnife.bind(this);

    }

    @Override
    protected void initViewsAndEvents() {
        // White status bar, title bar pushed down by the status bar height so it is not covered,
        // and light mode so the status bar icons stay readable on white.
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this, true);

        titleBar.initTitleBar("我的客服", true);
        // With the current 18 titles this builds 18 HotProblemObj entries, each taking the title
        // and the answer at the same index.
        for (int i = 0; i < titleArray.length; i++) {
            HotProblemObj hotProblemObj = new HotProblemObj();
            hotProblemObj.setTitle(titleArray[i]);
            hotProblemObj.setProblemContent(contentArray[i]);
            problemObjList.add(hotProblemObj);
        }
        adapter = new ServiceProblemAdapter(this, problemObjList);
        serviceProblemListview.setAdapter(adapter);


    }

    @Override
    protected ServiceContract.Presenter initPresenter() {
        return servicePresenter;
    }

    @OnClick(R.id.service_commonproblem_textview)
    public void onServiceCommonproblemTextviewClicked() {
    }

    @OnClick(R.id.service_online_custom_textview)
    public void onServiceOnlineCustomTextviewClicked() {
        startService();
    }
    /**
     * Builds the chat user profile. userId is the stored partner id, and data is the
     * service_onlines format filled, in order, with partner id, phone, a version label, the OS
     * release prefixed with android, and the device IP. If that format needs more than these five
     * arguments, String.format throws MissingFormatArgumentException.
     */
    private void startService(){
        String partnerId = this.preferences.getStringSharedPreferencesData("partnerId");
        String partnerPhone = this.preferences.getStringSharedPreferencesData("regMobileNo");
        String captain_version_name = "我是队长Android"+ AppUtils.INSTANCE.getVersionName(this);
        String partner = this.preferences.getStringSharedPreferencesData("partnerId");
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId =partnerId;
//        客服端展示的用户资料：商户、手机号、版本、系统版本和 IP
        String stringlabel= getString(R.string.service_onlines);
        String stringvalue = String.format(stringlabel,partner,partnerPhone,captain_version_name,"android"+Build.VERSION.RELEASE,CommonUtils.getIPAddress(this));
        userInfo.data = stringvalue;
        String title = "在线客服";
        ConsultSource consultSource = new ConsultSource("", "", "custom information string");

        // Fixed numeric ids set on the consult source that openServiceActivity receives together
        // with the title.
        consultSource.faqGroupId = 49014L;
        consultSource.robotId = 173145L;
        Unicorn.setUserInfo(userInfo);
        Unicorn.openServiceActivity(this, title, consultSource);
    }

    @OnClick(R.id.service_hotline_textview)
    public void onServiceHotlineTextviewClicked() {
        new AlertDialog(this).builder()
                .setMsg("是否拨打400-555-0100")
                .setNegativeButton("取消", v -> {
                })
                .setPositiveButton("拨打", v -> {
                    // ACTION_DIAL only opens the dialer with the number filled in and leaves
                    // placing the call to the user, so no call permission is needed; NEW_TASK
                    // starts the dialer in its own task.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                })
                .show();

    }
}

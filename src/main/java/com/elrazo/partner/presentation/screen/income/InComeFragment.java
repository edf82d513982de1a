/*
 * Shows the partner's income screen: a pager of yesterday and all-time figures, a two-item
 * shortcut grid, and two level cards each with a progress bar. onHiddenChanged asks the presenter
 * for four data sets. The presenter answers through the onGet… callbacks, which fill the views,
 * and onGetYstdIncome fires the total and grade requests again. The yesterday-detail response and
 * the two level amounts are kept in fields so later clicks can forward them. Every navigating
 * click first passes initAuthDialog, which reads a verification flag. It lets the user through
 * only when the flag is 5 or more, and otherwise shows a dialog that can route to the verification
 * screens.
 */
package com.elrazo.partner.presentation.screen.income;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.CodeBoardGradeResponse;
import com.elrazo.partner.data.response.PrevMonthProfitGrade;
import com.elrazo.partner.data.response.ProfitGradeResponse;
import com.elrazo.partner.data.response.TotalIncomeResponse;
import com.elrazo.partner.data.response.YstdIncomeDetResponse;
import com.elrazo.partner.data.response.YstdIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailActivity;
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.utils.DensityUtil;
import com.elrazo.partner.presentation.utils.NumberFormatUtils;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.presentation.views.MyGridView;
import com.elrazo.partner.presentation.views.TitleBar;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;
import com.elrazo.partner.utils.NavigationManager;

public class InComeFragment extends BaseFragment<InComeContract.View, InComeContract.Presenter>
        implements InComeContract.View {
    private static final String TAG = InComeFragment.class.getSimpleName();

    /**
     * The same presenter instance is returned by initPresenter and also called directly for every
     * data request in this class.
     */
    @Inject
    InComePresenter inComePresenter;
    @Inject
    Preferences preferences;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;//滚动页面
    @Bind(R.id.gv_income_icon)
    MyGridView gvIncomeIcon;

    @Bind(R.id.text_levelarchite)
    ImageView textLevelarchite;

    @Bind(R.id.income_cr_level_bg)
    ImageView income_level_bg;

    @Bind(R.id.underone_level_tv_progress)
    TextView underone_level_tv_progress;
    @Bind(R.id.underone_level_progressbar)
    ProgressBar underone_level_progressbar;

    @Bind(R.id.tv_prev_month_amt)
    TextView prevMonthAmt;
    @Bind(R.id.tv_prev_income_amt_inc)
    TextView prevIncomeAmtInc;
    @Bind(R.id.income_level_bg)
    ImageView prelevel;
    @Bind(R.id.tv_mp_prev_month_amt)
    TextView mpPrevMonthAmt;
    @Bind(R.id.tv_mp_prev_income_amt_inc)
    TextView mpPrevMonthAmtInc;
    @Bind(R.id.income_mp_level_bg)
    ImageView imgMpLevel;

    @Bind(R.id.underone_mp_level_progressbar)
    ProgressBar prMpProgress;
    @Bind(R.id.underone_mp_level_tv_progress)
    TextView tvMpProgress;
    /**
     * These page views and the TextViews below are inflated and looked up by hand in
     * initViewpager, so ButterKnife.bind/unbind neither sets nor clears them.
     */
    View viewFirst;
    View viewSecond;
    View viewThird;

    TextView tvincomeAmountYesterday;//昨日总收益
    TextView tvTradeamountYesterday;//昨日交易金额
    TextView tvPartnerIncomeAmountYesterday;//昨日团队分润
    TextView tvMerIncomeAmountYesterday;//昨日商户分润

    TextView tvIncomeAmountSum;//总收益
    TextView tvTradeamountSum;// 总收益有效交易金额
    TextView tvMerCount;//总商户
    TextView tvPartnerCount;//团队人数
    TextView tvIncomeAmountSumPartner;//团队总收益
    TextView tvIncomeAmountSumMer;//商户总收益
    private List<View> viewList; //分页显示的View集合
    TextView tvLevelFirst;
    TextView tvAmountFirst;
    TextView tvUndertextFirst;

    /**
     * Both are null until onGetProfitGrade runs; until then the level click forwards null for
     * them.
     */
    private String sumAmount;
    private String currenteAmount;
    private final static String INCOME_TYPE_RECOMMEND = "推荐分润";
    private final static String INCOME_TYPE_MERCHANT = "商户分润";
    private IncomeIconAdapter adapter = null;
    private List<String> iconList;
    private List<YstdIncomeDetResponse.PartnerPrftDet> partnerPrftDetList;
    private List<YstdIncomeDetResponse.MchtPrftDet> mchtPrftDetList;
    /**
     * Latest yesterday-detail result from onGetYstdIncomeDet. It stays null until that callback
     * arrives, and the click handlers below check for that.
     */
    private YstdIncomeDetResponse response;


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_income;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // initViewpager must run before any presenter callback, because the callbacks write into
        // the TextViews it looks up.
        titleBar.initTitleBar("收益", false);
        gvIncomeIcon.setFocusable(false);
        initViewpager();
        initIcon();

    }

    private void initIcon() {
        //添加几个不同图标文字
        adapter = new IncomeIconAdapter(getActivity(), iconList);
        gvIncomeIcon.setAdapter(adapter);
        // Only positions 0 and 1 navigate, and only after the verification check passes. Any other
        // position does nothing.
        gvIncomeIcon.setOnItemClickListener((adapterView, view, i, l) -> {
            if (initAuthDialog()) {
                if (i == 0)
                    readyGo("/tradsearch/activity");
                else if (i == 1)
                    readyGo("/fenrunsearch/activity");
            }
        });
    }

    private void initViewpager() {
        // Inflating with a null parent gives detached views, which the pager adapter adds to and
        // removes from its container itself.
        viewFirst = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_incomeone, null);
        viewSecond = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_incometwo, null);
        viewThird = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_incomethree, null);

        tvLevelFirst = ButterKnife.findById(viewFirst, R.id.tv_level_first);
        tvAmountFirst = ButterKnife.findById(viewFirst, R.id.tv_amount_first);
        tvUndertextFirst = ButterKnife.findById(viewFirst, R.id.tv_undertext_first);
        tvincomeAmountYesterday = ButterKnife.findById(viewSecond, R.id.tv_income_amount_yesterday);
        tvTradeamountYesterday = ButterKnife.findById(viewSecond, R.id.tv_tradeamount_yesterday);
        tvPartnerIncomeAmountYesterday = ButterKnife.findById(viewSecond, R.id.tv_partner_income_amount_yesterday);
        tvMerIncomeAmountYesterday = ButterKnife.findById(viewSecond, R.id.tv_mer_income_amount_yesterday);
        tvIncomeAmountSum = ButterKnife.findById(viewThird, R.id.tv_income_amount_sum);
        tvTradeamountSum = ButterKnife.findById(viewThird, R.id.tv_tradeamount_sum);
        tvMerCount = ButterKnife.findById(viewThird, R.id.tv_mer_count);
        tvPartnerCount = ButterKnife.findById(viewThird, R.id.tv_partner_count);
        tvIncomeAmountSumPartner = ButterKnife.findById(viewThird, R.id.tv_income_amount_sum_partner);
        tvIncomeAmountSumMer = ButterKnife.findById(viewThird, R.id.tv_income_amount_sum_mer);

        // Forwards whatever response holds at click time, which is null if the detail call has not
        // answered yet.
        tvincomeAmountYesterday.setOnClickListener(view -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick() && initAuthDialog()) {
                Intent intent = new Intent(getActivity(), YesterdayIncomeActivity.class);
                intent.putExtra("ystdIncomeDetResponse", response);
                intent.putExtra("incomeFlag", "yesterday");
                startActivity(intent);
            }
        });
        tvIncomeAmountSum.setOnClickListener(view -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick() && initAuthDialog()) {
                Intent intent = new Intent(getActivity(), YesterdayIncomeActivity.class);
                intent.putExtra("incomeFlag", "sum");
                startActivity(intent);
            }
        });

        tvPartnerIncomeAmountYesterday.setOnClickListener(view -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick() && initAuthDialog()) {
                // The list is read from response at click time, not cached earlier. With no
                // response or an empty list the user gets a message instead of the detail screen.
                partnerPrftDetList = response == null ? null : response.getPartnerPrftDet();
                if (partnerPrftDetList != null && partnerPrftDetList.size() >= 1) {
                    Intent intent = new Intent(getActivity(), IncomeDetailActivity.class);
                    intent.putExtra("partnerPrftDetList", (Serializable) partnerPrftDetList);
                    intent.putExtra("sourceFrom", INCOME_TYPE_RECOMMEND);
                    startActivity(intent);
                } else {
                    showErrorMsg("队员分润详情没有数据");
                }
            }
        });
        tvMerIncomeAmountYesterday.setOnClickListener(view -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick() && initAuthDialog()) {
                mchtPrftDetList = response == null ? null : response.getMchtPrftDet();
                if (mchtPrftDetList != null && mchtPrftDetList.size() >= 1) {
                    Intent intent = new Intent(getActivity(), IncomeDetailActivity.class);
                    intent.putExtra("mchtPrftDetList", (Serializable) mchtPrftDetList);
                    intent.putExtra("sourceFrom", INCOME_TYPE_MERCHANT);
                    startActivity(intent);
                } else {
                    showErrorMsg("商户分润详情没有数据");
                }
            }
        });
        tvMerCount.setOnClickListener(view -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick() && initAuthDialog()) {
                readyGo("/merchantcount/activity");
            }
        });
        tvPartnerCount.setOnClickListener(view -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick() && initAuthDialog()) {
                readyGo("/partnercount/activity");
            }
        });

        // The level text loses its last character after trimming, e.g. "ABC" becomes "AB", so the
        // label must be non-empty or substring(0, -1) throws. The amount text and the two cached
        // level amounts are passed along as strings.
        tvLevelFirst.setOnClickListener(view -> {
            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick() && initAuthDialog()) {
                Postcard postcard = ARouter.getInstance().build("/incomelevel/activity")
                        .withString("level", tvLevelFirst.getText().toString().trim()
                                .substring(0, tvLevelFirst.getText().toString().trim().length() - 1))
                        .withString("profit", tvAmountFirst.getText().toString().trim())
                        .withString("sumAmount", sumAmount)
                        .withString("currentAmount", currenteAmount);
                readyGo(postcard);
            }
        });
        // The pager gets two pages, yesterday (viewSecond) then totals (viewThird), in that order.
        viewList = new ArrayList<>();//将要分页显示的View装入数组集合中
        viewList.add(viewSecond);
        viewList.add(viewThird);
        // A negative margin of 20 dp, converted to pixels, draws neighbouring pages 20 dp closer,
        // so they overlap slightly.
        viewpager.setPageMargin(DensityUtil.INSTANCE.dip2px(getActivity(), -20));  //设置viewpager间距
        // A limit of 3 is more than the two pages, so both stay attached and their TextViews can
        // be updated while off screen.
        viewpager.setOffscreenPageLimit(3);
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);  //创建适配器
        viewpager.setAdapter(adapter);
    }


    @Override
    protected InComeContract.Presenter initPresenter() {
        return inComePresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView inflates the layout returned by initLayoutId. The @Bind fields are
        // only usable after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields through the generated binder after the base class has torn down
        // the view.
        ButterKnife.unbind(this);
    }

    /*
    静态的PagerAdapter
    */
    public static class ViewPagerAdapter extends PagerAdapter {
        List<View> imgList;  //view集合

        public ViewPagerAdapter(List<View> imgList) {
            this.imgList = imgList;
        }

        /*
        获取当前窗体界面数
        */
        @Override
        public int getCount() {
            return imgList.size();
        }

        /*
        判断是否由对象生成界面
        */
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page View itself as the key, so a plain identity
            // comparison is enough.
            return (view == obj);
        }

        // 选择哪个view对象显示
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View instance is reused for a position every time; it is removed again in
            // destroyItem before it can be re-added.
            container.addView(imgList.get(position));
            return imgList.get(position);
        }

        /*
         * 删除页卡
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) { // 删除页卡
            View view = (View) object;
            container.removeView(view);
        }
    }

    @Override
    public void onGetYstdIncome(YstdIncomeResponse ystdIncomeResponse) {
        // Besides filling the yesterday figures, this re-requests totals and grade, so each
        // yesterday response triggers a second round of those two calls.
        hideProgressDialog();
        tvincomeAmountYesterday.setText(MessageFormat.format("{0}　>", Utils.changeF2Y(ystdIncomeResponse.getIncomeAmt())));//昨日总收益
        tvTradeamountYesterday.setText(MessageFormat.format("交易金额：{0}元", Utils.changeF2Y(ystdIncomeResponse.getTradeAmt())));//昨日交易金额
        tvMerIncomeAmountYesterday.setText(Utils.changeF2Y(ystdIncomeResponse.getMchtPrftAmt()));//昨日商户分润
        tvPartnerIncomeAmountYesterday.setText(Utils.changeF2Y(ystdIncomeResponse.getPartnerPrftAmt()));//昨日团队分润

        //总收益与等级
        inComePresenter.TotalIncome();
        inComePresenter.ProfitGrade();
    }

    @Override
    public void onGetTotalIncome(TotalIncomeResponse totalIncomeResponse) {
        hideProgressDialog();
        tvIncomeAmountSum.setText(MessageFormat.format("{0}　>", Utils.changeF2Y(totalIncomeResponse.getTotIncomeAmt())));//总收益
        tvTradeamountSum.setText(MessageFormat.format("交易金额：{0}元", Utils.changeF2Y(totalIncomeResponse.getTotTradeAmt())));// 总收益有效交易金额
        tvIncomeAmountSumMer.setText(Utils.changeF2Y(totalIncomeResponse.getTotMchtIncomeAmt()));//商户总收益
        tvIncomeAmountSumPartner.setText(Utils.changeF2Y(totalIncomeResponse.getTotSpreadIncomeAmt()));//团队总收益
        tvMerCount.setText(totalIncomeResponse.getTotMchtCnt());//总商户
        tvPartnerCount.setText(totalIncomeResponse.getTotSpreadCnt());//团队人数
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetProfitGrade(ProfitGradeResponse profitGradeResponse) {
        hideProgressDialog();
        // An empty upgrade amount shows as "0.00"; otherwise changeF2WY supplies the text. Both
        // strings are parsed with Double.parseDouble below, so changeF2WY output must be a plain
        // number.
        if (TextUtils.isEmpty(profitGradeResponse.getUpgradeTradeAmt())) {
            sumAmount = "0.00";
        } else {
            sumAmount = Utils.changeF2WY(profitGradeResponse.getUpgradeTradeAmt());
        }

        if (TextUtils.isEmpty(profitGradeResponse.getCurrMonthTradeAmt())) {
            currenteAmount = "0.00";
        } else {
            currenteAmount = Utils.changeF2WY(profitGradeResponse.getCurrMonthTradeAmt());
        }

        underone_level_tv_progress.setText(currenteAmount + "万元" + "/" + sumAmount + "万元");
        // Bar units are hundredths of the displayed value, e.g. sumAmount "12.34" gives max 1234
        // and currenteAmount "5.6" gives progress 560. The int cast drops any further fraction.
        underone_level_progressbar.setMax((int) (Double.parseDouble(sumAmount) * 100));
        underone_level_progressbar.setProgress((int) (Double.parseDouble(currenteAmount) * 100));

        // The placeholder image shows until the level image URL loads.
        Glide.with(getActivity())
                .load(profitGradeResponse.getCurrImgUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.bg_lvone_new))
                .into(income_level_bg);
    }

    @Override
    public void onGetYstdIncomeDet(YstdIncomeDetResponse ystdIncomeDetResponse) {
        // Only stored here; nothing is redrawn. The value is used when one of the yesterday click
        // handlers runs.
        response = ystdIncomeDetResponse;
    }

    @Override
    public void onPrevMonthProfitGrade(PrevMonthProfitGrade prevMonthProfitGrade) {
        // The raw trade amount is divided by 1,000,000 and formatted to two places, e.g.
        // "12345678" gives 12.345678 before formatting. An empty value shows "0.00".
        prevMonthAmt.setText(MessageFormat.format("上月交易量{0}万元", TextUtils.isEmpty(prevMonthProfitGrade.getPrevMonthTradeAmt()) ?
                "0.00" : NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(prevMonthProfitGrade.getPrevMonthTradeAmt())), 1000000D).doubleValue(), 2)));
        // The level top-up is divided by 100, e.g. "1550" gives 15.5 before formatting. An empty
        // value shows "0".
        prevIncomeAmtInc.setText(MessageFormat.format("上月等级补款{0}元", TextUtils.isEmpty(prevMonthProfitGrade.getPrevIncomeAmtInc()) ?
                "0" : NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(prevMonthProfitGrade.getPrevIncomeAmtInc())), 100D).doubleValue(), 2)));

        mpPrevMonthAmt.setText(MessageFormat.format("上月交易量{0}万元", TextUtils.isEmpty(prevMonthProfitGrade.getCodePrevMonthTradeAmt()) ?
                "0.00" : NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(prevMonthProfitGrade.getCodePrevMonthTradeAmt())), 1000000D).doubleValue(), 2)));
        mpPrevMonthAmtInc.setText(MessageFormat.format("上月等级补款{0}元", TextUtils.isEmpty(prevMonthProfitGrade.getCodePrevIncomeAmtInc()) ?
                "0" : NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(prevMonthProfitGrade.getCodePrevIncomeAmtInc())), 100D).doubleValue(), 2)));
    }

    @Override
    public void onCodeBoardGrade(CodeBoardGradeResponse response) {
        // This bar uses the raw integer amounts, unlike the scaled text below. Since both are raw,
        // the filled ratio matches the "current/upgrade" text. An empty value counts as 0, and the
        // amounts must fit an int for parseInt.
        prMpProgress.setMax(TextUtils.isEmpty(response.getUpgradeTradeAmt()) ? 0 : Integer.parseInt(response.getUpgradeTradeAmt()));
        prMpProgress.setProgress(TextUtils.isEmpty(response.getCurrMonthTradeAmt()) ? 0 : Integer.parseInt(response.getCurrMonthTradeAmt()));

        // Each amount is divided by 1,000,000 for the text, e.g. current "3000000" and upgrade
        // "10000000" give 3 and 10 before formatting.
        tvMpProgress.setText(MessageFormat.format("{0}万元/{1}万元", TextUtils.isEmpty(response.getCurrMonthTradeAmt())
                ? "0.00" : NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(response.getCurrMonthTradeAmt())), 1000000D).doubleValue(), 2),
                TextUtils.isEmpty(response.getUpgradeTradeAmt()) ? "0" :
                        NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(response.getUpgradeTradeAmt())), 1000000D).doubleValue(), 2)));

        Glide.with(getActivity())
                .load(response.getCurrImgUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.bg_lvone_new))
                .into(imgMpLevel);
    }

    private boolean initAuthDialog() {
        String title = "";
        String msg = "";
        int flag;
        boolean isAuth = false;
        // The stored failure reasons are read up front but used only for flags 2 (identity) and 4
        // (settlement).
        String idMsg = preferences.getStringSharedPreferencesData("vfyidmsg");
        String bankMsg = preferences.getStringSharedPreferencesData("vfybankmsg");
        // Flags 0 to 4 each pick a dialog title and leave isAuth false.
        switch (flag = CommonUtils.vfyClick()) {

            case 0:
                title = "实名认证审核中";
                break;
            case 1:
                title = "请进行实名认证";
                break;
            case 2:
                title = "实名认证失败";
                msg = idMsg;
                break;
            case 3:
                title = "请进行银行信息认证";
                break;
            case 4:
                title = "当前结算信息认证失败";
                msg = bankMsg;
                break;
            // Any flag outside 0 to 4 lands here, and only 5 or above passes. A negative flag
            // fails with an empty title, so it still shows the two-button dialog.
            default:
                // 5 及以上表示认证已通过
                isAuth = flag >= 5;
                break;
        }
        if (!isAuth) {
            showAlertDialog(title, msg, flag);
        }
        return isAuth;
    }

    private void showAlertDialog(String title, String msg, int flag) {
        // Flag 0 (under review) gets a one-button dialog that only closes. Every other failing
        // flag gets cancel/confirm, where confirm leads to a verification screen.
        if (flag != 0) {
            new AlertDialog(getActivity()).builder()
                    .setTitle(title)
                    .setMsg(msg)
                    .setNegativeButton("取消", v -> {
                    })
                    .setPositiveButton("确认", v -> {
                        // The address key is removed before routing, whichever form is chosen.
                        preferences.removeAddressKey();
                        // Flags 1 and 2 go to the base-info form; 3, 4 and negative flags go to
                        // the bank card form.
                        if (flag <= 2) {
                            readyGo("/inputbaseinfo/activity");
                        } else {
                            readyGo("/inputbankcardinfo/activity");
                        }
                    }).show();
        } else {
            new AlertDialog(getActivity()).builder()
                    .setTitle(title)
                    .setMsg(msg)
                    .setPositiveButton("确认", v -> {
                    }).show();
        }
    }

    private void bannnerToDetail(String productUrl, String title) {
        if (productUrl != null && !"".equals(productUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", productUrl);
            bundle.putString("web_title", title);
            NavigationManager.INSTANCE.openWebView(getActivity(), bundle);
        }
    }

    /**
     * Runs on both hide and show, so all four requests go out each time the fragment's visibility
     * changes, not only when it appears.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        inComePresenter.TotalIncome();
        inComePresenter.ProfitGrade();
        inComePresenter.YstdIncome();//昨日总收益
        //获取昨日团队分润，昨日商户分润
        inComePresenter.YstdIncomeDet();
    }

    @OnClick(R.id.img_mp_level)
    void mpLevelRule() {
        // Opens the in-app web view with a fixed title and the Const.H5_MP_INCOME address. Unlike
        // the other clicks, there is no verification check.
        Bundle webBundle = new Bundle();
        webBundle.putString("web_title", "码牌收益");
        webBundle.putString("web_url", Const.H5_MP_INCOME);
        NavigationManager.INSTANCE.openWebView(getActivity(), webBundle);
    }

    @OnClick(R.id.text_levelarchite)
    void normalRule() {
        // Opens the in-app web view with a fixed title and the Const.H5_NORMAL_INCOME address.
        // There is no verification check here either.
        Bundle webBundle = new Bundle();
        webBundle.putString("web_title", "常规收益");
        webBundle.putString("web_url", Const.H5_NORMAL_INCOME);
        NavigationManager.INSTANCE.openWebView(getActivity(), webBundle);
    }
}

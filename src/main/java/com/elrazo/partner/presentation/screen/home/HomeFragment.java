/*
 * Drives the partner home screen. Setup asks for location permission and shows the current city,
 * fills the date label, pages a fixed set of shortcut entries into a grid, sets the push alias
 * when notifications are enabled, and hosts week/month achievement child fragments switched by a
 * radio group. On resume and on every hidden-state change it asks the presenter for partner info.
 * The contract-view callbacks fill the banner, cache the partner profile and verification texts in
 * preferences, show yesterday's income, the headline ticker and the sign-in panel. Several click
 * handlers go through initAuthDialog before navigating, and onDestroyView releases the location
 * client and page indicator.
 */
package com.elrazo.partner.presentation.screen.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.ChannelResponse;
import com.elrazo.partner.data.response.CheckinResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.LoginResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.data.response.SevenIncomeResponse;
import com.elrazo.partner.data.response.YstdIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.screen.base.BaseFragmentPagerAdapter;
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity;
import com.elrazo.partner.view.home.activity.ranking.RankingActivity;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.utils.DensityUtil;
import com.elrazo.partner.utils.LogUtils;
import com.elrazo.partner.presentation.utils.NotificationsUtils;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.ActivityDialog;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.presentation.views.LooperTextView;
import com.elrazo.partner.presentation.views.TextViewAd;
import com.elrazo.partner.presentation.views.ViewPagerIndicator;
import com.elrazo.partner.presentation.views.convenient_banner.LocalImageHolderView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;
import com.elrazo.partner.utils.NavigationManager;

/**
 * Besides acting as the contract view, the fragment listens for the activity-dialog button and for
 * the achievement radio group.
 */
public class HomeFragment extends BaseFragment<HomeContract.View, HomeContract.Presenter> implements HomeContract.View, ActivityDialog.DialogClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "HomeFragment";
    @Bind(R.id.fl_content)
    FrameLayout flAchievement;
    @Inject
    HomePresenter homePresenter;
    @Bind(R.id.rg_title)
    RadioGroup rgTitle;
    @Bind(R.id.ll_achievement)
    LinearLayout llAchievement;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tv_bindterminal)
    TextView tvBindterminal;
    @Bind(R.id.tv_queryterminal)
    TextView tvQueryterminal;
    @Bind(R.id.looperview)
    LooperTextView looperview;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    /**
     * Replaced each time initViewPagerFragmentList runs with a non-empty list.
     */
    BusOptionalPagerAdapter adapter;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.layout_dot)
    LinearLayout layoutDot;
    @Bind(R.id.tv_homedate)
    TextView tvHomedate;
    @Bind(R.id.tv_yes_incomeamount)
    TextView tvYesIncomeamount;
    @Bind(R.id.tv_yes_tradeamount)
    TextView tvYesTradeamount;
    @Bind(R.id.btn_sign)
    Button btnSign;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.linear_home_sign)
    RelativeLayout linearHomeSign;
    @Bind(R.id.textad)
    TextViewAd textad;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_first;
    }

    /**
     * Slot 0 holds the week fragment and slot 1 the month fragment; mIndex is the slot currently
     * shown in fl_content. Both are set in initAchievement before any selection change.
     */
    private Fragment[] fragments = null;
    private int mIndex;
    private List<ChannelResponse.Items> iconlist;
    /**
     * Items of the last plate of type "banner" from onGetChannel. The value is null before any
     * channel result, which makes initBanner fall back to the bundled image.
     */
    private List<ChannelResponse.Items> bannerImageLists;
    private ViewPagerIndicator viewPagerIndicator;
    /**
     * Request code sent with the ranking screen launch in onBtnPersonalRankingClicked.
     */
    private int rankRequestCode = 17;
    @Inject
    Preferences preferences;
    /**
     * Created lazily on first need and reused afterwards; dialogClick relies on it being non-null.
     */
    private ActivityDialog dialog;
    private String currentDate;
    private String 终端查询;

    /**
     * Builds nine fixed shortcut entries, each a title plus a function id, then pages them. With
     * eight per page this gives two pages: eight entries and then one.
     */
    private void initIconList() {
        iconlist = new ArrayList<>();

        ChannelResponse.Items itemsInNet = new ChannelResponse.Items();
        itemsInNet.setFnId("MerchantNetIn");
        itemsInNet.setTitle("商户入网");
        iconlist.add(itemsInNet);

        ChannelResponse.Items itemsBindTerminal = new ChannelResponse.Items();
        itemsBindTerminal.setTitle("终端绑定");
        itemsBindTerminal.setFnId("TerminalBinding");
        iconlist.add(itemsBindTerminal);

        ChannelResponse.Items itemsArressBook = new ChannelResponse.Items();
        itemsArressBook.setTitle("通讯录");
        itemsArressBook.setFnId("AddressBook");
        iconlist.add(itemsArressBook);

        ChannelResponse.Items itemsInviteJoin = new ChannelResponse.Items();
        itemsInviteJoin.setTitle("邀请入队");
        itemsInviteJoin.setFnId("InviteJoin");
        iconlist.add(itemsInviteJoin);

        ChannelResponse.Items itemsShopping = new ChannelResponse.Items();
        itemsShopping.setTitle("终端商城");
        itemsShopping.setFnId("TerminaShop");
        iconlist.add(itemsShopping);

        ChannelResponse.Items itemsCoursCenter = new ChannelResponse.Items();
        itemsCoursCenter.setTitle("课程中心");
        itemsCoursCenter.setFnId("CoursCenter");
        iconlist.add(itemsCoursCenter);

        ChannelResponse.Items itemsTerminalQuery = new ChannelResponse.Items();
        itemsTerminalQuery.setTitle("终端查询");
        itemsTerminalQuery.setFnId("TerminalQuery");
        iconlist.add(itemsTerminalQuery);

        ChannelResponse.Items itemsMerchantQuery = new ChannelResponse.Items();
        itemsMerchantQuery.setTitle("商户查询");
        itemsMerchantQuery.setFnId("MerchantQuery");
        iconlist.add(itemsMerchantQuery);

        ChannelResponse.Items itemsRealNameAuthentication = new ChannelResponse.Items();
        itemsRealNameAuthentication.setTitle("实名认证");
        itemsRealNameAuthentication.setFnId("RealNameAuthentication");
        iconlist.add(itemsRealNameAuthentication);
        initViewPagerFragmentList(iconlist);
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ButterKnife.bind(getActivity());
        // The permission request completes asynchronously; location only starts from its grant
        // callback, not from this call.
        getPermissions();//申请权限
        initDate();

        initIconList();

        // The push alias is set only when notifications are enabled; otherwise the user just gets
        // a short toast.
        if (NotificationsUtils.isNotificationEnabled(getActivity())) {
            setJpushTagAndAlias();
        } else {
            Tips.tipShort(getActivity(), "通知权限 未开启");
        }
        initAchievement();
    }

    //初始化达成率界面
    private void initAchievement() {
        // Only the week fragment is added up front; the month fragment is added on its first
        // selection in setIndexSelected. mIndex is set to 0 before setIndexSelected(0), so that
        // call only sets the background and returns early instead of adding the week fragment a
        // second time.
        WeekAchieveFragment weekAchieveFragment = new WeekAchieveFragment();
        MonthAchieveFragment monthAchieveFragment = new MonthAchieveFragment();
        fragments = new Fragment[]{weekAchieveFragment, monthAchieveFragment};
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, weekAchieveFragment).commit();
        mIndex = 0;
        setIndexSelected(0);
        llAchievement.setBackgroundResource(R.mipmap.icon_left_home);
        rgTitle.setOnCheckedChangeListener(this);
    }

    /***
     * 添加或者显示碎片
     *
     * @param index
     */
    private void setIndexSelected(int index) {
        // The background is switched before the early return, so it also updates when the selected
        // index has not changed.
        if (index == 0) {
            llAchievement.setBackgroundResource(R.mipmap.icon_left_home);
        } else {
            llAchievement.setBackgroundResource(R.mipmap.icon_right_home);
        }
        // Selecting the slot already shown needs no transaction.
        if (mIndex == index) {
            return;
        }
        FragmentManager fg = getChildFragmentManager();
// 开启事务
        FragmentTransaction ft = fg.beginTransaction();
// 隐藏
        ft.hide(fragments[mIndex]);
// 判断此Fragment是否已经添加
        if (!fragments[index].isAdded()) {
            ft.add(R.id.fl_content, fragments[index]).show(fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
        // mIndex is updated only after the commit, so the next call hides the fragment that is
        // really visible.
        mIndex = index;

    }

    private void getPermissions() {
        // Both location permissions are requested together, and the subscriber gets a single
        // boolean that is true only if every one was granted.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        initLocation();
                    } else { // permission denied
                        showErrorMsg("您未打开定位权限");
                    }
                });
    }

    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;


    private void initLocation() {
        // An earlier client is destroyed first, so a repeat call from onLocationClicked does not
        // leave two clients running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());

        // Error code 0 means a successful fix and the city is written to the label; any other code
        // is only logged and the label keeps its previous text.
        mLocationListener = aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getProvince();
                    aMapLocation.getCity();
                    tvLocation.setText(aMapLocation.getCity());
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位参数
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//低功耗
        // This requests a single, fresh fix with address details (the city needs them) and
        // bypasses the cache.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);
        if (null != mLocationOption) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting makes any request already in progress restart with these
            // options.
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        }
    }

    private void initDate() {
        // MessageFormat puts the month text into {0} and the weekday into {1}, both taken from
        // CommonUtils.
        tvHomedate.setText(MessageFormat.format("{0}({1})", CommonUtils.getMonthTime(), CommonUtils.getWeekOfDate()));
    }

    /**
     * Returns true, with no dialog, when CommonUtils.vfyClick gives 5 or more; callers then go on
     * to navigate. For flags 0 to 4 it picks a title and, for 2 and 4, the failure text cached
     * under "vfyidmsg" or "vfybankmsg" by getPartnerInfoed, then shows the dialog and returns
     * false. A flag below 0 also returns false, with an empty title and message.
     */
    private boolean initAuthDialog() {
        String msg = "";
        String title = "";
        String idMsg = preferences.getStringSharedPreferencesData("vfyidmsg");
        String bankMsg = preferences.getStringSharedPreferencesData("vfybankmsg");
        int flag = CommonUtils.vfyClick();
        if (flag < 5) {
            switch (flag) {
                case 0:
                    msg = "";
                    title = "实名认证审核中";
                    break;
                case 1:
                    msg = "";
                    title = "请进行实名认证";
                    break;
                case 2:
                    msg = idMsg;
                    title = "实名认证失败";
                    break;
                case 3:
                    msg = "";
                    title = "请进行银行信息认证";
                    break;
                case 4:
                    msg = bankMsg;
                    title = "当前结算信息认证失败";
                    break;
            }
            showAlertDialog(title, msg, flag);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Flag 0 gets only a confirm button that does nothing more. Any other flag also gets cancel,
     * and confirm clears the address key before routing. Flags up to 2 go to base-info input and
     * higher flags to bank-card input; for example, flag 3 opens the bank-card screen.
     */
    private void showAlertDialog(String title, String msg, int flag) {
        if (flag == 0) {
            new AlertDialog(getActivity()).builder().setTitle(title).
                    setMsg(msg)
                    .setPositiveButton("确认", v -> {
                    }).show();
        } else {
            new AlertDialog(getActivity()).builder().setTitle(title).
                    setMsg(msg).
                    setNegativeButton("取消", v -> {
                    })
                    .setPositiveButton("确认", v -> {
                        preferences.removeAddressKey();
                        if (flag <= 2) {
                            readyGo("/inputbaseinfo/activity");
                        } else {
                            readyGo("/inputbankcardinfo/activity");
                        }
                    }).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Partner info is refetched on every resume, so the cached verification flags and texts
        // are refreshed each time the screen returns.
        homePresenter.getParenerInfo();
    }

    /**
     * Splits the list into pages of eight using ceiling division. For example, 9 items gives 9/8 =
     * 1 with remainder 1, so 2 pages: page 0 covers indices 0 to 7, and page 1 starts at 8 with
     * after clamped from 16 to 9. An empty list makes no pages and sets no adapter, but the margin
     * and offscreen limit below are still applied.
     */
    private void initViewPagerFragmentList(List<ChannelResponse.Items> list) {
        int size = 0;
        if (list.size() % 8 == 0) {//采用八宫格的形式显示数据
            size = list.size() / 8;
        } else {
            size = list.size() / 8 + 1;
        }
        List<List<ChannelResponse.Items>> pageList = new ArrayList<>();
        int after;
        for (int i = 0; i < size; i++) {
            List<ChannelResponse.Items> singlePageData = new ArrayList<>();
            int start = i * 8;
            after = (i + 1) * 8;
            if (list.size() < after) {
                after = list.size();
            }
            for (int j = start; j < after; j++) {
                singlePageData.add(list.get(j));
            }
            pageList.add(singlePageData);
        }
        if (pageList.size() > 0) {
            Log.e("size", pageList.size() + "");
            adapter = new BusOptionalPagerAdapter(getChildFragmentManager(), pageList);
            viewpager.setAdapter(adapter);
            // An existing indicator is kept and resized to the new page count instead of being
            // rebuilt.
            if (viewPagerIndicator == null) {
                viewPagerIndicator = new ViewPagerIndicator(getActivity(), layoutDot, pageList.size());
            } else {
                viewPagerIndicator.setSize(pageList.size());
            }
            viewpager.addOnPageChangeListener(viewPagerIndicator);
        }
        // The negative 5 dp page margin makes neighbouring pages overlap slightly. The offscreen
        // limit keeps two pages on each side of the current one alive.
        viewpager.setPageMargin(DensityUtil.INSTANCE.dip2px(getActivity(), -5));
        viewpager.setOffscreenPageLimit(2);


    }


    /**
     * Holder that looks up the icon image and label views of an item once, when it is constructed.
     */
    class ViewHelper extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public TextView iconText;

        public ViewHelper(View view) {
            super(view);
            iconImage = (ImageView) view.findViewById(R.id.iv_icon);
            iconText = (TextView) view.findViewById(R.id.tv_iconText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click handlers against the root view returned by the base class,
        // before the fragment hands that view back.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the location client is destroyed and nulled so the next initLocation
        // starts fresh. The indicator is dropped so the next paging creates one against the new
        // dot layout.
        ButterKnife.unbind(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        viewPagerIndicator = null;
    }

    /**
     * Debounced. Yesterday's income opens with the "merchant" flag only when initAuthDialog
     * reports that no verification step is pending.
     */
    @OnClick(R.id.income_linear)
    public void onViewClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            if (initAuthDialog()) {
                Intent intent = new Intent(getActivity(), YesterdayIncomeActivity.class);
                intent.putExtra("incomeFlag", "merchant");
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.iv_message)
    public void onMessageClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick())
            readyGo("/message/activity");
    }

    /**
     * Re-requests permission, and through it a new location fix, only while the label still shows
     * the placeholder text; a label that already shows a city does nothing.
     */
    @OnClick(R.id.tv_location)
    public void onLocationClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick())
            if ("未知".equals(tvLocation.getText().toString().trim())) {
                getPermissions();
            }
    }

    /**
     * Swaps the sign button for the success text on screen only; this handler sends no request.
     */
    @OnClick(R.id.btn_sign)
    public void onBtnSignClicked() {
        btnSign.setVisibility(View.GONE);
        tvSuccess.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_success)
    public void onTvSuccessClicked() {
        linearHomeSign.setVisibility(View.GONE);
    }

    @OnClick(R.id.linear_home_sign)
    public void onLinearHomeSignClicked() {
        linearHomeSign.setVisibility(View.GONE);
    }

    /**
     * Ids other than the two achievement buttons are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.rb_week_achieve) {
            setIndexSelected(0);
        } else if (id == R.id.rb_month_achieve) {
            setIndexSelected(1);
        }
    }

    @Override
    protected HomeContract.Presenter initPresenter() {
        return homePresenter;
    }

    /**
     * With no items, a single bundled image is shown without looping or auto-turning. With one
     * item looping is off, with more it is on, and pages auto-turn every 5000 ms. A tapped item
     * opens a web view only when its ad URL passes the URL check and the tap is not a fast double
     * click.
     */
    private void initBanner() {
        if (bannerImageLists == null || bannerImageLists.size() == 0) {
            ArrayList<Integer> localImages = new ArrayList<>();
            localImages.add(R.mipmap.banner1);
            convenientBanner.setCanLoop(false);
            convenientBanner.setPages(LocalImageHolderView::new, localImages);
        } else {
            if (bannerImageLists.size() == 1) {
                convenientBanner.setCanLoop(false);
            } else {
                convenientBanner.setCanLoop(true);
            }
            convenientBanner.setPages(() -> new NetImageHolderView(), bannerImageLists)
                    .setPageIndicator(new int[]{R.drawable.indicator_unselected, R.drawable.indicator_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(position -> {
                        if (RegexUtils.isURL(bannerImageLists.get(position).getAdUrl())) {
                            if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
                                Bundle webBundle = new Bundle();
                                webBundle.putString("web_title", bannerImageLists.get(position).getTitle());
                                webBundle.putString("web_url", bannerImageLists.get(position).getAdUrl());
                                NavigationManager.INSTANCE.openWebView(getActivity(), webBundle);
                            }

                        }
                    });
            convenientBanner.startTurning(5000);
        }
    }


    /**
     * Each holder owns one ImageView made in createView and reused by UpdateUI, which loads the
     * item's image with Glide. FIT_XY stretches the image to fill the view.
     */
    public class NetImageHolderView implements Holder<ChannelResponse.Items> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ChannelResponse.Items data) {
            Glide.with(context).load(data.getImgUrl()).into(imageView);
        }
    }

    @Override
    public void LoginAgained(LoginResponse loginResponse) {
        Log.e("Tag", "用户登录成功");
    }

    /**
     * If several plates are typed "banner", the last one wins. If none are, the previous list is
     * kept and the banner is rebuilt from it.
     */
    @Override
    public void onGetChannel(ChannelResponse channelResponse) {
        Log.i(TAG, "onGetChannel: " + channelResponse);
        for (ChannelResponse.PlateInfo plateInfo : channelResponse.getPlateInfo()) {
            if ("banner".equals(plateInfo.getItemType())) {
                bannerImageLists = plateInfo.getItems();
            }
        }
        initBanner();
    }

    /**
     * Caches the partner fields for other screens, including the verification texts that
     * initAuthDialog later shows. When the id-card flag is "0", a once-only marker is written,
     * keyed by "firstLoad" plus the registered mobile number. The marker is written before the
     * date check, so that first pass is the only chance for the activity dialog on that number.
     * The dialog shows only if an activity time is cached and today is not later than it; for
     * example, an activity time equal to today's yyyyMMdd makes compare_to return false, so the
     * dialog appears.
     */
    @Override
    public void getPartnerInfoed(PartnerInfoResponse response) {
        preferences.setSharedPreferencesData("vldoutbalance", response.getVldOutBalance());
        preferences.setSharedPreferencesData("partnername", response.getPartnerName());
        preferences.setSharedPreferencesData("vfyidcardflag", response.getVfyIdcardFlag());
        preferences.setSharedPreferencesData("vfysetlcardflag", response.getVfySetlCardFlag());
        preferences.setSharedPreferencesData("vfyidmsg", response.getVfyIdcardDesc());
        preferences.setSharedPreferencesData("vfybankmsg", response.getVfySetlCardDesc());
        preferences.setSharedPreferencesData("paypwdflag", response.getPayPwdFlag());
        preferences.setSharedPreferencesData("imgurl", response.getSharingLink());
        preferences.setSharedPreferencesData("partnerheadimg", response.getImgUrl());
        preferences.setSharedPreferencesData("sharelink", response.getSharingLink());

        if ("0".equals(response.getVfyIdcardFlag())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date(System.currentTimeMillis());
            currentDate = simpleDateFormat.format(date);
            if (TextUtils.isEmpty(preferences.getStringSharedPreferencesData("firstLoad" + preferences.getStringSharedPreferencesData("regMobileNo")))) {
                preferences.setSharedPreferencesData("firstLoad" + preferences.getStringSharedPreferencesData("regMobileNo"), "yes");
                if (!TextUtils.isEmpty(preferences.getStringSharedPreferencesData("activityTime")) && !compare_to(currentDate, preferences.getStringSharedPreferencesData("activityTime"))) {
                    if (dialog == null) {
                        dialog = new ActivityDialog(getActivity());
                    }
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    dialog.setOnDialogClickListener(this);
                    // The window is widened to full width with its height wrapped to content, and
                    // gets a custom animation. Its decor background is cleared so only the
                    // dialog's own layout shows.
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(lp);
                    dialog.getWindow().setWindowAnimations(R.style.myStyle);
                    dialog.getWindow().getDecorView().setBackgroundResource(0);
                }

            }
        }
    }

    @Override
    public void onGetYstdIncome(YstdIncomeResponse ystdIncomeResponse) {
        // Both amounts go through Utils.changeF2Y before display; the trade amount also gets a
        // label prefix.
        tvYesIncomeamount.setText(Utils.changeF2Y(ystdIncomeResponse.getIncomeAmt()));
        tvYesTradeamount.setText(MessageFormat.format("交易金额：{0}", Utils.changeF2Y(ystdIncomeResponse.getTradeAmt())));
    }

    @Override
    public void onGetHeadlines(HeadlinesResponse headlinesResponse) {
        // The progress dialog is hidden even when no headlines arrive. The ticker is configured
        // only for a non-null list, and a tapped headline opens a web view only when its URL is
        // non-empty and starts with "http".
        hideProgressDialog();
        if (headlinesResponse.getHeadlineInfo() != null) {
            textad.setmTexts(headlinesResponse.getHeadlineInfo());
            textad.setFrontColor(Color.BLACK);
            textad.setmDuration(500);
            textad.setmInterval(1000);
            textad.setOnClickLitener((title, mUrl, subTitle, iconUrl) -> {
                if (!TextUtils.isEmpty(mUrl) && mUrl.startsWith("http")) {
                    Bundle webBundle = new Bundle();
                    webBundle.putString("web_title", title);
                    webBundle.putString("web_url", mUrl);
                    NavigationManager.INSTANCE.openWebView(getActivity(), webBundle);
                }
            });
        }
    }

    @Override
    public void onGetCheckinResult(CheckinResponse checkinResponse) {
        // The panel is shown for any point value other than the string "0", including a null one.
        if (!"0".equals(checkinResponse.getPointVal())) {
            linearHomeSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSevenIncomeResult(SevenIncomeResponse sevenIncomeResponse) {
        LogUtils.INSTANCE.log(TAG, "onSevenIncomeResult: " + sevenIncomeResponse.toString());
    }

    /**
     * One page fragment per sublist, and the page count equals the number of sublists. Being
     * static, the adapter holds no reference to the enclosing fragment.
     */
    public static class BusOptionalPagerAdapter extends BaseFragmentPagerAdapter {
        private List<List<ChannelResponse.Items>> info;

        public BusOptionalPagerAdapter(FragmentManager fm, List<List<ChannelResponse.Items>> info) {
            super(fm);
            this.info = info;
        }

        @Override
        public Fragment getItem(int position) {
            return BusItemFragment.getInstance(info.get(position));
        }

        @Override
        public int getCount() {
            return info.size();
        }
    }

    /**
     * Unlike the other navigation handlers, the ranking screen is opened without the verification
     * check; it is started for a result under rankRequestCode.
     */
    @OnClick(R.id.btn_personalRanking)
    public void onBtnPersonalRankingClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            Intent intent = new Intent(getActivity(), RankingActivity.class);
            intent.putExtra("rank", "rank");
            startActivityForResult(intent, rankRequestCode);
        }
    }

    @OnClick(R.id.btn_myCorps)
    public void onBtnMyCorpsClicked() {
        if (!DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            if (initAuthDialog())
                readyGo("/social/addvalue");
        }
    }

    /**
     * Runs on both hide and show, so partner info is refetched whenever the visibility changes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        homePresenter.getParenerInfo();
    }

    /**
     * The cached partnerId becomes the push alias, sent with sequence 0; nothing is sent while no
     * id is cached.
     */
    private void setJpushTagAndAlias() {
        if (!TextUtils.isEmpty(preferences.getStringSharedPreferencesData("partnerId"))) {
            JPushInterface.setAlias(getActivity(), 0, preferences.getStringSharedPreferencesData("partnerId"));
        }
    }

    /**
     * Returns true only when the first yyyyMMdd date is strictly later than the second; equal
     * dates, or any exception while parsing, leave false. For example, comparing a string to
     * itself gives false.
     */
    private boolean compare_to(String stratdate, String endDate) {
        boolean flag = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            long distartdate = sdf.parse(stratdate).getTime();
            long endDatetime = sdf.parse(endDate).getTime();
            if (distartdate > endDatetime) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Navigates to base-info input, then dismisses; dialog is non-null here because this listener
     * is only registered after the dialog is created.
     */
    @Override
    public void dialogClick() {
        readyGo("/inputbaseinfo/activity");
        dialog.dismiss();
    }
}

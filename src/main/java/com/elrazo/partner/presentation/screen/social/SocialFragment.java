/*
 * Shows the social tab: a sticky header with the partner's team summary and avatar, a
 * Today/Activity tab switch, and a ViewPager holding one NewsFragment that lists headlines. Views
 * are bound in onCreateView and set up in initViewAndEvent. onResume and onHiddenChanged refresh
 * the name and avatar from Preferences, and onHiddenChanged also requests news for the current
 * newsType and the team overview. Results return through getSocialNewsed, getSocialNewsFailed and
 * onGetTeamOverview, which fill the list and the header. Row clicks route to other screens by
 * path, some only after initAuthDialog passes.
 */
package com.elrazo.partner.presentation.screen.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.TeamOverviewResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.screen.social.bible.SocialBibleActivity;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.presentation.views.FragAdapter;
import com.elrazo.partner.presentation.views.StickyNavLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description 社交
 */
public class SocialFragment extends BaseFragment<SocialContract.View, SocialContract.Presenter> implements SocialContract.View,
        StickyNavLayout.StickyScroll {

    /**
     * Team overview requests go straight through this field, while news requests go through the
     * base class field presenter.
     */
    @Inject
    SocialPresenter socialPresenter;

    @Inject
    Preferences preferences;

    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager vp;

    @Bind(R.id.id_stick)
    StickyNavLayout idStick;

    @Bind(R.id.text_teamname)
    TextView textTeamName; // 我的战队

    @Bind(R.id.text_teamnum)
    TextView textTeamNum; // 代理数

    @Bind(R.id.text_nocertifion)
    TextView textNocertifion; // 认证人数

    @Bind(R.id.text_alltrad)
    TextView textAlltrad; // 团队交易

    @Bind(R.id.text_income)
    TextView textIncome; // 团队收益

    @Bind(R.id.img_teamhead)
    ImageView imgTeamhead; // 商户头像

    @Bind(R.id.view_today)
    View viewToday;

    @Bind(R.id.view_activity)
    View viewActivity;

    @Bind(R.id.text_today)
    TextView textToday;

    @Bind(R.id.text_activity)
    TextView textActivity;

    /**
     * Holds "1" for the Today tab and "2" for Activity. It is changed together with setSelectColor
     * so that onHiddenChanged reloads the tab last chosen.
     */
    private String newsType = "1"; // 1 todaynews 2 activity

    private NewsFragment newsFragment;

    /**
     * Replaced wholesale by each successful response and emptied on failure; NewsFragment is
     * handed this same list object.
     */
    private List<HeadlinesResponse.HeadlineInfo> newsList = new ArrayList<>();

    /**
     * Stays null until onGetTeamOverview runs, so opening the team screen before then passes a
     * null rankNum.
     */
    String rankNum;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_social;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // The scroll is posted so that it runs after the pending layout pass, putting the sticky
        // header back at the top once sizes are known.
        idStick.post(() -> idStick.scrollTo(0, 0));
        idStick.setOnScroll(this);
        initFragment();

        // Starts with the Today tab highlighted, matching the initial newsType of "1".
        setSelectColor(1);
    }

    private void initFragment() {
        newsFragment = new NewsFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(newsFragment);
        // The adapter holds a single page, so both tabs reuse the one NewsFragment and differ only
        // in the type sent with the news request.
        FragAdapter adapter = new FragAdapter(getActivity().getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
    }


    @Override
    protected SocialContract.Presenter initPresenter() {
        return socialPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound against the root view the base class returns, and ButterKnife.unbind in
        // onDestroyView clears them again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Utils.setHeadIcon turns the stored avatar value into what Glide loads; the image is
        // cropped to a circle and cached on disk automatically.
        String imageUrl = preferences.getStringSharedPreferencesData("partnerheadimg");
        Glide.with(this).asBitmap().
                load(Utils.setHeadIcon(imageUrl)).
                transition(BitmapTransitionOptions.withCrossFade()).
                apply(new RequestOptions().circleCrop().skipMemoryCache(false).
                        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).
                into(imgTeamhead);

        // Only a vfyidcardflag of exactly "2" shows the stored partner name, which MessageFormat
        // puts in place of {0}. Any other value, including a missing one, shows the generic label.
        if ("2".equals(preferences.getStringSharedPreferencesData("vfyidcardflag"))) {
            textTeamName.setText(MessageFormat.format("{0}的战队 >", preferences.getStringSharedPreferencesData("partnername")));
        } else {
            textTeamName.setText("我的战队 >");
        }

    }


    /**
     * Runs on both hide and show changes. It refreshes the name and avatar, then asks for news of
     * the selected tab and for the team overview; those results arrive later through the View
     * callbacks below.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if ("2".equals(preferences.getStringSharedPreferencesData("vfyidcardflag"))) {
            textTeamName.setText(MessageFormat.format("{0}的战队 >", preferences.getStringSharedPreferencesData("partnername")));
        } else {
            textTeamName.setText("我的战队 >");
        }
        String imageUrl = preferences.getStringSharedPreferencesData("partnerheadimg");
        Glide.with(this).asBitmap().
                load(Utils.setHeadIcon(imageUrl)).
                transition(BitmapTransitionOptions.withCrossFade()).
                apply(new RequestOptions().skipMemoryCache(false).
                        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                        circleCrop()).
                into(imgTeamhead);

        getSocialNews(newsType);

        socialPresenter.TeamOverview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void resetTitle() {

    }

    /**
     * All seven clickable rows share this handler and are told apart by id.
     */
    @OnClick({R.id.rl_rangking, R.id.rl_service,
            R.id.rl_task, R.id.rl_today,
            R.id.ll_activity, R.id.ll_info, R.id.rl_bible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_rangking:
                readyGo("/ranking/activity");
                break;
            case R.id.rl_service:
                // The service, task and team-info entries open only when initAuthDialog returns
                // true; otherwise a dialog has already been shown.
                if (initAuthDialog()) {
                    ARouter.getInstance().build("/social/addvalue").navigation();
                }
                break;
            case R.id.rl_task:
                if (initAuthDialog()) {
                    readyGo("/taskcenter/activity");
                }
                break;
            case R.id.rl_today:
                // Switching tabs updates the highlight and newsType together and then reloads; the
                // pager itself stays on its single page.
                setSelectColor(1);
                newsType = "1";
                getSocialNews(newsType);
                break;
            case R.id.ll_activity:
                setSelectColor(2);
                newsType = "2";
                getSocialNews(newsType);
                break;
            case R.id.ll_info:
                if (initAuthDialog()) {
                    // The header values are sent as their displayed text. The team screen
                    // therefore gets exactly what the labels show, including the " >" suffix of
                    // the team name and the already converted amounts.
                    Postcard postcard = ARouter.getInstance().build("/myteam/activity")
                            .withString("teamName", textTeamName.getText().toString().trim())
                            .withString("totSpreadCnt", textTeamNum.getText().toString().trim())
                            .withString("realnameCnt", textNocertifion.getText().toString().trim())
                            .withString("totTradeAmt", textAlltrad.getText().toString().trim())
                            .withString("totIncomeAmt", textIncome.getText().toString().trim())
                            .withString("rankNum", rankNum);
                    readyGo(postcard);
                }
                break;
            case R.id.rl_bible:
                Intent mIntent = new Intent(getActivity(), SocialBibleActivity.class);
                // Request code 111 is the one checked in onActivityResult.
                startActivityForResult(mIntent, 111);
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the bible screen returns OK, the sticky layout is scrolled back to the top and the
        // scroll callback is registered again.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            idStick.post(() -> idStick.scrollTo(0, 0));
            idStick.setOnScroll(this);
        }
    }

    /**
     * partnerId and regMobileNo are read fresh from Preferences on every call; the fixed last
     * argument is passed to the presenter unchanged.
     */
    private void getSocialNews(String type) {
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        presenter.getSocialNews(partnerId, regMobileNo, type, "TypesettingNews");
    }


    // 检查认证状态，未通过时弹出提示并返回 false
    private boolean initAuthDialog() {
        String title;
        String message = "";
        String idMsg = preferences.getStringSharedPreferencesData("vfyidmsg");
        String bankMsg = preferences.getStringSharedPreferencesData("vfybankmsg");
        // Values 0 to 4 each show their own dialog and block, 5 or above lets the caller proceed,
        // and anything below 0 shows a dialog with an empty title and blocks. For example, 2 shows
        // the identity failure title with the stored vfyidmsg as its message.
        int numberClick = CommonUtils.vfyClick();
        switch (numberClick) {
            case 0:
                title = "实名认证审核中";
                showAlertDialog(title, message, numberClick);
                return false;
            case 1:
                title = "请进行实名认证";
                showAlertDialog(title, message, numberClick);
                return false;
            case 2:
                title = "实名认证失败";
                message = idMsg;
                showAlertDialog(title, message, numberClick);
                return false;
            case 3:
                title = "请进行银行信息认证";
                showAlertDialog(title, message, numberClick);
                return false;
            case 4:
                title = "当前结算信息认证失败";
                message = bankMsg;
                showAlertDialog(title, message, numberClick);
                return false;

            default:
                if (numberClick >= 5) {
                    return true;
                }
                title = "";
                showAlertDialog(title, message, numberClick);
                return false;

        }
    }

    /**
     * With currentNum 0 the dialog has a single confirm button that only closes it. Any other
     * value adds cancel and a confirm that clears the stored address key, then opens the base info
     * form for values up to 2 or the bank card form above that; 4, for example, opens the bank
     * card form.
     */
    private void showAlertDialog(String title, String message, int currentNum) {
        if (currentNum != 0) {
            new AlertDialog(getActivity()).builder().setTitle(title)
                    .setMsg(message)
                    .setNegativeButton("取消", v -> {
                    }).setPositiveButton("确认", v -> {
                preferences.removeAddressKey();
                if (currentNum <= 2) {
                    readyGo("/inputbaseinfo/activity");
                } else {
                    readyGo("/inputbankcardinfo/activity");
                }
            }).show();
        } else {
            new AlertDialog(getActivity()).builder().setTitle(title)
                    .setMsg(message)
                    .setPositiveButton("确认", v -> {
                    }).show();
        }

    }


    /**
     * Both tabs are first reset to black with their underline hidden, and then only the one for
     * pos is highlighted; a pos other than 1 or 2 leaves neither selected.
     */
    private void setSelectColor(int pos) {
        textToday.setTextColor(getResources().getColor(R.color.black));
        textActivity.setTextColor(getResources().getColor(R.color.black));
        viewToday.setVisibility(View.INVISIBLE);
        viewActivity.setVisibility(View.INVISIBLE);
        switch (pos) {
            case 1:
                textToday.setTextColor(getResources().getColor(R.color.light_red));
                viewToday.setVisibility(View.VISIBLE);
                break;
            case 2:
                textActivity.setTextColor(getResources().getColor(R.color.light_red));
                viewActivity.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * The response's list replaces newsList and goes to NewsFragment. newsFragment is created in
     * initFragment, so this depends on initViewAndEvent having run first.
     */
    @Override
    public void getSocialNewsed(HeadlinesResponse response) {
        newsList = response.getHeadlineInfo();
        newsFragment.setList(newsList);
    }

    /**
     * On failure the current list is emptied and handed over, so the page shows no items instead
     * of the previous tab's news.
     */
    @Override
    public void getSocialNewsFailed(String code, String message) {
        newsList.clear();
        newsFragment.setList(newsList);
    }

    /**
     * The counts are shown as returned, the two amounts pass through Utils.changeF2Y before
     * display, and rankNum is kept for the team screen.
     */
    @Override
    public void onGetTeamOverview(TeamOverviewResponse response) {
        textTeamNum.setText(response.getTotSpreadCnt());
        textNocertifion.setText(response.getRealnameCnt());
        textAlltrad.setText(Utils.changeF2Y(response.getTotTradeAmt()));
        textIncome.setText(Utils.changeF2Y(response.getTotIncomeAmt()));
        rankNum = response.getRankNum();
    }

}

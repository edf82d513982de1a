/*
 * Shows the partner's team screen. The title and avatar come from stored preferences, and the
 * presenter is asked for the member list and the team totals; its callbacks fill the four member
 * slots and the stat texts. Clicks on the back, switch, share and details views go through one
 * switch on the view id. Sharing opens a platform board whose click builds a web link from
 * preferences and reports the outcome with short toasts, and activity results are forwarded to the
 * share SDK. The member response is kept in a field, so the details screen receives the list after
 * it has been reordered with the leader first.
 */
package com.elrazo.partner.presentation.screen.social.team;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.SharedTypeResponse;
import com.elrazo.partner.data.response.TeamNumInfoBean;
import com.elrazo.partner.data.response.TeamNumResponse;
import com.elrazo.partner.data.response.TeamOverviewResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.utils.glide.transform.GlideCircleTransform;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered under this route path for navigation. Autowired fields are filled by the injector
 * class and Bind fields by the binder class, both of which assign them directly, so none of them
 * may be private.
 */
@Route(path = "/myteam/activity")
public class MyTeamActivity extends BaseActivity<MyTeamContract.View,MyTeamContract.Presenter> implements MyTeamContract.View {

    @Bind(R.id.img_myteam_back)
    ImageView imgMyteamBack;
    @Bind(R.id.img_myteam_change)
    ImageView imgMyteamChange;
    @Bind(R.id.img_myteam_share)
    ImageView imgMyteamShare;
    @Bind(R.id.text_teamname)
    TextView textTeamname;
    @Bind(R.id.text_teamnum)
    TextView textTeamnum;
    @Bind(R.id.text_nocertifion)
    TextView textNocertifion;
    @Bind(R.id.text_alltrad)
    TextView textAlltrad;
    @Bind(R.id.text_income)
    TextView textIncome;
    @Bind(R.id.rank_num)
    TextView   textrankNum;
    @Bind(R.id.rl_redbg)
    View rlRedbg;
    @Bind(R.id.img_teamhead)
    ImageView imgTeamhead;
    @Bind(R.id.circleImageView1)
    ImageView circleImageView1;
    @Bind(R.id.circleImageView2)
    ImageView circleImageView2;
    @Bind(R.id.circleImageView3)
    ImageView circleImageView3;
    @Bind(R.id.circleImageView)
    ImageView circleImageView;
    /**
     * Supplied by activityComponent.inject in injectDependencies and returned from initPresenter.
     * getTeamNum and TeamOverview are called on it, and its results come back through this class's
     * view callbacks.
     */
    @Inject
    MyTeamPresenter presenter;
    @Bind(R.id.tv_level_first)
    TextView tvLevelFirst;
    @Bind(R.id.tv_name_first)
    TextView tvNameFirst;
    @Bind(R.id.tv_level_second)
    TextView tvLevelSecond;
    @Bind(R.id.tv_name_second)
    TextView tvNameSecond;
    @Bind(R.id.linear_second)
    LinearLayout linearSecond;
    @Bind(R.id.tv_level_third)
    TextView tvLevelThird;
    @Bind(R.id.tv_name_third)
    TextView tvNameThird;
    @Bind(R.id.linear_third)
    LinearLayout linearThird;
    @Bind(R.id.tv_level_fourth)
    TextView tvLevelFourth;
    @Bind(R.id.tv_name_fourth)
    TextView tvNameFourth;
    @Bind(R.id.linear_fourth)
    LinearLayout linearFourth;

    /**
     * Starts as an empty instance, so opening the details screen before getTeamNumed runs passes
     * that empty object. Afterwards it is the same object as the last response, whose member list
     * getTeamNumed replaces with the leader-first list.
     */
    public TeamNumResponse teamNumResponse = new TeamNumResponse();
    private String myTeam ;
    /**
     * These six are filled from Intent extras when injection runs. rankNum is later overwritten by
     * onGetTeamOverview.
     */
    @Autowired
    String teamName;
    @Autowired
    String totSpreadCnt;//推广人数
    @Autowired
    String realnameCnt;//已实名人数
    @Autowired
    String totTradeAmt;//累计交易额
    @Autowired
    String totIncomeAmt;//累计收益
    @Autowired
    String rankNum;//战队排名

    private String url = "https://www.umeng.com/";

    /**
     * Runs when a platform is picked on the board opened from img_myteam_share. It reads the link,
     * partner name and partner code from preferences at click time, so the latest stored values
     * are shared.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            String mSharedLink= preferences.getStringSharedPreferencesData("sharelink");
            UMWeb web = new UMWeb(mSharedLink);

            UMImage image = new UMImage(MyTeamActivity.this, R.mipmap.share_hongbao);
            web.setThumb(image);

            String mSharedName = preferences.getStringSharedPreferencesData("partnername");
            // The title is the stored partner name followed by fixed text. If the lookup returns
            // null, string concatenation puts the text null in front.
            String mSharedTitle = mSharedName+"邀请您加入我是队长";
            web.setTitle(mSharedTitle);//标题

            String mSharedDesc = "分享裂变，走向人生巅峰，我的推荐码:" + preferences.getStringSharedPreferencesData("partnercode");
            web.setDescription(mSharedDesc);//描述

            // The share is sent only to the platform that was clicked, and shareListener receives
            // its outcome.
            new ShareAction(MyTeamActivity.this)
                    .setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    };


    /**
     * Reports success, error and cancel with short toasts; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Tips.tipShort(MyTeamActivity.this, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Tips.tipShort(MyTeamActivity.this, "失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Tips.tipShort(MyTeamActivity.this, "取消分享");
        }
    };


    @Override
    protected int initLayoutId() {
        return R.layout.activity_myteam;
    }

    /**
     * Sets the title and avatar from preferences, then starts two presenter requests, the member
     * list and the team overview, whose results arrive in getTeamNumed and onGetTeamOverview.
     */
    @Override
    protected void initViewsAndEvents() {

        //传过来的类型
        myTeam = getIntent().getStringExtra("myTeam");


        // The partner name goes into the title only when the stored flag equals "2". Any other
        // value, including a missing one, shows the fixed text, and calling equals on the constant
        // avoids a null dereference.
        if ("2".equals(preferences.getStringSharedPreferencesData("vfyidcardflag"))) {
            textTeamname.setText(preferences.getStringSharedPreferencesData("partnername")+"的战队");
        }else{
            textTeamname.setText("我的战队");
        }

        //头像
        String imgurl = preferences.getStringSharedPreferencesData("partnerheadimg");

        // Loads the stored head image URL through Utils.setHeadIcon, cropped to a circle by
        // GlideCircleTransform, with the placeholder shown until the image loads.
        Glide.with(this)
                .load(Utils.setHeadIcon(imgurl))
                .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                .into(imgTeamhead);
        //战队成员头像
        getTeamNum();

        //初始化数据
        presenter.TeamOverview();
    }

    @Override
    protected MyTeamContract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        // Must run before presenter is used; until then the field is null.
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // ButterKnife.bind runs after the base onCreate and attaches the views and click handlers
        // through this activity's binder class.
        super.onCreate(savedInstanceState);
        //注入初始化
        ButterKnife.bind(this);
    }


    /**
     * 查询战队成员人数
     */
    private void getTeamNum() {
        // Both ids come from preferences, and the progress dialog is shown before the request
        // starts.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        showProgressDialog();
        presenter.getTeamNum(partnerId, regMobileNo);
    }

    /**
     * 添加分享
     */
    private void sendSharedType() {
        // Sends share type "5" for the stored partner; the result arrives in getSharedTyped.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        presenter.getSharedType(partnerId, regMobileNo, "5");
    }


    /**
     * One handler serves four ids. The binder attaches it through debouncing listeners, so rapid
     * repeat taps are dropped.
     */
    @OnClick({R.id.img_myteam_back, R.id.img_myteam_change, R.id.img_myteam_share, R.id.text_teamdetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_myteam_back:
                finish();
                break;
            case R.id.img_myteam_change:
                // Navigates by route path, in the same form as this class's own Route annotation.
                readyGo("/teamdetail/activity");
                break;
            case R.id.img_myteam_share:
                // Opens a board limited to four platforms. The actual share happens only in
                // shareBoardlistener, once a platform is picked.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();
                break;
            case R.id.text_teamdetails:
                Intent intent = new Intent(this, TeamNumActivity.class);
                // putExtra accepts this object only because TeamNumResponse is Serializable or
                // Parcelable. Before getTeamNumed has run, it is the empty default instance.
                intent.putExtra("response",teamNumResponse);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives results from platform apps through this call, which is how
        // shareListener can be told the outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Moves the first member whose leaderFlag is "0" to the front, then fills up to three lower
     * slots from the rest; members past the fourth are not shown. Example: members A(1), B(0),
     * C(1) give leader B and the remaining list A, C, so mList is B, A, C with size 3. A goes to
     * the second slot, C to the third, and the fourth is cleared.
     */
    @Override
    public void getTeamNumed(TeamNumResponse response) {

        teamNumResponse = response;
        List<TeamNumInfoBean> mList = new ArrayList<>();
        TeamNumInfoBean leaderBean = null;
        List<TeamNumInfoBean> list = response.getMemberInfo();
        if(list != null && list.size() >0){
            // The break right after remove keeps the loop from reading shifted indexes. The
            // removal edits the list held by the response itself.
            for (int i = 0; i <list.size();i++){
                //leaderFlag 团队长标志，0-团队长、1-普通成员
                if ("0".equals(list.get(i).getLeaderFlag())){
                    leaderBean = list.get(i);
                    list.remove(i);
                    break;
                }
            }

            //1-第一层展示队长信息
            if (leaderBean != null) {
                // Only the leader's name and avatar are set here; tvLevelFirst is left as the
                // layout defines it.
                tvNameFirst.setText(leaderBean.getPartnerName());
                Glide.with(this)
                        .load(Utils.setHeadIcon(leaderBean.getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(circleImageView1);
            }

            // Without a leader, mList starts with an ordinary member who appears in no slot, since
            // the lower slots read indexes 1 to 3.
            if (leaderBean != null) {
                mList.add(leaderBean);
            }
            mList.addAll(list);

            // Four or more entries fill all three lower slots from indexes 1, 2 and 3. Levels
            // display as L followed by the partner level.
            if(mList.size() >= 4){
                //第二层3个
                tvLevelSecond.setText("L"+mList.get(1).getPartnerLevel());
                tvNameSecond.setText(mList.get(1).getPartnerName());
                Glide.with(this)
                        .load(Utils.setHeadIcon(mList.get(1).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(circleImageView2);

                tvLevelThird.setText("L"+mList.get(2).getPartnerLevel());
                tvNameThird.setText(mList.get(2).getPartnerName());
                Glide.with(this)
                        .load(Utils.setHeadIcon(mList.get(2).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(circleImageView3);

                tvLevelFourth.setText("L"+mList.get(3).getPartnerLevel());
                tvNameFourth.setText(mList.get(3).getPartnerName());
                Glide.with(this)
                        .load(Utils.setHeadIcon(mList.get(3).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(circleImageView);

            }else if(mList.size() ==1){
                // With one entry, all three lower avatars are cleared and their level and name
                // texts are hidden.
                circleImageView2.setImageDrawable(null);
                tvLevelSecond.setVisibility(View.GONE);
                tvNameSecond.setVisibility(View.GONE);

                circleImageView3.setImageDrawable(null);
                tvLevelThird.setVisibility(View.GONE);
                tvNameThird.setVisibility(View.GONE);

                circleImageView.setImageDrawable(null);
                tvLevelFourth.setVisibility(View.GONE);
                tvNameFourth.setVisibility(View.GONE);
            }else if(mList.size() ==2){
                // With two entries, the second slot is filled and the third and fourth are
                // cleared.
                tvLevelSecond.setText("L"+mList.get(1).getPartnerLevel());
                tvNameSecond.setText(mList.get(1).getPartnerName());
                Glide.with(this)
                        .load(Utils.setHeadIcon(mList.get(1).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(circleImageView2);

                circleImageView3.setImageDrawable(null);
                tvLevelThird.setVisibility(View.GONE);
                tvNameThird.setVisibility(View.GONE);

                circleImageView.setImageDrawable(null);
                tvLevelFourth.setVisibility(View.GONE);
                tvNameFourth.setVisibility(View.GONE);
            }else if(mList.size() == 3){
                // With three entries, the second and third slots are filled and the fourth is
                // cleared.
                tvLevelSecond.setText("L"+mList.get(1).getPartnerLevel());
                tvNameSecond.setText(mList.get(1).getPartnerName());
                Glide.with(this)
                        .load(Utils.setHeadIcon(mList.get(1).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(circleImageView2);

                tvLevelThird.setText("L"+mList.get(2).getPartnerLevel());
                tvNameThird.setText(mList.get(2).getPartnerName());
                Glide.with(this)
                        .load(Utils.setHeadIcon(mList.get(2).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(circleImageView3);

                circleImageView.setImageDrawable(null);
                tvLevelFourth.setVisibility(View.GONE);
                tvNameFourth.setVisibility(View.GONE);
            }
        }else{
            // A null or empty member list shows this error and leaves every slot untouched.
            showErrorMsg("获取战队成员人数为0");
        }

        // Stores the leader-first list back into the response, which is also teamNumResponse, so
        // the details screen receives this order. For a null or empty list, an empty list is
        // stored.
        response.setMemberInfo(mList);
    }

    @Override
    public void getTeamNumFailed(String code, String msg) {
        // Shows only the message text from the failed request.
        showErrorMsg(msg);
    }

    @Override
    public void onGetTeamOverview(TeamOverviewResponse teamOverviewResponse) {

       //实时更新
        textTeamnum.setText(teamOverviewResponse.getTotSpreadCnt());
        // Counts are shown as received, while the two amounts pass through Utils.changeF2Y before
        // display.
        textNocertifion.setText(teamOverviewResponse.getRealnameCnt());
        textAlltrad.setText(Utils.changeF2Y(teamOverviewResponse.getTotTradeAmt()));
        textIncome.setText(Utils.changeF2Y(teamOverviewResponse.getTotIncomeAmt()));
        // Replaces the rankNum that came in as an extra, so the screen shows the overview's value.
        rankNum = teamOverviewResponse.getRankNum();
        textrankNum.setText(rankNum);
    }

    @Override
    public void getSharedTyped(SharedTypeResponse response) {
        // Closes the progress dialog when the share-type result arrives.
        hideProgressDialog();
    }

}

/*
 * Shows a team's member grid and a three-slot honor board from a TeamNumResponse handed in through
 * the launching intent; nothing is fetched from here. initViewsAndEvents reads the extra and fills
 * the grid through TeamNumAdapter when members exist. It then fills the slot names and circular
 * avatars according to how many honor entries came back. onCreate binds the annotated fields with
 * ButterKnife once the base onCreate returns, and the back image closes the screen.
 */
package com.elrazo.partner.presentation.screen.social.team;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.TeamNumHonorBean;
import com.elrazo.partner.data.response.TeamNumInfoBean;
import com.elrazo.partner.data.response.TeamNumResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.utils.glide.transform.GlideCircleTransform;
import com.elrazo.partner.presentation.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets ARouter open this screen by that string.
 */
@Route(path = "/teamnum/activity")
public class TeamNumActivity extends BaseActivity {


    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.img_rankback)
    ImageView imgRankback;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.tv_level_first)
    TextView tvLevelFirst;
    @Bind(R.id.tv_name_first)
    TextView tvNameFirst;
    @Bind(R.id.tv_level_second)
    TextView tvLevelSecond;
    @Bind(R.id.tv_name_second)
    TextView tvNameSecond;
    @Bind(R.id.tv_level_third)
    TextView tvLevelThird;
    @Bind(R.id.tv_name_third)
    TextView tvNameThird;
    @Bind(R.id.img_teamsecond)
    ImageView imgTeamsecond;
    @Bind(R.id.img_firstteam)
    ImageView imgFirstteam;
    @Bind(R.id.img_thirdteam)
    ImageView imgThirdteam;
    private List<String> list = new ArrayList<>();
    private TeamNumAdapter adapter;
    /**
     * Set once from the intent extra in initViewsAndEvents and read only there.
     */
    private TeamNumResponse teamNumResponse;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_teamnum;
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The launcher must put a TeamNumResponse under the key "response"; the next line
        // dereferences it without a null check.
        teamNumResponse = (TeamNumResponse) getIntent().getSerializableExtra("response");
        List<TeamNumInfoBean> memberInfo = teamNumResponse.getMemberInfo();
        // A null or empty member list sets no adapter, so the grid stays empty.
        if (null != memberInfo && memberInfo.size() > 0) {
            mygridview.setFocusable(false);
            adapter = new TeamNumAdapter(this, memberInfo);
            mygridview.setAdapter(adapter);
        }
        List<TeamNumHonorBean> memberHonor = teamNumResponse.getMemberHonor();
        if (null != memberHonor && memberHonor.size() > 0) {
            // Entries fill slots by list position: index 0 goes to the first slot, 1 to the second
            // and 2 to the third. With two entries the third slot keeps its layout content. Four
            // or more entries match no branch, so every slot is left untouched. The level text
            // views are never set here.
            if (memberHonor.size() == 1) {
                tvNameFirst.setText(memberHonor.get(0).getPartnerName());
                // Utils.setHeadIcon turns the stored image value into the load source.
                // icon_avatar1 shows while loading, and GlideCircleTransform is applied to the
                // result.
                Glide.with(this).load(Utils.setHeadIcon(memberHonor.get(0).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(imgFirstteam);
            } else if (memberHonor.size() == 2) {
                tvNameFirst.setText(memberHonor.get(0).getPartnerName());
                tvNameSecond.setText(memberHonor.get(1).getPartnerName());
                Glide.with(this).load(Utils.setHeadIcon(memberHonor.get(0).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(imgFirstteam);
                // The second entry's avatar goes into imgTeamsecond, matching the second name
                // slot.
                Glide.with(this).load(Utils.setHeadIcon(memberHonor.get(1).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(imgTeamsecond);
            } else if (memberHonor.size() == 3) {
                tvNameFirst.setText(memberHonor.get(0).getPartnerName());
                tvNameSecond.setText(memberHonor.get(1).getPartnerName());
                tvNameThird.setText(memberHonor.get(2).getPartnerName());
                Glide.with(this).load(Utils.setHeadIcon(memberHonor.get(0).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(imgFirstteam);
                Glide.with(this).load(Utils.setHeadIcon(memberHonor.get(1).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(imgTeamsecond);
                // The third entry's avatar goes into imgThirdteam, alongside tvNameThird.
                Glide.with(this).load(Utils.setHeadIcon(memberHonor.get(2).getImgUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(this)))
                        .into(imgThirdteam);
            }
        }
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // Returning null leaves this screen without a presenter; it uses none of the injected
        // presenter classes.
        return null;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens only after super.onCreate, so the layout must already be set by then for
        // the required lookups to succeed.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_rankback)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows the partner's level screen: name, experience points, current and next level labels, a
 * progress bar toward the next level, and level and head images. It also offers actions to open a
 * level-info web page, go to the task center, or leave the screen. initViewsAndEvents shows a
 * progress dialog and asks the injected presenter to load the level detail. The presenter then
 * calls onGetPartnerLevelDetResult, which fills the views from the response and from the partner
 * name and head image held in preferences. The ViewBinder connects the fields and click handlers,
 * and the MembersInjector supplies the presenter and preferences.
 */
package com.elrazo.partner.presentation.screen.level;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.partner.Const;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.PartnerLevelDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.utils.glide.transform.GlideCircleTransform;

import javax.inject.Inject;
import com.elrazo.partner.utils.NavigationManager;

@Route(path = "/leveldetail/activity")
public class LevelDetailActivity extends BaseActivity<LevelDetailContract.View, LevelDetailContract.Presenter> implements LevelDetailContract.View {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_exper)
    TextView tvExper;
    @Bind(R.id.tv_design)
    TextView tvDesign;
    @Bind(R.id.tv_level_pro)
    TextView tvLevelPro;
    @Bind(R.id.tv_level_upgrade)
    TextView tvLevelUpgrade;
    @Bind(R.id.tv_design_two)
    TextView tvDesignTwo;
    @Bind(R.id.iv_current_photo)
    ImageView ivCurrentPhoto;
    @Bind(R.id.tv_current_design)
    TextView tvCurrentDesign;
    @Bind(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.iv_next_photo)
    ImageView ivNextPhoto;
    /**
     * Set by injectDependencies through the activity component and handed out by initPresenter, so
     * injection must happen before initPresenter is called or it returns null.
     */
    @Inject
    LevelDetailPresenter levelDetailPresenter;
    @Bind(R.id.tv_next_design)
    TextView tvNextDesign;
    @Bind(R.id.tv_under)
    TextView tvUnder;
    @Bind(R.id.iv_current_photo_over)
    ImageView ivCurrentPhotoOver;
    @Bind(R.id.my_head)
    ImageView myHead;

    /**
     * Hides the progress dialog again, so the dialog is closed even if this callback is reached
     * without the presenter's own hide. The name comes from preferences, not from the response.
     */
    @Override
    public void onGetPartnerLevelDetResult(PartnerLevelDetResponse partnerLevelDetResponse) {
        hideProgressDialog();
        tvName.setText(preferences.getStringSharedPreferencesData("partnername"));
        tvExper.setText(partnerLevelDetResponse.getCurrPointVal() + "经验值");
        tvDesign.setText(partnerLevelDetResponse.getCurrLevelLabel());
        tvDesignTwo.setText(partnerLevelDetResponse.getCurrLevelLabel());
        tvCurrentDesign.setText(partnerLevelDetResponse.getCurrLevelLabel());
        tvNextDesign.setText(partnerLevelDetResponse.getUpgradeLevelLabel());
        // Both point values arrive as strings, and parseInt needs each to be a decimal integer.
        // For example, an upgrade value of 500 and a current value of 320 give before = 180, a bar
        // filled to 320 of 500, and the text "320/500".
        String max = partnerLevelDetResponse.getUpgradePointVal();
        String progress = partnerLevelDetResponse.getCurrPointVal();
        int before = Integer.parseInt(max) - Integer.parseInt(progress);
        pbProgressbar.setMax(Integer.parseInt(max));
        pbProgressbar.setProgress(Integer.parseInt(progress));
        // The remaining points are shown in a sentence that also names the next level's label.
        tvUnder.setText("再获得" + before + "经验值升级为" + partnerLevelDetResponse.getUpgradeLevelLabel());
        // One options object serves all three level images: each is cropped to fill its view,
        // shows the default cup image while loading and on failure, and loads at high priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defaultcup)
                .error(R.mipmap.defaultcup)
                .priority(Priority.HIGH);
        Glide.with(this).load(partnerLevelDetResponse.getUpgradeImgUrl()).apply(options).into(ivNextPhoto);
        Glide.with(this).load(partnerLevelDetResponse.getCurrImgUrl()).apply(options).into(ivCurrentPhoto);
        // The current-level image is loaded twice, once into the normal view and once into the
        // overlay view.
        Glide.with(this).load(partnerLevelDetResponse.getCurrImgUrl()).apply(options).into(ivCurrentPhotoOver);
        tvProgress.setText(partnerLevelDetResponse.getCurrPointVal() + "/" + partnerLevelDetResponse.getUpgradePointVal());

        // The stored head image value goes through Utils.setHeadIcon before loading. It is drawn
        // in a circle, with a default avatar as the placeholder.
        String imgurl = preferences.getStringSharedPreferencesData("partnerheadimg");
        Glide.with(this)
                .load(Utils.setHeadIcon(imgurl))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_avatar1)
                        .transform(new GlideCircleTransform(this)))
                .into(myHead);
    }

    /**
     * The layout returned here must contain every id that the ViewBinder looks up, or binding
     * fails.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.activity_leveldetail;
    }

    /**
     * Opens the dialog that both the presenter's callbacks and onGetPartnerLevelDetResult later
     * hide.
     */
    @Override
    protected void initViewsAndEvents() {
        showProgressDialog();
        levelDetailPresenter.PartnerLevelDet();
    }

    @Override
    protected LevelDetailContract.Presenter initPresenter() {
        return levelDetailPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    /**
     * Binding runs after super.onCreate, because findRequiredView fails on any id not yet present
     * in the activity's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens the level-info page from Const.H5_URL_USER_LV_INFO under a fixed title. If that
     * constant is null or empty, nothing opens.
     */
    @OnClick(R.id.tv_level_pro)
    public void onTvLevelProClicked() {
        bannnerToDetail(Const.H5_URL_USER_LV_INFO, "等级架构");
    }


    /**
     * A null or empty URL opens nothing. Otherwise the page opens in the program's web screen with
     * the title.
     */
    private void bannnerToDetail(String productUrl, String title) {
            if (productUrl == null || "".equals(productUrl)) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("web_url", productUrl);
            bundle.putString("web_title", title);
            NavigationManager.INSTANCE.openWebView(this, bundle);

    }

    @OnClick(R.id.tv_level_upgrade)
    public void onTvLevelUpgradeClicked() {
        readyGo("/taskcenter/activity");
    }
}

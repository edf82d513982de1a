/*
 * Shows the partner's profile and lets them pick one of four built-in avatars. Setup shows a
 * progress dialog and asks the presenter for partner info; onGetPartnerInfo then fills the fields
 * and hides the progress. Tapping the avatar opens a dialog listing the four choices, and picking
 * one records its one-based index in iconIdx. Complete sends that index to the presenter, and the
 * result arrives in onGetAvatarResult, which closes the dialog and reloads the avatar from the
 * same index. The bean list and iconIdx persist across dialog openings, so a previous selection
 * stays marked.
 */
package com.elrazo.partner.presentation.screen.my.info;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.HeadPhotoBean;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.social.team.SelectPhotoAdapter;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.utils.glide.transform.GlideCircleTransform;
import com.elrazo.partner.presentation.views.HorizontalListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/personinfo/activity")
public class PersonInfoActivity extends BaseActivity<PersonInfoContract.View, PersonInfoContract.Presenter> implements PersonInfoContract.View {

    @Inject
    PersonInfoPresenter personInfoPresenter;

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.tv_cre)
    TextView tvCre;
    @Bind(R.id.tv_nameother)
    TextView tvNameother;
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.img_teamhead)
    ImageView imgTeamhead;
    @Bind(R.id.img_myteam_back)
    ImageView imgMyteamBack;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_level)
    TextView tvLevel;

    /**
     * Backs every picker dialog. Each bean holds a drawable id and a selection flag, "1" for the
     * chosen one and "0" otherwise.
     */
    private List<HeadPhotoBean> list = new ArrayList<>();
    /**
     * Four drawable ids in display order; picker position i corresponds to iconIdx i + 1.
     */
    private int[] array = {R.mipmap.icon_avatar1, R.mipmap.icon_avatar2, R.mipmap.icon_avatar3, R.mipmap.icon_avatar4};
    Dialog selectPhotoDialog;
    private SelectPhotoAdapter adapter;
    /**
     * One-based index of the chosen avatar as a string, for example "3" for the third picture. It
     * is null until the user taps a picture, which the Complete handler checks.
     */
    private String iconIdx;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        // The progress dialog stays up until onGetPartnerInfo hides it.
        showProgressDialog();
        personInfoPresenter.getPartnerInfo();
        // Adds one unselected bean per drawable; the list is not cleared first.
        for (int i = 0; i < 4; i++) {
            HeadPhotoBean bean = new HeadPhotoBean();
            bean.setIsSelect("0");
            bean.setPhoto(array[i]);
            list.add(bean);
        }
        // The back image closes this screen.
        imgMyteamBack.setOnClickListener(view -> finish());
    }

    @Override
    protected PersonInfoContract.Presenter initPresenter() {
        return personInfoPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onGetPartnerInfo(PartnerInfoResponse partnerInfoResponse) {
        hideProgressDialog();
        // regTime is parsed as a 14-digit yyyyMMddHHmmss stamp and shown with only its
        // year-month-day part. On a ParseException the trace is printed and tvTime keeps its
        // previous text.
        String string = partnerInfoResponse.getRegTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(string);
            String s = format2.format(date);
            tvTime.setText("注册时间：" + s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The verification flag maps "2", "0" and "1" to three status labels; any other value
        // leaves tvCre unchanged.
        if ("2".equals(partnerInfoResponse.getVfyIdcardFlag())) {
            tvCre.setText("已认证");
        } else if ("0".equals(partnerInfoResponse.getVfyIdcardFlag())) {
            tvCre.setText("未认证");
        } else if ("1".equals(partnerInfoResponse.getVfyIdcardFlag())) {
            tvCre.setText("认证中");
        }
        tvLevel.setText("分润等级：L" + partnerInfoResponse.getPartnerLevel());
        // The level text is filled but the view is hidden right after, so it does not show.
        tvLevel.setVisibility(View.GONE);
        // The nickname is shown when there is no real name. The real name is used only when the
        // verification flag is "2". For example, a real name with flag "1" still shows the
        // nickname.
        if (TextUtils.isEmpty(partnerInfoResponse.getPartnerName())) {
            tvNameother.setText(partnerInfoResponse.getPartnerNickname());
            textName.setText(partnerInfoResponse.getPartnerNickname());
        } else {
            if ("2".equals(partnerInfoResponse.getVfyIdcardFlag())) {
                tvNameother.setText(partnerInfoResponse.getPartnerName());
                textName.setText(partnerInfoResponse.getPartnerName());
            } else {
                tvNameother.setText(partnerInfoResponse.getPartnerNickname());
                textName.setText(partnerInfoResponse.getPartnerNickname());
            }
        }
        String idcard = partnerInfoResponse.getIdNbr();
        tvIdcard.setText(idcard);
        // The phone number comes from the regMobileNo preference, not from the response;
        // preferences is filled by the members injector.
        tvPhone.setText(preferences.getStringSharedPreferencesData("regMobileNo"));
        String imgurl = partnerInfoResponse.getImgUrl();
        // The image value goes through Utils.setHeadIcon, then Glide loads it, crops it with
        // GlideCircleTransform and puts it in the avatar view.
        Glide.with(this).load(Utils.setHeadIcon(imgurl)).apply(new RequestOptions().transform(new GlideCircleTransform(PersonInfoActivity.this))).into(imgTeamhead);
    }

    @Override
    public void onGetAvatarResult(BaseResponse baseResponse) {
        // Closes both the picker and the progress dialog before reporting success.
        dismissDialog();
        hideProgressDialog();
        showErrorMsg("头像设置成功");
        // The avatar is reloaded from iconIdx, the index that was sent, not from anything in
        // baseResponse.
        Glide.with(this).load(Utils.setHeadIcon(iconIdx)).apply(new RequestOptions().transform(new GlideCircleTransform(PersonInfoActivity.this))).into(imgTeamhead);
    }

    @OnClick(R.id.img_teamhead)
    public void onViewClicked() {
        showPhotoDialog();
    }

    private void showPhotoDialog() {
        // Each call builds a new Dialog and adapter. selectPhotoDialog then points at the newest
        // dialog, which is the one dismissDialog closes.
        selectPhotoDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_selectteamphoto, null);
        selectPhotoDialog.setContentView(view);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_teamdetail_close);
        HorizontalListView horizontalListView = (HorizontalListView) view.findViewById(R.id.horizontalistview);
        TextView textComplete = (TextView) view.findViewById(R.id.text_teamdetail_complete);
        adapter = new SelectPhotoAdapter(PersonInfoActivity.this, list);
        horizontalListView.setAdapter(adapter);
        horizontalListView.setOnItemClickListener((parent, view1, position, id) -> {
            // Positions are zero-based, so tapping the third picture (position 2) stores "3". The
            // loop then marks only that bean "1" and the rest "0", and setList hands the updated
            // flags to the adapter.
            iconIdx = position + 1 + "";
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setIsSelect("1");
                } else {
                    list.get(i).setIsSelect("0");
                }
            }
            adapter.setList(list);
        });

        //关闭
        imgClose.setOnClickListener(v -> dismissDialog());

        //完成
        textComplete.setOnClickListener(v -> {
            // With no pick in any opening of the dialog, a tip is shown instead of sending a
            // request. A pick left over from an earlier opening still counts.
            if (!TextUtils.isEmpty(iconIdx)) {
                showProgressDialog();
                personInfoPresenter.Avatar(iconIdx);
            } else {
                Tips.tipShort(PersonInfoActivity.this, "请先选择头像");
            }
        });
        // Resizing happens after setContentView has given the view layout params. For example, a
        // 1080x1920 screen yields a content area of 1080 by 960.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        view.setLayoutParams(layoutParams);
        selectPhotoDialog.getWindow().setGravity(Gravity.CENTER);
        selectPhotoDialog.show();
    }

    /**
     * The null and isShowing checks let this run before any dialog exists or after it has closed.
     */
    private void dismissDialog() {
        if (selectPhotoDialog != null && selectPhotoDialog.isShowing())
            selectPhotoDialog.dismiss();
    }
}

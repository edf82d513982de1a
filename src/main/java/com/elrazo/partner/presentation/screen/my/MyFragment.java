/*
 * Shows the partner's profile page (name, level badge, verification badge, invite code, total
 * balance, coupon count and avatar) and routes taps on its rows to other screens. Data arrives
 * when MyPresenter calls getPartnerInfoed, which fills the views and writes many values into
 * Preferences; click handlers later read those stored values, so before the first response they
 * see whatever was saved earlier. Most handlers first drop fast repeated taps, then call
 * initAuthDialog, which blocks navigation with a dialog until verification is complete. Navigation
 * goes through readyGo with route paths or an ARouter postcard, and the coupon row opens a web
 * view.
 */
package com.elrazo.partner.presentation.screen.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;

import java.text.MessageFormat;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;
import com.elrazo.partner.utils.NavigationManager;

/**
 * Desc
 */

public class MyFragment extends BaseFragment<MyContract.View, MyContract.Presenter> implements MyContract.View {

    @Bind(R.id.tv_level)
    ImageView tvLevel;//等级
    @Bind(R.id.tv_name)
    TextView tvName;//用户名
    @Bind(R.id.iv_certification)
    ImageView ivCertification;//是否认证/认证状态
    @Bind(R.id.tv_invitecode)
    TextView tvInvitecode;//邀请码
    @Bind(R.id.tv_account_amount)
    TextView tvAccountAmount;//可用余额
    @Bind(R.id.iv_headicon)
    ImageView ivHeadicon;//用户头像
    /**
     * Also returned by initPresenter and called directly by onHiddenChanged to refetch.
     */
    @Inject
    MyPresenter myPresenter;
    @Bind(R.id.tv_cardcount)
    TextView tvCardcount;//钱包里卡的数量

    @Inject
    Preferences preferences;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super has inflated the layout fills the @Bind fields; they are null before
        // this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the seven bound view fields, so views may only be touched between
        // onCreateView and onDestroyView.
        ButterKnife.unbind(this);
    }


    @Override
    protected void initViewAndEvent() {
        getPartnerInfo();
    }


    @Override
    protected MyContract.Presenter initPresenter() {
        return myPresenter;
    }

    private void getPartnerInfo() {
    }

    @OnClick(R.id.settleinfo_line)
    public void onSettleinfoLineClicked() {   //结算信息
        // A fast second tap returns early, then initAuthDialog either allows navigation or shows a
        // verification dialog and stops.
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }

        if (!initAuthDialog()) {
            return;
        }

        // The flag is written by getPartnerInfoed from getVfySetlCardFlag; when it is "1" the user
        // gets an in-review message instead of the settlement screen.
        if ("1".equals(preferences.getStringSharedPreferencesData("vfysetlcardflag"))) {
            showErrorMsg("结算信息认证中");
        } else {
            readyGo("/settleinfo/activity");
        }
    }

    @OnClick(R.id.mycard_line)
    public void onMycardLineClicked() { // 我的卡包
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        if (!initAuthDialog()) {
            return;
        }
        readyGo("/mycard/activity");
    }

    @OnClick(R.id.myorder_line)
    public void onMyorderLineClicked() { // 我的订单
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        if (!initAuthDialog()) {
            return;
        }
        readyGo("/myorder/activity");
    }

    @OnClick(R.id.suggest_line)
    public void onSuggestLineClicked() {//意见反馈
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        if (!initAuthDialog()) {
            return;
        }
        readyGo("/feedback/activity");
    }

    @OnClick(R.id.service_line)
    public void onServiceLineClicked() { //服务协议
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        // Service terms, about, settings and the head icon skip initAuthDialog, so they open even
        // before verification is complete.
        readyGo("/service/activity");
    }

    @OnClick(R.id.aboutus_line)
    public void onAboutusLineClicked() { //关于我们
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        readyGo("/aboutus/activity");
    }

    @OnClick(R.id.iv_setting)
    public void onViewClicked() {//设置
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        readyGo("/setting/activity");
    }


    @OnClick(R.id.tv_account_amount)
    public void onTvAccountAmountClicked() {
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        if (!initAuthDialog()) {
            return;
        }
        // The screen receives the displayed amount text plus the two balances that
        // getPartnerInfoed last stored, so before any response they are the previously saved
        // values.
        Postcard postcard = ARouter.getInstance().build("/accountbalance/activity")
                .withString("Amount", tvAccountAmount.getText().toString())
                .withString("currBalance", preferences.getStringSharedPreferencesData("currBalance"))
                .withString("currVasBalance", preferences.getStringSharedPreferencesData("currVasBalance"));
        readyGo(postcard);
    }


    /**
     * 获取合伙人信息成功
     */
    @Override
    public void getPartnerInfoed(PartnerInfoResponse partnerInfo) {

        // A real name is shown only when vfyIdcardFlag is "2"; otherwise the nickname is used. For
        // example name "A", nickname "B", flag "0" shows "B"; if both are empty tvName is left
        // unchanged.
        if (!TextUtils.isEmpty(partnerInfo.getPartnerName())) {
            if("2".equals(partnerInfo.getVfyIdcardFlag())){
                tvName.setText(partnerInfo.getPartnerName()); //用户名称
            }else {
                tvName.setText(partnerInfo.getPartnerNickname()); //用户昵称
            }
        } else if (!TextUtils.isEmpty(partnerInfo.getPartnerNickname())) {
            tvName.setText(partnerInfo.getPartnerNickname()); //用户昵称
        }
        // Stored even when empty, unlike the displayed name.
        preferences.setSharedPreferencesData("partnername", partnerInfo.getPartnerName());
        // With no spread code the invite code view keeps its previous text.
        if(!TextUtils.isEmpty(partnerInfo.getSpreadCode())){
        tvInvitecode.setText(MessageFormat.format("推荐码:{0}", partnerInfo.getSpreadCode()));//推荐码
        }
        preferences.setSharedPreferencesData("all_balance", partnerInfo.getAllBalance());
        // Concatenating with an empty string turns the current balance into the String the key
        // stores; onTvAccountAmountClicked reads it back.
        preferences.setSharedPreferencesData("currBalance", partnerInfo.getCurrBalance() + "");
        preferences.setSharedPreferencesData("currVasBalance", partnerInfo.getCurrVasBalance());
        // The shown total is read back from the key just written, not taken from the response
        // directly, and passes through Utils.changeF2Y before display.
        tvAccountAmount.setText(MessageFormat.format("{0}", Utils.changeF2Y(preferences.getStringSharedPreferencesData("all_balance"))));//总余额
        //vfyIdcardFlag 认证状态  (0:已认证未审核 1:未认证 2:已认证已审核 3:认证失败 )
        // 设置合伙人认证的状态
        if ("2".equals(partnerInfo.getVfyIdcardFlag())) { // 已认证
            // Only "2" gets the identified icon; "0" and "1" share the unidentified icon, and any
            // other value such as "3" leaves the current image.
            ivCertification.setImageDrawable(getResources().getDrawable(R.mipmap.icon_identified));
        } else if ("0".equals(partnerInfo.getVfyIdcardFlag())) { // 已认证未审核
            ivCertification.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unidentified));
        } else if ("1".equals(partnerInfo.getVfyIdcardFlag())) { // 未认证
            ivCertification.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unidentified));
        }
        // 合伙人等级
        String level = partnerInfo.getPersonalLabel();
        // The personal label is compared with five fixed labels mapped in order to icons one
        // through five; any other label, or null, leaves the badge as it was.
        if ("赛场新秀".equals(level)) {
            tvLevel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_levelone));
        } else if ("中坚力量".equals(level)) {
            tvLevel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_leveltwo));
        } else if ("职业选手".equals(level)) {
            tvLevel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_levelthree));
        } else if ("顶尖高手".equals(level)) {
            tvLevel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_levelfour));
        } else if ("至尊王者".equals(level)) {
            tvLevel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_levelfive));
        }

        // An empty or null count shows "0张"; otherwise the count is formatted with the same
        // suffix.
        if (!TextUtils.isEmpty(partnerInfo.getCouponCnt())) {
            tvCardcount.setText(MessageFormat.format("{0}张",partnerInfo.getCouponCnt()));
        } else {
            tvCardcount.setText("0张");
        }

        //设置头像

        String imgurl = partnerInfo.getImgUrl();
        // The avatar URL goes through Utils.setHeadIcon before loading; Glide crops it to a circle
        // and keeps memory and automatic disk caching enabled.
        Glide.with(this).load(Utils.setHeadIcon(imgurl)).apply(new RequestOptions().circleCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(ivHeadicon);

        // These keys feed later checks: vfyidmsg and vfybankmsg supply initAuthDialog's messages
        // and vfysetlcardflag gates the settlement row.
        preferences.setSharedPreferencesData("vfyidcardflag", partnerInfo.getVfyIdcardFlag());  //认证信息状态
        preferences.setSharedPreferencesData("vfysetlcardflag", partnerInfo.getVfySetlCardFlag()); //银行卡信息
        preferences.setSharedPreferencesData("vfyidmsg", partnerInfo.getVfyIdcardDesc());  //实名认证状态描述
        preferences.setSharedPreferencesData("vfybankmsg", partnerInfo.getVfySetlCardDesc());  //结算信息认证状态描述
        preferences.setSharedPreferencesData("paypwdflag", partnerInfo.getPayPwdFlag());  //是否已设置支付密码
        preferences.setSharedPreferencesData("partnercode", partnerInfo.getSpreadCode());  //推广码
        preferences.setSharedPreferencesData("vldoutbalance", partnerInfo.getVldOutBalance());  //T1货款日期
        preferences.setSharedPreferencesData("imgurl", partnerInfo.getSharingLink());
        preferences.setSharedPreferencesData("partnerheadimg", partnerInfo.getImgUrl());
        preferences.setSharedPreferencesData("sharelink", partnerInfo.getSharingLink());  //分享链接


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The fetch runs on every change, whether the fragment is being shown or hidden.
        super.onHiddenChanged(hidden);

        //隐藏状态改变后会调用此方法
        //false显示
        //true 隐藏
        myPresenter.getParenerInfo();
    }


    /**
     * Returns true only when verification passes; on false a dialog is already on screen and the
     * caller must stop.
     */
    private boolean initAuthDialog() {
        String msg = "";
        String title = "";
        boolean flag = false;
        String idmssage = preferences.getStringSharedPreferencesData("vfyidmsg");
        String bankmssage = preferences.getStringSharedPreferencesData("vfybankmsg");
        // vfyClick yields a stage: 5 or more means fully verified, 0 to 4 pick a title below. For
        // example 2 gives the real-name failure title with the stored vfyidmsg as message.
        int checkfalg = CommonUtils.vfyClick();

        if (checkfalg >= 5) {
            //已认证
            flag = true;
        } else {
            switch (checkfalg) {
                case 0:
                    msg = "";
                    title = "实名认证审核中";
                    break;
                case 1:
                    //未进行实名认证
                    msg = "";
                    title = "请进行实名认证";
                    break;
                case 2:
                    //实名认证失败
                    msg = idmssage;
                    title = "实名认证失败";
                    break;
                case 3:
                    //未保存银行信息
                    msg = "";
                    title = "请进行银行信息认证";
                    break;
                case 4:
                    //未保存结算信息
                    msg = bankmssage;
                    title = "当前结算信息认证失败";
                    break;
                // A negative stage falls here and still shows a dialog, with empty title and
                // message.
                default:
                    break;
            }
            showAlertDialog(title, msg, checkfalg);
        }
        return flag;
    }

    /*
    认证弹框
     */

    private void showAlertDialog(String title, String msg, int flag) {
        // Stage 0 means review is pending, so there is only a confirm button and nothing to
        // navigate to.
        if (0 == flag) {
            new AlertDialog(getActivity()).builder().setTitle(title).setMsg(msg).setPositiveButton("确认", v -> {

            }).show();
        } else {
            new AlertDialog(getActivity()).builder().setTitle(title).setMsg(msg)
                    .setNegativeButton("取消", v -> {

                    }).setPositiveButton("确认", v -> {
                // The address key is cleared before either form opens.
                preferences.removeAddressKey();
                // Stages 1 and 2 need identity details; 3 and 4 need bank card details. A negative
                // stage also lands on the identity form.
                if (flag <= 2) {
                    //实名认证未完成
                    readyGo("/inputbaseinfo/activity");
                } else {
                    readyGo("/inputbankcardinfo/activity");
                }
            }).show();
        }
    }


    @OnClick(R.id.tv_level)
    public void onLevelClicked() {
        // The level detail screen also requires completed verification.
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        if (!initAuthDialog()) {
            return;
        }
        readyGo("/leveldetail/activity");
    }


    @OnClick(R.id.iv_headicon)
    public void onheadiconClicked() {
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }
        readyGo("/personinfo/activity");
    }

    @OnClick(R.id.tv_cardcount)
    public void onCardCountClicked() {  //卡券页面
        // No fast-click guard or verification here; the URL appends partnerId and regMobileNo to
        // the coupon base URL, e.g. ids P1 and 138 add "partnerId=P1&regMobileNo=138".
        bannnerToDetail(MyApp.getH5_COUPON_URL() + "partnerId=" + preferences.getStringSharedPreferencesData("partnerId")
                + "&regMobileNo=" + preferences.getStringSharedPreferencesData("regMobileNo")
                , "卡包");
    }

    /**
     * 在网页中打开详情
     */
    private void bannnerToDetail(String productUrl, String title) {
        // A null or empty URL opens nothing; otherwise the URL and title travel in a Bundle under
        // web_url and web_title.
        if (productUrl != null && !"".equals(productUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", productUrl);
            bundle.putString("web_title", title);
            NavigationManager.INSTANCE.openWebView(getActivity(), bundle);
        }
    }
}

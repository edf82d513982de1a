/*
 * Shows one merchant passed in the Intent under "merchant" and switches between a merchant-info
 * panel and a terminal panel, from which the user can open edit screens, add a terminal or unbind
 * one. initViewsAndEvents fills the text views from the SearchMerInfoBean. Selecting the terminal
 * tab reads partnerId and regMobileNo from preferences and asks the presenter for the terminal
 * list, and the result rebuilds the ListView adapter. The adapter reports unbind taps through
 * onClickUnBind; after a successful unbind the same terminal query runs again. Each request opens
 * a progress dialog that its result callback closes.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.SearchMerInfoBean;
import com.elrazo.partner.data.response.TermOneInfoResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 更改商户Info页面
 */
public class ChangeMerchantInfoActivity extends BaseActivity<ChangeMerchantInfoContract.View, ChangeMerchantInfoContract.Presenter>
		implements ChangeMerchantInfoContract.View, ChangeTerminalAdapter.OnClickUnBindListener {

	/**
	 * Set by ChangeMerchantInfoActivity_MembersInjector during injectDependencies. The same
	 * instance is returned from initPresenter and is also called directly for every request.
	 */
	@Inject
	ChangeMerchantInfoPresenter changeMerchantInfoPresenter;
	/**
	 * These view fields are assigned and later nulled by ChangeMerchantInfoActivity$$ViewBinder
	 * when ButterKnife binds, so they must not be private.
	 */
	@Bind(R.id.titlebar)
	TitleBar titlebar;
	@Bind(R.id.text_merchant_change)
	TextView textMerchantChange;
	@Bind(R.id.img_merchant_change)
	ImageView imgMerchantChange;
	@Bind(R.id.text_terminal_change)
	TextView textTerminalChange;
	@Bind(R.id.img_terminal_change)
	ImageView imgTerminalChange;
	@Bind(R.id.item_search_name)
	TextView itemSearchName;
	@Bind(R.id.item_search_type)
	TextView itemSearchType;
	@Bind(R.id.item_search_num)
	TextView itemSearchNum;
	@Bind(R.id.item_search_phone)
	TextView itemSearchPhone;
	@Bind(R.id.item_terminal_status)
	TextView itemTerminalStatus;
	@Bind(R.id.item_search_terminal)
	TextView itemSearchTerminal;
	@Bind(R.id.item_search_time)
	TextView itemSearchTime;
	@Bind(R.id.linear_date)
	LinearLayout linearDate;
	@Bind(R.id.tv_baseinfo)
	TextView tvBaseinfo;
	@Bind(R.id.tv_setlinfo)
	TextView tvSetlinfo;
	@Bind(R.id.item_search_tobind)
	TextView itemSearchTobind;
	@Bind(R.id.linear_merchant)
	LinearLayout linearMerchant;
	@Bind(R.id.lv_terminal)
	ListView lvTerminal;
	@Bind(R.id.linear_terminal)
	LinearLayout linearTerminal;
	@Bind(R.id.ll_terminal_change)
	LinearLayout llTerminalChange;
	/**
	 * Merchant record taken from the launching Intent. It is passed unchanged to the base-info and
	 * settlement-info screens under the same "merchant" key.
	 */
	SearchMerInfoBean searchMerInfoBean;
	private ChangeTerminalAdapter adapter;
	/**
	 * Merchant id copied from the bean. It is the only non-empty filter in the terminal query and
	 * is the merchantNo given to the bind screen.
	 */
	private String mchtId;

	@Override
	protected void injectDependencies() {
		// Fills changeMerchantInfoPresenter and preferences, both of which are used later by click
		// handlers and callbacks.
		activityComponent.inject(this);
	}

	@Override
	protected int initLayoutId() {
		return R.layout.activity_changemerchantinfo;
	}

	@Override
	protected void initViewsAndEvents() {
		// Makes the status bar white with dark icons and pushes the title bar down by the status
		// bar height so the bar is not drawn beneath it.
		BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
		BarUtils.addMarginTopEqualStatusBarHeight(titlebar);
		BarUtils.setStatusBarLightMode(this, true);

		titlebar.initTitleBar("调整", true);
		// The caller must put a SearchMerInfoBean under "merchant"; the next line reads its id at
		// once.
		searchMerInfoBean = (SearchMerInfoBean) getIntent().getSerializableExtra("merchant");
		mchtId = searchMerInfoBean.getMchtId();
		itemSearchName.setText(searchMerInfoBean.getMchtName());
		itemSearchNum.setText(searchMerInfoBean.getMchtId());
		// The label is set only when getBindFlag is non-empty, but the value tested is
		// getTermBindFullFlag. "0" shows 已绑全, and any other value, including null, falls through
		// to 未绑全.
		if (!TextUtils.isEmpty(searchMerInfoBean.getBindFlag())) {
			//已绑定全部0，未绑定全部1
			String bindFlag = searchMerInfoBean.getTermBindFullFlag();
			if ("0".equals(bindFlag)) {
				itemTerminalStatus.setText("已绑全");
			} else if ("1".equals(bindFlag) && "0".equals(searchMerInfoBean.getAudFlag())) {
				itemTerminalStatus.setText("未绑全");
			} else {
				itemTerminalStatus.setText("未绑全");
			}
		}

		// Registration time and product scope replace the layout's text only when non-empty. The
		// linker mobile number is set unconditionally.
		if (!TextUtils.isEmpty(searchMerInfoBean.getRegTime())) {
			itemSearchTime.setText(searchMerInfoBean.getRegTime());
		}
		if (!TextUtils.isEmpty(searchMerInfoBean.getProductScope())) {
			itemSearchType.setText(searchMerInfoBean.getProductScope());
		}
		itemSearchPhone.setText(searchMerInfoBean.getLinkerMob());
	}

	@Override
	protected ChangeMerchantInfoContract.Presenter initPresenter() {
		return changeMerchantInfoPresenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Merchant tab: highlights its label with my_head_bg_color, shows its indicator and the
	 * merchant panel, and hides the terminal ones. Unlike the terminal tab, it sends no request.
	 */
	@OnClick(R.id.ll_merchant_change)
	public void onLlMerchantChangeClicked() {
		textMerchantChange.setTextColor(getResources().getColor(R.color.my_head_bg_color));
		textTerminalChange.setTextColor(getResources().getColor(R.color.black));
		imgMerchantChange.setVisibility(View.VISIBLE);
		imgTerminalChange.setVisibility(View.GONE);
		linearMerchant.setVisibility(View.VISIBLE);
		linearTerminal.setVisibility(View.GONE);
	}

	/**
	 * Terminal tab: the mirror image of the merchant tab. It re-queries the list on every
	 * selection instead of reusing the previous result.
	 */
	@OnClick(R.id.ll_terminal_change)
	public void onLlTerminalChangeClicked() {
		textMerchantChange.setTextColor(getResources().getColor(R.color.black));
		textTerminalChange.setTextColor(getResources().getColor(R.color.my_head_bg_color));
		imgMerchantChange.setVisibility(View.GONE);
		imgTerminalChange.setVisibility(View.VISIBLE);
		linearMerchant.setVisibility(View.GONE);
		linearTerminal.setVisibility(View.VISIBLE);

		String parenterno = preferences.getStringSharedPreferencesData("partnerId");
		String mobileno = preferences.getStringSharedPreferencesData("regMobileNo");
		showProgressDialog();
		// Empty strings go to devSn, devType and bindFlag of the six-argument queryTerminal,
		// leaving mchtId as the only non-empty filter.
		changeMerchantInfoPresenter.queryTerminal(parenterno, mobileno, "", mchtId, "", "");

	}

	@Override
	public void onGetQueryTerminalResult(QueryTerminalResponse queryTerminalResponse) {
		hideProgressDialog();
		// A fresh adapter replaces the previous one on every result. this is passed twice: once as
		// the context and once as the unbind listener.
		adapter = new ChangeTerminalAdapter(this, queryTerminalResponse.getDevInfo(), this);
		lvTerminal.setAdapter(adapter);
	}

	@Override
	public void getTerminalFailed(String errorCode, String message) {
		hideProgressDialog();
		showErrorMsg(message);
	}

	@Override
	public void getUnBindTermialed(UnBindTerminalResponse unBindTerminalResponse) {
		hideProgressDialog();
		// showErrorMsg is reused to show the success text. The terminal query then re-runs with
		// the same preference values and mchtId, so the adapter is rebuilt from a new response.
		showErrorMsg("终端解绑成功");
		String parenterno = preferences.getStringSharedPreferencesData("partnerId");
		String mobileno = preferences.getStringSharedPreferencesData("regMobileNo");
		showProgressDialog();
		changeMerchantInfoPresenter.queryTerminal(parenterno, mobileno, "", mchtId, "", "");
	}

	/**
	 * Required by ChangeMerchantInfoContract.View; this screen takes no action on bind or
	 * single-terminal results.
	 */
	@Override
	public void onBindTerminalResult(BindTerminalResponse bindTerminalResponse) {

	}

	@Override
	public void onTermOneInfo(TermOneInfoResponse termOneInfoResponse) {

	}

	@OnClick(R.id.tv_baseinfo)
	public void onTvBaseinfoClicked() {
		Intent intent = new Intent(this, ChangeMerchantBaseInfoActivity.class);
		intent.putExtra("merchant", searchMerInfoBean);
		startActivity(intent);
	}

	@OnClick(R.id.tv_setlinfo)
	public void onTvSetlinfoClicked() {
		Intent intent = new Intent(this, ChangeMerchantSetlInfoActivity.class);
		intent.putExtra("merchant", searchMerInfoBean);
		startActivity(intent);
	}

	@OnClick(R.id.tv_add_terminal)
	public void onTvAddTerminalClicked() {
		// The bind screen receives the merchant id, name and product scope under the keys
		// merchantNo, merchantName and products.
		Intent intent = new Intent(this, BindTerminalActivity.class);
		intent.putExtra("merchantNo", mchtId);
		intent.putExtra("merchantName", searchMerInfoBean.getMchtName());
		intent.putExtra("products", searchMerInfoBean.getProductScope());
		startActivity(intent);
	}

	/**
	 * The mchtId parameter comes from the adapter and shadows the field. An empty devType is sent
	 * with the unbind request.
	 */
	@Override
	public void onClickUnBind(String mchtId, String devSn) {
		showProgressDialog();
		changeMerchantInfoPresenter.getUnBindTermianl(preferences.getStringSharedPreferencesData("partnerId"),
				preferences.getStringSharedPreferencesData("regMobileNo"),
				mchtId, devSn, "");
	}
}

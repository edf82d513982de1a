/*
 * Shows a partner's team statistics as an expandable list, with one group per subtotal entry in
 * the response. On setup it titles the screen, opens a progress dialog and asks the presenter to
 * load data. The presenter later calls back onGetSpreadCntMMSubTot with the response, or onFiled
 * for an API error that is not a session error. A non-empty list fills a MerchantCountAdapter
 * built with "partner", with every group opened. A null or empty list, or an onFiled call, swaps
 * the list for the no-data label.
 */
package com.elrazo.partner.presentation.screen.income.partnercount;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtCntMMSubTotResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.screen.income.merchantcount.MerchantCountAdapter;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/partnercount/activity")
public class PartnerCountActivity extends BaseActivity<PartnerCountContract.View, PartnerCountContract.Presenter>
		implements PartnerCountContract.View {
	/**
	 * Filled by activityComponent.inject in injectDependencies, and initPresenter returns this
	 * same instance, so it is null until injection has run.
	 */
	@Inject
	PartnerCountPresenter partnerCountPresenter;
	@Bind(R.id.titleBar)
	TitleBar titleBar;
	@Bind(R.id.expand_lv_merchant)
	ExpandableListView expandLvMerchant;
	@Bind(R.id.tv_nodata)
	TextView tvNodata;
	MerchantCountAdapter adapter;
	private List<MchtCntMMSubTotResponse.MmSubTot> mmSubTotList;

	@Override
	protected int initLayoutId() {
		return R.layout.activity_partnercount;
	}

	@Override
	protected void initViewsAndEvents() {
		titleBar.initTitleBar("队员统计", true);
		// The presenter hides this dialog on both the success and the error path.
		showProgressDialog();
		partnerCountPresenter.SpreadCntMMSubTot();
	}

	@Override
	protected PartnerCountContract.Presenter initPresenter() {
		return partnerCountPresenter;
	}

	@Override
	protected void injectDependencies() {
		activityComponent.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields from this activity's views through the view binder.
		ButterKnife.bind(this);
	}

	@Override
	public void onGetSpreadCntMMSubTot(MchtCntMMSubTotResponse mchtCntMMSubTotResponse) {
		mmSubTotList = mchtCntMMSubTotResponse.getMmSubTot();
		// A new adapter is built on every response, replacing any earlier one.
		adapter = new MerchantCountAdapter(this,"partner");
		// A null or empty subtotal list takes the no-data branch, so zero entries hide the list
		// and show tvNodata.
		if (mmSubTotList != null && mmSubTotList.size() > 0) {
			adapter.setMmSubTotList(mmSubTotList);
			expandLvMerchant.setAdapter(adapter);
			// Groups stay expanded; consume clicks so they can't collapse
			expandLvMerchant.setOnGroupClickListener((expandableListView, view, groupPosition, id) -> true);
			// Opens each group index from 0 to size minus 1, so with 3 subtotals groups 0, 1 and 2
			// all start expanded.
			for (int i = 0; i < mmSubTotList.size(); i++) {
				expandLvMerchant.expandGroup(i);
			}
		} else {
			tvNodata.setVisibility(View.VISIBLE);
			expandLvMerchant.setVisibility(View.GONE);
		}

	}

	/**
	 * Only the presenter's non-session ApiException path calls this; network and other failures
	 * leave the list as it is and only show a message.
	 */
	@Override
	public void onFiled() {
		tvNodata.setVisibility(View.VISIBLE);
		expandLvMerchant.setVisibility(View.GONE);
	}
}

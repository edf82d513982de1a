/*
 * Shows a monthly merchant count screen with two tabs, QPOS and POS, and gets its grouped data
 * from the presenter. Startup and each tab tap show a progress dialog and ask the presenter for
 * one product scope. The presenter then calls back on the main thread with a result or, for some
 * errors, onFailed. A non-empty result fills an expandable list with every month group open, while
 * an empty, null or failed result shows the no-data label instead.
 */
package com.elrazo.partner.presentation.screen.income.merchantcount;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtCntMMSubTotResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/merchantcount/activity")
public class MerchantCountActivity extends BaseActivity<MerchantCountContract.View, MerchantCountContract.Presenter> implements MerchantCountContract.View {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.expand_lv_merchant)
    ExpandableListView expandLvMerchant;
    @Bind(R.id.tv_qpos)
    TextView tvQpos;
    @Bind(R.id.tv_pos)
    TextView tvPos;
    @Bind(R.id.iv_qpos)
    ImageView ivQpos;
    @Bind(R.id.iv_pos)
    ImageView ivPos;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Inject
    MerchantCountPresenter merchantCountPresenter;

    private List<MchtCntMMSubTotResponse.MmSubTot> mmSubTotList;
    MerchantCountAdapter adapter;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_merchantcount;
    }

    @Override
    protected void initViewsAndEvents() {
        // The first load uses the QPOS scope, the same one the QPOS tab requests.
        titleBar.initTitleBar("商户统计", true);
        showProgressDialog();
        merchantCountPresenter.MchtCntMMSubTot("QPOS");
    }

    @Override
    protected MerchantCountContract.Presenter initPresenter() {
        return merchantCountPresenter;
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

    @OnClick(R.id.tv_qpos)
    public void onTvQposClicked() {
        // Each tab handler recolours both labels and moves the underline image to the tapped tab
        // before reloading, so only one tab looks selected at a time.
        tvQpos.setTextColor(getResources().getColor(R.color.light_red));
        tvPos.setTextColor(getResources().getColor(R.color.black));
        ivQpos.setImageDrawable(getResources().getDrawable(R.mipmap.bottomline));
        ivPos.setImageDrawable(null);
        showProgressDialog();
        merchantCountPresenter.MchtCntMMSubTot("QPOS");
    }

    @OnClick(R.id.tv_pos)
    public void onTvPosClicked() {
        tvQpos.setTextColor(getResources().getColor(R.color.black));
        tvPos.setTextColor(getResources().getColor(R.color.light_red));
        ivPos.setImageDrawable(getResources().getDrawable(R.mipmap.bottomline));
        ivQpos.setImageDrawable(null);
        showProgressDialog();
        merchantCountPresenter.MchtCntMMSubTot("POS");
    }

    @Override
    public void onGetMchtCntMMSubTot(MchtCntMMSubTotResponse mchtCntMMSubTotResponse) {
        mmSubTotList = mchtCntMMSubTotResponse.getMmSubTot();
        // A new adapter is built for every response with the flag "merchant", which makes it show
        // merchant names and hide the head image.
        adapter = new MerchantCountAdapter(this, "merchant");
        if (null != mmSubTotList && mmSubTotList.size() > 0) {
            adapter.setMmSubTotList(mmSubTotList);
            expandLvMerchant.setAdapter(adapter);
            // Consuming every group click keeps the groups from collapsing, since all of them are
            // expanded just below.
            expandLvMerchant.setOnGroupClickListener((parent1, v, groupPosition, id) -> true);
            for (int i = 0; i < mmSubTotList.size(); i++) {
                expandLvMerchant.expandGroup(i);
            }
            tvNodata.setVisibility(View.GONE);
            expandLvMerchant.setVisibility(View.VISIBLE);
        } else {
            // An empty or null list leaves any earlier adapter attached but hides the list.
            tvNodata.setVisibility(View.VISIBLE);
            expandLvMerchant.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailed() {
        // The presenter calls this only for API errors that are not login failures; other errors
        // leave the current view as it is.
        tvNodata.setVisibility(View.VISIBLE);
        expandLvMerchant.setVisibility(View.GONE);
    }
}

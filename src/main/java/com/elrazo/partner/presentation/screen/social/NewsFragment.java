package com.elrazo.partner.presentation.screen.social;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.presentation.screen.WebViewActivity;
import com.elrazo.partner.presentation.screen.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the headline list in the sticky-nav inner scroll view. A tapped item opens in a web view.
 */
public class NewsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRv;
    private SocialNewsAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The list starts empty and is filled later through setList.
        mAdapter = new SocialNewsAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        // A fixed size lets the RecyclerView skip measuring itself again when item content
        // changes.
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    public void setList(List<HeadlinesResponse.HeadlineInfo> list) {
        // Null or empty input is ignored, so the list keeps what it showed before.
        if (null != list && list.size() > 0) {
            mAdapter.setNewData(list);
        }
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // There is no presenter; data comes from whoever calls setList.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the root view, so mRv is null until this
        // point.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRv, so it must not be used after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The title is passed twice, and the page URL is passed again with "&showDiv=true"
        // appended.
        WebViewActivity.toWeb(getActivity(), mAdapter.getData().get(position).getTitle(), mAdapter.getData().get(position).getUrl()
                , mAdapter.getData().get(position).getNewsIconUrl(), mAdapter.getData().get(position).getSubTitle(), mAdapter.getData().get(position).getUrl() + "&showDiv=true"
                , mAdapter.getData().get(position).getTitle(), true);
    }
}

/*
 * Fragment that shows a list of headlines in a RecyclerView and opens a tapped headline in a web
 * screen. It uses the fragment_news layout, binds mRv with ButterKnife in onCreateView and unbinds
 * it in onDestroyView. The adapter starts empty, and data only arrives when a caller passes a
 * non-empty list to setList. The fragment has no presenter of its own.
 */
package com.elrazo.partner.presentation.screen.social;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import com.elrazo.partner.utils.NavigationManager;

public class NewsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRv;
    /**
     * Created in initRv. setList and onItemClick both use it, so initRv must have run before
     * either is called.
     */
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
        mAdapter = new SocialNewsAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout when the data changes.
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    public void setList(List<HeadlinesResponse.HeadlineInfo> list) {
        // A null or empty list is ignored, so the items already shown stay instead of the list
        // being cleared.
        if (null != list && list.size() > 0) {
            mAdapter.setNewData(list);
        }
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        // Returns null because the fragment loads nothing itself and relies on setList for its
        // data.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the headline's page with its title in the program's web screen.
        Bundle webBundle = new Bundle();
        // position indexes the adapter's current data, which is the list last given to setList.
        webBundle.putString("web_title", mAdapter.getData().get(position).getTitle());
        webBundle.putString("web_url", mAdapter.getData().get(position).getUrl());
        NavigationManager.INSTANCE.openWebView(getActivity(), webBundle);
    }
}

/*
 * Shows the notices of one message type in a RecyclerView backed by NewMessageAdapter. The type
 * comes from the argument bundle set by newInstance, and initViewAndEvent sets up the list and
 * reads it. onActivityCreated then asks the presenter for that type's notices. The presenter calls
 * back onGetNoticeList, which replaces the adapter data and sets an empty-state view.
 */
package com.elrazo.partner.presentation.screen.message;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.NoticeListResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;

import javax.inject.Inject;

public class MessageFragment extends BaseFragment<MessageContaract.View, MessageContaract.Presenter> implements MessageContaract.View {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    MessagePresenter messagePresenter;
    private NewMessageAdapter mAdapter = null;
    private String msgType;

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        initRv();
        msgType = getArguments().getString("msgType");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the msgType read in initViewAndEvent, so that method must have run first; a new
        // request goes out every time this callback runs.
        messagePresenter.NoticeList(msgType);

    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new NewMessageAdapter(R.layout.item_message);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected MessageContaract.Presenter initPresenter() {
        return messagePresenter;
    }

    @Override
    public void onGetNoticeList(NoticeListResponse response) {
        mAdapter.setNewData(response.getNoticeInfo());
        // Inflated against the recycler's parent only to get its layout parameters, not attached
        // there; the adapter shows it in place of rows when there is no data.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvContent.setText("暂无消息");
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The type travels in the arguments bundle, which the system keeps when it recreates the
     * fragment, so restored fragments still know their type.
     */
    public static MessageFragment newInstance(String msgType) {
        Bundle args = new Bundle();
        args.putString("msgType", msgType);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Shows the user's follow list: a title bar, two tab labels and a ListView fed by
 * FollowListAdapter. It overrides the base activity's hooks for the layout id, dependency
 * injection, presenter lookup and view setup. onCreate binds views with ButterKnife after the base
 * onCreate returns. Tapping a tab recolors the labels so the chosen one is black and the other
 * gray.
 */
package com.elrazo.partner.presentation.screen.my.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/myfollow/activity")
public class MyFollowActivity extends BaseActivity<MyFollowContract.View,MyFollowContract.Presenter> implements MyFollowContract.View{

    @Inject
    MyFollowPresenter myFollowPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_follow_person)
    TextView tvFollowPerson;
    @Bind(R.id.tv_follow_army)
    TextView tvFollowArmy;
    @Bind(R.id.lv_follow)
    ListView lvFollow;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * This same list instance is handed to the adapter, so whatever this list holds is what the
     * adapter holds.
     */
    List<String> list = new ArrayList<>();
    FollowListAdapter adapter;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_myfollow;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("我的关注",true);
        adapter = new FollowListAdapter(this,list);
        lvFollow.setAdapter(adapter);
    }

    @Override
    protected MyFollowContract.Presenter initPresenter() {
        // Returns the injected field, so it stays null until injectDependencies has run.
        return myFollowPresenter;
    }

    @Override
    protected void injectDependencies() {
        // Populates the @Inject fields, including myFollowPresenter, from the activity component.
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @Bind fields and the @OnClick handler to this activity's view hierarchy.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_follow_person, R.id.tv_follow_army})
    public void onViewClicked(View view) {
        // An id other than the two tab labels leaves both colors unchanged.
        switch (view.getId()) {
            case R.id.tv_follow_person:
                tvFollowPerson.setTextColor(getResources().getColor(R.color.black));
                tvFollowArmy.setTextColor(getResources().getColor(R.color.gray));
                break;
            case R.id.tv_follow_army:
                tvFollowPerson.setTextColor(getResources().getColor(R.color.gray));
                tvFollowArmy.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }
}

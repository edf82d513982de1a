/*
 * Shows the course titles of one category. newInstance stores the category under "type",
 * initViewAndEvent asks CoursePresenter for that list, and onCourseResponse fills a ListView with
 * the titles. Tapping a row reports a share for the same category, then opens that row's URL in a
 * web view through NavigationManager. The fragment must be built with newInstance, because both
 * requests read the "type" argument.
 */
package com.elrazo.partner.presentation.screen.coursecenter;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.utils.NavigationManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 一类课程（参数 type）的列表，点一行在网页里打开并登记一次分享。
 */
public class CourseFragment extends BaseFragment<CourseContract.View, CourseContract.Presenter> implements CourseContract.View {

    @Inject
    CoursePresenter coursePresenter;

    public static CourseFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected CourseContract.Presenter initPresenter() {
        return coursePresenter;
    }

    @Override
    protected void initViewAndEvent() {
        showProgressDialog();
        // getArguments() is null when the fragment was created without newInstance, so this call
        // depends on that factory method.
        coursePresenter.getCourse(getArguments().getString("type"));
    }

    @Override
    public void onCourseResponse(HeadlinesResponse headlinesResponse) {
        hideProgressDialog();
        // A null list from the response is treated as empty, which gives an empty ListView instead
        // of a crash in the loop.
        List<HeadlinesResponse.HeadlineInfo> courses = headlinesResponse.getHeadlineInfo() == null ? new ArrayList<>() : headlinesResponse.getHeadlineInfo();
        List<String> rows = new ArrayList<>();
        for (HeadlinesResponse.HeadlineInfo info : courses) {
            rows.add(info.getTitle());
        }
        ListView listView = mView.findViewById(R.id.lv_course);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        // The click handler indexes the same courses list that built rows, so positions match one
        // to one. For example, tapping row 2 opens the title and URL of courses.get(2).
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The share report is fired before navigation and is not awaited, so the web view
            // opens whatever the report's outcome.
            coursePresenter.hotspotSharing(getArguments().getString("type"));
            Bundle webBundle = new Bundle();
            webBundle.putString("web_title", courses.get(position).getTitle());
            webBundle.putString("web_url", courses.get(position).getUrl());
            NavigationManager.INSTANCE.openWebView(getActivity(), webBundle);
        });
    }
}

/*
 * Hosts the course lists. Two buttons swap a CourseFragment for category "1" or "2" into the
 * fl_content container, and category "1" is shown as soon as the screen is set up. Loading and row
 * clicks are handled inside the fragment through its own presenter, so this activity's
 * onCourseResponse is left empty.
 */
package com.elrazo.partner.presentation.screen.coursecenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import javax.inject.Inject;

/**
 * 课程中心：新手课程（类别 1）和进阶课程（类别 2）两个列表切换。
 */
@Route(path = "/coursecenter/activity")
public class CourseCenterActivity extends BaseActivity<CourseContract.View, CourseContract.Presenter> implements CourseContract.View {

    @Inject
    CoursePresenter coursePresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_course_center;
    }

    @Override
    protected CourseContract.Presenter initPresenter() {
        return coursePresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("课程中心", true);
        findViewById(R.id.btn_basic).setOnClickListener(v -> show("1"));
        findViewById(R.id.btn_advanced).setOnClickListener(v -> show("2"));
        // replace() removes whatever fragment is in fl_content. Each tap, even on the category
        // already shown, therefore creates a fresh CourseFragment that requests its list again.
        show("1");
    }

    private void show(String type) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, CourseFragment.newInstance(type)).commit();
    }

    @Override
    public void onCourseResponse(HeadlinesResponse headlinesResponse) {
    }
}

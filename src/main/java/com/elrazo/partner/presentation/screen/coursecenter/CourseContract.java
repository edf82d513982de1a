/*
 * Pairs a presenter that loads courses by category and reports a share with a view callback that
 * receives the loaded list as a HeadlinesResponse.
 */
package com.elrazo.partner.presentation.screen.coursecenter;

import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 课程中心：按类别取课程列表，分享时登记。
 */
public interface CourseContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getCourse(String type);

        void hotspotSharing(String type);
    }

    interface View extends BaseContract.View {
        void onCourseResponse(HeadlinesResponse headlinesResponse);
    }
}

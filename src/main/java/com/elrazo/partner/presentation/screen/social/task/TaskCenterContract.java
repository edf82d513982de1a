/*
 * Two request and callback pairs: getTokenTask answers through onTokenTask, and getTaskReward
 * answers through onTaskReward. The taskSsn comes from a TokenTaskBean in the listed tasks.
 */
package com.elrazo.partner.presentation.screen.social.task;

import com.elrazo.partner.data.response.TaskRewardResponse;
import com.elrazo.partner.data.response.TokenTaskResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 任务中心：已领任务列表（tsk/TakenTaskList），领取任务奖励（tsk/TaskRewardClaim）。
 */
public interface TaskCenterContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getTokenTask();

        void getTaskReward(String taskSsn);
    }

    interface View extends BaseContract.View {
        void onTokenTask(TokenTaskResponse response);

        void onTaskReward(TaskRewardResponse response);
    }
}

/*
 * Task center screen, reachable through the route "/taskcenter/activity". Setup requests the taken
 * tasks, and onTokenTask lists each one with its progress and reward. Clicking a completed task
 * asks the presenter to claim it, and onTaskReward toasts the points and reloads the list.
 */
package com.elrazo.partner.presentation.screen.social.task;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.TaskRewardResponse;
import com.elrazo.partner.data.response.TokenTaskBean;
import com.elrazo.partner.data.response.TokenTaskResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 任务中心：每行任务名、进度和奖励积分；点已完成的任务领取奖励。
 */
@Route(path = "/taskcenter/activity")
public class TaskCenterActivity extends BaseActivity<TaskCenterContract.View, TaskCenterContract.Presenter> implements TaskCenterContract.View {

    /**
     * Filled by activityComponent.inject; initPresenter returns it, and the load, click and reward
     * paths all call it.
     */
    @Inject
    TaskCenterPresenter taskCenterPresenter;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected TaskCenterContract.Presenter initPresenter() {
        return taskCenterPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TitleBar) findViewById(R.id.titleBar)).initTitleBar("任务中心", true);
        showProgressDialog();
        taskCenterPresenter.getTokenTask();
    }

    @Override
    public void onTokenTask(TokenTaskResponse response) {
        // A null task list counts as empty, so no rows appear and no click can reach tasks.get.
        List<TokenTaskBean> tasks = response.getTakenTaskInfo() == null ? new ArrayList<>() : response.getTakenTaskInfo();
        List<String> rows = new ArrayList<>();
        for (TokenTaskBean task : tasks) {
            // Row example: done 3, required 5 and reward 10 give "name  3/5  奖励10积分".
            rows.add(task.getTaskName() + "  " + task.getDoneWorkLoad() + "/" + task.getVfyWorkLoad() + "  奖励" + task.getTaskReward() + "积分");
        }
        ListView listView = findViewById(R.id.lv_task);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The listener captures this call's tasks list. Positions match because rows were built
        // from that list in the same order, and each reload replaces both the adapter and the
        // listener.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            TokenTaskBean task = tasks.get(position);
            // A task counts as complete when done work is at least the required work. For example,
            // 5/5 or 6/5 sends a claim, while 4/5 only shows a toast.
            if (task.getDoneWorkLoad() < task.getVfyWorkLoad()) {
                showShortToast("任务尚未完成");
            } else {
                showProgressDialog();
                // The progress dialog shown here is hidden by the presenter when the claim
                // succeeds.
                taskCenterPresenter.getTaskReward(task.getTaskSsn());
            }
        });
    }

    @Override
    public void onTaskReward(TaskRewardResponse response) {
        showShortToast("领取成功，获得" + response.getPointVal() + "积分");
        // Reloads the list so claimed progress is refreshed; no progress dialog is shown for this
        // reload.
        taskCenterPresenter.getTokenTask();
    }
}

/*
 * Carries a task reward result over the BaseResponse fields, made up of a task type code and a
 * point count, both kept as strings.
 */
package com.elrazo.partner.data.response;

/**
 * 参加奖励
 */
public class TaskRewardResponse extends BaseResponse {
    /**
     * taskSsn : 40
     * pointVal : 1000
     */

    private String taskSsn;//任务类型
    /**
     * The point count, for example "1000", stays text; callers must parse it before doing any
     * arithmetic.
     */
    private String pointVal;//积分数量

    public String getTaskSsn() {
        return taskSsn;
    }

    public void setTaskSsn(String taskSsn) {
        this.taskSsn = taskSsn;
    }

    public String getPointVal() {
        return pointVal;
    }

    public void setPointVal(String pointVal) {
        this.pointVal = pointVal;
    }
}

/*
 * Holds one task entry as a plain mutable bean. Every getter returns its field and every setter
 * overwrites it, with no checks or conversion. Identifiers, status, name, description and icon
 * address are strings that stay null until set. The two work-load counts and the reward are ints
 * that default to 0. TokenTaskResponse carries a list of these entries.
 */
package com.elrazo.partner.data.response;

/**
 * Has only the implicit no-argument constructor, so an instance starts empty and is filled field
 * by field through the setters.
 */
public class TokenTaskBean {

    /**
     * Function ： 任务图标
     **/
    private String taskIconUrl;

    /**
     * Function ：任务单编号
     **/
    private String taskSsn;
    /**
     * Function ：关联编号
     **/
    private String linkId;
    /**
     * Function ：任务编号
     **/
    private String taskId;
    /**
     * Function ：任务状态
     **/
    private String taskStu;
    /**
     * Function ：任务名称
     **/
    private String taskName;
    /**
     * Function ：任务已完成工作量
     **/
    private int doneWorkLoad;
    /**
     * Function ：任务总工作量
     **/
    private int vfyWorkLoad;
    /**
     * Function ：任务奖励
     **/
    private int taskReward;
    /**
     * Function ：任务说明
     **/
    private String taskDesc;


    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public void setTaskIconUrl(String taskIconUrl) {
        this.taskIconUrl = taskIconUrl;
    }

    public String getTaskSsn() {
        return taskSsn;
    }

    public void setTaskSsn(String taskSsn) {
        this.taskSsn = taskSsn;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the status as the raw string that was set; no fixed set of values is enforced here.
     */
    public String getTaskStu() {
        return taskStu;
    }

    public void setTaskStu(String taskStu) {
        this.taskStu = taskStu;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Not checked against getVfyWorkLoad, so a done count above the total, or a total of 0, passes
     * through unchanged.
     */
    public int getDoneWorkLoad() {
        return doneWorkLoad;
    }

    public void setDoneWorkLoad(int doneWorkLoad) {
        this.doneWorkLoad = doneWorkLoad;
    }

    public int getVfyWorkLoad() {
        return vfyWorkLoad;
    }

    public void setVfyWorkLoad(int vfyWorkLoad) {
        this.vfyWorkLoad = vfyWorkLoad;
    }

    public int getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(int taskReward) {
        this.taskReward = taskReward;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }
}

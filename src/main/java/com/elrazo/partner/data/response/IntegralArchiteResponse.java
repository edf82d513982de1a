/*
 * Response wrapping a list of IntegralArchiteBean entries; the getter hands back the stored list
 * itself, so changes made by callers show up in this object.
 */
package com.elrazo.partner.data.response;

import java.util.List;

/**
 * @desc 积分奖励
 */

public class IntegralArchiteResponse extends BaseResponse {


    private List<IntegralArchiteBean> gradeStructInfo;

    public List<IntegralArchiteBean> getGradeStructInfo() {
        return gradeStructInfo;
    }

    public void setGradeStructInfo(List<IntegralArchiteBean> gradeStructInfo) {
        this.gradeStructInfo = gradeStructInfo;
    }
}

/*
 * Response wrapping a list of LevelArchiteBean entries under gradeStructInfo, the same field name
 * IntegralArchiteResponse uses for its own element type.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class LevelArchiteResponse extends BaseResponse {
    private List<LevelArchiteBean> gradeStructInfo;

    public List<LevelArchiteBean> getGradeStructInfo() {
        return gradeStructInfo;
    }

    public void setGradeStructInfo(List<LevelArchiteBean> gradeStructInfo) {
        this.gradeStructInfo = gradeStructInfo;
    }
}

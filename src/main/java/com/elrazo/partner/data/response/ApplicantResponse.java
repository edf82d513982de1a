/*
 * Response holding a list of ApplicantInfo entries. The list has a getter but no setter, so this
 * class's methods can only read it, and it is null when nothing fills it.
 */
package com.elrazo.partner.data.response;

import java.util.List;

/**
 * 申请人接口
 */

public class ApplicantResponse extends BaseResponse {

    private List<ApplicantInfo> applicantInfo;

    public List<ApplicantInfo> getApplicantInfo() {
        return applicantInfo;
    }

    public static class ApplicantInfo {

        /**
         * Starts true on construction and is the only field with a setter. setShow returns this so
         * calls can be chained.
         */
        private boolean isShow = true;
        private String applyName;
        private String applyMobileNo;
        private String applyTime;

        public boolean isShow() {
            return isShow;
        }

        public ApplicantInfo setShow(boolean show) {
            isShow = show;
            return this;
        }

        public String getApplyName() {
            return applyName;
        }

        public String getApplyMobileNo() {
            return applyMobileNo;
        }

        public String getApplyTime() {
            return applyTime;
        }
    }
}

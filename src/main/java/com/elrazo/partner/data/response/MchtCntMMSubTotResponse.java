/*
 * Response holding a two-tier summary: a list of MmSubTot groups, each carrying a month, a num
 * value and its own list of SubTotDet detail entries. Both nested classes are static, so they can
 * be instantiated without an outer instance.
 */
package com.elrazo.partner.data.response;

import java.util.List;

/**
 * 特约商户签到总汇
 */

public class MchtCntMMSubTotResponse extends BaseResponse {
    private List<MmSubTot> mmSubTot;

    public List<MmSubTot> getMmSubTot() {
        return mmSubTot;
    }

    public void setMmSubTot(List<MmSubTot> mmSubTot) {
        this.mmSubTot = mmSubTot;
    }

    /**
     * One detail entry inside a month group, with an image URL, mchtName, partnerName, signupTime
     * and week, all stored as strings.
     */
    public static class SubTotDet{

        private String imgUrl;
        private String mchtName;
        private String partnerName;
        private String signupTime;
        private String week;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getMchtName() {
            return mchtName;
        }

        public void setMchtName(String mchtName) {
            this.mchtName = mchtName;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getSignupTime() {
            return signupTime;
        }

        public void setSignupTime(String signupTime) {
            this.signupTime = signupTime;
        }
    }

    /**
     * Groups the detail entries that share a month.
     */
    public static class MmSubTot{

        private String month;
        /**
         * num is stored as given, and nothing here derives it from the size of subTotDet, so the
         * two can differ if the source data disagrees.
         */
        private String num;
        private List<SubTotDet> subTotDet;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<SubTotDet> getSubTotDet() {
            return subTotDet;
        }

        public void setSubTotDet(List<SubTotDet> subTotDet) {
            this.subTotDet = subTotDet;
        }
    }
}

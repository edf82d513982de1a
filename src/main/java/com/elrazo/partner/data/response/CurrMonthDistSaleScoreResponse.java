/*
 * Response with a string balance plus two nested groups: DistSaleInfo, with three count strings,
 * and BrokAmtInfo, with three amount strings. Every getter is read-only. If a nested group is
 * absent from the data, its getter returns null, so callers must check it before reading its
 * fields. Counts and amounts are strings and need parsing before any arithmetic.
 */
package com.elrazo.partner.data.response;

/**
 * 分销推广活动当月积分
 */

public class CurrMonthDistSaleScoreResponse extends BaseResponse {

    private String currBrokBalance;
    private DistSaleInfo distSaleInfo;
    private BrokAmtInfo brokAmtInfo;

    public String getCurrBrokBalance() {
        return currBrokBalance;
    }

    public DistSaleInfo getDistSaleInfo() {
        return distSaleInfo;
    }

    public BrokAmtInfo getBrokAmtInfo() {
        return brokAmtInfo;
    }

    public static class DistSaleInfo {
        private String applyCnt;
        private String checkCnt;
        private String shareCnt;

        public String getApplyCnt() {
            return applyCnt;
        }

        public String getCheckCnt() {
            return checkCnt;
        }

        public String getShareCnt() {
            return shareCnt;
        }
    }

    public static class BrokAmtInfo {
        private String distSaleBrokAmt;
        private String spreadBrokAmt;
        private String estBrokAmt;

        public String getDistSaleBrokAmt() {
            return distSaleBrokAmt;
        }

        public String getSpreadBrokAmt() {
            return spreadBrokAmt;
        }

        public String getEstBrokAmt() {
            return estBrokAmt;
        }
    }
}

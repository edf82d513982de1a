/*
 * Read-only response with two count strings and two amount strings. The same four names appear,
 * split across the two nested groups, in CurrMonthDistSaleScoreResponse.
 */
package com.elrazo.partner.data.response;

/**
 * 分销推广活动奖励积分
 */

public class DistSaleScoreResponse extends BaseResponse {

    private String applyCnt;
    private String checkCnt;
    private String distSaleBrokAmt;
    private String spreadBrokAmt;

    public String getApplyCnt() {
        return applyCnt;
    }

    public String getCheckCnt() {
        return checkCnt;
    }

    public String getDistSaleBrokAmt() {
        return distSaleBrokAmt;
    }

    public String getSpreadBrokAmt() {
        return spreadBrokAmt;
    }
}

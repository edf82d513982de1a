/*
 * Summarises a partner's team: the total number of promoted merchants, the number of real-name
 * verified merchants, the total trade amount, the total income and the partner's rank. All five
 * values are strings with plain getters and setters. Nothing converts them or checks that
 * realnameCnt does not exceed totSpreadCnt, for example 9 of 99 in the sample.
 */
package com.elrazo.partner.data.response;

/**
 * 小伙伴总览
 */
public class TeamOverviewResponse extends BaseResponse {
    /**
     * totSpreadCnt : 99
     * realnameCnt : 9
     * totTradeAmt : 98
     * totIncomeAmt : 97
     * rankNum : 96
     */

    private String totSpreadCnt;    //推广商户总数量
    private String realnameCnt;     //实名认证商户总数量
    private String totTradeAmt;     //商户总交易金额
    private String totIncomeAmt;    //总收益金额
    /**
     * The rank is text; the sample value "96" has to be parsed before any numeric comparison.
     */
    private String rankNum;         //排名

    public String getTotSpreadCnt() {
        return totSpreadCnt;
    }

    public void setTotSpreadCnt(String totSpreadCnt) {
        this.totSpreadCnt = totSpreadCnt;
    }

    public String getRealnameCnt() {
        return realnameCnt;
    }

    public void setRealnameCnt(String realnameCnt) {
        this.realnameCnt = realnameCnt;
    }

    public String getTotTradeAmt() {
        return totTradeAmt;
    }

    public void setTotTradeAmt(String totTradeAmt) {
        this.totTradeAmt = totTradeAmt;
    }

    public String getTotIncomeAmt() {
        return totIncomeAmt;
    }

    public void setTotIncomeAmt(String totIncomeAmt) {
        this.totIncomeAmt = totIncomeAmt;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }
}

/*
 * Extends the base response with six running totals, amounts and counts alike. Each is held as a
 * string that the setter stores unchanged and the getter returns, and each is null until set.
 */
package com.elrazo.partner.data.response;

public class TotalIncomeResponse extends BaseResponse {

    private String totIncomeAmt;
    private String totTradeAmt;
    /**
     * Counts use String like the amounts, so a value such as "12" must be parsed before any
     * arithmetic, and nothing here rejects text that is not a number.
     */
    private String totSpreadCnt;
    private String totSpreadIncomeAmt;
    private String totMchtCnt;
    private String totMchtIncomeAmt;


    public String getTotIncomeAmt() {
        return totIncomeAmt;
    }

    public void setTotIncomeAmt(String totIncomeAmt) {
        this.totIncomeAmt = totIncomeAmt;
    }

    public String getTotTradeAmt() {
        return totTradeAmt;
    }

    public void setTotTradeAmt(String totTradeAmt) {
        this.totTradeAmt = totTradeAmt;
    }

    public String getTotSpreadCnt() {
        return totSpreadCnt;
    }

    public void setTotSpreadCnt(String totSpreadCnt) {
        this.totSpreadCnt = totSpreadCnt;
    }

    public String getTotSpreadIncomeAmt() {
        return totSpreadIncomeAmt;
    }

    public void setTotSpreadIncomeAmt(String totSpreadIncomeAmt) {
        this.totSpreadIncomeAmt = totSpreadIncomeAmt;
    }

    public String getTotMchtCnt() {
        return totMchtCnt;
    }

    public void setTotMchtCnt(String totMchtCnt) {
        this.totMchtCnt = totMchtCnt;
    }

    public String getTotMchtIncomeAmt() {
        return totMchtIncomeAmt;
    }

    public void setTotMchtIncomeAmt(String totMchtIncomeAmt) {
        this.totMchtIncomeAmt = totMchtIncomeAmt;
    }
}

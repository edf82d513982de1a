/*
 * Extends the base response with four amounts held as strings: income, trade volume and two profit
 * figures, each stored and returned unchanged and null until set.
 */
package com.elrazo.partner.data.response;

public class YstdIncomeResponse extends BaseResponse {

    /**
     * 收益（元）
     */
    private String incomeAmt;

    /**
     * 交易流水（元）
     */
    private String tradeAmt;


    /**
     * These two profit fields share names with totals in YstdIncomeDetResponse, but nothing in
     * this class links or compares the two responses.
     */
    private String mchtPrftAmt;

    private String partnerPrftAmt;


    public String getPartnerPrftAmt() {
        return partnerPrftAmt;
    }

    public void setPartnerPrftAmt(String partnerPrftAmt) {
        this.partnerPrftAmt = partnerPrftAmt;
    }

    public String getIncomeAmt() {
        return incomeAmt;
    }

    public void setIncomeAmt(String incomeAmt) {
        this.incomeAmt = incomeAmt;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getMchtPrftAmt() {
        return mchtPrftAmt;
    }

    public void setMchtPrftAmt(String mchtPrftAmt) {
        this.mchtPrftAmt = mchtPrftAmt;
    }
}

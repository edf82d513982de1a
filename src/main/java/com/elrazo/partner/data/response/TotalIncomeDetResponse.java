/*
 * Extends the base response with three profit amounts held as strings exactly as set. Any parsing
 * or adding of them happens outside this class, and an amount never set stays null.
 */
package com.elrazo.partner.data.response;

public class TotalIncomeDetResponse extends BaseResponse{
    private String mchtPrftAmt;
    private String partnerPrftAmt;
    private String otherPrftAmt;

    public String getMchtPrftAmt() {
        return mchtPrftAmt;
    }

    public void setMchtPrftAmt(String mchtPrftAmt) {
        this.mchtPrftAmt = mchtPrftAmt;
    }

    public String getPartnerPrftAmt() {
        return partnerPrftAmt;
    }

    public void setPartnerPrftAmt(String partnerPrftAmt) {
        this.partnerPrftAmt = partnerPrftAmt;
    }

    public String getOtherPrftAmt() {
        return otherPrftAmt;
    }

    public void setOtherPrftAmt(String otherPrftAmt) {
        this.otherPrftAmt = otherPrftAmt;
    }

}

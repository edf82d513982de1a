/*
 * Despite the Bean suffix, this extends BaseResponse. It exposes three amount strings through
 * getters only, and each is null when not supplied.
 */
package com.elrazo.partner.data.response;

public class CurrentDayIncomeBean extends BaseResponse {
    private String mchtPrftAmt;
    private String partnerPrftAmt;
    private String otherPrftAmt;

    public String getMchtPrftAmt() {
        return mchtPrftAmt;
    }

    public String getPartnerPrftAmt() {
        return partnerPrftAmt;
    }

    public String getOtherPrftAmt() {
        return otherPrftAmt;
    }
}

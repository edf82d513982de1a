/*
 * Response with three amount strings plus helpers that sum them and give each amount's
 * whole-number percentage share of the total.
 */
package com.elrazo.partner.data.response;

import android.text.TextUtils;

/**
 * @desc 月收益
 */
public class MonthIncomeResponse extends BaseResponse {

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


    /**
     * Integer division truncates before the result is widened to float: amounts 1, 1, 1 give a
     * total of 3 and each share 100 / 3 = 33, so the three shares sum to 99.
     */
    public float getMchPercent() {
        // Returning 0 here avoids integer division by zero, which throws ArithmeticException.
        if (getTotalAmt() == 0) return 0;
        return (Integer.parseInt(TextUtils.isEmpty(mchtPrftAmt) ? "0" : mchtPrftAmt) * 100) / getTotalAmt();
    }

    public float getPartnerPercent() {
        if (getTotalAmt() == 0) return 0;
        return (Integer.parseInt(TextUtils.isEmpty(partnerPrftAmt) ? "0" : partnerPrftAmt) * 100) / getTotalAmt();
    }

    public float getOtherPercent() {
        if (getTotalAmt() == 0) return 0;
        return (Integer.parseInt(TextUtils.isEmpty(otherPrftAmt) ? "0" : otherPrftAmt) * 100) / getTotalAmt();
    }

    /**
     * Empty or null strings count as 0; non-integer text such as "12.50" makes parseInt throw
     * NumberFormatException.
     */
    public int getTotalAmt() {
        return Integer.parseInt(TextUtils.isEmpty(mchtPrftAmt) ? "0" : mchtPrftAmt) +
                Integer.parseInt(TextUtils.isEmpty(partnerPrftAmt) ? "0" : partnerPrftAmt) +
                Integer.parseInt(TextUtils.isEmpty(otherPrftAmt) ? "0" : otherPrftAmt);
    }
}

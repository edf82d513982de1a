/*
 * Read-only response that exposes seven string fields through getters only. Amounts, rates and
 * levels are all kept as strings, so comparing current values against upgrade values needs parsing
 * by the caller. Any field missing from the data reads as null.
 */
package com.elrazo.partner.data.response;

public class CodeBoardGradeResponse extends BaseResponse {

    private String currMonthTradeAmt;
    private String currPrftLevel;
    private String currPrftRate;
    private String upgradePrftLevel;
    private String upgradePrftRate;
    private String upgradeTradeAmt;
    private String currImgUrl;

    public String getCurrMonthTradeAmt() {
        return currMonthTradeAmt;
    }

    public String getCurrPrftLevel() {
        return currPrftLevel;
    }

    public String getCurrPrftRate() {
        return currPrftRate;
    }

    public String getUpgradePrftLevel() {
        return upgradePrftLevel;
    }

    public String getUpgradePrftRate() {
        return upgradePrftRate;
    }

    public String getUpgradeTradeAmt() {
        return upgradeTradeAmt;
    }

    public String getCurrImgUrl() {
        return currImgUrl;
    }
}

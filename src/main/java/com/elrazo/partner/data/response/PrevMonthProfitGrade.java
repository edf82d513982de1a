package com.elrazo.partner.data.response;

/**
 * * 上月分润等级
 * * code (string, optional): 错误码 ,
 * * msg (string, optional): 错误描述 ,
 * codePrevMonthTradeAmt (string, optional): 前月交易达成编码 ,  只在上月达成时才会有值。
 * * codePrevIncomeAmtInc (string, optional): 前月收入达成编码 ,  只在上月未达成时才会有值。
 * * prevMonthTradeAmt (string, optional): 前一月达成交易金额（只有前月达成时会有值） ,
 * * prevPrftLevel (string, optional): 前月分润级别 ,
 * * prevPrftRate (string, optional): 前月分润费率 ,
 * * prevIncomeAmtInc (string, optional): 前月收入达成（只有前月未达成时会有值） ,
 * * prevIncomeAmtBase (string, optional): 前月需要达到的收入金额 ,
 * * prevImgUrl (string, optional): 上月达成等级图片
 */
public class PrevMonthProfitGrade extends BaseResponse {
    /**
     * This class has getters only, so every value comes from outside the class. Per the field
     * notes, the trade pair (codePrevMonthTradeAmt, prevMonthTradeAmt) and the income pair
     * (codePrevIncomeAmtInc, prevIncomeAmtInc) are filled in opposite cases. Branch on which pair
     * is non-null rather than expecting both.
     */
    private String codePrevMonthTradeAmt;//   (string, optional): 前月交易达成编码 ,  只在上月达成时才会有值。
    private String codePrevIncomeAmtInc;//(string, optional): 前月收入达成编码 ,  只在上月未达成时才会有值。
    private String prevMonthTradeAmt;//    (string, optional): 前一月达成交易金额（只有前月达成时会有值） ,
    private String prevPrftLevel;//   (string, optional): 前月分润级别 ,
    private String prevPrftRate;//   (string, optional): 前月分润费率 ,
    private String prevIncomeAmtInc;//   (string, optional): 前月收入达成（只有前月未达成时会有值） ,
    /**
     * prevIncomeAmtBase is the target that prevIncomeAmtInc is measured against. Both are Strings
     * and must be parsed before you compare them.
     */
    private String prevIncomeAmtBase;//   (string, optional): 前月需要达到的收入金额 ,
    private String prevImgUrl;//   (string, optional): 上月达成等级图片

    public String getCodePrevMonthTradeAmt() {
        return codePrevMonthTradeAmt;
    }

    public String getCodePrevIncomeAmtInc() {
        return codePrevIncomeAmtInc;
    }

    public String getPrevMonthTradeAmt() {
        return prevMonthTradeAmt;
    }

    public String getPrevPrftLevel() {
        return prevPrftLevel;
    }

    public String getPrevPrftRate() {
        return prevPrftRate;
    }

    public String getPrevIncomeAmtInc() {
        return prevIncomeAmtInc;
    }

    public String getPrevIncomeAmtBase() {
        return prevIncomeAmtBase;
    }

    public String getPrevImgUrl() {
        return prevImgUrl;
    }
}

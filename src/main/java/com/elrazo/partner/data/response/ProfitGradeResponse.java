package com.elrazo.partner.data.response;

/**
 * * 分润级别
 * *** code (string, optional): 错误码 ,
 * *** msg (string, optional): 错误描述 ,
 * *** currMonthTradeAmt (string, optional): 当月达成交易金额 ,
 * *** currPrftLevel (integer, optional): 当前分润级别 ,
 * *** currPrftRate (string, optional): 当前分润费率 ,
 * *** upgradePrftLevel (integer, optional): 待升级分润级别 ,
 * *** upgradePrftRate (string, optional): 待升级分润费率 ,
 * *** upgradeTradeAmt (string, optional): 待升级所需交易金额 ,
 * *** currImgUrl (string, optional): 当月达成等级图片
 * *** prevMonthTradeAmt (string, optional): 上月达成交易金额
 */
public class ProfitGradeResponse extends BaseResponse {
    /**
     * currMonthTradeAmt and currImgUrl have no setters. They only receive values written into the
     * fields from outside the class.
     */
    private String currMonthTradeAmt;//   (string, optional): 当月达成交易金额 ,
    /**
     * currPrftLevel and upgradePrftLevel are primitive ints. A missing level reads as 0, so a real
     * level 0 cannot be told apart from an absent one.
     */
    private int currPrftLevel;//   (integer, optional): 当前分润级别 ,
    private String currPrftRate;//   (string, optional): 当前分润费率 ,
    private int upgradePrftLevel;//   (integer, optional): 待升级分润级别 ,
    private String upgradePrftRate;//   (string, optional): 待升级分润费率 ,
    /**
     * upgradeTradeAmt is a String. Parse it together with currMonthTradeAmt before computing any
     * remaining amount.
     */
    private String upgradeTradeAmt;//   (string, optional): 待升级所需交易金额 ,
    private String currImgUrl;//   (string, optional): 当月达成等级图片
    /**
     * This prevMonthTradeAmt is a separate field from the one with the same name in
     * PrevMonthProfitGrade.
     */
    private String prevMonthTradeAmt;// (string, optional): 上月达成交易金额


    public String getCurrMonthTradeAmt() {
        return currMonthTradeAmt;
    }

    public String getCurrImgUrl() {
        return currImgUrl;
    }

    public String getPrevMonthTradeAmt() {
        return prevMonthTradeAmt;
    }

    public void setPrevMonthTradeAmt(String prevMonthTradeAmt) {
        this.prevMonthTradeAmt = prevMonthTradeAmt;
    }

    public int getCurrPrftLevel() {
        return currPrftLevel;
    }

    public void setCurrPrftLevel(int currPrftLevel) {
        this.currPrftLevel = currPrftLevel;
    }

    public String getCurrPrftRate() {
        return currPrftRate;
    }

    public void setCurrPrftRate(String currPrftRate) {
        this.currPrftRate = currPrftRate;
    }

    public int getUpgradePrftLevel() {
        return upgradePrftLevel;
    }

    public void setUpgradePrftLevel(int upgradePrftLevel) {
        this.upgradePrftLevel = upgradePrftLevel;
    }

    public String getUpgradePrftRate() {
        return upgradePrftRate;
    }

    public void setUpgradePrftRate(String upgradePrftRate) {
        this.upgradePrftRate = upgradePrftRate;
    }

    public String getUpgradeTradeAmt() {
        return upgradeTradeAmt;
    }

    public void setUpgradeTradeAmt(String upgradeTradeAmt) {
        this.upgradeTradeAmt = upgradeTradeAmt;
    }
}

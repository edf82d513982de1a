/*
 * Models a seven-day earnings summary: total income and trade amount for the current period, plus
 * per-day profit entries and per-day trade entries. All amounts, dates and counts stay as strings
 * and are not converted. The nested SevenProfitInfo type has getters only, so its values come
 * solely from field-level deserialization.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 近七日收益 Model
 */
public class SevenIncomeResponse extends BaseResponse {

    /**
     * incomeAmt : 206.14
     * tradeAmt : 11400.0
     * sevenProfitInfo : [{"profitAmt":"10.24","smyDate":"29"},{"profitAmt":"94.20","smyDate":"30"},{"profitAmt":"8.07","smyDate":"01"},{"profitAmt":"9.78","smyDate":"02"},{"profitAmt":"12.04","smyDate":"03"},{"profitAmt":"12.26","smyDate":"04"},{"profitAmt":"59.55","smyDate":"05"}]
     * sevenTradeInfo : [{"tradeAmt":"5600","txnDate":"20","txnCnt":"8"},{"tradeAmt":"5700","txnDate":"21","txnCnt":"8"}]
     */

    private String incomeAmt;   // 当前周期的总收益
    private String tradeAmt;    // 当前周期的总交易额

    /**
     * profitAmt : 10.24
     * smyDate : 29
     */

    private List<SevenProfitInfo> sevenProfitInfo;
    /**
     * tradeAmt : 5600
     * txnDate : 20
     * txnCnt : 8
     */

    private List<SevenTradeInfoBean> sevenTradeInfo;

    /*
    近7天收益情况
     */
    public List<SevenProfitInfo> getSevenProfitInfo() {
        // The list has no setter in this class and is returned as stored, so it is null when the
        // response carried no profit entries.
        return sevenProfitInfo;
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

    /**
     * One day's profit. smyDate holds only a two-digit day of the month, so in the sample "29",
     * "30", "01" the month rolls over. Chronological order therefore comes from list position, not
     * from sorting the day strings.
     */
    public static class SevenProfitInfo implements Serializable {
        private String profitAmt;
        private String smyDate;

        public String getSmyDate() {
            return smyDate;
        }

        public String getProfitAmt() {
            return profitAmt;
        }
    }

    /*
    近7天交易情况
     */
    public List<SevenTradeInfoBean> getSevenTradeInfo() {
        return sevenTradeInfo;
    }

    public void setSevenTradeInfo(List<SevenTradeInfoBean> sevenTradeInfo) {
        this.sevenTradeInfo = sevenTradeInfo;
    }

    /**
     * One day's trade entry. txnDate holds only a two-digit day, like smyDate, and txnCnt is a
     * transaction count kept as text, for example "8".
     */
    public static class SevenTradeInfoBean implements Serializable {
        private String tradeAmt;
        private String txnDate;
        private String txnCnt;

        /**
         * txnCnt has no setter, unlike the other two fields, so it can only be filled by
         * deserialization.
         */
        public String getTxnCnt() {
            return txnCnt;
        }

        public String getTradeAmt() {
            return tradeAmt;
        }

        public void setTradeAmt(String tradeAmt) {
            this.tradeAmt = tradeAmt;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public void setTxnDate(String txnDate) {
            this.txnDate = txnDate;
        }
    }
}

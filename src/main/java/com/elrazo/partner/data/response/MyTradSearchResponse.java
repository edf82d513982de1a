/*
 * Top tier of the trade search result: grand total count and amount, the minimum and maximum dates
 * as strings, and the list of per-date MyTradSearchBean subtotals.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class MyTradSearchResponse extends BaseResponse {
    /**
     * These ints read 0 when unset, and nothing here recomputes the totals from txnDDSubTot, so
     * they hold whatever was assigned.
     */
    private int grandTotalCnt;
    private int grandTotalAmt;
    private String maxDate;
    /**
     * Both dates are unparsed text.
     */
    private String minDate;
    private List<MyTradSearchBean> txnDDSubTot;

    public int getGrandTotalCnt() {
        return grandTotalCnt;
    }

    public void setGrandTotalCnt(int grandTotalCnt) {
        this.grandTotalCnt = grandTotalCnt;
    }

    public int getGrandTotalAmt() {
        return grandTotalAmt;
    }

    public void setGrandTotalAmt(int grandTotalAmt) {
        this.grandTotalAmt = grandTotalAmt;
    }

    public List<MyTradSearchBean> getTxnDDSubTot() {
        return txnDDSubTot;
    }

    public void setTxnDDSubTot(List<MyTradSearchBean> txnDDSubTot) {
        this.txnDDSubTot = txnDDSubTot;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }
}

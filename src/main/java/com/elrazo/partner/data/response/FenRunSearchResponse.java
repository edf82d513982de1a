/*
 * Top of a three-level result. This class holds the grand totals and a date range, prftDDSubTot
 * holds a list of FenRunSearchBean groups, and each group holds its own FenRunSearchDetail rows.
 * The grand totals are stored ints, not computed from the groups. maxDate and minDate are plain
 * strings with no check on their order.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class FenRunSearchResponse extends BaseResponse {

    private int grandTotalTxnCnt;
    private int grandTotalPrftAmt;
    private String maxDate;
    private String minDate;
    private List<FenRunSearchBean> prftDDSubTot;

    public int getGrandTotalTxnCnt() {
        return grandTotalTxnCnt;
    }

    public void setGrandTotalTxnCnt(int grandTotalTxnCnt) {
        this.grandTotalTxnCnt = grandTotalTxnCnt;
    }

    public int getGrandTotalPrftAmt() {
        return grandTotalPrftAmt;
    }

    public void setGrandTotalPrftAmt(int grandTotalPrftAmt) {
        this.grandTotalPrftAmt = grandTotalPrftAmt;
    }

    public List<FenRunSearchBean> getPrftDDSubTot() {
        return prftDDSubTot;
    }

    public void setPrftDDSubTot(List<FenRunSearchBean> prftDDSubTot) {
        this.prftDDSubTot = prftDDSubTot;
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

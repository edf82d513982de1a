/*
 * One dated group in a query result: a date string, two int subtotals and a list of
 * FenRunSearchDetail rows. The subtotals are stored as given and are not summed from prftDDDet
 * here. Unset int fields read 0, while an unset list reads null.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class FenRunSearchBean {

    private String txnDate;
    private int subTotalTxnCnt;
    private int subTotalPrftAmt;
    private List<FenRunSearchDetail> prftDDDet;

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public int getSubTotalTxnCnt() {
        return subTotalTxnCnt;
    }

    public void setSubTotalTxnCnt(int subTotalTxnCnt) {
        this.subTotalTxnCnt = subTotalTxnCnt;
    }

    public int getSubTotalPrftAmt() {
        return subTotalPrftAmt;
    }

    public void setSubTotalPrftAmt(int subTotalPrftAmt) {
        this.subTotalPrftAmt = subTotalPrftAmt;
    }

    public List<FenRunSearchDetail> getPrftDDDet() {
        return prftDDDet;
    }

    public void setPrftDDDet(List<FenRunSearchDetail> prftDDDet) {
        this.prftDDDet = prftDDDet;
    }


}

/*
 * Middle tier of the trade search result: one date's subtotal count and amount, plus its per-name
 * MyTradSearchDetail entries.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class MyTradSearchBean {
    // 按日流水
    private String txnDate;
    /**
     * Int fields default to 0 when never set, so a missing subtotal reads as zero rather than
     * null.
     */
    private int subTotalCnt;
    private int subTotalAmt;
    /**
     * Nothing here checks that the subtotals equal the sums over these entries.
     */
    private List<MyTradSearchDetail> txnDDDet;

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public int getSubTotalCnt() {
        return subTotalCnt;
    }

    public void setSubTotalCnt(int subTotalCnt) {
        this.subTotalCnt = subTotalCnt;
    }

    public int getSubTotalAmt() {
        return subTotalAmt;
    }

    public void setSubTotalAmt(int subTotalAmt) {
        this.subTotalAmt = subTotalAmt;
    }

    public List<MyTradSearchDetail> getTxnDDDet() {
        return txnDDDet;
    }

    public void setTxnDDDet(List<MyTradSearchDetail> txnDDDet) {
        this.txnDDDet = txnDDDet;
    }
}

/*
 * Holds one trade stub: ten string fields with plain accessors and no checks or formatting.
 * StubActivity reads it from an Intent extra and prints each field exactly as it is stored.
 */
package com.pos.fuyu.module;

/**
 * 交易存根数据（交易成功时由 ProcessActivity 填写，交给 PosPayListener.success 和 StubActivity）
 */
public class ResultModule implements java.io.Serializable {

    /** 商户编号 */
    private String merchantId;
    /** 商户名称 */
    private String merchantName;
    /** 终端号 */
    private String termNo;
    /** 收单行 */
    private String acq;
    /** 发卡行 */
    private String iss;
    /** 批次号 */
    private String batchNo;
    /** 凭证号 */
    private String voucherNo;
    /** 参考号 */
    private String referNO;
    /** 金额 */
    private String amount;
    /** 卡号 */
    private String cardNo;

    /**
     * Unset fields stay null, and StubActivity then prints the text null for them.
     */
    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTermNo() {
        return termNo;
    }

    public void setTermNo(String termNo) {
        this.termNo = termNo;
    }

    public String getAcq() {
        return acq;
    }

    public void setAcq(String acq) {
        this.acq = acq;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * The accessor pair keeps the capital NO, and callers such as StubActivity use it as written.
     */
    public String getReferNO() {
        return referNO;
    }

    public void setReferNO(String referNO) {
        this.referNO = referNO;
    }

    /**
     * Kept as text and printed unchanged, so whatever unit and format the setter receives is what
     * the stub shows.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Also printed unchanged; this class does not mask or shorten the number.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}

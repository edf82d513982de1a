package com.vellevan.model;

import java.io.Serializable;

/**
 * Outcome of a trade request. Every amount, code and number is kept as a string with no format
 * check.
 */
public class Result implements Serializable {

	private String acq;
	private String amount;
	/**
	 * Starts as "0", so a result whose balance was never set reads as zero rather than null.
	 */
	private String balance = "0";
	private String batchNo;
	private String cardNo;
	private String dfRespCode;
	private String dfRespMsg;
	private String imageData;
	private String iss;
	private String merchantId;
	private String merchantName;
	private String payRespCode;
	private String payRespMsg;
	private String referNo;
	/**
	 * respCode/respMsg, payRespCode/payRespMsg and dfRespCode/dfRespMsg are three separate
	 * code-and-message pairs. Setting one pair leaves the others untouched.
	 */
	private String respCode;
	private String respMsg;
	private String termNo;
	private TradeList tradeList;
	private String voucherNo;

	/**
	 * Names the kinds of request: Pay, QueryBalance and GetCardNo. No field of this class records
	 * which one produced the result.
	 */
	public enum TradeType {
		Pay, QueryBalance, GetCardNo
	}

	/**
	 * @return the acq
	 */
	public String getAcq() {
		return acq;
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @return the balance
	 */
	public String getBalance() {
		return balance;
	}

	/**
	 * @return the batchNo
	 */
	public String getBatchNo() {
		return batchNo;
	}

	/**
	 * @return the cardNo
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * @return the dfRespCode
	 */
	public String getDfRespCode() {
		return dfRespCode;
	}

	/**
	 * @return the dfRespMsg
	 */
	public String getDfRespMsg() {
		return dfRespMsg;
	}

	/**
	 * @return the imageData
	 */
	public String getImageData() {
		return imageData;
	}

	/**
	 * @return the iss
	 */
	public String getIss() {
		return iss;
	}

	/**
	 * @return the merchantId
	 */
	public String getMerchantId() {
		return merchantId;
	}

	/**
	 * @return the merchantName
	 */
	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * @return the payRespCode
	 */
	public String getPayRespCode() {
		return payRespCode;
	}

	/**
	 * @return the payRespMsg
	 */
	public String getPayRespMsg() {
		return payRespMsg;
	}

	/**
	 * @return the referNo
	 */
	public String getReferNo() {
		return referNo;
	}

	/**
	 * @return the respCode
	 */
	public String getRespCode() {
		return respCode;
	}

	/**
	 * @return the respMsg
	 */
	public String getRespMsg() {
		return respMsg;
	}

	
	/**
	 * @return the termNo
	 */
	public String getTermNo() {
		return termNo;
	}

	/**
	 * @return the tradeList
	 */
	public TradeList getTradeList() {
		// Returns the stored reference, not a copy. It is null until setTradeList is called.
		return tradeList;
	}

	/**
	 * @return the voucherNo
	 */
	public String getVoucherNo() {
		return voucherNo;
	}

	/**
	 * @param acq
	 *            the acq to set
	 */
	public void setAcq(String acq) {
		this.acq = acq;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * @param batchNo
	 *            the batchNo to set
	 */
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * @param cardNo
	 *            the cardNo to set
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * @param dfRespCode
	 *            the dfRespCode to set
	 */
	public void setDfRespCode(String dfRespCode) {
		this.dfRespCode = dfRespCode;
	}

	/**
	 * @param dfRespMsg
	 *            the dfRespMsg to set
	 */
	public void setDfRespMsg(String dfRespMsg) {
		this.dfRespMsg = dfRespMsg;
	}

	/**
	 * @param imageData
	 *            the imageData to set
	 */
	public void setImageData(String imageData) {
		this.imageData = imageData;
	}

	/**
	 * @param iss
	 *            the iss to set
	 */
	public void setIss(String iss) {
		this.iss = iss;
	}

	/**
	 * @param merchantId
	 *            the merchantId to set
	 */
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * @param merchantName
	 *            the merchantName to set
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * @param payRespCode
	 *            the payRespCode to set
	 */
	public void setPayRespCode(String payRespCode) {
		this.payRespCode = payRespCode;
	}

	/**
	 * @param payRespMsg
	 *            the payRespMsg to set
	 */
	public void setPayRespMsg(String payRespMsg) {
		this.payRespMsg = payRespMsg;
	}

	/**
	 * @param referNo
	 *            the referNo to set
	 */
	public void setReferNo(String referNo) {
		this.referNo = referNo;
	}

	/**
	 * @param respCode
	 *            the respCode to set
	 */
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	/**
	 * @param respMsg
	 *            the respMsg to set
	 */
	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}

	

	/**
	 * @param termNo
	 *            the termNo to set
	 */
	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}

	/**
	 * @param tradeList
	 *            the tradeList to set
	 */
	public void setTradeList(TradeList tradeList) {
		this.tradeList = tradeList;
	}

	/**
	 * @param voucherNo
	 *            the voucherNo to set
	 */
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

}

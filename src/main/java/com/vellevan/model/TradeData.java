package com.vellevan.model;

import java.io.Serializable;

/**
 * One trade record, as held in a TradeList. Fields are strings stored exactly as given, with no
 * parsing or range check.
 */
public class TradeData implements Serializable {
	
	private String agentId;
	/**
	 * Starts as "0", so an unset amount reads as zero rather than null. fee has no default and
	 * stays null until set.
	 */
	private String amount = "0";
	private String cardNo;
	private String deviceType;
	/**
	 * dfRespCode/dfRespMsg and payRespCode/payRespMsg mirror the pairs of the same names in
	 * Result. Nothing here copies values between the two classes.
	 */
	private String dfRespCode;
	private String dfRespMsg;
	private String fee;
	private String imageData;
	/**
	 * Defaults to 0, so an index that was never set cannot be told apart from one set to 0.
	 */
	private int index;
	private String ip;
	private String location;
	private String manufacturer;
	private String netCode;
	/**
	 * Defaults to false. netCode is stored whatever this flag holds, and no code in this class
	 * ties the two together.
	 */
	private boolean netCodeEnable;
	/**
	 * orgSendDate, orgSendSeqId and orgSendTime form a triple kept apart from sendDate, sendSeqId
	 * and sendTime. Each setter writes a single field, so a caller must fill a whole triple
	 * itself.
	 */
	private String orgSendDate;
	private String orgSendSeqId;
	private String orgSendTime;
	private String payRespCode;
	private String payRespMsg;
	private String remark;
	private String sendDate;
	private String sendSeqId;
	private String sendTime;
	private String serialNum;
	private String userId;
	

	/**
	 * @return the agentId
	 */
	public String getAgentId() {
		return agentId;
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @return the cardNo
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * @return the deviceType
	 */
	public String getDeviceType() {
		return deviceType;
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
	 * @return the fee
	 */
	public String getFee() {
		return fee;
	}

	/**
	 * @return the imageData
	 */
	public String getImageData() {
		return imageData;
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @return the ip
	 */
	public String getIp() {
		return ip;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @return the netCode
	 */
	public String getNetCode() {
		return netCode;
	}

	/**
	 * @return the orgSendDate
	 */
	public String getOrgSendDate() {
		return orgSendDate;
	}

	/**
	 * @return the orgSendSeqId
	 */
	public String getOrgSendSeqId() {
		return orgSendSeqId;
	}

	/**
	 * @return the orgSendTime
	 */
	public String getOrgSendTime() {
		return orgSendTime;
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
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the sendDate
	 */
	public String getSendDate() {
		return sendDate;
	}

	/**
	 * @return the sendSeqId
	 */
	public String getSendSeqId() {
		return sendSeqId;
	}

	/**
	 * @return the sendTime
	 */
	public String getSendTime() {
		return sendTime;
	}

	/**
	 * @return the serialNum
	 */
	public String getSerialNum() {
		return serialNum;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the netCodeEnable
	 */
	public boolean isNetCodeEnable() {
		return netCodeEnable;
	}

	/**
	 * @param agentId
	 *            the agentId to set
	 */
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * @param cardNo
	 *            the cardNo to set
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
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
	 * @param fee
	 *            the fee to set
	 */
	public void setFee(String fee) {
		this.fee = fee;
	}

	/**
	 * @param imageData
	 *            the imageData to set
	 */
	public void setImageData(String imageData) {
		this.imageData = imageData;
	}

	/**
	 * @param index
	 *            the index to set
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @param ip
	 *            the ip to set
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * @param location
	 *            the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * @param manufacturer
	 *            the manufacturer to set
	 */
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * @param netCode
	 *            the netCode to set
	 */
	public void setNetCode(String netCode) {
		this.netCode = netCode;
	}

	/**
	 * @param netCodeEnable
	 *            the netCodeEnable to set
	 */
	public void setNetCodeEnable(boolean netCodeEnable) {
		this.netCodeEnable = netCodeEnable;
	}

	/**
	 * @param orgSendDate
	 *            the orgSendDate to set
	 */
	public void setOrgSendDate(String orgSendDate) {
		this.orgSendDate = orgSendDate;
	}

	/**
	 * @param orgSendSeqId
	 *            the orgSendSeqId to set
	 */
	public void setOrgSendSeqId(String orgSendSeqId) {
		this.orgSendSeqId = orgSendSeqId;
	}

	/**
	 * @param orgSendTime
	 *            the orgSendTime to set
	 */
	public void setOrgSendTime(String orgSendTime) {
		this.orgSendTime = orgSendTime;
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
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param sendDate
	 *            the sendDate to set
	 */
	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	/**
	 * @param sendSeqId
	 *            the sendSeqId to set
	 */
	public void setSendSeqId(String sendSeqId) {
		this.sendSeqId = sendSeqId;
	}

	/**
	 * @param sendTime
	 *            the sendTime to set
	 */
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	/**
	 * @param serialNum
	 *            the serialNum to set
	 */
	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}

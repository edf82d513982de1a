package com.vellevan.model;

import java.io.Serializable;

/**
 * User profile data. Every field, rates included, is a string stored without any format or range
 * check.
 */
public class UserInfo implements Serializable {
	
	private String agentId;
	private String cardNo;
	private String cerfitId;
	private String cityId;
	/**
	 * creditRate, debitRate and dfRate are separate values. Any arithmetic on them requires the
	 * caller to parse them first.
	 */
	private String creditRate;
	private String debitRate;
	private String dfRate;
	/**
	 * Four independent image slots. Each setter replaces only its own slot, and any slot may stay
	 * null.
	 */
	private String imageData1;
	private String imageData2;
	private String imageData3;
	private String imageData4;
	private String name;
	private String phoneNo;
	private String provinceId;
	/**
	 * All fields start null, and no code here requires any of them to be set.
	 */
	private String userId;
	

	/**
	 * @return the agentId
	 */
	public String getAgentId() {
		return agentId;
	}

	/**
	 * @return the cardNo
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * @return the cerfitId
	 */
	public String getCerfitId() {
		return cerfitId;
	}

	/**
	 * @return the cityId
	 */
	public String getCityId() {
		return cityId;
	}

	/**
	 * @return the creditRate
	 */
	public String getCreditRate() {
		return creditRate;
	}

	/**
	 * @return the debitRate
	 */
	public String getDebitRate() {
		return debitRate;
	}

	/**
	 * @return the dfRate
	 */
	public String getDfRate() {
		return dfRate;
	}

	/**
	 * @return the imageData1
	 */
	public String getImageData1() {
		return imageData1;
	}

	/**
	 * @return the imageData2
	 */
	public String getImageData2() {
		return imageData2;
	}

	/**
	 * @return the imageData3
	 */
	public String getImageData3() {
		return imageData3;
	}

	/**
	 * @return the imageData4
	 */
	public String getImageData4() {
		return imageData4;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the phoneNo
	 */
	public String getPhoneNo() {
		return phoneNo;
	}

	/**
	 * @return the provinceId
	 */
	public String getProvinceId() {
		return provinceId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param agentId
	 *            the agentId to set
	 */
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	/**
	 * @param cardNo
	 *            the cardNo to set
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * @param cerfitId
	 *            the cerfitId to set
	 */
	public void setCerfitId(String cerfitId) {
		this.cerfitId = cerfitId;
	}

	/**
	 * @param cityId
	 *            the cityId to set
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * @param creditRate
	 *            the creditRate to set
	 */
	public void setCreditRate(String creditRate) {
		this.creditRate = creditRate;
	}

	/**
	 * @param debitRate
	 *            the debitRate to set
	 */
	public void setDebitRate(String debitRate) {
		this.debitRate = debitRate;
	}

	/**
	 * @param dfRate
	 *            the dfRate to set
	 */
	public void setDfRate(String dfRate) {
		this.dfRate = dfRate;
	}

	/**
	 * @param imageData1
	 *            the imageData1 to set
	 */
	public void setImageData1(String imageData1) {
		this.imageData1 = imageData1;
	}

	/**
	 * @param imageData2
	 *            the imageData2 to set
	 */
	public void setImageData2(String imageData2) {
		this.imageData2 = imageData2;
	}

	/**
	 * @param imageData3
	 *            the imageData3 to set
	 */
	public void setImageData3(String imageData3) {
		this.imageData3 = imageData3;
	}

	/**
	 * @param imageData4
	 *            the imageData4 to set
	 */
	public void setImageData4(String imageData4) {
		this.imageData4 = imageData4;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param phoneNo
	 *            the phoneNo to set
	 */
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	/**
	 * @param provinceId
	 *            the provinceId to set
	 */
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	

}

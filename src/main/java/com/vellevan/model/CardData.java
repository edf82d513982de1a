package com.vellevan.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Card data read from a device. Values without their own field go in a string map, reached by key
 * through getData and setData.
 */
public class CardData implements Serializable {

	private String cardHolderName;		//持卡人：--
	private String cardSeriNo;
	private int cardType;				//卡类型
	private String expiryDate;			//有效期
	private String formatID;			//卡片格式
	private String ic55Data;			//IC55域
	private boolean isLandiM35;			//是否联迪M35
	private String ksn;					//KSN编号
	private String mac;					//mac
	private String maskedPAN;			//屏蔽的卡号：--
	private String pan;					//卡号：--
	private String passWord;			//密码
	private String randomNumber;		//随机数
	private int track1Length;			//一磁道有效长度
	private String track2;				//二磁道有效数据：--
	private int track2Length;			//二磁道有效长度
	private String track3;				//三磁道有效数据：--
	private int track3Length;			//三磁道有效长度
	private String tracks;				//磁条卡磁道信息
	/**
	 * The map is created with the object, so getData and setData never meet a null map. getHashMap
	 * returns this same map, so a caller's edits change this card.
	 */
	private HashMap<String, String> hashMap = new HashMap<String, String>();
	/**
	 * @return the cardHolderName
	 */
	public String getCardHolderName() {
		return cardHolderName;
	}
	/**
	 * @return the cardSeriNo
	 */
	public String getCardSeriNo() {
		return cardSeriNo;
	}
	/**
	 * @return the cardType
	 */
	public int getCardType() {
		return cardType;
	}
	/**
	 * @param key
	 * @return
	 */
	public String getData(String key) {
		return hashMap.get(key);
	}
	/**
	 * @return the expiryDate
	 */
	public String getExpiryDate() {
		return expiryDate;
	}
	/**
	 * @return the formatID
	 */
	public String getFormatID() {
		return formatID;
	}
	/**
	 * @return the hashMap
	 */
	public HashMap<String, String> getHashMap() {
		return hashMap;
	}
	/**
	 * @return the ic55Data
	 */
	public String getIc55Data() {
		return ic55Data;
	}
	/**
	 * @return the ksn
	 */
	public String getKsn() {
		return ksn;
	}
	/**
	 * mac
	 * @return
	 */
	public String getMac() {
		return mac;
	}
	/**
	 * @return the maskedPAN
	 */
	public String getMaskedPAN() {
		return maskedPAN;
	}
	/**
	 * @return the pan
	 */
	public String getPan() {
		return pan;
	}
	/**
	 * @return the passWord
	 */
	public String getPassWord() {
		return passWord;
	}
	/**
	 * @return the randomNumber
	 */
	public String getRandomNumber() {
		return randomNumber;
	}
	/**
	 * 一磁道有效长度
	 * @return
	 */
	public int getTrack1Length() {
		return track1Length;
	}
	/**
	 * @return the track2
	 */
	public String getTrack2() {
		return track2;
	}
	/**
	 * @return the track2Length
	 */
	public int getTrack2Length() {
		return track2Length;
	}
	/**
	 * @return the track3
	 */
	public String getTrack3() {
		return track3;
	}
	/**
	 * @return the track3Length
	 */
	public int getTrack3Length() {
		return track3Length;
	}
	/**
	 * 磁条卡磁道信息
	 * @return
	 */
	public String getTracks() {
		return tracks;
	}
	public boolean isLandiM35() {
		return isLandiM35;
	}
	/**
	 * @param cardHolderName the cardHolderName to set
	 */
	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	/**
	 * @param cardSeriNo the cardSeriNo to set
	 */
	public void setCardSeriNo(String cardSeriNo) {
		this.cardSeriNo = cardSeriNo;
	}
	/**
	 * @param cardType the cardType to set
	 */
	public void setCardType(int cardType) {
		this.cardType = cardType;
	}
	/**
	 * @param key
	 * @param value
	 */
	public void setData(String key, String value) {
		hashMap.put(key, value);
	}
	/**
	 * @param hashMap the hashMap to set
	 */
	public void setData(HashMap<String, String> hashMap) {
		// Merges into the current map rather than replacing it. A key present in both takes the
		// argument's value, and a null argument throws.
		this.hashMap.putAll(hashMap);
	}
	/**
	 * @param expiryDate the expiryDate to set
	 */
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	/**
	 * @param formatID the formatID to set
	 */
	public void setFormatID(String formatID) {
		this.formatID = formatID;
	}
	/**
	 * @param ic55Data the ic55Data to set
	 */
	public void setIc55Data(String ic55Data) {
		this.ic55Data = ic55Data;
	}
	/**
	 * 是否联迪M35
	 * @param isLandiM35
	 */
	public void setIsLandiM35(boolean isLandiM35) {
		this.isLandiM35 = isLandiM35;
	}
	/**
	 * @param ksn the ksn to set
	 */
	public void setKsn(String ksn) {
		this.ksn = ksn;
	}
	/**
	 * @param mac the mac to set
	 */
	public void setMac(String mac) {
		this.mac = mac;
	}
	/**
	 * @param maskedPAN the maskedPAN to set
	 */
	public void setMaskedPAN(String maskedPAN) {
		this.maskedPAN = maskedPAN;
	}
	/**
	 * @param pan the pan to set
	 */
	public void setPan(String pan) {
		this.pan = pan;
	}
	/**
	 * @param passWord the passWord to set
	 */
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	/**
	 * @param randomNumber the randomNumber to set
	 */
	public void setRandomNumber(String randomNumber) {
		this.randomNumber = randomNumber;
	}
	/**
	 * @param track1Length the track1Length to set
	 */
	public void setTrack1Length(int track1Length) {
		this.track1Length = track1Length;
	}
	/**
	 * @param track2 the track2 to set
	 */
	public void setTrack2(String track2) {
		// The flag is read at call time, so setIsLandiM35 must run before this. Without the flag,
		// a track2 longer than 37 characters keeps only its first 37 (40 characters become 37),
		// and a null argument throws.
		if(isLandiM35) {
			this.track2 = track2;
		} else {
			this.track2 = track2.length() > 37 ?  track2.substring(0, 37) : track2;
		}
	}
	/**
	 * @param track2Length the track2Length to set
	 */
	public void setTrack2Length(int track2Length) {
		this.track2Length = track2Length;
		// The split depends on track3Length and tracks, not on the argument, so setTracks and
		// setTrack3Length must run before this. When track3Length is 0, all of tracks becomes
		// track2, even if tracks is null.
		if(track3Length == 0 ) {
			this.track2 = tracks;
		} else {
			// Fixed split: the first 48 characters become track2 and the rest become track3 (100
			// characters give 48 and 52). A tracks value that is null or shorter than 48 throws.
			// This overwrites anything set through setTrack2 or setTrack3 and skips their
			// truncation.
			this.track2 = tracks.substring(0,48);
			this.track3 = tracks.substring(48,tracks.length());
		}
	}
	/**
	 * @param track3 the track3 to set
	 */
	public void setTrack3(String track3) {
		if(isLandiM35) {
			this.track3 = track3;
		} else {
			// Same rule as for track2, with a 107-character cap.
			this.track3 = track3.length() > 107 ?  track3.substring(0, 107) : track3;
		}
	}
	/**
	 * @param track3Length the track3Length to set
	 */
	public void setTrack3Length(int track3Length) {
		this.track3Length = track3Length;
	}
	/**
	 * 磁条卡磁道信息
	 * @param tracks
	 */
	public void setTracks(String tracks) {
		this.tracks = tracks;
	}
	

}

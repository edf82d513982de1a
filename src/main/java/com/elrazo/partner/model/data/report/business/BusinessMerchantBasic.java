/*
 * Holds a business merchant's basic data as a LitePal entity: names, contacts, address, identity
 * card and business license details with their validity ranges, and several image fields. Through
 * LitePalSupport each instance can be stored and loaded with these private fields as columns. The
 * getter and setter pairs only move String values in and out of memory, with no checks. Several
 * field names repeat those in BusinessMerchantAccount, yet the two classes keep separate copies.
 */
package com.elrazo.partner.model.data.report.business;

import org.litepal.crud.LitePalSupport;

/**
 * 对公商户基础信息
 */
public class BusinessMerchantBasic extends LitePalSupport {

    /**
     * The img fields hold whatever String the caller supplies; nothing here loads or checks an
     * image.
     */
    private String imgBusinessPlace;
    private String imgHandBusiness;
    private String imgHandGroup;
    private String imgDoorPhoto;
    private String imgBuslicense;
    /**
     * The legal and link contacts each have their own phone field, set independently, so one
     * number is never copied to the other.
     */
    private String legalPhone;
    private String linkPhone;
    private String linkPerson;
    private String legalPerson;
    private String addrDetail;
    private String mercName;
    /**
     * These fields share names with fields in BusinessMerchantAccount, but saving one entity never
     * updates the other. Callers that want the two to agree must write both.
     */
    private String idCardValidityPeroid;
    private String idCardValidityPeroidBegin;
    private String idCardNum;
    /**
     * The license number and its validity begin and end are separate Strings, and no ordering or
     * format check links them.
     */
    private String busLicenseNo;
    private String busLicenseValidityPeroid;
    private String busLicenseValidityPeroidBegin;
    private String imgCardBack;
    private String imgCardPositive;
    /**
     * A third begin and end pair, kept apart from the idCardValidity pair above, so the two ranges
     * can differ.
     */
    private String bankcardIdCardValidityPeroid;
    private String bankcardIdCardValidityPeroidBegin;
    /**
     * Getters return stored values as they are, or null for any field that was never set or never
     * loaded.
     */
    public String getImgBusinessPlace() {
        return imgBusinessPlace;
    }

    public String getImgHandBusiness() {
        return imgHandBusiness;
    }

    public String getImgHandGroup() {
        return imgHandGroup;
    }

    public String getImgDoorPhoto() {
        return imgDoorPhoto;
    }

    public String getImgBuslicense() {
        return imgBuslicense;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getLinkPerson() {
        return linkPerson;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getMercName() {
        return mercName;
    }

    public String getIdCardValidityPeroid() {
        return idCardValidityPeroid;
    }

    public String getIdCardValidityPeroidBegin() {
        return idCardValidityPeroidBegin;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getBusLicenseNo() {
        return busLicenseNo;
    }

    public String getBusLicenseValidityPeroid() {
        return busLicenseValidityPeroid;
    }

    public String getBusLicenseValidityPeroidBegin() {
        return busLicenseValidityPeroidBegin;
    }

    public String getImgCardBack() {
        return imgCardBack;
    }

    public String getImgCardPositive() {
        return imgCardPositive;
    }

    public String getBankcardIdCardValidityPeroid() {
        return bankcardIdCardValidityPeroid;
    }

    public String getBankcardIdCardValidityPeroidBegin() {
        return bankcardIdCardValidityPeroidBegin;
    }

    /**
     * Setters change only the in-memory object. A LitePalSupport save or update must follow for
     * the value to be stored.
     */
    public void setImgBusinessPlace(String imgBusinessPlace) {
        this.imgBusinessPlace = imgBusinessPlace;
    }

    public void setImgHandBusiness(String imgHandBusiness) {
        this.imgHandBusiness = imgHandBusiness;
    }

    public void setImgHandGroup(String imgHandGroup) {
        this.imgHandGroup = imgHandGroup;
    }

    public void setImgDoorPhoto(String imgDoorPhoto) {
        this.imgDoorPhoto = imgDoorPhoto;
    }

    public void setImgBuslicense(String imgBuslicense) {
        this.imgBuslicense = imgBuslicense;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setLinkPerson(String linkPerson) {
        this.linkPerson = linkPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public void setIdCardValidityPeroid(String idCardValidityPeroid) {
        this.idCardValidityPeroid = idCardValidityPeroid;
    }

    public void setIdCardValidityPeroidBegin(String idCardValidityPeroidBegin) {
        this.idCardValidityPeroidBegin = idCardValidityPeroidBegin;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setBusLicenseNo(String busLicenseNo) {
        this.busLicenseNo = busLicenseNo;
    }

    public void setBusLicenseValidityPeroid(String busLicenseValidityPeroid) {
        this.busLicenseValidityPeroid = busLicenseValidityPeroid;
    }

    public void setBusLicenseValidityPeroidBegin(String busLicenseValidityPeroidBegin) {
        this.busLicenseValidityPeroidBegin = busLicenseValidityPeroidBegin;
    }

    public void setImgCardBack(String imgCardBack) {
        this.imgCardBack = imgCardBack;
    }

    public void setImgCardPositive(String imgCardPositive) {
        this.imgCardPositive = imgCardPositive;
    }

    public void setBankcardIdCardValidityPeroid(String bankcardIdCardValidityPeroid) {
        this.bankcardIdCardValidityPeroid = bankcardIdCardValidityPeroid;
    }

    /**
     * Sets the begin half of the bankcardIdCard pair. The end value comes from
     * setBankcardIdCardValidityPeroid, and the two setters can be called in either order.
     */
    public void setBankcardIdCardValidityPeroidBegin(String bankcardIdCardValidityPeroidBegin) {
        this.bankcardIdCardValidityPeroidBegin = bankcardIdCardValidityPeroidBegin;
    }
}

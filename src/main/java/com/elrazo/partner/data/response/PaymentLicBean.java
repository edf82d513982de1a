/*
 * Holds the text fields of a payment licence record: company name, legal representative name,
 * address, business type description, business area and validity period. It implements
 * Serializable, so instances can be written with Java serialization. It declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding or renaming fields
 * changes that value. Each getter and setter reads or writes its field directly.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;

public class PaymentLicBean implements Serializable {
    private String companyName;
    private String legalerName;
    private String companyAddr;
    private String bizTypeDesc;
    private String bizArea;
    private String licValidPeriod;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLegalerName() {
        return legalerName;
    }

    public void setLegalerName(String legalerName) {
        this.legalerName = legalerName;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getBizTypeDesc() {
        return bizTypeDesc;
    }

    public void setBizTypeDesc(String bizTypeDesc) {
        this.bizTypeDesc = bizTypeDesc;
    }

    public String getBizArea() {
        return bizArea;
    }

    public void setBizArea(String bizArea) {
        this.bizArea = bizArea;
    }

    public String getLicValidPeriod() {
        return licValidPeriod;
    }

    public void setLicValidPeriod(String licValidPeriod) {
        this.licValidPeriod = licValidPeriod;
    }
}

/*
 * Holds one merchant's registration record as returned by a merchant-info query. It covers contact
 * phones, the legal representative, licence location codes with backup copies, MCC, the settlement
 * bank account, product scope and status flags, plus a nested SetlRateInfo with fee rates. Every
 * value is a raw string behind a plain getter and setter, with no validation or conversion, so
 * callers must parse the codes, flags and timestamp themselves. Instances sit in the mchtInfo list
 * of SearchMerInfoResponse and are Serializable, so the nested rate object has to stay
 * Serializable as well.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * SearchMerInfoBean
 */

public class SearchMerInfoBean implements Serializable {

    /**
     * Phone numbers, ID card numbers and account numbers below are kept as strings, which keeps
     * leading zeros; do not switch them to numeric types.
     */
    private String accMobileNo;     //开通银联标准快捷手机号

    private String bizScope;        //经营范围

    private String cityCode;        //营业执照归属地(市)

    /**
     * Each location code has a parallel Bk copy with its own getter and setter. Nothing here keeps
     * a code and its copy in step, so a caller that changes one must set the other itself.
     */
    private String cityCodeBk;      //营业执照归属地(市)-备份
    private String districtCode;    //营业执照归属地(区)
    private String districtCodeBk;  //营业执照归属地(区)-备份
    private String legalerIdcard;   //法定代表人身份证号
    private String legalerMob;      //法定代表人手机号
    private String legalerName;     //法定代表人名称

    private String linkerMob;       //联系人手机
    private String mcc;             //mcc
    private String mccName;         //mcc名称
    private String mchtAddr;        //商户地址
    private String mchtId;          //商户号
    private String mchtName;        //商户名称

    /**
     * This is a single string code, not a set: the class does not split or check it, so any
     * mapping from 0, 1 or 2 to a scope happens in the caller.
     */
    private String productScope;    //商户审核：0 陪展  1 POS  2 QR
    /**
     * The class has no setter for this field, so it is only filled by a deserializer that writes
     * fields directly; otherwise getProductScopeDes returns null.
     */
    private String productScopeDes;
    private String provinceCode;    //营业执照归属地(省)
    private String provinceCodeBk;  //营业执照归属地(省) 备份

    private String recvBankName;    //结算账户开户行
    private String recvBankNo;      //总行代号
    private String recvSubBankName; //开户支行名称
    private String setlAccountNo;   //结算账号
    /**
     * These flags are free-form strings; the class gives them no default, so an absent value reads
     * as null rather than a false or zero flag.
     */
    private String termBindFullFlag;

    private String audFlag;
    private String bindFlag;

    public String getProductScopeDes() {
        return productScopeDes;
    }

    /**
     * Held as text in the 14-character form noted beside it, for example 20240105093000; the class
     * does not parse or check it.
     */
    private String regTime; //注册日期
    //    格式：YYYYMMDDHHMMSS
    private SetlRateInfo setlRateInfo;

    public String getMchtAddr() {
        return mchtAddr;
    }

    public void setMchtAddr(String mchtAddr) {
        this.mchtAddr = mchtAddr;
    }

    public String getAccMobileNo() {
        return accMobileNo;
    }

    public void setAccMobileNo(String accMobileNo) {
        this.accMobileNo = accMobileNo;
    }

    public String getBizScope() {
        return bizScope;
    }

    public void setBizScope(String bizScope) {
        this.bizScope = bizScope;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCodeBk() {
        return cityCodeBk;
    }

    public void setCityCodeBk(String cityCodeBk) {
        this.cityCodeBk = cityCodeBk;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictCodeBk() {
        return districtCodeBk;
    }

    public void setDistrictCodeBk(String districtCodeBk) {
        this.districtCodeBk = districtCodeBk;
    }

    public String getLegalerIdcard() {
        return legalerIdcard;
    }

    public void setLegalerIdcard(String legalerIdcard) {
        this.legalerIdcard = legalerIdcard;
    }

    public String getLegalerMob() {
        return legalerMob;
    }

    public void setLegalerMob(String legalerMob) {
        this.legalerMob = legalerMob;
    }

    public String getLegalerName() {
        return legalerName;
    }

    public void setLegalerName(String legalerName) {
        this.legalerName = legalerName;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceCodeBk() {
        return provinceCodeBk;
    }

    public void setProvinceCodeBk(String provinceCodeBk) {
        this.provinceCodeBk = provinceCodeBk;
    }

    public String getRecvBankName() {
        return recvBankName;
    }

    public void setRecvBankName(String recvBankName) {
        this.recvBankName = recvBankName;
    }

    public String getRecvBankNo() {
        return recvBankNo;
    }

    public void setRecvBankNo(String recvBankNo) {
        this.recvBankNo = recvBankNo;
    }

    public String getRecvSubBankName() {
        return recvSubBankName;
    }

    public void setRecvSubBankName(String recvSubBankName) {
        this.recvSubBankName = recvSubBankName;
    }

    public String getSetlAccountNo() {
        return setlAccountNo;
    }

    public void setSetlAccountNo(String setlAccountNo) {
        this.setlAccountNo = setlAccountNo;
    }

    public String getTermBindFullFlag() {
        return termBindFullFlag;
    }

    public void setTermBindFullFlag(String termBindFullFlag) {
        this.termBindFullFlag = termBindFullFlag;
    }

    public String getProductScope() {
        return productScope;
    }

    public void setProductScope(String productScope) {
        this.productScope = productScope;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public String getAudFlag() {
        return audFlag;
    }

    public void setAudFlag(String audFlag) {
        this.audFlag = audFlag;
    }

    public String getBindFlag() {
        return bindFlag;
    }

    public void setBindFlag(String bindFlag) {
        this.bindFlag = bindFlag;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getLinkerMob() {
        return linkerMob;
    }

    public void setLinkerMob(String linkerMob) {
        this.linkerMob = linkerMob;
    }

    /**
     * Returns the nested fee-rate block as a whole. It is null when the response carried no rate
     * data, so callers should test it before reading any rate.
     */
    public SetlRateInfo getSetlRateInfo() {
        return setlRateInfo;
    }

    public void setSetlRateInfo(SetlRateInfo setlRateInfo) {
        this.setlRateInfo = setlRateInfo;
    }
}

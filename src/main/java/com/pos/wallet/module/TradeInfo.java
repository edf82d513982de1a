/*
 * Holds the string parameters of one trade as a plain mutable object: merchant and order identity,
 * amount, business codes, notification address, device identity and position, and the download
 * details of the second component. Every field starts as null, and each accessor stores or returns
 * the value unchanged. Any checking, formatting or encryption belongs to the code that fills and
 * reads the object. All seventeen fields are String, including the amount and the version number.
 */
package com.pos.wallet.module;

/**
 * 交易参数：JPosPayUtils.pay 检查后加密（JSON）交给交易安全控件
 */
public class TradeInfo {

    /** 机构接入网关版本号 */
    private String verCode;
    /** 商户号 */
    private String chMerCode;
    /** 订单号 */
    private String orderCode;
    /** 订单时间 */
    private String orderTime;
    /** 交易金额 */
    private String tranAmount;
    /** 接入业务编码 */
    private String busCode;
    /** 调用编码 */
    private String busRuleCode;
    /** 交易结果通知地址 */
    private String callBackUrl;
    /** 设备唯一标识 */
    private String deviceSN;
    /** 设备类型 */
    private String deviceType;
    /** 设备 IP */
    private String deviceIP;
    /** 设备位置 "经度,纬度" */
    private String deviceLocation;
    /** 机构号 */
    private String orgCode;
    /** 商户类型 */
    private String merType;
    /** 银联控件下载地址 */
    private String url;
    /** 银联控件更新标识 */
    private String upFlag;
    /** 银联控件最新版本号 */
    private String currentVersion;

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getChMerCode() {
        return chMerCode;
    }

    public void setChMerCode(String chMerCode) {
        this.chMerCode = chMerCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getTranAmount() {
        return tranAmount;
    }

    /**
     * Kept exactly as given, with no unit attached; callers must agree whether it is fen or yuan,
     * and AmountUtils converts between the two.
     */
    public void setTranAmount(String tranAmount) {
        this.tranAmount = tranAmount;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getBusRuleCode() {
        return busRuleCode;
    }

    public void setBusRuleCode(String busRuleCode) {
        this.busRuleCode = busRuleCode;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    /**
     * Stored as one string; nothing here splits it or checks the longitude and latitude pair.
     */
    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * url, upFlag and currentVersion here have the same names and String types as in
     * UpdateUnionInfo, so its values copy across as they are. UpdateJposInfo differs because it
     * holds currentVersion as an int.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpFlag() {
        return upFlag;
    }

    public void setUpFlag(String upFlag) {
        this.upFlag = upFlag;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}

/*
 * Bundles trade parameters: fifteen strings plus one boolean, each with a plain getter and setter
 * and no validation. It travels in Intent extras; WebViewActivity uses only getUrl, and
 * StubActivity only getOrderCode.
 */
package com.pos.fuyu.module;

/**
 * 刷卡交易参数（PosTool.pay / facePay 传入，经 Intent 传给 ProcessActivity、WebViewActivity）
 */
public class TradeModule implements java.io.Serializable {

    /** 商户号 */
    private String memberCode;
    /** 流水号 */
    private String systrace;
    /** 交易日期 yyyyMMdd */
    private String txnDate;
    /** 交易时间 HHmmss */
    private String txnTime;
    /** 交易金额（分） */
    private String tranAmount;
    /** 订单号 */
    private String orderCode;
    /** 路由通道（联网号） */
    private String netCode;
    /** 手机厂商 */
    private String manufacturer;
    /** 手机型号 */
    private String deviceType;
    /** 设备序列号 */
    private String serialNum;
    /** 经纬度 "经度,纬度" */
    private String location;
    /** IP 地址 */
    private String ip;
    /** 附加信息（3DES 加密：|订单号|联网号|金额（元）|流水号） */
    private String additionalInfo;
    /** 刷脸 H5 地址 */
    private String url;
    /** "0" 先进入 H5 页面，否则直接刷脸 */
    private String faceAuthable;
    /** 输入密码前是否先经 PosPayListener.wait 检测 */
    private boolean controlFlow;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Kept as text, so leading zeros survive.
     */
    public String getSystrace() {
        return systrace;
    }

    public void setSystrace(String systrace) {
        this.systrace = systrace;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    /**
     * The amount is in fen as text, so "100" means one yuan and "1250" means 12.50 yuan; this
     * class does no conversion.
     */
    public String getTranAmount() {
        return tranAmount;
    }

    public void setTranAmount(String tranAmount) {
        this.tranAmount = tranAmount;
    }

    /**
     * StubActivity appends this after its order-number label, and prints null when it is unset.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getNetCode() {
        return netCode;
    }

    public void setNetCode(String netCode) {
        this.netCode = netCode;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Held exactly as set; this class does no encryption or decryption of it.
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * WebViewActivity loads this only when it is non-null; null leaves its WebView blank.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored as text, so the value "0" is a string, not a number.
     */
    public String getFaceAuthable() {
        return faceAuthable;
    }

    public void setFaceAuthable(String faceAuthable) {
        this.faceAuthable = faceAuthable;
    }

    /**
     * The getter is named getControlFlow rather than isControlFlow. When never set, the flag is
     * false.
     */
    public boolean getControlFlow() {
        return controlFlow;
    }

    public void setControlFlow(boolean controlFlow) {
        this.controlFlow = controlFlow;
    }
}

/*
 * Holds one log entry as a plain serializable record: ten string fields, each with a getter and a
 * setter and no other logic. HttpCollectLog converts it with fastjson, which builds the JSON keys
 * from the getter names, so renaming an accessor changes the key sent to the server.
 */
package com.pos.fuyu.module;

/**
 * 收集日志（HttpCollectLog 上送）
 */
public class CollectLogBean implements java.io.Serializable {

    /** 商户号 */
    private String chMerCode;
    /** 订单号 */
    private String orderCode;
    /** 设备序列号 */
    private String devinceSN;
    /** 日志类型（15 查询、16 刷脸结果、17 刷脸确认、12 刷脸失败、18 NFC、98 提示、4 绑卡、7 交易） */
    private String logType;
    /** 类型说明 */
    private String typeDesc;
    /** 上送数据 */
    private String sentData;
    /** 接收数据 */
    private String receivedData;
    /** SDK 返回码 */
    private String sdkRespCode;
    /** SDK 返回说明 */
    private String sdkRespDesc;
    /** 异常信息 */
    private String exceptionData;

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

    /**
     * The key follows this getter, so it is sent as devinceSN, spelling included.
     */
    public String getDevinceSN() {
        return devinceSN;
    }

    public void setDevinceSN(String devinceSN) {
        this.devinceSN = devinceSN;
    }

    /**
     * The type code is a String, so it is sent quoted, for example "15" rather than 15.
     */
    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    /**
     * Sent and received payloads are stored as plain text; any JSON inside them ends up escaped as
     * a string value instead of merged into the record.
     */
    public String getSentData() {
        return sentData;
    }

    public void setSentData(String sentData) {
        this.sentData = sentData;
    }

    public String getReceivedData() {
        return receivedData;
    }

    public void setReceivedData(String receivedData) {
        this.receivedData = receivedData;
    }

    public String getSdkRespCode() {
        return sdkRespCode;
    }

    public void setSdkRespCode(String sdkRespCode) {
        this.sdkRespCode = sdkRespCode;
    }

    public String getSdkRespDesc() {
        return sdkRespDesc;
    }

    public void setSdkRespDesc(String sdkRespDesc) {
        this.sdkRespDesc = sdkRespDesc;
    }

    /**
     * Like every field here it starts null, and fastjson by default leaves null fields out of the
     * output.
     */
    public String getExceptionData() {
        return exceptionData;
    }

    public void setExceptionData(String exceptionData) {
        this.exceptionData = exceptionData;
    }
}

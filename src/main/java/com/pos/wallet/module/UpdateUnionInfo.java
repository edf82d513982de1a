/*
 * Version and download data for the second component, all kept as strings. Unlike in
 * UpdateJposInfo, the version must be parsed before any numeric comparison. The three fields match
 * TradeInfo's fields in name and type.
 */
package com.pos.wallet.module;

/**
 * 银联控件的版本与下载信息（随交易参数交给交易安全控件）
 */
public class UpdateUnionInfo {

    /** 下载地址 */
    private String url;
    /** 最新版本号 */
    private String currentVersion;
    /** "00" 需要强制更新 */
    private String upFlag;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getUpFlag() {
        return upFlag;
    }

    public void setUpFlag(String upFlag) {
        this.upFlag = upFlag;
    }
}

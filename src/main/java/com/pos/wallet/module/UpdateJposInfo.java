/*
 * Version and download data for the trade component. currentVersion is an int so it compares
 * directly with the versionCode from AppHelper.getAppVersion, which gives -1 when the app is not
 * installed.
 */
package com.pos.wallet.module;

/**
 * 交易安全控件（JPOS）的版本与下载信息
 */
public class UpdateJposInfo {

    /** 下载地址 */
    private String url;
    /** 最新版本号（versionCode） */
    private int currentVersion;
    /** "00" 需要强制更新 */
    private String upFlag;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getUpFlag() {
        return upFlag;
    }

    public void setUpFlag(String upFlag) {
        this.upFlag = upFlag;
    }
}

/*
 * Holds the device-model query answer as two unparsed JSON strings, one per component; the caller
 * decodes each one into UpdateJposInfo or UpdateUnionInfo.
 */
package com.pos.wallet.module;

/**
 * 机型查询结果：两个控件的下载信息，各为一段 JSON
 */
public class UpdateInfo {

    /** 交易安全控件（JPOS），UpdateJposInfo */
    private String jposSdkInfo;
    /** 银联控件，UpdateUnionInfo */
    private String unionSdkInfo;

    public String getJposSdkInfo() {
        return jposSdkInfo;
    }

    public void setJposSdkInfo(String jposSdkInfo) {
        this.jposSdkInfo = jposSdkInfo;
    }

    public String getUnionSdkInfo() {
        return unionSdkInfo;
    }

    public void setUnionSdkInfo(String unionSdkInfo) {
        this.unionSdkInfo = unionSdkInfo;
    }
}

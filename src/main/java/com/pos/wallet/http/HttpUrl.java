package com.pos.wallet.http;

/**
 * 交易安全控件服务接口地址
 */
public class HttpUrl {

    /**
     * 服务地址由银联收单机构分配，这里没有配置：请求会经 CallBackString.onFailure 报告失败。
     */
    private static final String BASE_URL = "";

    /**
     * 按机型（deviceModel）查询是否支持交易安全控件，返回控件下载信息（UpdateInfo）
     */
    public static final String QUEST_DEVICE = BASE_URL + "mobilepos/findDevice";
}

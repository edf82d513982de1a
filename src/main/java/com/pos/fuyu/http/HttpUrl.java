package com.pos.fuyu.http;

/**
 * 刷卡收款服务接口地址
 */
public class HttpUrl {

    /**
     * 服务地址由收单机构分配，这里没有配置：请求会经 CallBackString.onFailure 报告失败。
     */
    private static final String BASE_URL = "";

    /**
     * 查询是否需要刷脸验证
     */
    public static final String CHECK_QUERY = BASE_URL + "pos/checkQuery";

    /**
     * 刷脸比对结果校验
     */
    public static final String CHECK = BASE_URL + "pos/check";

    /**
     * 刷脸确认（返回 H5 地址）
     */
    public static final String FACE_CONFIRM = BASE_URL + "pos/faceConfirm";

    /**
     * 收集日志上送
     */
    public static final String COLLECT_LOG = BASE_URL + "pos/collectLog";
}

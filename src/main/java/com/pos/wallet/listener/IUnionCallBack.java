package com.pos.wallet.listener;

/**
 * 交易安全控件的交易结果回调
 */
public interface IUnionCallBack {

    /**
     * 交易成功，response 为控件返回的结果
     */
    void onSuccess(String response);

    /**
     * 失败：code 为 UN 开头的 SDK 错误码或控件返回码
     */
    void onError(String code, String msg);
}

package com.pos.fuyu.listener;

/**
 * H5 页面通过 JS 接口回传数据（JSON 字符串，含 orderCode）
 */
public interface WebViewInterfaceListenter {

    void loadWebViewClick(String result);
}

package com.pos.fuyu.listener;

import com.pos.fuyu.module.ResultModule;

/**
 * 刷卡支付结果回调（ProcessActivity 通过静态 setter 持有）
 */
public interface PosPayListener {

    /**
     * 交易成功，result 为存根数据
     */
    void success(String code, String msg, ResultModule result);

    /**
     * 交易失败，msg 为返回码说明
     */
    void fail(String code, String msg);

    /**
     * 控制流检测：输入密码前询问是否继续，返回 false 则中断交易
     */
    boolean wait(String msg);

    /**
     * 控制流检测未通过，交易被中断
     */
    void interrupt();
}

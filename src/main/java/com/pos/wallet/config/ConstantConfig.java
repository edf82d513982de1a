package com.pos.wallet.config;

/**
 * 交易安全控件配置
 */
public class ConstantConfig {

    /**
     * 交易安全控件（JPOS）的包名
     */
    public static final String JPOS_PACK_NAME = "com.pos.verajft";
}

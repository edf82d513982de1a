package com.elrazo.partner.data.response;

/**
 * 终端 Bean 类
 */
public class TerminalBean {
}

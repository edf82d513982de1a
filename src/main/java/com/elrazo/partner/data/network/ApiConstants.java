package com.elrazo.partner.data.network;

import com.elrazo.partner.appl.MyApp;

/**
 * api常量类
 */

public class ApiConstants {
    /*获取认证地址*/
    public static final String AUTH_ENDPOINT = "https://dribbble.com/oauth/";
    /*获取接口地址*/
    public static final String SHOT_ENDPOINT = "http://192.168.126.198:8088/";
    /*获取接口地址*/
    public static String QPOS_ENDPOINT = MyApp.getBASE_URL();
    /*客户端ID*/
    public static final String CLIENT_ID = "";
    /*客户端Secret*/
    public static final String CLIENT_SECRET = "";
    /*客户端请求Token*/
    public static final String TOKEN = "";
    /*客户端请求登录地址*/
    public static final String LOGIN_OAUTH_URL = "";

    /*按最近排序*/
    public static final String TYPE_RECENT = "recent";
    /*按浏览量排序*/
    public static final String TYPE_POPULAR = "views";

}

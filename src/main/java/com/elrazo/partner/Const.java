package com.elrazo.partner;

import android.os.Environment;

import com.elrazo.partner.appl.MyApp;

/**
 * 早期版本（presentation/）的常量：拍照保存目录、H5 页面地址（跟随 APIHOST 设置）、商户来源选项。
 */
public class Const {

    /** 拍照、选图的保存目录 */
    public static final String TD_PRJECT_PATH = Environment.getExternalStorageDirectory().getPath() + "/partner/";

    public static final String H5_URL_USER_LV_INFO = MyApp.getBASE_URL() + "h5/userLevelInfo.html";
    public static final String H5_URL_APP_REGIST_PROTOCOL = MyApp.getBASE_URL() + "h5/registProtocol.html";
    public static final String H5_PERSONAL_NET_RULE = MyApp.getBASE_URL() + "h5/personalNetRule.html";
    public static final String H5_MERCHANT_NET_RULE = MyApp.getBASE_URL() + "h5/merchantNetRule.html";
    public static final String H5_MP_NET_RULE = MyApp.getBASE_URL() + "h5/mpNetRule.html";
    public static final String H5_MP_INCOME = MyApp.getBASE_URL() + "h5/mpIncome.html";
    public static final String H5_NORMAL_INCOME = MyApp.getBASE_URL() + "h5/normalIncome.html";

    /** 商户来源：名称与编号按下标一一对应 */
    public static final String[] MERCHANTSOURCENAMEARRAY = {"自主拓展", "合伙人推荐", "其他"};
    public static final String[] MERCHANTSOURCENOARRAY = {"01", "02", "03"};
}

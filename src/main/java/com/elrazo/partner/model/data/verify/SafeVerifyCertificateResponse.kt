package com.elrazo.partner.model.data.verify

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * This class only fixes BaseResponse's type argument to the nested payload, which also has its own
 * code and msg fields.
 */
class SafeVerifyCertificateResponse : BaseResponse<SafeVerifyCertificateResponse.SafeVerifyCertifidataInfo>(){

    /**
     * All 49 fields are non-null Strings with no defaults, so every one must be supplied to build
     * an instance; dates, codes and verifyStatus stay as text. As a data class, its equals,
     * hashCode, copy and toString cover every field, so toString prints certNo, accountNo and
     * mobile.
     */
    data class SafeVerifyCertifidataInfo(
            val accountNo:String,//银行卡号
            val area:String,//县区代码
            val areaName:String,//县区名称
            val bankCode:String,//银行行号
            val bankImg:String,//银行卡正面图 key
            val bankImgBack:String,//银行卡反面图 key
            val bankName:String,//银行名称
            val busiCashierPho:String,//收银台照片 key
            val busiDoorPho:String,//门头照片 key
            val busiEtime:String,//营业执照有效期
            val busiLicHoldPho:String,//营业执照持证照 key
            val busiLicPho:String,//营业执照照片 或 组织机构代码正面照片 key
            val busiLinkName:String,//店铺联系人
            val busiLinkPhone:String,//联系人手机号
            val busiMccCode:String,//商户类别码
            val busiMccName:String,//商户类别名称
            val busiName:String,//营业执照名称 或 组织机构名称
            val busiNbr:String,//营业执照编号 或 组织机构代码编号 或 三证合一编号
            val busiOtherPho:String,//其他资质照片 key
            val busiPlacePho:String,//经营场所照片
            val busiStime:String,//营业执照生效日期
            val centerUid:String,//业务系统用户唯一标识
            val certBack:String,//身份证反面照 key
            val certBody:String,//手持身份证照 key
            val certEtime:String,//身份证有效期截止日期
            val certFace:String,//身份证正面照 key
            val certNo:String,//身份证号码
            val certStime:String,//身份证有效期开始日期
            val city:String,//市代码
            val cityName:String,//市名称
            val code:String,//返回码
            val email:String,//邮箱
            val mobile:String,//手机号
            val msg:String,//返回结果信息
            val officeAddr:String,//经营地址
            val officeCode:String,//机构代码
            val openCity:String,//开户行市代码
            val openCityName:String,//开户行市名称
            val openCounty:String,//开户行县区代码
            val openCountyName:String,//开户行县区名称
            val openProvince:String,//开户行省代码
            val openProvinceName:String,//开户行省名称
            val province:String,//省份代码
            val provinceName:String,//省份名称
            val realName:String,//法人姓名
            val reservedMobile:String,//银行预留手机号
            val subCode:String,//开户支行清算行号
            val subName:String,//开户支行名称
            val verifyStatus:String//认证状态
    )
}

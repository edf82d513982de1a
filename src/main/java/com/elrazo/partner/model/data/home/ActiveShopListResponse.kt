package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

/**
 *  @className：ActiveShopListResponse
 *  @description：商品列表接口
 */
class ActiveShopListResponse : BaseResponse<ActiveShopListResponse.ActiveShopListInfo>() {

    /**
     *  商品列表信息
     */
    data class ActiveShopListInfo(
        // 错误码
        val code: String?,
        // 错误信息
        val msg: String?,
        // 总页数
        val totalPage: Int,
        // 总记录数
        val totalCount: Int,
        // 商品列表
        val resultList: List<ActiveShopInfo>
    )

    /**
     *  具体商品信息
     */
    data class ActiveShopInfo(
        // 商品图片
        val productImgURL: String?,
        // 排序
        val sort: String?,
        // 商品名称
        val productName: String?,
        // 单位产品金额
        val unitAmt: String?,
        // 单价类型
        val unitType: String?,
        // 商品code
        val productCode: String?,
        // 通道名称
        val channelName: String?,
        // 商品类型
        val productType: String?,
        // 商品编号
        val productNO: String?,
        // 备注
        val remarks: String?,
        // 通道code
        val channelCode: String?
    ):Serializable

}

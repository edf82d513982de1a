/*
 * Models a paged list of member-upgrade orders. MemberOrderResponse fixes BaseResponse's type
 * parameter to MemberOrderInfo, which holds the paging totals and a resultList of
 * MemberOrderItemInfo rows, one per order.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse

class MemberOrderResponse : BaseResponse<MemberOrderResponse.MemberOrderInfo>() {
    /**
     * Unlike the nullable String fields, totalPage, totalCount and resultList are declared
     * non-nullable.
     */
    data class MemberOrderInfo(
        val officeCode: String?,
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val resultList: List<MemberOrderItemInfo>
    )

    /**
     * Every field is a nullable String, including the rates, amounts, counts and dates, so callers
     * must null-check and parse a value before doing arithmetic, comparison or date handling with
     * it.
     */
    data class MemberOrderItemInfo(
        /**
         * 单号
         */
        val orderCode: String?,
        /**
         * 渠道code
         */
        val channelCode: String?,
        /**
         * 渠道名称
         */
        val channelName: String?,
        /**
         * 升级会员code
         */
        val mbrCode: String?,
        /**
         * 升级会员名称
         */
        val mbrName: String?,
        /**
         * 升级会员等级
         */
        val mbrLevel: String?,
        /**
         * 扫码分润比例
         */
        val qrProfRate: String?,
        /**
         * 刷卡分润比例
         */
        val cardProfRate: String?,
        /**
         * 开通收益
         */
        val buyMbrProf: String?,
        /**
         * 兑换比例
         */
        val exchangeRate: String?,
        /**
         * 下级机构数量
         */
        val sonOfficeCnt: String?,
        /**
         * 开通金额
         */
        val openAmt: String?,
        /**
         * 优惠金额
         */
        val discountAmt: String?,
        /**
         * 升级时间
         */
        val orderDate: String?,
        val cartTime: String?,
        /**
         * 状态
         */
        val status: String?,
        /**
         * 支付方式
         */
        val payType: String?
    )
}

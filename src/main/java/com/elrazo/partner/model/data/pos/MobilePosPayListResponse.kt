/*
 * Models a paged list of mobile POS payment records. The outer class fixes BaseResponse's type
 * parameter to a page wrapper. That wrapper holds the page and record totals plus a list of
 * per-transaction records, and every record field stays an optional string.
 */
package com.elrazo.partner.model.data.pos

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

/**
 * The payload type given to BaseResponse is the nested MobilePosPayListInfo, so the page data sits
 * inside the generic base response.
 */
class MobilePosPayListResponse : BaseResponse<MobilePosPayListResponse.MobilePosPayListInfo>() {

    /**
     * The counts are plain Int and resultList is a non-null List, while code and msg are nullable,
     * so only the counts and the list are declared as always present.
     */
    data class MobilePosPayListInfo(
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val resultList: List<MobilePosPayInfo>
    )

    /**
     * Every field, including amounts, fees, rates and timestamps, is a nullable String, so callers
     * must check for null and parse numbers or dates themselves. Only this record class implements
     * Serializable; the page wrapper does not.
     */
    data class MobilePosPayInfo(
        val channelDrawFee: String?,//代付渠道端手续费
        val updateDate: String?,//修改时间
        val officeFee: String?,
        val payTime: String?,//交易支付时间
        val city: String?,//城市名称
        val tradeFee: String?,
        val settleAmount: String?,//交易结算金额
        val payCardNo: String?,//交易支付卡号
        val mcc: String?,
        val resMsg: String?,//返回消息
        val delFlag: String?,//删除标志
        val officeEarnStatus: String?,
        val officeRate: String?,
        val oemUid: String?,
        val channelRate: String?,//渠道费率
        val updateBy: String?,//更新人
        val reservedMobile: String?,//银行预留手机号
        val txnTime: String?,//交易时间
        val settMemo: String?,//结算备注
        val officeUid: String?,//机构编号
        val id: String?,//主键 ID
        val channelCode: String?,//交易渠道编码
        val createDate: String?,//创建时间
        val amount: String?,//交易金额
        val certNbr: String?,//身份证号码
        val officeDrawFee: String?,
        val channelUid: String?,//交易渠道编号
        val drawFee: String?,//代付手续费
        val cardType: String?,//交易卡种类型
        val channelFee: String?,
        val payBankCode: String?,//交易银行编号
        val payBankName: String?,//交易银行名称
        val settStatus: String?,//结算状态
        val realName: String?,//收款人名字
        val createBy: String?,//创建人
        val busCode: String?,
        val resCode: String?,//返回编号
        val orderCode: String?,//订单号
        val tradeRate: String?,//交易费率
        val txnDate: String?,//交易日期
        val settleType: String?,//结算类型
        val remarks: String?,//备注
        val status: String?//状态
    ) : Serializable
}

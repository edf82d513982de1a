/*
 * Describes the payload of an office account query. OfficeAccountResponse extends BaseResponse
 * typed with its nested OfficeAccountInfo, so the response carries an instance of that class as
 * its data.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

/**
 * description ：办公室账户信息
 */
class OfficeAccountResponse : BaseResponse<OfficeAccountResponse.OfficeAccountInfo>() {
    /**
     * Every amount, count and rate here is a String, so callers must parse it before doing
     * arithmetic. Fields from code through masterName are non-null, while those from accountType
     * onward may be null. The class has its own code and msg fields. Serializable allows an
     * instance to go through Java serialization.
     */
    data class OfficeAccountInfo(
            val code: String,
            val msg: String,
            val officeCode: String,//用户号
            val points: String,//积分余额
            val accountName: String,//账户名字
            val totalAmount: String,//总金额
            val useAmount: String,//可提现余额
            val drawAmount: String,//提现中
            val freezeAmount: String,//冻结金额
            val notArrive: String,//在途金额
            val drawCnt: String,//可提现次数
            val singleLowest: String,//单笔最低金额
            val dayMaxAmount: String,//当天最大提现金额
            val dayMaxCnt: String,//当天最大提现次数
            val taxRate: String,//个税费率
            val accountStatus: String,//账户状态
            val masterName: String,//网点名称
            val accountType: String?,//账户类型
            val earnAmount: String?,//总收益
            val drawRate: String?,//提现费率
            val parentName: String?,//上级名称
            val parentPhone: String?,//上级电话
            val singleMaxAmt: String?,//单笔最高提现金额
            val drawFee: String?,//提现手续费
            val servicePhone: String?,//客服电话
            val officeName: String?,//办事处名称
            val authStatus: String?,//认证状态
            val realName: String?,//真实姓名
            val rgtLevel: String?,
            val rgtName: String?,
            val serviceTitle: String?,
            val isHave: String?//当前账户是否已经存在
    ) : Serializable
}

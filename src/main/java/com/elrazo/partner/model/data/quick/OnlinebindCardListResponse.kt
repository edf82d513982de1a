package com.elrazo.partner.model.data.quick

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * # 1、在线支付绑定的信用卡列表信息
 */
class OnlinebindCardListResponse :BaseResponse<OnlinebindCardListResponse.OnlinebindCardListInfo>(){
    /**
     * @param code '是否成功的错误码',
     * @param msg '是否成功的错误信息',
     * @param resultList 绑定的信用卡列表
     */
    data class OnlinebindCardListInfo(val code: String?,
                                      val msg: String?,
                                      val resultList: List<OnlinebindCardInfo>)

    /**
     * amount			限额
     * id			银行编号
     * type			通道名称
     * bankName			银行名称
     * bankBackImg			银行背面图片
     * smallDrawFee			小额提现费率
     * smallSingleLowest			小额提现单笔低值
     * bigDrawFee			大额提现费率
     * bigSingleLowest			大额提现单笔低值
     */
    data class OnlinebindCardInfo(val accountNo: String?,
                                  val bankBackImg: String?,
                                  val bankName: String?,
                                  val id: String?,
                                  val smallDrawFee: String?,
                                  val smallSingleLowest: String?,
                                  val bigDrawFee: String?,
                                  val bigSingleLowest: String?,
                                  val amount: String?,
                                  val type: String?)
}

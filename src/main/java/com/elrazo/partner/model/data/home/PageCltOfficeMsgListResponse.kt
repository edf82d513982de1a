/*
 * Models a paged message reply. BaseResponse is typed with a page record that holds a status, page
 * and item totals, and the message items. Only the items are Serializable.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

/**
 * @description 查询平台公告消息
 */
class PageCltOfficeMsgListResponse : BaseResponse<PageCltOfficeMsgListResponse.PageCltOfficeMsgListInfo>() {

   /**
    * The totals and the item list are declared non-nullable, unlike code and msg.
    */
   data class PageCltOfficeMsgListInfo(

           val code: String?,

           val msg: String?,

           val totalPage: Int,

           val totalCount: Int,

           val cltOfficeMsgList: MutableList<PageCltOfficeMsgListItemInfo>

   )


   /**
    * Every field is a nullable String, including flags such as isButtonShow. Callers must check
    * for null and parse the values themselves.
    */
   data class PageCltOfficeMsgListItemInfo(
           val id: String?,
           val expireDate: String?,
           val imgUrl: String?,
           val linkAddress: String?,
           val msgStatus: String?,
           val msgText: String?,
           val msgTitle: String?,
           val msgType: String?,

                     val buttonName: String?,
                     val createDate: String?,
                     val innerLinkAddress: String?,
                     val isButtonShow: String?,
                     val msgOperType: String?,
                     val menuUid: String?

   ) : Serializable

}

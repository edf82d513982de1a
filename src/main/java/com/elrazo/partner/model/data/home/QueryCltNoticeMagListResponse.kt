/*
 * Models a paged notice-directory reply. BaseResponse is typed with a page record of status,
 * totals and a mutable list of notice entries. Only the entries are Serializable.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

/**
 * @description 查询公告目录消息
 */
class QueryCltNoticeMagListResponse : BaseResponse<QueryCltNoticeMagListResponse.QueryCltNoticeMagListInfo>() {

   data class QueryCltNoticeMagListInfo(

           val code: String?,

           val msg: String?,

           val totalPage: Int,

           val totalCount: Int,

           val cltNoticeMagLists: MutableList<NoticeMagListItemInfo>

   )


   /**
    * All four fields stay nullable Strings, including sort and upDate.
    */
   data class NoticeMagListItemInfo(

           val ntsCont: String?,
           val ntsName: String?,
           val sort: String?,
           val upDate: String?


   ) : Serializable

}

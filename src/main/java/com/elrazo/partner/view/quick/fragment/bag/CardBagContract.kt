/*
 * Defines how the card-bag screen and its presenter work together. The presenter loads the
 * bound-card list or deletes one card by account number. It reports the outcome back through one
 * of four view callbacks, and all of them carry the same list-info payload.
 */
package com.elrazo.partner.view.quick.fragment.bag

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.quick.OnlinebindCardListResponse

interface CardBagContract {

    interface View : MvpView{
        fun onlinebindCardListSuccess(info: OnlinebindCardListResponse.OnlinebindCardListInfo)// 获取列表成功
        fun onlinebindCardListFail(info: OnlinebindCardListResponse.OnlinebindCardListInfo)// 获取列表失败

        fun delonlinebindCardFail(info: OnlinebindCardListResponse.OnlinebindCardListInfo)// 删除卡失败
        fun delonlinebindCardSuccess(info: OnlinebindCardListResponse.OnlinebindCardListInfo)//删除卡成功

    }

    interface Presenter : MvpPresenter<View>{
        //获取卡列表
        fun onlinebindCardList()
        //删除卡
        fun delonlinebindCard(accountNo: String)//删除卡

    }
}

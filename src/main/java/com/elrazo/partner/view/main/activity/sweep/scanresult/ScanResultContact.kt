/*
 * Defines the contract between the scan payment screen and its presenter. View supplies the inputs
 * the presenter reads, such as card id, amounts, trade number and password, and receives result
 * callbacks. Presenter lists the actions the view triggers.
 */
package com.elrazo.partner.view.main.activity.sweep.scanresult

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery

interface ScanResultContact {

  interface View : MvpView{
    fun getCardId():String?
    fun getPayAmount():String?
    fun getPaymentAmount():String?
    fun getTradeNum():String?
    fun getPayPassword():String?
    fun getPayeeName():String?
    fun showErrorMessage3(msg:String)
    /**
     * Reply to submitPayment, routed on its code and tranStatus.
     */
    fun onScanPayResult(info: ScanCodePayResponse.ScanCodePayInfo)
    fun onScanCodeFailed(msg:String)
    /**
     * Reply to each queryScanResult call made during countdown polling.
     */
    fun onScanResultQueried(info: ScanCodePayResultQuery.ScanCodePayResultQueryInfo)
    fun onRequestFailed(msg: String?)


    fun onBankcardsLoaded(info: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

    fun openHtmlPage(toString: String)
  }

  interface Presenter: MvpPresenter<View>{
    fun loadCardList()
    fun queryScanResult()
    fun refreshData()
    /**
     * The activity passes "1" when the password is empty and "0" otherwise.
     */
    fun submitPayment(info: QueryUnionResponse.QueryUnionInfo ,tag:String)
  }
}

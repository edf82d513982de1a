/*
 * Pages two record lists, draw details and expenditure records, using one shared page counter. It
 * also resends a withdrawal or queries an order's status by order code. pageParams resets the
 * counter unless the view reports load state 3, and isLastPage advances it whenever a reply
 * reports more pages. Because both lists share pageIndex, switching lists needs a load state other
 * than 3 to start again from page 1.
 */
package com.elrazo.partner.view.mine.activity.cashRecords

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.ExpenditureRecordResponse
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse
import com.elrazo.partner.model.data.mine.ReOfficeDrawResponse

class CashRecordsPresenter : BasePresenter<CashRecordsContract.View>(), CashRecordsContract.Presenter {

    /**
     * 下一次请求的页码，从 1 开始；只有加载更多（loadState 3）时沿用
     */
    private var pageIndex = 1
    private val pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OfficeDrawDetailResponse -> response.data?.let {
                if (it.code == "0000") {
                    // A totalPage of 0 goes to showEmpty. Any other value shows the page together
                    // with the last-page flag, and computing that flag may advance pageIndex.
                    if (it.totalPage == 0) view?.showEmpty() else view?.showDrawDetail(it, isLastPage(it.totalPage))
                } else {
                    view?.showRefreshError(it.msg)
                }
            }
            is ExpenditureRecordResponse -> response.data?.let {
                if (it.code == "0000") {
                    if (it.totalPage == 0) view?.showEmpty() else view?.showExpenditureRecords(it, isLastPage(it.totalPage))
                } else {
                    view?.showRefreshError(it.msg)
                }
            }
            is ReOfficeDrawResponse -> response.data?.let {
                if (it.code == "0000") view?.onReDrawSuccess(it) else view?.showMessage(it.msg)
            }
            is OfficeAccountInfoResponse -> response.data?.let {
                if (it.code == "0000") view?.onAccountInfoSuccess(it) else view?.showAccountInfoMessage(it)
            }
        }
    }

    /**
     * 还有下一页时页码前进并返回 false
     */
    private fun isLastPage(totalPage: Int): Boolean {
        // Example: with totalPage 3 and pageIndex 1, the index becomes 2 and false is returned.
        // When the reply for page 3 arrives, 3 > 3 fails, so true is returned and the index stays
        // at 3.
        if (totalPage > pageIndex) {
            pageIndex++
            return false
        }
        return true
    }

    private fun pageParams(): MutableMap<String, String?> {
        // Any load state other than 3 restarts at page 1. State 3 reuses the index already
        // advanced by the previous reply.
        if (view?.getLoadState() != 3) pageIndex = 1
        val params = params
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        return params
    }

    override fun loadRecords(flag: Boolean) {
        // flag is handed to request unchanged as its second argument; the same applies to
        // loadExpenditure.
        request(repository.officeDrawDetail(view?.addSignedParams(pageParams())!!), flag)
    }

    override fun loadExpenditure(flag: Boolean) {
        request(repository.expenditureRecord(view?.addSignedParams(pageParams())!!), flag)
    }

    override fun reCashOrder(orderCode: String?) {
        val params = params
        // Only the order code is added, and it is put into the map as given even when null.
        params["orderCode"] = orderCode
        request(repository.reOfficeDraw(view?.addSignedParams(params)!!))
    }

    override fun queryOrderStatus(orderCode: String?) {
        val params = params
        params["orderCode"] = orderCode
        request(repository.officeAccountInfo(view?.addSignedParams(params)!!))
    }
}

/*
 * Sends the card bag's three requests and turns each server reply into a view callback. Each
 * request builds its parameters with getParams, has the view sign them with addSignedParams and
 * passes the result to request. The reply comes back to handleResponse, which picks a branch by
 * the response's class. Within each branch, a code of 0000 goes to the success callback and any
 * other code goes to the failure one.
 */
package com.elrazo.partner.view.payment.activity.card.bag

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.payment.card.DelOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

class CardBagPresenter : BasePresenter<CardBagContract.View>(), CardBagContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is QueryOnlineOfficeBankcardResponse -> {

                // A reply with null data triggers no callback at all, so the view is neither
                // updated nor shown an error.
                response.data?.let {
                    if (it.code == "0000") {
                        view?.onCardListLoaded(it)
                    } else {
                        view?.onCardListError(it.msg)
                    }
                }
            }
            is DelOnlineOfficeBankcardResponse -> {

                response.data?.let {
                    if (it.code == "0000") {
                        view?.onCardDeleted(it)
                    } else {
                        view?.showMessage(it.msg)
                    }
                }
            }
            is OfficeSprataBindCardResponse -> {

                response.data?.let {
                    if (it.code == "0000") {
                        view?.onBindCardQueried(it)
                    } else {
                        view?.onBindCardFailed(it)
                    }
                }
            }

        }
    }

    override fun queryCardList() {
        val params = getParams()
        // The !! throws a NullPointerException if the view is detached or addSignedParams returns
        // null, so these calls must run while the view is attached.
        request(
            repository.queryOnlineOfficeBankcard(
                view?.addSignedParams(
                    params
                )!!
            )
        )
    }

    override fun deleteCard(cardNumber: String?) {
        val params = getParams()
        // A null cardNumber is still put into the map as it is.
        params["cardNumber"] = cardNumber
        request(
            repository.delOnlineOfficeBankcard(
                view?.addSignedParams(
                    params
                )!!
            )
        )
    }

    override fun queryBindCardStatus() {
        request(
            repository.setOfficeBindCard(
                view?.addSignedParams(
                    getParams()
                )!!
            )
        )

    }
}

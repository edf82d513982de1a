/*
 * Handles profit withdrawal. checkDraw validates the typed amount against the balance and limits,
 * all read as text from the view, then requires a bound account for the chosen type before asking
 * the view to confirm. draw, loadAccountInfo and loadDrawTypes send signed requests, and
 * handleResponse routes their replies by type and by whether the code is "0000". Amounts are
 * compared as BigDecimal, so decimal values compare exactly.
 */
package com.elrazo.partner.view.mine.activity.draw

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeDrawResponse
import com.elrazo.partner.model.data.mine.OfficeDrawTypeListResponse
import java.math.BigDecimal

class DrawPresenter : BasePresenter<DrawContract.View>(), DrawContract.Presenter {

    /**
     * An account-info failure passes the whole info object, while draw-type and draw failures pass
     * only the message.
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OfficeDrawTypeListResponse -> response.data?.apply {
                if (code == "0000") view?.onDrawTypesLoaded(this) else view?.onRequestFailed(msg)
            }
            is OfficeAccountResponse -> response.data?.apply {
                if (code == "0000") view?.onAccountInfoLoaded(this) else view?.onAccountInfoFailed(this)
            }
            is OfficeDrawResponse -> response.data?.apply {
                if (code == "0000") view?.onDrawSuccess(this) else view?.onDrawFailed(msg)
            }
        }
    }

    override fun checkDraw() {
        // Everything runs inside view?.apply, so with no view attached nothing is checked or
        // shown.
        view?.apply {
            val amount = getInputAmount()
            if (amount.isNullOrBlank()) {
                showToast("请输入提现金额")
                return
            }
            // Text that does not parse, such as "12a", and any value of zero or less are rejected
            // here.
            val inputAmount = amount.toBigDecimalOrNull()
            if (inputAmount == null || inputAmount <= BigDecimal.ZERO) {
                showToast("请输入正确的提现金额")
                return
            }
            // decimalOf strips commas, so "1,234.50" becomes 1234.50. A missing or unparsable
            // balance counts as 0 and blocks the withdrawal.
            val available = decimalOf(getCashAmountText())
            if (available <= BigDecimal.ZERO) {
                showTip("没有可用于提现的金额！")
                return
            }
            // A missing minimum counts as 0, which every positive amount passes.
            if (inputAmount < decimalOf(getSingleLowestAmount())) {
                showTip("提现金额不能小于单笔最低提现金额！")
                return
            }
            val singleMax = decimalOf(getSingleMaxAmount())
            // A maximum of 0 (missing or unparsable) means no single-withdrawal limit. With
            // "5,000.00", an input of 5000.01 is refused and 5000 passes.
            if (singleMax > BigDecimal.ZERO && inputAmount > singleMax) {
                showTip("提现金额不能大于单笔最高提现金额！")
                return
            }
            // The order of checks decides the message. With a balance of 100, a single maximum of
            // 50 and an input of 80, the single-maximum tip is shown rather than the balance tip.
            if (inputAmount > available) {
                showTip("提现金额超出当前的可用金额！")
                return
            }
            val dayMax = decimalOf(getDayMaxAmount())
            // As with the single maximum, a day maximum of 0 means no limit.
            if (dayMax > BigDecimal.ZERO && inputAmount > dayMax) {
                showTip("提现金额不能大于单日最多提现金额！")
                return
            }
            // 选中的提现方式还没有绑定账户时先去绑定
            when (getDrawType()) {
                "1" -> if (!isType1AccountBound()) {
                    onCashCardAction()
                    return
                }
                "2" -> if (!isType2AccountBound()) {
                    onElectronicAccountAction()
                    return
                }
                "3" -> if (!isType3AccountBound()) {
                    onAttestAction()
                    return
                }
                else -> {
                    showToast("请选择提现方式")
                    return
                }
            }
            // Reached only for type "1", "2" or "3" with a bound account. Any other type,
            // including null, ends with the select-type toast.
            showConfirmDrawDialog()
        }
    }

    /**
     * 金额文字（可能带千分位）转为数值，空或无法解析时为 0
     */
    private fun decimalOf(text: String?): BigDecimal =
            text?.replace(",", "")?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    override fun draw(amount: String, drawType: String?) {
        val params = params
        // The amount is sent exactly as the caller gives it; the comma stripping in checkDraw is
        // not applied here.
        params["drawAmount"] = amount
        params["settAccType"] = drawType
        request(repository.officeDraw(view?.addSignedParams(params)!!))
    }

    override fun loadAccountInfo(showLoading: Boolean) {
        // showLoading is passed to request as its second argument, while loadDrawTypes and draw
        // use the one-argument call.
        request(repository.officeAccount(view?.addSignedParams(params)!!), showLoading)
    }

    override fun loadDrawTypes() {
        request(repository.officeDrawTypeList(view?.addSignedParams(params)!!))
    }
}

/*
 * Shows the withdrawable balance and limits passed in through the intent, lets the user pick a
 * payout channel and an amount, and leaves the checks and submission to CashPresenter. Presenter
 * replies land in setAccountInfo and setBindCardInfo, which set the bound flags and showUserData.
 * The contract lets the presenter read those flags and the inputs through getters, and drive the
 * screen through goBindZfb, onNextStep, onSubmitClick and the error methods. initState must run
 * before any getter that reads accountInfo, because they dereference it with !!.
 */
package com.elrazo.partner.view.mine.activity.cash

import android.view.View
import android.widget.TextView

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeDrawResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.widgets.CommonDialogFragment

import kotlinx.android.synthetic.main.mine_activity_cash.*

class CashActivity : BackBaseActivity<CashContract.View, CashPresenter>(), CashContract.View {

    override fun createPresenter() = CashPresenter()
    override val layoutId: Int get() {
        return R.layout.mine_activity_cash
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("提现")
        // The extra must be present and of this type, or the non-null cast throws; every label
        // below depends on it.
        accountInfo = intentExtras?.getSerializable("Mine_USER_AMOUNT") as OfficeAccountResponse.OfficeAccountInfo


        findViewById<TextView>(R.id.mCashAmount).text = BigDecimalUtils.formatAmount(accountInfo!!.useAmount)
        mTV1.text = BigDecimalUtils.formatAmount(accountInfo!!.singleLowest) + "元"
        mTV2.text = BigDecimalUtils.formatAmount(accountInfo!!.dayMaxAmount) + "元"
        mTV3.text = accountInfo!!.dayMaxCnt.toString() + "次"
        // Turns the fractional rate into a percentage, so 0.06 becomes 6 followed by %; the 2 is
        // passed through to BigDecimalUtils.multiply.
        mTV4.text = BigDecimalUtils.multiply(accountInfo!!.taxRate,"100",2)+"%"


    }



    // The activity handles all six clicks itself, and loading the binding state here starts
    // filling the bound flags.
    override fun initData() {
        super.initData()
        mALLCash.setOnClickListener(this)
        mZFB.setOnClickListener(this)
        mZFBLL.setOnClickListener(this)
        mYHC.setOnClickListener(this)
        mYHCLL.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        presenter?.loadAccountBinding()
    }

    // Payout channel sent on submit: "1" for the mZFB option, which is the default, and "0" for
    // mYHC.
    private var tradeType: String? = "1"

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mALLCash -> {
                // Copies the displayed balance text, already formatted by formatAmount, into the
                // amount input.
                mAmount.setText(mCashAmount.text)
            }
            R.id.mZFB, R.id.mZFBLL -> {
                mZFB.setImageResource(R.drawable.mine_icon_checked)
                mYHC.setImageResource(R.drawable.mine_icon_unchecked)
                tradeType = "1"
            }
            R.id.mYHC, R.id.mYHCLL -> {
                mYHC.setImageResource(R.drawable.mine_icon_checked)
                mZFB.setImageResource(R.drawable.mine_icon_unchecked)
                tradeType = "0"
            }
            R.id.mConfirm -> {
                // Validation and the choice of the next step belong to the presenter.
                presenter?.checkWithdraw()
            }


        }
    }

    // Set only by a type "2" entry whose status is "5"; onNextStep uses it to choose between
    // openBindYhc and openIDVerify.
    private var showUserData = false
    override fun setBindCardInfo(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        // An empty or missing list clears both flags. Otherwise only types "1" and "2" update a
        // flag, and for duplicate types the last entry wins.
        if (info.resultList.isNullOrEmpty()) {
            zfbBound = false
            yhcBound = false
        } else {
            info.resultList.run {
                for (i in 0 until size) {
                    when ((info.resultList[i]).type) {
                        "1" -> {
                            zfbBound = !(((info.resultList[i]).accountNo).isNullOrBlank())
                        }
                        "2" -> {
                            yhcBound = !(((info.resultList[i]).accountNo).isNullOrBlank())
                            showUserData = ((info.resultList[i]).status) == "5"
                        }
                    }
                }

            }
        }
    }


    // An isFinishView of 1 closes the activity when the user confirms; any other value only
    // dismisses the dialog.
    private fun showTipDialog(msg: String?, isFinishView: Int) {
        CommonDialogFragment.CommonDialogBuilder().withMessage(msg
                ?: "")
                .withTitle("温馨提示")
                .setConfirmBtn {
                    when (isFinishView) {
                        1 -> finish()
                    }
                }
                .withAutoDismiss(true)
                .build()
                .show(this@CashActivity.supportFragmentManager, "test")
    }

    override fun isZfbBound(): Boolean {
        return zfbBound
    }

    override fun isYhcBound(): Boolean {
        return yhcBound
    }

    override fun goBindZfb() {
        // The source tag is put only when navigationParams is non-null.
        navigationParams?.putString("CASH_COME_SOURCE", "CASH")
        NavigationManager.openBindZfb(this, navigationParams)
    }


    // Returns the formatted text of mCashAmount, not the raw useAmount.
    override fun getCashAmount(): String? {
        return findViewById<TextView>(R.id.mCashAmount).text.toString()
    }


    // Only the openBindYhc path adds the source tag and the showUserData flag to navigationParams.
    override fun onNextStep() {
        if (showUserData) {
            navigationParams?.putString("CASH_COME_SOURCE", "CASH")
            navigationParams?.putBoolean("CASH_IS_SHOW_USER_DATA", showUserData)
            NavigationManager.openBindYhc(this, navigationParams)
        } else {
            NavigationManager.openIDVerify(this, navigationParams)
        }
    }

    override fun showErrorMessage(msg: String?) {
        showToast(msg)
    }

    override fun getAmountInput(): String? {
        return mAmount.text.toString()
    }


    // Both return the raw strings from the intent extra, unlike the formatted labels set in
    // initState.
    override fun getSingleLowest(): String? {
        return accountInfo!!.singleLowest
    }

    override fun getDayMaxAmount(): String? {
        return accountInfo!!.dayMaxAmount
    }

    override fun getTradeType(): String? {
        return tradeType
    }

    override fun showErrorTip(msg: String) {
       showTipDialog(msg, 0)
    }

    override fun onSubmitClick() {
        presenter?.submitWithdraw(mAmount.text.toString(), tradeType)
    }

    override fun showBindCardError(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        showToast(info.msg)
    }


    // Passes finish flag 1, so confirming the dialog closes this screen.
    override fun onDrawSubmitted(officeDrawInfo: OfficeDrawResponse.OfficeDrawInfo) {
        showTipDialog("已完成提现,等待审核中",1)

    }


    // Each entry overwrites both flags, so only the last entry in accountlList decides them; an
    // empty list clears both.
    override fun setAccountInfo(info: OfficeAccountInfoResponse.OfficeAccountInfo) {
        if (info.accountlList.isEmpty()) {
            zfbBound = false
            yhcBound = false
        } else {
            info.accountlList.run {
                for (i in 0 until size) {
                    zfbBound = !(((info.accountlList[i]).aliAccount).isNullOrBlank())
                    yhcBound = !(((info.accountlList[i]).accountNo).isNullOrBlank())
                }

            }
        }

    }


    // Both stay false until a binding response arrives, and isZfbBound and isYhcBound report them
    // as they stand.
    private var zfbBound = false
    private var yhcBound = false
    private var accountInfo: OfficeAccountResponse.OfficeAccountInfo? = null

    // Only code 1000011 is handled, and draw info is reloaded only when the CashAccountEvent has
    // isRefresh set; other codes are ignored.
    override fun onEventReceived(event: BaseEvent) {
        when (event.code) {
            1000011 -> {
                val e: CashAccountEvent = event as CashAccountEvent
                if (e.isRefresh) {
                    presenter?.loadDrawInfo()
                }
            }
        }
    }


}

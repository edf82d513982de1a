/*
 * Drives a face-payment screen. initState loads bank cards and the pay channel. Confirm formats
 * the amount and calls submitPay with orderType FACE_PAY_ORDER. handleFaceAuthState then either
 * opens a web page or, after a dialog, starts the face SDK, whose token goes to payWithFace with
 * orderType switched to FACE_PAY_CONFIRM. The View getters expose accountNumber, cardId, busCode,
 * amount and orderType, so these fields act as shared state for the presenter. How showBankCards
 * treats a card list depends on singleCardMode: initState sets it, and the card selector clears it
 * before loading again.
 */
package com.elrazo.partner.view.payment.activity.face

import android.annotation.SuppressLint
import android.view.View
import com.eidlink.face.FaceSdkManager
import com.eidlink.face.inter.OnGetResultListener
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.FastChoiceCardListDialog
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.quick.OnlineBindCardInfoMultiItemEntity
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.GlideUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.fast_activity_pay.*

class FacePayActivity : BackBaseActivity<FacePayContract.View, FacePayPresenter>(), FacePayContract.View, FastChoiceCardListDialog.FastChoiceCardListener {


    /**
     * true: pick the default card directly; false: show the card chooser
     */
    private var singleCardMode = false
    // Rebuilt on every chooser-mode showBankCards call; it is cleared first, so repeated loads
    // don't stack duplicates.
    private var cardItems = ArrayList<OnlineBindCardInfoMultiItemEntity>()
    // Number of the selected card, empty until one is picked. Its last four digits label
    // mChoiceCard, and it is passed to the chooser as the current card.
    private var accountNumber: String? = ""
    private var cardId: String? = ""
    // FACE_PAY_ORDER for the first submit and FACE_PAY_CONFIRM once a face token exists. Each
    // confirm click resets it, so a retry starts again from the order step.
    private var orderType = "FACE_PAY_ORDER"
    // Channel code from the BUS_CODE extra, or a fixed default. showMerchantChannels also matches
    // it against each channelCode.
    private var busCode: String? = ""
    // Set by showChannelExplain and read only when the bank-limit text is tapped.
    private var bankImgUrl: String? = ""
    // Turns the action bar's right text into a bank-limit link. bankImgUrl is put into
    // navigationParams at click time, so the latest value set by showChannelExplain is used.
    @SuppressLint("ResourceAsColor")
    private fun showBankLimitAction() {
        mABC.rightTextView.text = "银行限额"
        mABC.rightTextView.setTextColor(resources.getColor(R.color.handling_fee_font_color))
        mABC.rightTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                navigationParams?.putString("BANK_IMG_URL", bankImgUrl)
                NavigationManager.openPayExplanationImage(
                    this@FacePayActivity,
                    navigationParams
                )
            }

        })
    }

    // The face SDK reports back asynchronously. A failure only toasts its error code. On success,
    // orderType is switched before payWithFace runs, so getOrderType already returns
    // FACE_PAY_CONFIRM during that call.
    private fun startFaceVerify(orderCode: String?) {
        FaceSdkManager.setModel(true, true, true, true, 1)
        FaceSdkManager.start(this@FacePayActivity, object : OnGetResultListener {
            override fun onFailed(errorCode: String?, errorMessage: String?) {
                showToast("刷脸失败$errorCode")
            }

            override fun onSuccess(faceToken: String?) {
                orderType = "FACE_PAY_CONFIRM"
                presenter?.payWithFace(orderCode, faceToken)
            }

        })
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // Stores the picked card and labels it with its last four digits, e.g. accountNo "6222001234"
    // gives "BankName (1234)".
    override fun onCardChosen(item: OnlineBindCardInfoMultiItemEntity) {

        accountNumber = item.accountNo
        cardId = item.id
        var newCardNbr: String? = null
        if (accountNumber != null) {
            newCardNbr = accountNumber!!.substring(
                accountNumber!!.length - 4, accountNumber!!.length
            )
        }
        mChoiceCard.text = item.bankName + " (" + newCardNbr + ")"
    }

    // Only faceAuthAble "0" opens payInfo.url in a web view with an empty title. Any other value,
    // null included, asks for confirmation and then starts face verification with the order's
    // tradeNum.
    override fun handleFaceAuthState(payInfo: OnlineFastPayResponse.OnlinePayInfo) {
        if (payInfo.faceAuthAble == "0") {
            intentExtras?.putString("web_title", "")
            intentExtras?.putString("web_url", payInfo.url)
            NavigationManager.openWebView(
                this,
                intentExtras
            )
        } else {
            val dialog =
                CommonDialogFragment.CommonDialogBuilder().withMessage("您即将开启刷脸流程,点击开启继续！")
                    .withTitle("温馨提示").setCancelBtn()
                    .setConfirmBtn {
                        startFaceVerify(payInfo.tradeNum)
                    }.withAutoDismiss(true).build()
            dialog.show(supportFragmentManager, "test")
        }
    }

    // Hands tranStatus to the result screen, then closes this one.
    override fun onPaySuccess(payInfo: OnlineFastPayResponse.OnlinePayInfo) {
        navigationParams?.putString("PAYMENT_TRADE_RESULT", payInfo?.tranStatus)
        NavigationManager.openPaymentResult(this, navigationParams)
        finish()
    }

    override fun createPresenter(): FacePayPresenter {
        return FacePayPresenter()
    }

    // Each image is handled only when its URL is non-blank. Without a bankImgUrl, the bank-limit
    // action is never set up.
    override fun showChannelExplain(channelInfo: ChannelExplainResponse.ChannelExplainResponseInfo) {
        if (!channelInfo?.imgUrl.isNullOrBlank()) {
            val imgUrl = channelInfo.imgUrl.toString()
            GlideUtils.loadImage(
                this@FacePayActivity,
                imgUrl,
                mPayPreocessingIV
            )
        }
        if (!channelInfo?.bankImgUrl.isNullOrBlank()) {
            bankImgUrl = channelInfo.bankImgUrl
            showBankLimitAction()
        }
    }

    override fun getOrderType(): String? {
        return orderType
    }

    override fun showPayError(msg: String?) {
        showToast(msg)
    }

    override fun showQueryError(msg: String?) {
        showToast(msg)
    }

    // Single-card mode takes the first card whose cardType is "1", sets accountNumber, cardId and
    // the label, and stops; if none matches, the previous selection stays. Chooser mode copies
    // every card into a type "1" entry with blank fee fields, appends one add-card entry, and
    // opens the dialog, e.g. two cards give three entries.
    override fun showBankCards(bankcardInfo: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        cardItems.clear()
        if (singleCardMode) {
            // takeIf yields null for an empty list, so the scan is skipped entirely.
            bankcardInfo.resultList.size.takeIf { it != 0 }?.let {
                for (i in 0.until(it)) {
                    if (bankcardInfo.resultList[i].cardType == "1") {
                        accountNumber = bankcardInfo.resultList[i].cardNumber
                        cardId = bankcardInfo.resultList[i].id
                        var newCardNbr: String? = null
                        if (accountNumber != null) {
                            newCardNbr = accountNumber!!.substring(
                                accountNumber!!.length - 4, accountNumber!!.length
                            )
                        }
                        mChoiceCard.text =
                            bankcardInfo.resultList[i].bankName + " (" + newCardNbr + ")"
                        break
                    }
                }
            }
        } else {
            bankcardInfo.resultList.size.takeIf { it != 0 }?.let {
                for (i in 0.until(it)) {
                    val item = OnlineBindCardInfoMultiItemEntity()
                    item.accountNo = bankcardInfo.resultList[i].cardNumber
                    item.amount = ""
                    item.bankName = bankcardInfo.resultList[i].bankName
                    item.bankBackImg = bankcardInfo.resultList[i].logoImageUrl
                    item.id = bankcardInfo.resultList[i].id
                    item.smallDrawFee = ""//小额手续费
                    item.smallSingleLowest = ""//小额单笔最低
                    item.bigDrawFee = ""//大额手续费
                    item.bigSingleLowest = ""//大额单笔最低
                    item.type = "1"
                    item.itemTpe = 1
                    cardItems.add(item)
                }
            }
            // Appended even when the list is empty, so the chooser always offers adding a card.
            val addCard = OnlineBindCardInfoMultiItemEntity()
            addCard.accountNo = ""
            addCard.amount = ""
            addCard.bankName = ""
            addCard.bankBackImg = ""
            addCard.id = ""
            addCard.smallDrawFee = ""//小额手续费
            addCard.smallSingleLowest = ""//小额单笔最低
            addCard.bigDrawFee = ""//大额手续费
            addCard.bigSingleLowest = ""//大额单笔最低
            addCard.type = "2"
            addCard.itemTpe = 2
            cardItems.add(addCard)
            FastChoiceCardListDialog.show(this@FacePayActivity,
                accountNumber,
                "1", cardItems, this)
        }
    }

    override fun getBusCode(): String? {
        return busCode
    }

    override fun showFailure(msg: String) {
        showToast(msg)
    }

    override fun initViews() {
        super.initViews()
        // HOME_TITLE from the launching intent wins; without it the default title is shown.
        val title = intentExtras?.getString("HOME_TITLE") ?: "刷脸付"
        setActionBarTitle(title)
    }

    override fun getAccountNumber(): String? {
        return accountNumber
    }

    override fun initData() {
        super.initData()
        // All three views share this activity as their click listener.
        mChoiceCard.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mPayPreocessingFees.setOnClickListener(this)
    }

    // busCode and singleCardMode are set before the presenter calls, so getBusCode and
    // showBankCards see the right values on the first load.
    override fun initState() {
        super.initState()
        busCode = intentExtras?.getString("BUS_CODE") ?: "80060030"
        singleCardMode = true
        presenter?.loadData()
        presenter?.queryPayChannel(false)
    }

    override fun getAmount(): String? {
        return mAmount.text.toString()
    }

    override fun getCardId(): String? {
        return cardId
    }

    override val layoutId: Int
        get() = R.layout.fast_activity_pay

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mChoiceCard -> {
                // Clearing the flag first makes the next showBankCards open the chooser instead of
                // auto-selecting a card.
                singleCardMode = false
                presenter?.loadData()
            }
            R.id.mPayPreocessingFees ->{
                presenter?.queryBankCards(true)
            }
            com.pos.fuyu.R.id.mConfirm -> {
                // A blank field is rewritten as a formatted "0", so submitPay always reads a
                // formatted amount through getAmount.
                val amount = getAmount()
                if (amount.isNullOrBlank()) {
                    mAmount.setText(BigDecimalUtils.formatAmount("0"))
                } else {
                    mAmount.setText(BigDecimalUtils.formatAmount(amount))
                }
                // Reset here because a failed face step may have left FACE_PAY_CONFIRM in place.
                orderType = "FACE_PAY_ORDER"
                presenter?.submitPay()
            }
        }
    }

    override fun onAddCardClick() {
        NavigationManager.openAddCardBag(this, navigationParams)
    }

    // For each channel whose channelCode equals busCode, builds a settlement label from
    // settBankName plus the last four digits of settBankNbr, e.g. "Bank(5678)", or "" when the
    // number is empty. It stores the label and the channel in navigationParams and opens the
    // detail screen.
    override fun showMerchantChannels(channelListInfo: MerchantChannelListResponse.MerchantChannelListInfo) {
        val settBankName = channelListInfo.settBankName
        val settBankNbr = channelListInfo.settBankNbr
        channelListInfo.channelList.size.takeIf { it != 0 }?.let {
            for (i in 0.until(it)) {
                if (channelListInfo.channelList[i].channelCode == busCode) {
                    val channelInfo = channelListInfo.channelList[i]
                    val newSettBankNbr = if (settBankNbr!!.isNotEmpty()) {
                        "$settBankName(" + settBankNbr.substring(
                            settBankNbr.length - 4,
                            settBankNbr.length
                        ) + ")"
                    } else {
                        ""
                    }
                    navigationParams?.putString("PAY_MANAGE_MERCHANT_CHANNEL_SETTLE_CARD",
                        newSettBankNbr)
                    navigationParams?.putSerializable("PAY_MANAGE_MERCHANT_CHANNEL_ITEM_INFO",
                        channelInfo)
                    NavigationManager.openPayManageDetail(this, navigationParams)
                }
            }
        }
    }

}

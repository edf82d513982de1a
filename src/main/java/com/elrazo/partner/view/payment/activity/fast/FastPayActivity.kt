/*
 * Drives the fast-payment screen: it reads the business code from the launch extras, asks the
 * presenter for card and merchant channel data, and fills the view from the replies. The
 * isFastMode flag decides what a bank-card reply does. On first load it quietly picks a card;
 * after a tap on the card picker it opens FastChoiceCardListDialog, whose callbacks update the
 * chosen card. cardNumber, cardId, busCode and the amount field are exposed to the presenter
 * through the contract getters.
 */
package com.elrazo.partner.view.payment.activity.fast

import android.annotation.SuppressLint
import android.view.View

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

import kotlinx.android.synthetic.main.fast_activity_pay.*

class FastPayActivity : BackBaseActivity<FastPayContract.View, FastPayPresenter>(), FastPayContract.View,
    FastChoiceCardListDialog.FastChoiceCardListener {
    // True from initViews until the card picker is tapped, and showBankCards reads it to choose
    // between auto-selecting a card and opening the picker dialog. Nothing in this class sets it
    // back to true after a tap.
    private var isFastMode: Boolean = false
    private val cardItemList = ArrayList<OnlineBindCardInfoMultiItemEntity>()

    // The selected card's number and id, set by auto-selection or by onCardChosen. The number is
    // also handed to the dialog as the current selection.
    private var cardNumber: String? = ""
    private var cardId: String? = ""

    private var busCode: String? = ""
    // Set only from a non-blank bankImgUrl in showChannelExplain. The bank-limit click reads it
    // when clicked, so a later reply changes which image opens.
    private var bankImgUrl: String? = ""

    override fun createPresenter(): FastPayPresenter {
        return FastPayPresenter()
    }

    override val layoutId: Int
        get() = R.layout.fast_activity_pay

    // Turns the title bar's right text into a bank-limit link. Each new non-blank image URL calls
    // this again, which simply replaces the click listener.
    @SuppressLint("ResourceAsColor")
    private fun setupBankLimitMenu() {
        mABC.rightTextView.text = "银行限额"
        mABC.rightTextView.setTextColor(resources.getColor(R.color.handling_fee_font_color))
        mABC.rightTextView.setOnClickListener {
            navigationParams?.putString("BANK_IMG_URL", bankImgUrl)
            NavigationManager.openPayExplanationImage(this, navigationParams)
        }
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle(intentExtras?.getString("HOME_TITLE"))
        busCode = intentExtras?.getString("BUS_CODE") ?: "80060010"

        //暂无按业务码区分的处理
        when (busCode) {
            "80060010" -> {
            }
            "80060060" -> {
            }
        }
        isFastMode = true
        presenter?.queryChannelInfo()
        presenter?.queryMerchantChannels(false)
    }

    override fun showChannelError(msg: String?) {
        showToast(msg)
    }

    override fun showBankCards(info: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
        cardItemList.clear()
        // Auto-select branch: takes the first card whose cardType is "1", remembers its number and
        // id, and labels the picker with the bank name and last four digits. For example, bank "X"
        // with a number ending 1234 shows "X (1234)". If no card matches, the previous selection
        // stays.
        if (isFastMode) {
            val cbItems = info.resultList
            for (i in cbItems.indices) {
                val queryOnlineOfficeBankcardItemInfo =
                    cbItems[i]
                if (queryOnlineOfficeBankcardItemInfo.cardType == "1") {
                    cardNumber = queryOnlineOfficeBankcardItemInfo.cardNumber
                    cardId = queryOnlineOfficeBankcardItemInfo.id

                    val lastFourBankCardNo = cardNumber?.substring(cardNumber!!.length - 4, cardNumber!!.length)
                    mChoiceCard.text =
                        "" + queryOnlineOfficeBankcardItemInfo.bankName + " (" + lastFourBankCardNo + ")"
                    break
                }
            }
        } else {
            // Picker branch: every card becomes an item with itemTpe 1 and empty fee and amount
            // fields, keeping its number, bank name, logo, id and card type.
            val cbItems = info.resultList
            for (i in cbItems.indices) {
                val queryOnlineOfficeBankcardItemInfo =
                    cbItems[i]
                val mOnlineBindCardInfoMultiItemEntity = OnlineBindCardInfoMultiItemEntity()
                mOnlineBindCardInfoMultiItemEntity.accountNo = queryOnlineOfficeBankcardItemInfo.cardNumber
                mOnlineBindCardInfoMultiItemEntity.amount = ""
                mOnlineBindCardInfoMultiItemEntity.bankName = queryOnlineOfficeBankcardItemInfo.bankName
                mOnlineBindCardInfoMultiItemEntity.bankBackImg = queryOnlineOfficeBankcardItemInfo.logoImageUrl
                mOnlineBindCardInfoMultiItemEntity.id = queryOnlineOfficeBankcardItemInfo.id
                mOnlineBindCardInfoMultiItemEntity.smallDrawFee = ""
                mOnlineBindCardInfoMultiItemEntity.smallSingleLowest = ""
                mOnlineBindCardInfoMultiItemEntity.bigDrawFee = ""
                mOnlineBindCardInfoMultiItemEntity.bigSingleLowest = ""
                mOnlineBindCardInfoMultiItemEntity.type = queryOnlineOfficeBankcardItemInfo.cardType
                mOnlineBindCardInfoMultiItemEntity.itemTpe = 1
                cardItemList.add(mOnlineBindCardInfoMultiItemEntity)
            }


            // After the cards, one blank item of type "2" and itemTpe 2 is appended. The dialog
            // list therefore always ends with it, even when no cards came back.
            val mOnlineBindCardInfoMultiItemEntity = OnlineBindCardInfoMultiItemEntity()
            mOnlineBindCardInfoMultiItemEntity.accountNo = ""
            mOnlineBindCardInfoMultiItemEntity.amount = ""
            mOnlineBindCardInfoMultiItemEntity.bankName = ""
            mOnlineBindCardInfoMultiItemEntity.bankBackImg = ""
            mOnlineBindCardInfoMultiItemEntity.id = ""
            mOnlineBindCardInfoMultiItemEntity.smallDrawFee = ""
            mOnlineBindCardInfoMultiItemEntity.smallSingleLowest = ""
            mOnlineBindCardInfoMultiItemEntity.bigDrawFee = ""
            mOnlineBindCardInfoMultiItemEntity.bigSingleLowest = ""
            mOnlineBindCardInfoMultiItemEntity.type = "2"
            mOnlineBindCardInfoMultiItemEntity.itemTpe = 2
            cardItemList.add(mOnlineBindCardInfoMultiItemEntity)
            FastChoiceCardListDialog.show(this, cardNumber, "1", cardItemList, this)
        }
    }

    override fun showPayError(msg: String?) {
        showToast(msg)
    }

    override fun showCardError(msg: String) {
        showToast(msg)
    }

    override fun initData() {
        super.initData()
        mChoiceCard.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mPayPreocessingFees.setOnClickListener(this)
    }

    override fun getBusCode(): String? {
        return busCode
    }

    override fun getCardNumber2(): String? {
        return cardNumber
    }

    override fun getAmount(): String? {
        return mAmount.text.toString()
    }

    override fun getCardId(): String? {
        return cardId
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                // The amount field is rewritten through BigDecimalUtils.formatAmount before
                // submitFastPay, using "0" when it is blank, so any later getAmount call sees the
                // formatted text rather than the raw input.
                val amount = getAmount()
                if (amount.isNullOrBlank()) {
                    mAmount.setText(BigDecimalUtils.formatAmount("0"))
                } else {
                    mAmount.setText(BigDecimalUtils.formatAmount(amount))
                }
                presenter?.submitFastPay()
            }
            R.id.mChoiceCard -> {
                // The flag is cleared before querying, so the next showBankCards call opens the
                // picker instead of auto-selecting.
                isFastMode = false
                presenter?.queryChannelInfo()
            }
            R.id.mPayPreocessingFees -> {
                presenter?.queryChannelDetail(true)
            }
        }
    }

    override fun onAddCardClick() {
        NavigationManager.openAddCardBag(this, navigationParams)
    }

    // Dialog callback: replaces the remembered number and id with the chosen item's and relabels
    // the picker the same way as the auto-select branch.
    override fun onCardChosen(item: OnlineBindCardInfoMultiItemEntity) {
        cardNumber = item.accountNo
        cardId = item.id

        val lastFourBankCardNo = cardNumber?.substring(cardNumber!!.length - 4, cardNumber!!.length)
        mChoiceCard.text = "" + item.bankName + " (" + lastFourBankCardNo + ")"
    }

    // Passes the title, URL and source marker to the web view through intentExtras. It then
    // finishes, so going back from the page does not return to this screen.
    override fun openPayWebPage(info: OnlineFastPayResponse.OnlinePayInfo) {
        intentExtras?.putString("web_title", "付款")
        intentExtras?.putString("web_url", info.url)
        intentExtras?.putString("View_Source", "change")
        NavigationManager.openWebView(this, intentExtras)
        finish()
    }

    override fun showMerchantError(msg: String?) {
        showToast(msg)
    }

    override fun showChannelExplain(info: ChannelExplainResponse.ChannelExplainResponseInfo) {
        if (info.imgUrl?.isNotBlank() == true) {
            val imgUrl = info.imgUrl.toString()
            GlideUtils.loadImage(this, imgUrl, mPayPreocessingIV)
        }

        info.bankImgUrl?.let {
            if (it.isNotBlank()) {
                this.bankImgUrl = it
                setupBankLimitMenu()
            }
        }
    }

    override fun showMerchantChannels(info: MerchantChannelListResponse.MerchantChannelListInfo) {
        val settBankName = info.settBankName
        val settBankNbr = info.settBankNbr

        // Every channel whose channelCode equals busCode opens the detail page with that channel
        // and a settlement label. A name "B" with a number ending 5678 gives "B(5678)", and an
        // empty or null number gives an empty label.
        for (i in info.channelList.indices) {
            val merchantChannelItemInfo = info.channelList[i]
            if (merchantChannelItemInfo.channelCode == busCode) {
                val settBankInfo =
                    if (settBankNbr?.isNotEmpty() == true) "$settBankName(" + settBankNbr.substring(
                        settBankNbr.length - 4,
                        settBankNbr.length
                    ) + ")" else ""

                navigationParams?.putString("PAY_MANAGE_MERCHANT_CHANNEL_SETTLE_CARD", settBankInfo)
                navigationParams?.putSerializable("PAY_MANAGE_MERCHANT_CHANNEL_ITEM_INFO", merchantChannelItemInfo)
                NavigationManager.openPayManageDetail(this, navigationParams)
            }
        }

    }
}

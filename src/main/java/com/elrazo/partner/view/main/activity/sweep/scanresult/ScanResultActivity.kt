/*
 * Shows a scanned payment order, lets the user pick a bound card and confirm with a password
 * dialog, then submits the payment through the presenter and routes on the reply. The order
 * arrives as an intent extra, and initViews decides whether the amount is fixed or typed by the
 * user. Card loading runs twice in different modes, chosen by isCardSelecting: first to pick the
 * first card by default, later to fill the chooser dialog. The password dialog calls
 * onPwdComplete, which submits the payment. Statuses "0"/"2" end on the result screen, while
 * "1"/"3" start a countdown whose tick events poll queryScanResult. scanState marks the last poll,
 * and the still-pending outcome and failure messages are acted on only then.
 */
package com.elrazo.partner.view.main.activity.sweep.scanresult

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.FastChoiceCardListDialog
import com.elrazo.partner.dialog.PaymentPwdDialog
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery
import com.elrazo.partner.model.data.quick.OnlineBindCardInfoMultiItemEntity
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.widgets.ClearEditText
import com.elrazo.partner.widgets.LoadingDialog
import com.elrazo.partner.widgets.MyPwdEditText

/**
 * 扫一扫 - 选择支付方式页面
 */
class ScanResultActivity : BackBaseActivity<ScanResultContact.View, ScanResultPresenter>(), ScanResultContact.View,
  FastChoiceCardListDialog.FastChoiceCardListener, PaymentPwdDialog.PaymentPwdListener {

  /**
   * Order read from the intent in initViews; later steps read it for the amount, the pin-free
   * limit and the trade number.
   */
  private var queryUnionInfo : QueryUnionResponse.QueryUnionInfo? = null
  private var countTimeUtils: CountTimeUtils? = null
  private var timeTaskEvent: TimeTaskEvent? = null
  var loadingDialog2: LoadingDialog? = null
  private var passwordDialog: Dialog?=null
  private var pwdEditText:MyPwdEditText? = null


  /**
   * Chooser entries, rebuilt on each card load in selection mode.
   */
  private var cardList = ArrayList<OnlineBindCardInfoMultiItemEntity>()
  private var cardNumber:String? = ""
  private var cardId:String? = ""
  private var payAmount:String = ""
  private var cardTail:String = ""
  /**
   * True makes the next onBankcardsLoaded pick the first card silently; false makes it open the
   * chooser dialog.
   */
  private var isCardSelecting:Boolean = true
  private var bankName:String? = ""
  private var payPassword:String? = ""
  /**
   * Starts at 1, is set to 10 while polling and is set to 0 on the final tick; only 0 lets failure
   * and pending results close the screen.
   */
  private var scanState:Int = 1//判断主动查询倒计时结束都依然是支付中

  override val layoutId: Int
        get() = R.layout.home_activity_scan_result

  override fun createPresenter(): ScanResultPresenter? {
    return ScanResultPresenter()
  }

  override fun useEventBus(): Boolean {
    return true
  }

  override fun initViews() {
    super.initViews()
    val arguments = intentExtras
    // The cast is non-null, so the extra must be present or this line throws.
    queryUnionInfo = arguments?.getSerializable("HOME_GOTO_SCAN_PAYMENT") as QueryUnionResponse.QueryUnionInfo
    // An amount of exactly "0.0" means the user enters the amount, so the field stays editable and
    // the required marker is shown.
    if(queryUnionInfo?.amount == "0.0"){
      findViewById<TextView>(R.id.mPaymentMethod).isEnabled = true
      findViewById<TextView>(R.id.mMustIm).visibility = View.VISIBLE
      findViewById<TextView>(R.id.mPayee).text = queryUnionInfo?.merchantName
    }else{
      findViewById<TextView>(R.id.mMustIm).visibility = View.GONE
      findViewById<TextView>(R.id.mPayee).text = queryUnionInfo?.merchantName
      val amount = queryUnionInfo?.amount
      if(amount != null && amount.isNotBlank()){
        // A fixed amount is shown with a "¥" prefix and locked; getPaymentAmount strips the prefix
        // again.
        findViewById<ClearEditText>(R.id.mPaymentAmount).setText("¥${queryUnionInfo?.amount}")
        findViewById<ClearEditText>(R.id.mPaymentAmount).isEnabled = false
      }else{
        findViewById<ClearEditText>(R.id.mPaymentAmount).isEnabled = true
      }
      findViewById<TextView>(R.id.mPaymentMethod).isEnabled = false
    }
  }

  override fun initData() {
    super.initData()
    findViewById<LinearLayout>(R.id.mPayMethodSelected).setOnClickListener(this)
    findViewById<TextView>(R.id.mPayment).setOnClickListener(this)
    isCardSelecting = true
    // First load runs in default-selection mode, so a card is preselected without opening the
    // chooser.
    presenter?.loadCardList()
  }

   override fun initState() {
    super.initState()
    setActionBarTitle("扫一扫")
     countTimeUtils = CountTimeUtils()
     // The code and type set here are the ones onEventReceived filters on, and "get_scan_code" is
     // also the tag used to cancel the countdown.
     timeTaskEvent = TimeTaskEvent()
     timeTaskEvent?.code = CountTimeUtils.EVENT_CODE
     timeTaskEvent?.type = "get_scan_code"
  }

  override fun onDestroy() {
    super.onDestroy()
    hideLoading2()
    // Stops the countdown so no further tick events trigger queries after the screen is gone.
    CountTimeUtils.cancel("get_scan_code")
  }

  /**
   * The dialog and field are kept so that onScanResultQueried can dismiss the dialog later. An
   * empty password is submitted with tag "1" and any other password with tag "0".
   */
  override fun onPwdComplete(pwd: String, edit: MyPwdEditText, dialog: Dialog) {
    this.payPassword = pwd
    this.passwordDialog = dialog
    this.pwdEditText = edit
    if(pwd == ""){
      queryUnionInfo?.let { presenter?.submitPayment(it,"1") }
    }else{
      queryUnionInfo?.let { presenter?.submitPayment(it,"0") }
    }
   // Clears the entered digits so a reopened dialog starts empty.
   edit.setText("")
  }

  override fun onMultiClick(v: View) {
    when(v.id){
      R.id.mPayMethodSelected ->{
        isCardSelecting = false
        presenter?.loadCardList()
      }
      R.id.mPayment -> {
        // validateInput returns true when input is missing, so a true result aborts the payment.
        if (validateInput()) return
        // Compares the amount with the pin-free limit as floats. For example, an amount of 120.00
        // against a limit of 100 opens the dialog in mode 0, while 80.00 opens it in mode 2.
        if(getPaymentAmount().toString().toFloat() > (queryUnionInfo?.pinFree).toString().toFloat()){
          PaymentPwdDialog.show(this, 0, getPaymentAmount().toString(), findViewById<TextView>(R.id.mPayee).text.toString(), findViewById<TextView>(R.id.mPaymentMethod).text.toString(), this)
        }else{
          PaymentPwdDialog.show(this, 2, getPaymentAmount().toString(), findViewById<TextView>(R.id.mPayee).text.toString(), findViewById<TextView>(R.id.mPaymentMethod).text.toString(), this)
        }
      }
    }
  }

  override fun onCardChosen(item: OnlineBindCardInfoMultiItemEntity) {
    cardNumber = item.accountNo
    cardId = item.id
    // Keeps the last four characters, so "6222021234567890" gives "7890"; the number needs at
    // least four characters.
    cardTail = cardNumber?.substring(cardNumber!!.length-4,cardNumber!!.length).toString()
    findViewById<TextView>(R.id.mPaymentMethod).text = "${item.bankName}  $cardTail"
  }

  override fun onAddCardClick() {
    NavigationManager.openAddCardBag(this, navigationParams)
  }

  override fun onCancel() {
  }

  override fun getCardId(): String?{
    return cardId
  }

  override fun getPaymentAmount(): String? {
   // For an open amount the raw input is returned; otherwise "¥25.00" becomes "25.00".
   return if (queryUnionInfo?.amount == "0.0") {
      findViewById<ClearEditText>(R.id.mPaymentAmount).text.toString()
   } else {
     val addPointAmount = findViewById<ClearEditText>(R.id.mPaymentAmount).text.toString()
     addPointAmount.removePrefix("¥")
   }
  }

  override fun getPayeeName(): String? {
    return findViewById<TextView>(R.id.mPayee).text.toString()
  }

  override fun showErrorMessage3(msg: String) {
    showToast(msg)
  }

  override fun getPayAmount(): String? {
    return payAmount
  }

  override fun getPayPassword(): String? {
    return payPassword
  }

  /**
   * Failures reported during polling are ignored unless this was the final query, so earlier
   * errors do not stop the countdown.
   */
  override fun onScanCodeFailed(msg: String) {
    if(scanState == 0){
      showToast(msg)
      hideLoading2()
      CountTimeUtils.cancel("get_scan_code")
    }
  }
  override fun onScanResultQueried(info: ScanCodePayResultQuery.ScanCodePayResultQueryInfo) {
    // Copies the polled result into the type that the direct-submit path also passes on, so the
    // result screen receives one type either way.
    val scanCodeInfo = ScanCodePayResponse.ScanCodePayInfo(info.code,info.msg,info.contentHtml,info.needSignUp,
      info.tradeNum,info.paymentCode,info.merchantName,info.amount,info.pinFree,info.tranStatus,
      info.qrCodeUrl,info.cardNo,info.bankName)
    // Any polled result closes the password dialog saved in onPwdComplete.
    passwordDialog?.dismiss()
    when(info.tranStatus){
      "0","2" -> {
        hideLoading2()
        CountTimeUtils.cancel("get_scan_code")
        navigationParams?.putSerializable("SCAN_PAY_RESULT",scanCodeInfo)
        NavigationManager.openScanResultCallback(this,navigationParams)
        finish()
      }
      "1","3" -> {
        // A still-pending status keeps the screen open until the final query, then shows the
        // result screen with whatever status came back.
        if(scanState == 0){
          hideLoading2()
          CountTimeUtils.cancel("get_scan_code")
          navigationParams?.putSerializable("SCAN_PAY_RESULT",scanCodeInfo)
          NavigationManager.openScanResultCallback(this,navigationParams)
          finish()
        }
      }
    }
  }

  override fun getTradeNum(): String? {
    return queryUnionInfo?.tradeNum
  }

  @SuppressLint("SetTextI18n")
  override fun onBankcardsLoaded(info: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo) {
    // Cleared first so that repeated chooser loads do not duplicate entries.
    cardList.clear()
    if(isCardSelecting){
      // With an empty list nothing is selected, cardId stays blank and validateInput blocks
      // payment.
      if(info.resultList.size > 0){
        cardId = (info?.resultList?.get(0) as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo).id
        cardNumber = (info?.resultList?.get(0) as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo).cardNumber
        bankName = (info?.resultList?.get(0) as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo).bankName
        val last = cardNumber?.substring(cardNumber!!.length-4,cardNumber!!.length)
        findViewById<TextView>(R.id.mPaymentMethod).text = "$bankName ($last)"
      }
    }else{
      // Each loaded card becomes a type "1", itemTpe 1 entry carrying its number, bank, logo and
      // id; fee fields are left empty.
      for (i in 0 until info.resultList.size){
        val item = OnlineBindCardInfoMultiItemEntity()
        item.accountNo = (info?.resultList?.get(i) as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo).cardNumber
        item.amount = ""
        item.bankName = (info?.resultList?.get(i) as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo).bankName
        item.bankBackImg = (info?.resultList?.get(i) as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo).logoImageUrl
        item.id = (info?.resultList?.get(i) as QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardItemInfo).id
        item.smallDrawFee = ""
        item.smallSingleLowest = ""
        item.bigDrawFee = ""
        item.bigSingleLowest = ""
        item.type = "1"
        item.itemTpe = 1
        cardList.add(item)
      }
      // One type "2", itemTpe 2 entry is always appended after the cards, so the chooser has it
      // even when no card is bound.
      val addCard = OnlineBindCardInfoMultiItemEntity()
      addCard.accountNo = ""
      addCard.amount = ""
      addCard.bankName = ""
      addCard.bankBackImg = ""
      addCard.id = ""
      addCard.smallDrawFee = ""
      addCard.smallSingleLowest = ""
      addCard.bigDrawFee = ""
      addCard.bigSingleLowest = ""
      addCard.type = "2"
      addCard.itemTpe = 2
      cardList.add(addCard)
      // Opens the chooser with the current card number; the picked card comes back through
      // onCardChosen.
      FastChoiceCardListDialog.show(this,cardNumber,"0",cardList,this)
    }
  }

  override fun onRequestFailed(msg: String?) {
    hideLoading2()
    showToast(msg)
  }

  override fun onScanPayResult(info: ScanCodePayResponse.ScanCodePayInfo) {
    when(info.code){
      "0000" -> {
        // A successful reply that still needs sign-up shows the returned HTML instead of a result.
        if(info.needSignUp == true){
          hideLoading2()
          navigationParams?.putString("LOAD_HTML_DATA", info.contentHtml)
          NavigationManager.openLoadingHtml(this, navigationParams)
        }else{
          when(info.tranStatus){
            "0","2" -> {
              hideLoading2()
              navigationParams?.putSerializable("SCAN_PAY_RESULT",info)
              NavigationManager.openScanResultCallback(this,navigationParams)
              finish()
            }
            "1","3" -> {
              // Marks polling as not final, and cancels any running countdown before starting a
              // new one with a count of 10, so only one countdown feeds events.
              scanState = 10
              CountTimeUtils.cancel("get_scan_code")
              countTimeUtils?.startCountDown(10, timeTaskEvent!!,null)
            }
          }
        }
      }
      "P0005" -> {
        hideLoading2()
        PaymentPwdDialog.show(this, 1, getPaymentAmount().toString(), findViewById<TextView>(R.id.mPayee).text.toString(), findViewById<TextView>(R.id.mPaymentMethod).text.toString(), this)
      }
    }
  }

  override fun openHtmlPage(toString: String) {
    navigationParams?.putString("LOAD_HTML_DATA", toString)
    NavigationManager.openLoadingHtml(this, navigationParams)
  }

  /**
   * Each matching tick triggers one result query. When the count reaches 0, scanState is set to 0
   * before querying, so that reply is handled as the final one.
   */
  override fun onEventReceived(event: BaseEvent) {
    if(event.code == CountTimeUtils.EVENT_CODE){
      val tickEvent = event as TimeTaskEvent
      //        检查事件体中的类型是否为项目所需事件类型
      if ("get_scan_code" == tickEvent.type) {
        timeTaskEvent = tickEvent
        //        倒计时结束时标记为最后一次查询
        if (timeTaskEvent!!.count.toInt() == 0) {
          scanState = 0
          presenter?.queryScanResult()
        } else {
          presenter?.queryScanResult()
        }
      }
    }
  }

  /**
   * Amount is checked before card, so only the first missing item is reported.
   */
  private fun validateInput():Boolean{
    if(getPaymentAmount().isNullOrBlank()){
      showToast("请输入付款金额！")
      return true
    }else if(getCardId().isNullOrBlank()){
      showToast("请选择支付方式！")
      return true
    }else{
      return false
    }
  }
  private fun showLoading2() {
    if (loadingDialog2 == null) {
      loadingDialog2 = LoadingDialog(this)
    }
    if (loadingDialog2?.dialog != null && loadingDialog2?.dialog?.isShowing == false) {
      loadingDialog2?.show()
    }
  }

  /**
   * Dismisses only a dialog that is showing, so calling it when nothing is shown does nothing.
   */
  private fun hideLoading2() {
    if (loadingDialog2?.dialog != null && loadingDialog2?.dialog?.isShowing == true) {
      loadingDialog2?.dismiss()
    }
  }


}

/*
 * Lets the user pick a bound card and enter an amount, then recomputes the fee and net received
 * amount on a main-thread handler from the chosen card's rates. The card row asks the presenter
 * for bound cards and shows them in a choice dialog; the picked card's rates and threshold go into
 * fields that the handler reads. Next formats the amount, requests permissions, then submits the
 * payment. On success it opens the returned URL in a web view, or runs face verification unless
 * faceAuthable is "0" and passes the token to the presenter.
 */
package com.elrazo.partner.view.quick.fragment.collect

import android.Manifest
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.eidlink.face.FaceSdkManager
import com.eidlink.face.inter.OnGetResultListener
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsFragment
import com.elrazo.partner.dialog.QuickChoiceCardListDialog
import com.elrazo.partner.model.data.quick.OnlineBindCardInfoMultiItemEntity
import com.elrazo.partner.model.data.quick.OnlinePayResponse
import com.elrazo.partner.model.data.quick.OnlinebindCardListResponse
import com.elrazo.partner.model.data.quick.ResultPayResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.quick_fragment_collect.*

/**
 * Description: 快捷收款
 */
class QuickCollectFragment : PermissionsFragment<QuickCollectContract.View, QuickCollectPresenter>(), QuickCollectContract.View, QuickChoiceCardListDialog.QuickChoiceCardListener{

    //region : data

    private val cardList = ArrayList<OnlineBindCardInfoMultiItemEntity>()

    //endregion
    override fun createPresenter(): QuickCollectPresenter? {
        return QuickCollectPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.quick_fragment_collect
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region : activity callback

    override fun initListeners() {
        super.initListeners()
        // Both clicks go to onViewClick, which dispatches on the view id.
        mChoiceCard.setOnClickListener(this)
        mSlNext.setOnClickListener(this)

        // 添加输入监听
        mAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text shows a zero net amount at once. Otherwise message 0 is queued, and
                // the message 1 that afterTextChanged queues right after it replaces that zero
                // with computed values.
                if (s.isNullOrBlank()) {
                    mSjdzTV.text = "0.00 元"
                } else {
                    handler.sendEmptyMessage(0)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank input clears both labels; any other text queues message 1 for a full
                // recomputation.
                if (s.isNullOrBlank()) {
                    mSjdzTV.text = "0.00 元"
                    mFeeTV.text = "0.00元"
                } else {

                    handler.sendEmptyMessage(1)
                }
            }
        })
    }

    //endregion


    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        // Messages run in queue order on the looper of the thread that created the handler, so a 0
        // followed by a 1 always ends with the computed values shown.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                        mSjdzTV.text = "0.00 元"
                }
                1 -> {
                    val carNo = mCardTV.text.toString()
                    carNo.isNullOrBlank()
                    val amountInput = getAmountInput()

                    // Blank rates, lowest fees and threshold fall back to defaults that are
                    // written back into the fields, so they stay set until another card is
                    // selected.
                    if(smallDrawFee.isNullOrBlank()){
                        smallDrawFee = "0.0"
                    }
                    if(smallSingleLowest.isNullOrBlank()){
                        smallSingleLowest = "0.0"
                    }
                    if(bigDrawFee.isNullOrBlank()){
                        bigDrawFee = "0.0"
                    }
                    if(bigSingleLowest.isNullOrBlank()){
                        bigSingleLowest = "0.0"
                    }

                    // Without a card threshold, only amounts above 1000 use the big-amount rates.
                    if(amount.isNullOrBlank()){
                        amount = "1000"
                    }

                    // Returning here leaves the labels as they are; the text watcher has already
                    // zeroed them for blank input.
                    if(amountInput.isNullOrBlank()){
                        return
                    }

                    // Only an amount strictly greater than the threshold uses the big rates; an
                    // amount equal to it, such as 1000 against 1000, uses the small rates.
                    if(BigDecimalUtils.isGreaterThan(amountInput,amount)){
                        //大额
                        val tv = BigDecimalUtils.add(BigDecimalUtils.multiply(bigDrawFee,amountInput,2),bigSingleLowest,2)
                        // The fee is the rate times the amount plus the lowest single fee, at 2
                        // decimal places, and the net is the input minus the fee. For example,
                        // rate 0.006, lowest 1 and input 2000 above a 1000 threshold give a fee of
                        // 13.00 and a net of 1987.00.
                        val sj = BigDecimalUtils.subtract(amountInput,tv,2)
                        mFeeTV.text = "$tv 元"

                        mSjdzTV.text = "$sj 元"
                    }else{
                        //小额
                        val tv = BigDecimalUtils.add(BigDecimalUtils.multiply(smallDrawFee,amountInput,2),smallSingleLowest,2)
                        // Same formula with the small rates; when both small values default to
                        // 0.0, the fee is 0.00 and the net equals the input.
                        val sj = BigDecimalUtils.subtract(amountInput,tv,2)
                        mFeeTV.text = "$tv 元"

                        mSjdzTV.text = "$sj 元"
                    }


                }
                else -> {

                }
            }
        }
    }
    // These hold the selected card's account number and fee parameters; they stay empty until
    // onCardSelected fills them, and getCardNo hands accountNo to the presenter.
    private var accountNo: String? = ""
    private var smallDrawFee: String? = ""
    private var smallSingleLowest: String? = ""
    private var bigDrawFee: String? = ""
    private var bigSingleLowest: String? = ""
    // This is the card's small/big threshold, not the entered amount, which is always read from
    // mAmount.
    private var amount: String? = ""


    // On success the face token goes to the presenter with the same order code; on failure a toast
    // shows the error and nothing is sent.
    private fun startFaceSdk(orderCode: String?) {
        // 启动刷脸 SDK...
        FaceSdkManager.start(activity,object:OnGetResultListener{
            override fun onSuccess(faceToken: String?) {
               presenter?.payWithFace(orderCode,faceToken)
            }

            override fun onFailed(error: String?, detail: String?) {
                showToast("刷脸失败$error")
            }
        })
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // The presenter's reply arrives in showBindCardList or showBindCardListError.
            R.id.mChoiceCard -> {
                // 选择银行卡
                presenter?.loadBindCards()
            }
            R.id.mSlNext -> {
                // 下一步
                val amountInput = getAmountInput()
                if(amountInput.isNullOrBlank()){
                    // An empty amount stays empty before submitting. The presenter reads this
                    // text, and setText also fires the text watcher, which resets the fee.
                    mAmount.setText("")
                }else{
                    // Replacing the text with the formatted amount also fires the watcher, so the
                    // fee labels match the amount that is submitted.
                    mAmount.setText(BigDecimalUtils.formatAmount(amountInput))
                }

                // Submission continues only in onPermissionsGranted, which the base permissions
                // fragment invokes.
                checkPermissions(permissions, permissionTips)
            }
            else -> {
            }
        }
    }

    // Runs after the permission check that onViewClick starts, so the presenter reads the amount
    // already formatted there.
    override fun onPermissionsGranted() {
        presenter?.submitPay()
    }

    // Only the two result labels are reset; the amount text and the selected card are kept.
    fun onResetViews() {
        // 重置金额
        mFeeTV.text = "0.00 元"
        mSjdzTV.text = "0.00 元"
    }

    override fun getAmountInput(): String? {
        // Returns the raw text, which may be empty but never null, since toString on the editable
        // always yields a string.
        return mAmount.text.toString()

    }

    override fun showBindCardList(info: OnlinebindCardListResponse.OnlinebindCardListInfo) {
        // The list is rebuilt on every reply, so repeated taps on the card row do not pile up
        // entries.
        cardList.clear()
        for (i in 0 until info.resultList.size){
            // Only entries of type "1" become dialog items; any other type is dropped.
            when(info.resultList[i].type){
                "1" -> {
                    val debitCurrencyCard = info.resultList[i]
                    val item = OnlineBindCardInfoMultiItemEntity()
                    item.accountNo = debitCurrencyCard.accountNo
                    item.amount = debitCurrencyCard.amount
                    item.bankName = debitCurrencyCard.bankName
                    item.bankBackImg = debitCurrencyCard.bankBackImg
                    item.id = debitCurrencyCard.id
                    item.smallDrawFee = debitCurrencyCard.smallDrawFee
                    item.smallSingleLowest = debitCurrencyCard.smallSingleLowest
                    item.bigDrawFee = debitCurrencyCard.bigDrawFee
                    item.bigSingleLowest = debitCurrencyCard.bigSingleLowest
                    item.type = "1"
                    item.itemTpe = 1
                    cardList.add(item)
                }
            }

        }
        // A blank entry with type "2" and itemTpe 2 is appended last, so the dialog gets at least
        // one item even when no card qualifies.
        val item = OnlineBindCardInfoMultiItemEntity()
        item.accountNo = ""
        item.amount = ""
        item.bankName = ""
        item.bankBackImg = ""
        item.id = ""
        item.smallDrawFee = ""
        item.smallSingleLowest = ""
        item.bigDrawFee = ""
        item.bigSingleLowest = ""
        item.type = "2"
        item.itemTpe = 2
        cardList.add(item)
        // When the fragment is detached, activity is null and no dialog is shown.
        activity?.let {
            QuickChoiceCardListDialog.show(it, cardList, this)
        }
    }

    override fun onCardSelected(item: OnlineBindCardInfoMultiItemEntity) {
        // The fee calculation in the handler reads these copied rates and the threshold.
        accountNo = item.accountNo
        smallDrawFee = item.smallDrawFee
        smallSingleLowest = item.smallSingleLowest
        bigDrawFee = item.bigDrawFee
        bigSingleLowest = item.bigSingleLowest
        amount = item.amount
        mCardTV.text = StringUtils.maskCardNumber(item.accountNo)
        // The label ends up as the bank name followed by the last four digits of the account
        // number, replacing the masked number set just above.
        val cardNo = accountNo?.substring(accountNo!!.length-4,accountNo!!.length)
        mCardTV.text =  "${item.bankName}  ${cardNo}"
// 自动带入限额
        handler.sendEmptyMessage(1)

    }

    // The fragment's extras bundle is passed through unchanged to the add-card screen.
    override fun onAddCardClick() {
        // 添加收款银行卡
        NavigationManager.openQuickAddCard(activity, extraBundle)
    }
    // Returns an empty string until a card is selected.
    override fun getCardNo(): String? {
        return accountNo
    }

    override fun showResultPayPage(info: ResultPayResponse.ResultPayInfo) {
        // Reuses the extras bundle, overwriting any earlier title and URL, then finishes the host
        // activity after launching the web view.
        extraBundle?.putString("web_title", "")
        extraBundle?.putString("web_url", info.url)
        NavigationManager.openWebView(activity, extraBundle)
        activity?.finish()
    }

    override fun showResultPayError(info: ResultPayResponse.ResultPayInfo) {
        showToast(info.msg)
    }

    override fun showBindCardListError(info: OnlinebindCardListResponse.OnlinebindCardListInfo) {
        showToast(info.msg)
    }

    override fun showOnlinePayError(info: OnlinePayResponse.OnlinePayInfo) {
        showToast(info.msg)
    }


    // These three permissions are checked before each submission.
    private val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA)

    // A single tip string covers all three permissions.
    private val permissionTips = arrayOf(
            "申请手机信息相关权限"
    )

    override fun onOnlinePaySuccess(info: OnlinePayResponse.OnlinePayInfo) {

        // Any value other than "0", including null, takes the face verification path.
        if (info.faceAuthable == "0") {
            // 打开支付页面
            extraBundle?.putString("web_title", "")
            extraBundle?.putString("web_url", info.url)
            NavigationManager.openWebView(activity, extraBundle)
        } else {
            // Confirming starts face verification with this order's code; the dialog dismisses
            // itself after either button.
            CommonDialogFragment.CommonDialogBuilder()
                .withMessage("您即将开启刷脸流程,点击开启继续！")
                .withTitle("温馨提示")
                .setCancelBtn()
                .setConfirmBtn {
                    // 启动刷脸
                    startFaceSdk(info.orderCode)
                }
                .withAutoDismiss(true)
                .build().show(childFragmentManager, "test")
        }
    }

}

/*
 * Runs the screen where a user withdraws their usable balance. initState reads the account info
 * passed in the intent extras, shows the usable and frozen amounts and builds the numbered fee and
 * limit rules. The presenter then loads the withdrawal types, and the per-type binding flags it
 * returns decide whether tapping an action opens a bind or identity-verify screen or shows the
 * unbound page. Confirming runs the presenter's check, then a dialog previewing net cash, fee and
 * tax, and finally `presenter.draw` with the typed amount and the selected type code.
 */
package com.elrazo.partner.view.mine.activity.draw

import android.Manifest
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ConfirmDrawDialog
import com.elrazo.partner.model.data.mine.DrawRuleResponse
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeDrawResponse
import com.elrazo.partner.model.data.mine.OfficeDrawTypeListResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.DrawAdapter
import com.elrazo.partner.view.mine.adapter.DrawRuleAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import com.kennyc.view.MultiStateView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.mine_activity_draw_new_style.*

class DrawActivity : BackBaseActivity<DrawContract.View, DrawPresenter>(), DrawContract.View, BaseQuickAdapter.OnItemClickListener, ConfirmDrawDialog.ConfirmDrawListener {
    // Binding flags for the account types with codes "1", "2" and "3". They are rewritten by
    // onDrawTypesLoaded, parseBindCardStatus and onAccountListLoaded, and the presenter reads them
    // through the isTypeNAccountBound getters.
    private var type1AccountBound: Boolean = false
    private var type2AccountBound: Boolean = false
    private var type3AccountBound: Boolean = false
    // True while a type "1" or "2" entry reports status "5". It blocks the electronic-account and
    // attest actions in handleDrawAction.
    private var accountPending: Boolean = false
    private var drawAdapter: DrawAdapter? = null
    private var accountInfo: OfficeAccountResponse.OfficeAccountInfo? = null
    // Code of the selected withdrawal type. It starts empty, so onAccountInfoLoaded and refresh
    // events reload nothing until onDrawTypesLoaded or onItemClick sets it.
    private var drawType: String? = ""
    private var drawTypeName: String = ""
    // Holds the same item objects the adapter shows, so onItemClick changes their isSelect in
    // place and then only has to notify the adapter.
    private val drawTypes = ArrayList<OfficeDrawTypeListResponse.OfficeDrawTypeItemInfo>()
    private val drawRules = ArrayList<DrawRuleResponse.DrawRuleInfo>()
    // "1"：已有提现账户，"2"：没有提现账户
    private var accountState: String? = "0"
    // Copied from the account info. handleDrawAction opens the bind-electronic screen only when
    // this is "1".
    private var authStatus: String = ""


    /**
     * 获取输入的提现金额
     * @return 输入的提现金额
     * */
    override fun getInputAmount(): String? = mAmount.text.toString()


    /**
     * 獲取提現的類型
     * @return 提現的類型
     *
     * */
    override fun getDrawType(): String? {
        return drawType
    }


    override fun getCashAmountText(): String? {
        return mCashAmount.text.toString()
    }

    /**
     * 获取单笔提现最小金额
     * @return 单笔提现最小金额
     * */
    override fun getSingleLowestAmount(): String? {
        // Needs accountInfo, which initState sets from the intent extra, to be non-null by the
        // time the presenter asks. The same applies to the two limit getters below.
        return accountInfo!!.singleLowest
    }


    /**
     * 获取当日提现总最大金额
     * @return 当日提现总最大金额
     * */
    override fun getDayMaxAmount(): String? {
        return accountInfo!!.dayMaxAmount
    }


    /**
     * 获取单笔提现最大金额
     * @return 单笔提现最大金额
     * */
    override fun getSingleMaxAmount(): String? {
        return accountInfo!!.singleMaxAmt
    }


    override fun getDrawTypeName(): String? {
        return drawTypeName
    }

    override fun isType1AccountBound(): Boolean = type1AccountBound

    override fun isType3AccountBound(): Boolean = type3AccountBound

    override fun isType2AccountBound(): Boolean = type2AccountBound

    /**
     * 拨打客服电话
     */
    @SuppressLint("CheckResult")
    private fun dialServicePhone() {
        val rxPermission = RxPermissions(this)
        // The number is put into navigationParams and the call screen opens only when CALL_PHONE
        // is granted. A denial is silently ignored.
        rxPermission
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        navigationParams?.putString("COLLEGE_PHONE", accountInfo?.servicePhone)
                        NavigationManager.openCall(this, navigationParams)
                    }
                }
    }

    /**
     * 初始化提现列表
     */
    private fun initDrawTypeList() {
        drawAdapter = DrawAdapter()
        mRV.setLayoutManager(LinearLayoutManager(this))
        mRV.setIAdapter(drawAdapter)
        // The adapter is created here and used with `!!` in onDrawTypesLoaded, so the views must
        // be set up before the type list arrives.
        drawAdapter!!.setOnItemClickListener(this)
    }

    private fun buildDrawRules(officeAccountInfo: OfficeAccountResponse.OfficeAccountInfo) {
        val rulesAdapter = DrawRuleAdapter()
        mRuleRV.setLayoutManager(LinearLayoutManager(this))
        mRuleRV.setAdapter(rulesAdapter)
        // Clearing first stops repeated calls from appending a second copy of the rules.
        drawRules.clear()
        officeAccountInfo.run {
            // 手续费与费率都为空时不展示手续费规则
            if (!drawFee.isNullOrBlank() || !drawRate.isNullOrBlank()) {
                // The fee part is kept only when the fee is above zero. For example, a fee of "2"
                // gives "2 元".
                var drawFeeAndRate = if (!drawFee.isNullOrBlank() && BigDecimalUtils.isGreaterThan(drawFee, "0.00")) {
                    "$drawFee 元"
                } else ""
                // The rate is multiplied by 100 and shown to two places. It is joined to the fee
                // with "+", so fee "2" and rate "0.006" give "2 元+0.60%", and the rate alone gives
                // "0.60%".
                if (!drawRate.isNullOrBlank() && BigDecimalUtils.isGreaterThan(drawRate, "0.00")) {
                    if (drawFeeAndRate == "") {
                        drawFeeAndRate += BigDecimalUtils.multiply(drawRate, "100", 2)
                        drawFeeAndRate += "%"
                    } else {
                        drawFeeAndRate += "+"
                        drawFeeAndRate += BigDecimalUtils.multiply(drawRate, "100", 2)
                        drawFeeAndRate += "%"
                    }
                }
                if (drawFeeAndRate != "") {
                    drawRules.add(DrawRuleResponse.DrawRuleInfo(
                            "1、单笔提现手续费", drawFeeAndRate))
                }
            }
            // The tax rule is numbered 1 or 2 depending on whether the fee rule was added. Its
            // rate is also shown as a percentage.
            if (!taxRate.isNullOrBlank() && BigDecimalUtils.isGreaterThan(taxRate, "0.00")) {
                if (drawRules.size == 0) {
                    drawRules.add(DrawRuleResponse.DrawRuleInfo(
                            "1、个人所得税：每笔提现“示例伙伴”将为您代缴个人所得税，税率为",
                            "${BigDecimalUtils.multiply(taxRate, "100", 2)}%，您无需提供发票"
                    ))
                } else
                    drawRules.add(DrawRuleResponse.DrawRuleInfo(
                            "2、个人所得税：每笔提现“示例伙伴”将为您代缴个人所得税，税率为",
                            "${BigDecimalUtils.multiply(taxRate, "100", 2)}%，您无需提供发票"
                    ))
            }
            // Joins the single minimum, single maximum and daily cap that are above zero into one
            // line, separated by commas. The comma is left out before the first part present.
            if (!singleLowest.isNullOrBlank() || !singleMaxAmt.isNullOrBlank() || !dayMaxAmount.isNullOrBlank()) {
                var drawLimitString = ""
                if (!singleLowest.isNullOrBlank() && BigDecimalUtils.isGreaterThan(singleLowest, "0.00")) drawLimitString += "单笔提现金额最小${BigDecimalUtils.formatAmount(singleLowest)}元"
                if (!singleMaxAmt.isNullOrBlank() && BigDecimalUtils.isGreaterThan(singleMaxAmt, "0.00")) {
                    if (drawLimitString == "") {
                        drawLimitString += "最大${BigDecimalUtils.formatAmount(singleMaxAmt)}元"
                    } else drawLimitString += ",最大${BigDecimalUtils.formatAmount(singleMaxAmt)}元"
                }
                if (!dayMaxAmount.isNullOrBlank() && BigDecimalUtils.isGreaterThan(dayMaxAmount, "0.00")) {
                    if (drawLimitString == "") {
                        drawLimitString += "单日封顶金额${BigDecimalUtils.formatAmount(dayMaxAmount)}元"
                    } else drawLimitString += ",单日封顶金额${BigDecimalUtils.formatAmount(dayMaxAmount)}元"
                }
                // Each later rule takes the next number from the current list size, so the numbers
                // stay consecutive when earlier rules are skipped. For example, with no fee and a
                // tax rate set, the limits line becomes "2、".
                if (drawLimitString != "") {
                    if (drawRules.size == 0) {
                        drawRules.add(DrawRuleResponse.DrawRuleInfo("1、", drawLimitString))
                    } else if (drawRules.size == 1) {
                        drawRules.add(DrawRuleResponse.DrawRuleInfo("2、", drawLimitString))
                    } else {
                        drawRules.add(DrawRuleResponse.DrawRuleInfo("3、", drawLimitString))
                    }
                }
            }

            if (!dayMaxCnt.isNullOrBlank()) {
                // The daily count is compared as a decimal, so "0" or "0.00" leaves the rule out.
                if (BigDecimalUtils.isGreaterThan(dayMaxCnt, "0.00")) {
                    val tip = "每日最多可发起${officeAccountInfo.dayMaxCnt}次提现"
                    if (drawRules.size == 0) {
                        drawRules.add(DrawRuleResponse.DrawRuleInfo("1、", tip))
                    } else if (drawRules.size == 1) {
                        drawRules.add(DrawRuleResponse.DrawRuleInfo("2、", tip))
                    } else if (drawRules.size == 2) {
                        drawRules.add(DrawRuleResponse.DrawRuleInfo("3、", tip))
                    } else {
                        drawRules.add(DrawRuleResponse.DrawRuleInfo("4、", tip))
                    }
                }
            }

            if (!servicePhone.isNullOrBlank()) {
                val serviceTip = "如在提现过程中有任何疑问，请致电“示例伙伴”客服电话${officeAccountInfo.servicePhone}咨询"
                if (drawRules.size == 0) {
                    drawRules.add(DrawRuleResponse.DrawRuleInfo("1、", serviceTip))
                } else if (drawRules.size == 1) {
                    drawRules.add(DrawRuleResponse.DrawRuleInfo("2、", serviceTip))
                } else if (drawRules.size == 2) {
                    drawRules.add(DrawRuleResponse.DrawRuleInfo("3、", serviceTip))
                } else if (drawRules.size == 3) {
                    drawRules.add(DrawRuleResponse.DrawRuleInfo("4、", serviceTip))
                } else
                    drawRules.add(DrawRuleResponse.DrawRuleInfo("5、", serviceTip))
            }
            // The same list instance is handed to the adapter, so a later clear-and-rebuild
            // changes what the adapter holds.
            rulesAdapter.setNewData(drawRules)
        }
    }

    /**
     * 当账户信息加载成功
     * @param info 账户信息
     */
    override fun onAccountInfoLoaded(info: OfficeAccountResponse.OfficeAccountInfo) {
        // Storing the new info updates what the amount-limit getters return. The input is cleared
        // because the balance it was typed against may have changed.
        accountInfo = info
        authStatus = info.authStatus ?: ""
        mAmount.setText("")
        showAmounts(info)
        // When the selected type is "2", the type list is reloaded after the account refresh so
        // the binding flags follow the new data.
        if (drawType == "2") presenter?.loadDrawTypes()
    }

    override fun onCashCardAction() {
        handleDrawAction(0)
    }

    override fun onElectronicAccountAction() {
        handleDrawAction(1)
    }

    override fun onAttestAction() {
        handleDrawAction(2)
    }

    /**
     * 显示对应的金额
     */
    private fun showAmounts(officeAccountInfo: OfficeAccountResponse.OfficeAccountInfo) {
        mCashAmount.text = BigDecimalUtils.formatAmount(officeAccountInfo.useAmount)
        mFreezeAmount.text = BigDecimalUtils.formatAmount(officeAccountInfo.freezeAmount)
    }

    /**
     * 提现操作处理
     * @param i 操作类型
     */
    private fun handleDrawAction(i: Int) {
        // State "2" means no withdrawal account, set by an empty type list or bind-status list. In
        // that case every action shows the unbound page instead of navigating.
        if (accountState == "2") {
            val unBindAccountView = LayoutInflater.from(this).inflate(R.layout.mine_activity_draw_layout_unbind_account, null, false)
            mMSV.setViewForState(unBindAccountView, MultiStateView.ViewState.EMPTY, true)
            MultiStateUtils.showEmpty(mMSV)
            // The unbound layout's view with this id dials the service phone.
            unBindAccountView.findViewById<TextView>(2131231177).setOnClickListener {
                dialServicePhone()

            }
        } else {
            // 0 always opens the bind screen. 1 opens identity verification without the attest
            // flag. 2 opens bind-electronic when authStatus is "1", otherwise verification with
            // the attest flag. Both 1 and 2 do nothing while accountPending is set.
            when (i) {
                0 -> {
                    navigationParams?.putString("CASH_COME_SOURCE", "CASH")
                    NavigationManager.openBindZfb(this, navigationParams)
                }
                1 -> {
                    if (!accountPending) {
                        navigationParams?.putString("CASH_COME_SOURCE", "CASH")
                        navigationParams?.putBoolean("ELECTRONIC_ACCOUNT_ATTEST", false)
                        NavigationManager.openIDVerify(this, navigationParams)
                    }
                }
                2 -> {
                    if (!accountPending) {
                        if (authStatus == "1") {
                            navigationParams?.putString("CASH_COME_SOURCE", "CASH")
                            NavigationManager.openBindElectronic(this, navigationParams)
                        } else {
                            navigationParams?.putString("CASH_COME_SOURCE", "CASH")
                            navigationParams?.putBoolean("ELECTRONIC_ACCOUNT_ATTEST", true)
                            NavigationManager.openIDVerify(this, navigationParams)

                        }
                    }
                }
            }
        }
    }

    /**
     * 展示空白页面
     */
    private fun showEmptyView() {
        // Shown when the type list comes back empty. Its retry view dials the service phone
        // instead of reloading.
        val emptyDrawTypeView = LayoutInflater.from(this).inflate(R.layout.mine_activity_draw_layout_empty, null, false)
        mMSV.setViewForState(emptyDrawTypeView, MultiStateView.ViewState.EMPTY, true)
        MultiStateUtils.showEmpty(mMSV)
        emptyDrawTypeView.findViewById<TextView>(R.id.mRetry).setOnClickListener {
            dialServicePhone()
        }
    }

    /**
     * 显示提示对话框
     * @param msg 提示信息
     * isFinishView 是否关闭页面
     */
    private fun showTipDialog(msg: String?, isFinishView: Int) {

        CommonDialogFragment.CommonDialogBuilder()
                .withMessage(msg ?: "")
                .withTitle("温馨提示")
                .setConfirmBtn {
                    // Only a value of 1 closes the activity on confirm. showTip passes 0, so
                    // ordinary tips leave the screen open.
                    if (isFinishView == 1) finish()
                }
                .withAutoDismiss(true)
                .build().show(supportFragmentManager, "test")
    }

    /**
     * 显示提现确认弹窗
     */
    override fun showConfirmDrawDialog() {
        val amount = mAmount.text.toString()
        val drawFee = accountInfo?.drawFee
        val drawRate = accountInfo?.drawRate
        val tax = accountInfo?.taxRate
        // Tax is taken first on the whole amount. The rate applies to what is left after tax, and
        // the fixed fee is added to that. For example, with amount 100, tax 0.1, rate 0.006 and
        // fee 2: tax is 10.00, rate fee is 90.00×0.006 = 0.54, fee is 2.54, and the cash shown is
        // 100 − 12.54 = 87.46.
        val assumedFee = BigDecimalUtils.subtract(amount, "0", 2)
        val taxAmount = BigDecimalUtils.multiply(assumedFee, tax, 2)
        val assumedFee1 = BigDecimalUtils.subtract(amount, taxAmount, 2)
        val assumedFee2 = BigDecimalUtils.multiply(assumedFee1, drawRate, 2)
        val assumedFee4 = BigDecimalUtils.add(assumedFee2, drawFee, 2)
        val assumedFee5 = BigDecimalUtils.add(assumedFee4, taxAmount, 2)
        val assumedCash = BigDecimalUtils.subtract(amount, assumedFee5, 2)
        // The fee passed excludes tax, which is passed on its own. Confirming calls back onConfirm
        // on this activity.
        ConfirmDrawDialog.show(this, assumedCash, assumedFee4, taxAmount, this)
    }

    /**
     * 返回对应的View Id
     * @return 对应的布局id
     */
    override val layoutId: Int get() = R.layout.mine_activity_draw_new_style

    /**
     * 初始化View操作
     */
    override fun initViews() {
        super.initViews()
        initDrawTypeList()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        mALLCash.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mABC.rightTextView.setOnClickListener {
            NavigationManager.openDrawRecords(this, navigationParams)
        }
        // First load of the type list. Its result sets the default selection, the binding flags
        // and the account state.
        presenter?.loadDrawTypes()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // The confirm button only starts the presenter's check. The dialog and the actual draw
            // come later through showConfirmDrawDialog and onConfirm.
            com.pos.fuyu.R.id.mConfirm -> presenter?.checkDraw()
            R.id.mALLCash -> {
                // Copies the displayed usable amount, as formatted by showAmounts, into the input.
                mAmount.setText(mCashAmount.text)
            }
        }
    }

    /**
     * 绑定状态获取结束
     */
    override fun parseBindCardStatus(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        if (!info.resultList.isNullOrEmpty()) {
            accountState = "1"
            // Entries with codes other than "1", "2" or "3" are ignored. Each type 1 or 2 entry
            // overwrites accountPending, so the last such entry decides it.
            for (i in 0 until info.resultList.size) {
                when (info.resultList[i]!!.type) {
                    "1" -> {
                        type1AccountBound = !info.resultList[i]!!.accountNo.isNullOrBlank()
                        type1AccountBound = info.resultList[i]!!.status == "0"
                        accountPending = info.resultList[i]!!.status == "5"
                    }
                    "2" -> {
                        type2AccountBound = !info.resultList[i]!!.accountNo.isNullOrBlank()
                        type2AccountBound = info.resultList[i]!!.status == "0"
                        accountPending = info.resultList[i]!!.status == "5"
                    }
                    "3" -> {
                        type3AccountBound = !info.resultList[i]!!.accountNo.isNullOrBlank()
                    }
                }
            }
        } else {
            // An empty or missing list marks the user as having no account, which makes
            // handleDrawAction show the unbound page.
            type1AccountBound = false
            type2AccountBound = false
            type3AccountBound = false
            accountState = "2"
        }
    }

    /**
     * 绑定状态获取失败
     */
    override fun onBindCardStatusFailed(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        showToast(info.msg)
    }

    /**
     * 分润提现的Presenter
     */
    override fun createPresenter(): DrawPresenter? = DrawPresenter()

    /**
     * 使用事件监听
     * @return true 使用事件监听功能 false不使用事件监听功能
     */
    override fun useEventBus(): Boolean = true

    /**
     * 处理提现账户刷新事件
     */
    override fun onEventReceived(event: BaseEvent) {
        when (event.code) {
            // For this event, the reload depends on the selected type. Type "1" reloads the type
            // list. Type "2" reloads account info with false, and onAccountInfoLoaded then reloads
            // the types. Other types do nothing.
            1000011 -> {
                if ((event as CashAccountEvent).isRefresh) {
                    when (drawType) {
                        "1" -> presenter?.loadDrawTypes()
                        "2" -> presenter?.loadAccountInfo(false)
                    }
                }
            }
            // This event always reloads account info, passing true, whatever type is selected.
            1000020 -> {
                if ((event as CashAccountEvent).isRefresh) {
                    presenter?.loadAccountInfo(true)
                }
            }
        }

    }


    /**
     * 分润提现成功
     * @param officeDrawInfo 提现详情信息
     */
    override fun onDrawSuccess(officeDrawInfo: OfficeDrawResponse.OfficeDrawInfo) {
        // The response data is not used here. Success only opens the apply screen with the current
        // navigation params.
        NavigationManager.openDrawApply(this, navigationParams)
    }


    /**
     * 获取账户信息失败
     */
    override fun onAccountInfoFailed(info: OfficeAccountResponse.OfficeAccountInfo) {
        showToast(info.msg)
    }

    /**
     * 提现失败
     */
    override fun onDrawFailed(msg: String?) {
        showToast(msg)
    }

    /**
     * 请求失败提示
     */
    override fun onRequestFailed(msg: String?) {
        showToast(msg)
    }

    /**
     * 提现方式列表点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked position is shifted back by two before reading the item, so position 2 maps
        // to item 0. Items are then matched by name, so every entry that shares the clicked name
        // is marked selected, and the type code comes from the last one matched.
        val drawTypeInfo = adapter?.getItem(position - 2) as OfficeDrawTypeListResponse.OfficeDrawTypeItemInfo
        (0 until drawTypes.size).forEach { index ->
            if (drawTypes[index].name == drawTypeInfo.name) {
                if (drawTypeInfo.isSelect) {
                    showToast("已选中")
                } else {
                    drawTypes[index].isSelect = true
                }
                // The rules panel is made invisible, not gone, for the Alipay option, so its space
                // in the layout stays.
                if (drawTypeInfo.name == "支付宝") {
                    mRuleLL.visibility = LinearLayout.INVISIBLE
                } else {
                    mRuleLL.visibility = LinearLayout.VISIBLE
                }
                drawType = drawTypes[index].type
                drawTypeName = drawTypes[index].name ?: ""
            } else {
                if (drawTypes[index].isSelect)
                    drawTypes[index].isSelect = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 显示提示信息
     */
    override fun showTip(msg: String) {
        showTipDialog(msg, 0)
    }


    /**
     * 初始化一些状态信息
     */
    override fun initState() {
        super.initState()
        // The extra is cast without a null check, and the rules are built only here.
        // onAccountInfoLoaded refreshes the amounts but does not rebuild the rules.
        accountInfo = intentExtras?.getSerializable("Mine_USER_AMOUNT") as OfficeAccountResponse.OfficeAccountInfo
        showAmounts(accountInfo!!)
        buildDrawRules(accountInfo!!)
        authStatus = accountInfo?.authStatus ?: ""
    }

    /**
     * 提现方式列表获取完毕
     */
    override fun onDrawTypesLoaded(info: OfficeDrawTypeListResponse.OfficeDrawTypeListInfo) {
        // An empty list resets every binding flag and the pending flag and marks the user as
        // having no account before the empty page is shown.
        if (info.resultList.isEmpty()) {
            type1AccountBound = false
            type2AccountBound = false
            accountPending = false
            type3AccountBound = false
            accountState = "2"
            showEmptyView()
        } else {
            MultiStateUtils.showContent(mMSV)
            accountState = "1"
            drawTypes.clear()
            for (i in 0 until info.resultList.size) {
                val drawTypeRoot = info.resultList[i]
                when (drawTypeRoot!!.type) {
                    "1" -> {
                        type1AccountBound = !drawTypeRoot.accountNo.isNullOrBlank()
                        type1AccountBound = drawTypeRoot.status == "0"
                        accountPending = drawTypeRoot.status == "5"
                    }
                    "2" -> {
                        type2AccountBound = !drawTypeRoot.accountNo.isNullOrBlank()
                        type2AccountBound = drawTypeRoot.status == "0"
                        accountPending = drawTypeRoot.status == "5"
                    }
                    "3" -> {
                        type3AccountBound = !drawTypeRoot.accountNo.isNullOrBlank()
                    }
                }
                // The first entry becomes the default selection and sets the type code, its name
                // and the rule panel's visibility, as a click would.
                if (i == 0) {
                    drawTypeRoot.isSelect = true
                    drawTypeName = drawTypeRoot.name ?: ""
                    drawType = drawTypeRoot.type
                    if (drawTypeRoot.name == "支付宝") {
                        mRuleLL.visibility = LinearLayout.INVISIBLE
                    } else {
                        mRuleLL.visibility = LinearLayout.VISIBLE
                    }
                }
                drawTypes.add(drawTypeRoot)
            }
            // The adapter receives the shared drawTypes list, so later onItemClick changes show
            // after notifyDataSetChanged.
            drawAdapter!!.setNewData(drawTypes)
        }
    }


    override fun onAccountListLoaded(info: OfficeAccountInfoResponse.OfficeAccountInfo) {
        if (info.accountlList.isNotEmpty()) {
            // Every pass overwrites both flags, so only the last entry's Alipay account and
            // account number decide them. Type 2's flag is not touched here.
            for (i in 0 until info.accountlList.size) {
                val accountItem = info.accountlList[i]
                type3AccountBound = !accountItem.aliAccount.isNullOrBlank()
                type1AccountBound = !accountItem.accountNo.isNullOrBlank()
            }
        } else {
            type1AccountBound = false
            type3AccountBound = false
        }
    }

    /**
     * 确认提现
     */
    override fun onConfirm() {
        val amount = mAmount.text.toString()
        // Sends the raw input text as typed, not the net amount shown in the dialog, together with
        // the selected type code.
        presenter?.draw(amount, drawType)
    }
}

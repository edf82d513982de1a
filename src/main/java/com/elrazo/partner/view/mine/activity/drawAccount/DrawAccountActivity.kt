/*
 * Lists the user's bound payout accounts and sends taps on them to binding, verification or
 * card-change screens. Data arrives through the Contract view callbacks: showBindCards rebuilds
 * the items list that the adapter renders, and the error callbacks show a toast or the empty
 * state. Tap handling reads bound and editable flags from the adapter and then navigates, opens
 * ChoiceDialog, or shows a notice whose confirm button finishes the screen. An event with code
 * 1000009 reloads the data. The mode field makes a later showBindCards call queryBindCards(false)
 * after an electronic-account tap.
 */
package com.elrazo.partner.view.mine.activity.drawAccount

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.DrawAccountMultiItemEntity
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataPhoneResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.DrawAccountAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elrazo.partner.base.BackBaseActivity
import kotlinx.android.synthetic.main.mine_activity_draw_account.*

class DrawAccountActivity : BackBaseActivity<DrawAccountContract.View, DrawAccountPresenter>(), DrawAccountContract.View, ChoiceDialog.ChooseItemListener, BaseQuickAdapter.OnItemChildClickListener {

    override fun useEventBus(): Boolean {
        return true
    }
    override val layoutId: Int get() {
        return R.layout.mine_activity_draw_account
    }

    override fun createPresenter(): DrawAccountPresenter? {
        return DrawAccountPresenter()
    }

    // Created in initRecyclerView. The click handler reads its flags with !!, so the adapter must
    // exist before any row can be tapped.
    private var adapter: DrawAccountAdapter? = null
    private var servicePhone: String? = null
    // Taken from the intent in initState and replaced by showAuthStatus with the presenter's
    // value.
    private var authStatus: String? = null

    // servicePhone comes from the MINE_SERVICE_PHONE extra. A null or blank number only shows a
    // toast. Otherwise CALL_PHONE is requested, and the call screen opens only if the permission
    // is granted; a denial does nothing.
    @SuppressLint("CheckResult")
    private fun dialServicePhone() {

        if (servicePhone.isNullOrBlank()) {
            showToast("电话号码为空请稍后尝试！")
            return
        }
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe {
                    if (it) {
                        // If navigationParams is null, the number is not stored, but openCall is
                        // still invoked with null params.
                        navigationParams?.putString("COLLEGE_PHONE", servicePhone)
                        NavigationManager.openCall(this, navigationParams)
                    }
                }
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        // The adapter wraps the same items list, so showBindCards changes that list in place and
        // only needs notifyDataSetChanged.
        adapter = DrawAccountAdapter(items)
        mRV.setIAdapter(adapter)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The entity is read at position minus two. Only the electronic-account branches use it,
        // for its account number.
        val info = adapter?.getItem(position - 2) as DrawAccountMultiItemEntity
        when(view?.id){
            R.id.ll_real_name1, 2131231673 ->{
                NavigationManager.openBindZfb(this, navigationParams)
            }
            R.id.ll_join_yhk2 ->{
               navigationParams?.putString("CASH_COME_SOURCE", "CASH_ACCOUNT")
                NavigationManager.openIDVerify(this,navigationParams)
            }
            // If the card is bound and editable, the card-change screen opens. If it is bound but
            // not editable, nothing happens. If it is not bound, a notice appears whose confirm
            // button closes this activity. The mReplaceTV branch repeats this exactly.
            R.id.mReplace ->{
                //判断线上储蓄卡状态,可编辑状态
                val replaceStatus = this.adapter?.getYhcEditable()
                val bindStatus = this.adapter?.getYhcBound()
                if (bindStatus!!){
                    if (replaceStatus!!){
                        NavigationManager.openModifyCard(this,navigationParams)
                    }
                }else{
                    CommonDialogFragment.CommonDialogBuilder()
                            .withMessage("卡片正在审核中，暂时无法操作，请您耐心等待~")
                            .withTitle("温馨提示")
                            .setConfirmBtn("我知道了") {
                                finish()
                            }
                            .withAutoDismiss(true)
                            .build()
                            .show(supportFragmentManager, "test")
                }
            }
            R.id.mReplaceTV ->{
                //判断线上储蓄卡状态,可编辑状态
                val replaceStatus = this.adapter?.getYhcEditable()
                val bindStatus = this.adapter?.getYhcBound()
                if (bindStatus!!){
                    if (replaceStatus!!){
                        NavigationManager.openModifyCard(this,navigationParams)
                    }
                }else{
                    CommonDialogFragment.CommonDialogBuilder()
                            .withMessage("卡片正在审核中，暂时无法操作，请您耐心等待~")
                            .withTitle("温馨提示")
                            .setConfirmBtn("我知道了") {
                                finish()
                            }
                            .withAutoDismiss(true)
                            .build()
                            .show(supportFragmentManager, "test")
                }
            }
            R.id.mElectronic ->{
                // Setting mode here makes the next showBindCards also request
                // queryBindCards(false).
                mode = "2"
                navigationParams?.putString("CASH_COME_SOURCE","CASH_ACCOUNT")
                NavigationManager.openBindElectronic(this,navigationParams)
            }
            // Uses the same bound/editable rule as the card branches. The difference is that an
            // editable bound account opens ChoiceDialog with this activity as listener. The dialog
            // gets the tapped entity's account number, or an empty string if it is null.
            R.id.mElectronicReplace,

            R.id.mElectronicReplaceTV ->{
                mode = "2"
                //判断电子户状态,可编辑状态
                val accountStatus = this.adapter?.getElectronicBound()
                val replaceStatus = this.adapter?.getElectronicEditable()
                    if (accountStatus!!){
                        if (replaceStatus!!){
                            ChoiceDialog.show(this,info.accountNo.orEmpty(),this)
                        }
                    }else{
                        CommonDialogFragment.CommonDialogBuilder()
                                .withMessage("电子卡片正在审核中，暂时无法操作，请您耐心等待~")
                                .withTitle("温馨提示")
                                .setConfirmBtn("我知道了") {
                                    finish()
                                }
                                .withAutoDismiss(true)
                                .build()
                                .show(supportFragmentManager, "test")
                    }
            }
        }

    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        mBind.setOnClickListener { dialServicePhone() }
        presenter?.loadData()
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("提现账户")
        // Both values depend entirely on what the launching screen put in the extras; a missing
        // key leaves them null.
        servicePhone = intentExtras?.getString("MINE_SERVICE_PHONE")
        authStatus = intentExtras?.getString("MINE_SERVICE_AUTH_STATUS")
    }

    // Cleared at the start of each showBindCards call, so new results replace old rows instead of
    // piling up.
    private val items = arrayListOf<DrawAccountMultiItemEntity>()

    override fun showBindCards(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        items.clear()
        // A null or empty resultList shows the empty state.
        if (!info.resultList.isNullOrEmpty()) {
            // Content is shown for any non-empty list, even when no entry has a known type and
            // items ends up empty.
            MultiStateUtils.showContent(mMSV)
            for (i in 0 until info.resultList?.size!!) {
                // Each server type maps to a row type: "1" becomes itemTpe 2, "2" becomes 3, and
                // "3" becomes 1. Other types are skipped. Types ["3","1","7"] give rows with
                // itemTpe 1 then 2. Every branch copies the same seven fields; only itemTpe
                // differs.
                when ((info.resultList)?.get(i)?.type) {
                    "1" -> {
                        val item = DrawAccountMultiItemEntity()
                        item.itemTpe = 2
                        item.realName = (info.resultList)?.get(i)?.realName
                        item.type = (info.resultList)?.get(i)?.type
                        item.accountNo = (info.resultList)?.get(i)?.accountNo
                        item.status = (info.resultList)?.get(i)?.status
                        item.name = (info.resultList)?.get(i)?.name
                        item.bankName = (info.resultList)?.get(i)?.bankName
                        item.iconUrl = (info.resultList)?.get(i)?.iconUrl
                        items.add(item)
                    }
                    "2" -> {
                        val item = DrawAccountMultiItemEntity()
                        item.itemTpe = 3
                        item.realName = (info.resultList)?.get(i)?.realName
                        item.type = (info.resultList)?.get(i)?.type
                        item.accountNo = (info.resultList)?.get(i)?.accountNo
                        item.status = (info.resultList)?.get(i)?.status
                        item.name = (info.resultList)?.get(i)?.name
                        item.bankName = (info.resultList)?.get(i)?.bankName
                        item.iconUrl = (info.resultList)?.get(i)?.iconUrl
                        items.add(item)
                    }
                    "3" -> {
                        val item = DrawAccountMultiItemEntity()
                        item.itemTpe = 1
                        item.realName = (info.resultList)?.get(i)?.realName
                        item.type = (info.resultList)?.get(i)?.type
                        item.accountNo = (info.resultList)?.get(i)?.accountNo
                        item.status = (info.resultList)?.get(i)?.status
                        item.name = (info.resultList)?.get(i)?.name
                        item.bankName = (info.resultList)?.get(i)?.bankName
                        item.iconUrl = (info.resultList)?.get(i)?.iconUrl
                        items.add(item)
                    }
                }

            }
        } else {
            onEmptyData()
        }
        // True after any electronic-account tap, so the bind-card query runs again before the
        // adapter is notified.
        if (mode == "2"){
            presenter?.queryBindCards(false)
        }
        // Runs on both the content and the empty path, so a cleared list is also drawn.
        adapter?.notifyDataSetChanged()
    }

    override fun showAccountError(info: OfficeAccountResponse.OfficeAccountInfo) {
        showToast(info.msg)
    }

    override fun onEmptyData() {
        MultiStateUtils.showEmpty(mMSV)
    }

    override fun showAuthStatus(info: OfficeAccountResponse.OfficeAccountInfo) {
        authStatus = info.authStatus
    }

    override fun showChangePhonePage(info: UpdateSprataPhoneResponse.UpdateSprataPhoneInfo) {
        navigationParams?.putString("View_Source", "change")
        navigationParams?.putString("web_title", "修改手机号")
        navigationParams?.putString("web_url", info.url)
        NavigationManager.openWebView(this, navigationParams)
    }

    override fun onChangePhone() {
        //获取改绑手机号的H5页面
        presenter?.refresh()
    }

    override fun showChangePhoneError(info: UpdateSprataPhoneResponse.UpdateSprataPhoneInfo) {
        showToast(info.msg)
    }

    // Only code 1000009 is handled. It is cast to CashAccountEvent, so an event with that code
    // must be of that type. Data reloads only when isRefresh is true; other codes are ignored.
    override fun onEventReceived(event: BaseEvent) {
        when(event.code){
            1000009 -> {
                if ((event as CashAccountEvent).isRefresh){
                    presenter?.loadData()
                }
            }
        }
    }

    // The error payload is ignored, and any bind-card error shows the same empty state as an empty
    // list.
    override fun showBindCardError(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        onEmptyData()
    }


    // Starts as "1" and is only ever set to "2", by the electronic-account taps; nothing here sets
    // it back.
    private var mode = "1"

    // The ACCOUNTNO value comes from ChoiceDialog.getCurrentType(), not from the entity passed to
    // ChoiceDialog.show.
    override fun onChangeCard() {
        //改绑对私储蓄卡
        navigationParams?.putString("ACCOUNTNO", ChoiceDialog.getCurrentType())
        NavigationManager.openXModifyCard(this,navigationParams)
    }


}

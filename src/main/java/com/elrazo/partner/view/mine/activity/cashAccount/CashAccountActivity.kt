/*
 * Shows a user's withdrawal accounts as two rows, Zfb and YHC, and lets them bind or change an
 * account. Each row switches between an unbound entry view and a bound view with a masked account
 * number. Loading starts with presenter.requestUpdatePhone() in initData, and it runs again after
 * the draw-type list arrives and on a refresh event. The presenter's callbacks set the row
 * visibilities and, for the YHC row, the verified and changeable flags that onClick reads to
 * decide what a tap on mReplaceYHC does. When there are no bound accounts, an empty state offers
 * to dial the service phone taken from the intent extras.
 */
package com.elrazo.partner.view.mine.activity.cashAccount

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawTypeListResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataPhoneResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.widgets.CommonDialogFragment
import com.kennyc.view.MultiStateView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.mine_activity_cash_account.*

class CashAccountActivity : BackBaseActivity<CashAccountContract.View, CashAccountPresenter>(),CashAccountContract.View,
    View.OnClickListener, ChoiceDialog.ChooseItemListener{

    // Set from the bind-card status. While it is false, tapping mReplaceYHC only shows a notice
    // that the card is under review.
    private var verified: Boolean = false
    // This flag only matters once verified is true. Status "5" sets it to false, so a tap on
    // mReplaceYHC then does nothing.
    private var changeable: Boolean = true

    /**
     * service phone
     */
    private var servicePhone: String? = null

    /**
     * real name
     */
    private var realName: String? = null

    //------------------Setup the page-----------------------

    override fun initState() {
        super.initState()
        setActionBarTitle("提现账户")
        // The value stays null if the extra is missing, and dialServicePhone guards against that.
        servicePhone = intentExtras?.getString("MINE_SERVICE_PHONE")
    }

    override val layoutId: Int get() {
        return R.layout.mine_activity_cash_account
    }

    override fun useEventBus(): Boolean {
        // Event bus registration is needed so that onEventReceived receives the refresh event.
        return true
    }

    override fun createPresenter(): CashAccountPresenter? {
       return CashAccountPresenter()
    }

    /**
     * Initialize the data
     * */
    override fun initData() {
        super.initData()

        mZFB.setOnClickListener(this)

        mYHC.setOnClickListener(this)

        mReplaceZFB.setOnClickListener(this)

        mReplaceYHC.setOnClickListener(this)

        presenter?.requestUpdatePhone()
    }
    /**
     * view change
     * **/
    private fun setYhcVisibility(yhcVisibility:Int,bindYhcVisibility:Int){
        mYHC.visibility = yhcVisibility
        mBindYHC.visibility = bindYhcVisibility
    }
    private fun setZfbVisibility(zfbVisibility:Int,bindZfbVisibility:Int){
        mZFB.visibility = zfbVisibility
        mBindZFB.visibility = bindZfbVisibility
    }

    /**
     * Show the unbound account view, whose button dials the service phone
     */
    private fun showUnbindAccountView() {
        val emptyDrawTypeView = LayoutInflater.from(this)
            .inflate(R.layout.mine_activity_draw_layout_unbind_account, null, false)
        // The layout is inflated without a parent and registered as the EMPTY state before the
        // state is switched, so showEmpty displays this layout.
        mMSV.setViewForState(emptyDrawTypeView, MultiStateView.ViewState.EMPTY, true)
        MultiStateUtils.showEmpty(mMSV)
        emptyDrawTypeView.findViewById<TextView>(2131231177).setOnClickListener {
            dialServicePhone()
        }
    }


    //------------------------Callback------------------------

    override fun onChangePhone() {
        showToast("敬请期待")
    }


    override fun showUpdatePhoneSuccess(info: UpdateSprataPhoneResponse.UpdateSprataPhoneInfo) {

        // The source, title and URL from the response must be in navigationParams before the web
        // view opens, because they are what the web view receives.
        navigationParams?.putString("View_Source", "change")

        navigationParams?.putString("web_title", "修改手机号")

        navigationParams?.putString("web_url", info.url)

        NavigationManager.openWebView(this, navigationParams)
    }

    override fun showUpdatePhoneFailure(info: UpdateSprataPhoneResponse.UpdateSprataPhoneInfo) {
        showToast(info.msg)
    }

    override fun showBindCardSuccess(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        // A null or empty list is treated as having no accounts and shows the unbind empty view.
        // Otherwise each entry updates its row in list order, so a later entry of the same type
        // overwrites an earlier one.
        if (!info.resultList.isNullOrEmpty()) {

            for (m in 0 until info.resultList.size) {

                // Type "1" drives the YHC row and type "3" drives the Zfb row; entries of any
                // other type are ignored.
                when (info.resultList[m].type) {

                    // --------------档位是否绑定银行卡--------------
                    "1" -> {

                        when (info.resultList[m].status) {

                            // ----------------审核中----------------
                            "1" -> {
                                // This status leaves changeable as it was; only verified=false
                                // matters here, because it routes the tap to the review notice.
                                setYhcVisibility(8,0)
                                mYHCTV.text =StringUtils.maskIdCard(info.resultList[m].accountNo)
                                verified = false
                            }
                            // ----------------需补全信息----------------
                            "5" -> {
                                setYhcVisibility(8,0)
                                // This label is never reset by the other statuses, so it stays if
                                // a later refresh reports a different status.
                                mReplaceYHC.text = "补全信息"
                                verified = true
                                changeable = false
                                mYHCTV.text =StringUtils.maskIdCard(info.resultList[m].accountNo)
                            }
                            "0" -> {
                                // A status "0" entry without an account number shows the entry
                                // view. With a number, both flags become true, so tapping
                                // mReplaceYHC opens the ChoiceDialog.
                                if (info.resultList[m].accountNo.isNullOrBlank()) {
                                    setYhcVisibility(0,8)

                                } else {
                                    verified = true
                                    changeable = true
                                    setYhcVisibility(8,0)
                                    mYHCTV.text =StringUtils.maskIdCard(info.resultList[m].accountNo)
                                }
                            }
                            else -> {
                                // Any other status shows the entry view and leaves both flags as
                                // they were.
                                setYhcVisibility(0,8)
                            }
                        }

                    }

                    // --------------档位是否绑定支付宝--------------
                    "3" -> {
                        if (info.resultList[m].accountNo.isNullOrBlank()) {
                            setZfbVisibility(0,8)

                        } else {
                            setZfbVisibility(8,0)
                            // The regex hides four digits after the first three of an 11-digit
                            // run, for example "13812345678" becomes "138****5678"; a value with
                            // no such run is shown unchanged.
                            mZFBTV.text ="${info.resultList[m].accountNo.replace(
                                "(\\d{3})\\d{4}(\\d{4})".toRegex(),
                                "$1****$2"
                            )}"
                        }

                    }
                }

            }
        } else {
            showUnbindAccountView()
        }

    }

    override fun showBindCardFailure(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo) {
        // On failure both rows fall back to their unbound entry views.
        onEmptyData()
    }

    override fun showDrawTypeError(msg: String?) {
        showToast(msg)
    }


    /**
     * 获取档位列表
     * */
    override fun showDrawTypeSuccess(info: OfficeDrawTypeListResponse.OfficeDrawTypeListInfo) {

        // A null or empty list hides both rows completely, entry and bound view alike.
        if (!info.resultList.isNullOrEmpty()) {
            // A row shows whenever any entry supports it.
            if (info.resultList.any { entry -> entry.name == "支付宝" }) {//支持支付宝
                setZfbVisibility(0,8)
            } else {
                setZfbVisibility(8,8)
            }

            if (info.resultList.any { entry -> entry.name == "银行卡" }) {//支持银行卡
                setYhcVisibility(0,8)
            } else {
                setYhcVisibility(8,8)
            }

        } else {
            setZfbVisibility(8,8)
            setYhcVisibility(8,8)
        }
        // Requesting again here means the later account callbacks can overwrite the visibilities
        // set just above.
        presenter?.requestUpdatePhone()
    }

    override fun showAccountInfoSuccess(info: OfficeAccountInfoResponse.OfficeAccountInfo) {

        realName = info.realName

        // Initialize the data
        if (!info.accountlList.isNullOrEmpty()) {
            // The last account entry wins for both rows.
            for (m in 0 until info.accountlList.size) {

                //--------------ZFB info---------------
                if (info.accountlList[m].aliAccount.isNullOrBlank()) {
                    mBindZFB.visibility = View.GONE
                    mZFB.visibility = View.VISIBLE
                } else {
                    mZFB.visibility = View.GONE
                    mBindZFB.visibility = View.VISIBLE
                    // The !! cannot throw here, because isNullOrBlank has just returned false; the
                    // masking is the same as in showBindCardSuccess.
                    mZFBTV.text =  "${info.accountlList[m].aliAccount!!.replace(
                        "(\\d{3})\\d{4}(\\d{4})".toRegex(),
                        "$1****$2"
                    )}"
                }

                //--------------YHC info---------------
                if (info.accountlList[m].accountNo.isNullOrBlank()) {
                    mBindYHC.visibility = View.GONE

                    mYHC.visibility = View.VISIBLE
                } else {
                    mYHC.visibility = View.GONE

                    mBindYHC.visibility = View.VISIBLE
                    mYHCTV.text = StringUtils.maskIdCard(info.accountlList[m].accountNo)
                }

            }
        } else {
            // A null or empty account list shows both unbound entries.
            onEmptyData()
        }

    }

    override fun onEmptyData() {
        // The base empty handling runs first, and then both rows show their unbound entry views.
        super.onEmptyData()
        //ali
        setZfbVisibility(0,8)
        //card
        setYhcVisibility(0,8)
    }

    /** 索取认证信息失败回调 */
    override fun showAccountInfoError(msg: String?) {
        showToast(msg)
    }



    /**
     * 请求事件
     */
    override fun onEventReceived(baseEvent: BaseEvent) {

        // The cast assumes that events with code 1000009 are CashAccountEvent; because of the
        // short-circuit &&, events with other codes are never cast.
        if (baseEvent.code == 1000009 && (baseEvent as CashAccountEvent).isRefresh) {
            presenter?.requestUpdatePhone()
        }

    }


    /**
     * Response event
     * */
    override fun onClick(view: View?) {
        // mZFB and mReplaceZFB both open the Zfb binding screen, while mYHC opens ID verification
        // rather than a binding screen.
        when (view!!.id) {
            R.id.mReplaceZFB -> {
                NavigationManager.openBindZfb(this, navigationParams)
            }

            R.id.mZFB -> {
                NavigationManager.openBindZfb(this, navigationParams)
            }

            R.id.mYHC -> {
                NavigationManager.openIDVerify(this, navigationParams)
            }
            R.id.mReplaceYHC -> {

                // Verified and changeable opens the ChoiceDialog with "1"; verified but not
                // changeable does nothing; not verified shows the review notice.
                if (verified) {
                    if (changeable) {
                        ChoiceDialog.show(this, "1", this)
                    }
                } else {
                    CommonDialogFragment.CommonDialogBuilder()
                        .withMessage("卡片正在审核中，暂时无法操作，请您耐心等待~")
                        .withTitle("温馨提示")
                        .setConfirmBtn("我知道了") {
                            // Confirming the notice closes the whole activity, not just the
                            // dialog.
                            finish()
                        }.withAutoDismiss(true)
                        .build()
                        .show(supportFragmentManager, "test")
                }
            }
        }
    }
    /**
     * 档位弹出框选项卡点击回调
     * **/
    override fun onChangeCard() {
        // The ChoiceDialog opened in onClick calls back here through ChooseItemListener.
        NavigationManager.openModifyCard(this,navigationParams)
    }



    /**
     * Call the api system dialer to hand over the permission application
     */
    private fun dialServicePhone() {
        if (servicePhone.isNullOrBlank()) {
            showToast("电话号码为空请稍后尝试")
        } else {
            // The dialer opens only after the CALL_PHONE permission is granted; a denial ends the
            // flow silently.
            RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$servicePhone")))
                    }
                }
        }
    }
}

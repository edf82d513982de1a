/*
 * Entry screen for merchant onboarding. It lists onboarding channels from ReportPresenter. Tapping
 * a row's merchant area or small-merchant area opens the matching basic-info form, passing the
 * channel code. Draft onboarding records saved locally with LitePal are deleted when the screen
 * opens and again when it exits. That way each visit starts from empty tables.
 */
package com.elrazo.partner.view.report.activity.report

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.pos.MerchantChannelInfoResponse
import com.elrazo.partner.model.data.report.business.BusinessMerchantAccount
import com.elrazo.partner.model.data.report.business.BusinessMerchantBasic
import com.elrazo.partner.model.data.report.business.BusinessMerchantProduct
import com.elrazo.partner.model.data.report.micro.MicroMerchantAccount
import com.elrazo.partner.model.data.report.micro.MicroMerchantBasic
import com.elrazo.partner.model.data.report.micro.MicroMerchantProduct
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.report.adapter.ReportAdapter
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.report_activity_report.*
import org.litepal.LitePal
import per.goweii.actionbarex.common.OnActionBarChildClickListener

class ReportActivity : BackBaseActivity<ReportContract.View, ReportPresenter>(),
    ReportContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in initRecyclerView; null before initViews.
     */
    private var reportAdapter: ReportAdapter? = null

    //退出页面时是否弹出确认框
    private var showExitConfirm: Boolean = false

    /**
     * Child-click is used, not item click, because each row has two separate tap targets.
     */
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        reportAdapter = ReportAdapter()
        mRV.setIAdapter(reportAdapter)
        reportAdapter?.onItemChildClickListener = this
    }

    /**
     * 删除入网信息数据
     */
    private fun clearLocalData() {
        // Deletes every row of all six draft tables, micro and business, not just the current
        // merchant's.
        LitePal.deleteAll(MicroMerchantBasic::class.java)
        LitePal.deleteAll(MicroMerchantProduct::class.java)
        LitePal.deleteAll(MicroMerchantAccount::class.java)
        LitePal.deleteAll(BusinessMerchantBasic::class.java)
        LitePal.deleteAll(BusinessMerchantProduct::class.java)
        LitePal.deleteAll(BusinessMerchantAccount::class.java)
    }


    override fun createPresenter(): ReportPresenter? {
        return ReportPresenter()
    }

    /**
     * Minimum gap in ms between accepted taps. Example: taps at 5000 and 5600 ms let only the
     * first through; a tap at 6000 is accepted.
     */
    private val clickInterval2 = 1000
    private var lastClickTime4: Long = 0

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val time = System.currentTimeMillis()
        if (time - lastClickTime4 >= clickInterval2) {
            // 减去 IRecyclerView 的头部偏移
            val item = adapter?.getItem(position - 2) as MerchantChannelInfoResponse.MerchantChannelInfoVoList
            // Only accepted taps update the timestamp, so ignored taps do not extend the wait.
            lastClickTime4 = time
            when (view?.id) {

                // Both branches write the channel code into the shared navigationParams before
                // opening the form.
                R.id.llMer -> {
                    navigationParams?.putString("merChannelCode", item.code)
                    NavigationManager.openBasiceBusiness(this, navigationParams)
                }
                R.id.llSmall -> {
                    navigationParams?.putString("merChannelCode", item.code)
                    NavigationManager.openBasice(this, navigationParams)
                }
            }
        }

    }

    override fun showError(msg: String?) {
    }

    /**
     * Uses the HOME_TITLE extra as the title when it is non-blank, and falls back to the default
     * title otherwise.
     */
    override fun initViews() {
        super.initViews()
        val homeTitle = intentExtras?.getString("HOME_TITLE")
        if (homeTitle.isNullOrBlank()) setActionBarTitle("商户入网")
        else setActionBarTitle(homeTitle)
        // Clearing runs before loading channels, so the forms opened from this list start with
        // empty draft tables.
        initRecyclerView()
        //删除入网信息数据
        clearLocalData()
        //商户入网渠道信息
        presenter?.loadChannelInfo()
    }

    /**
     * Turns off pull-to-refresh and load-more, so the channel list is loaded only once per visit.
     */
    override fun initData() {
        super.initData()
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)

        // The action bar's back icon goes through onBackPressed, so it follows the same exit rule
        // as the system back key.
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
    }

    /**
     * Replaces the whole list with the server's channels.
     */
    override fun showChannelInfo(info: MerchantChannelInfoResponse.MerchantChannelInfo) {
        reportAdapter?.setNewData(info.merchantChannelInfoVoList)
        reportAdapter?.notifyDataSetChanged()
    }

    override val layoutId: Int get() {
        return R.layout.report_activity_report
    }

    //清除入网数据并退出
    private fun saveAndExit() {
        // Clears drafts before finish so the next visit starts empty.
        clearLocalData()
        finish()
    }


    /**
     * When showExitConfirm is set, a dialog asks first. Its "放弃" button clears the drafts and
     * exits, while "取消" only dismisses the dialog. Otherwise the screen clears and exits at once.
     */
    override fun onBackPressed() {
        if (showExitConfirm) {

            CommonDialogFragment.CommonDialogBuilder()
                .withMessage("如放弃本次入网，商户信息将重新录入")
                .withTitle("温馨提示")
                .setCancelBtn("放弃") {
                    saveAndExit()
                }
                .setConfirmBtn("取消") {
                }
                .withAutoDismiss(true)
                .build()
                .show(supportFragmentManager, "test")
        } else {
            saveAndExit()
        }
    }


}

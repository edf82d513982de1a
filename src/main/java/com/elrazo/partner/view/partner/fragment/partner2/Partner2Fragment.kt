/*
 * Partner statistics screen: it labels its two counters by the stored login type, opens share,
 * material and partner-management screens on clicks, and shows the mine and team partner counts
 * delivered by the presenter. The counts load in a chain: the mine request starts in initListeners
 * or refreshData, and its success or error callback then asks for the team count, so the two
 * requests run one after another rather than together. Failures of either request are shown
 * through showErrorMessage.
 */
package com.elrazo.partner.view.partner.fragment.partner2

import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.statistical.AllStatisticsResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import kotlinx.android.synthetic.main.statistical_fragment_partner_new_style.*

class Partner2Fragment : BaseFragment<Partner2Contract.View, Partner2Presenter>(),
    Partner2Contract.View {

    override fun getLayoutId() = R.layout.statistical_fragment_partner_new_style

    override fun createPresenter(): Partner2Presenter? = Partner2Presenter()

    // Restarts the same chain as the first load: the mine count first, then the team count from
    // its callback.
    fun refreshData() {
        presenter?.loadOfficeList(true)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }

    override fun initData() {
        super.initData()
        initImmersionBar()
        val type = SPUtils.getString("LOGIN_TYPE")
        // Login types other than "0" and "1" leave both labels as the layout sets them.
        when (type) {
            "0" -> {
                mTeamTV.text = "团队伙伴"
                mMineTV.text = "直属伙伴"
            }
            "1" -> {
                mTeamTV.text = "我的服务商"
                mMineTV.text = "我的团队"
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        mMinePartner.setOnClickListener(this)
        mTeamPartner.setOnClickListener(this)
        mShareUrl.setOnClickListener(this)
        mShareMaterial.setOnClickListener(this)
        mShareCopywriting.setOnClickListener(this)
        // Only the mine request starts here. The team request follows in showMinePartnerCount or
        // showMinePartnerError.
        presenter?.loadOfficeList(true)//首次进入加载伙伴
        // Login type "1" gets the alternate share and material icons; any other value gets the
        // default ones.
        if (SPUtils.getString("LOGIN_TYPE") == "1") {
            iv.setBackgroundResource(R.drawable.statistical_icon_share1)
            iv2.setBackgroundResource(R.drawable.statistical_icon_material1)
        } else {
            iv.setBackgroundResource(R.drawable.statistical_icon_share)
            iv2.setBackgroundResource(R.drawable.statistical_icon_material)
        }
    }

    override fun onViewClick(v: android.view.View) {
        when (v.id) {
            R.id.mShareMaterial -> {
                NavigationManager.openMaterialShare(activity, extraBundle)
            }
            R.id.mShareCopywriting -> {
                NavigationManager.openShareCopywriting(activity, extraBundle)
            }
            R.id.mShareUrl ->{
                NavigationManager.openMaterial(activity, extraBundle)
            }
            //点击跳转到伙伴管理
            R.id.mMinePartner -> {
                // These keys are written into the shared extraBundle, so they stay in it for any
                // later navigation that passes the same bundle; a null bundle skips them and the
                // screen opens without them.
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_PARTNER", "MINE")
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE", "0")
                NavigationManager.openHbgl(activity, extraBundle)
            }
            else -> {
            }
        }
    }

    // Team count callback, the last step of the chain; it shows totalCount as text.
    override fun showTeamPartnerCount(info: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo) {
        mTeamPartnerNum.text = info.totalCount.toString()
    }

    override fun showStatistics(info: AllStatisticsResponse.AllStatisticsInfo) {
    }

    override fun showMinePartnerCount(info: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo) {
        mMinePartnerNum.text = info.totalCount.toString()
        //更新完伙伴数量后 请求团队伙伴数量
        presenter?.loadOfficeList(false)
    }


    override fun showStatisticsError(msg: String) {
        showErrorMessage(msg)
    }

    // Reports a failed team request; unlike showMinePartnerError it starts no further request.
    override fun showPartnerError(msg: String?) {
        showErrorMessage(msg)
    }

    override fun showMinePartnerError(msg: String?) {
        showErrorMessage(msg)
        //更新伙伴数量失败也请求团队伙伴数量
        presenter?.loadOfficeList(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

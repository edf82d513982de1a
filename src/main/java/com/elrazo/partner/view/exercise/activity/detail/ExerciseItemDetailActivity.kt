/*
 * Shows one activity's detail. initState reads the list item passed in the intent, and initViews
 * builds the recycler with a header, fills that header from the item, then asks the presenter to
 * load the detail. The presenter reads the code through getActiveCode and answers through
 * showDetail, which writes the business name and fills the banner with every image URL in the
 * result. activeItem must be set before loadDetail runs, and the header views must be bound before
 * fillHeaderData writes to them.
 */
package com.elrazo.partner.view.exercise.activity.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDetailResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.view.exercise.adapter.ExerciseItemDetailAdapter
import com.stx.xhb.xbanner.XBanner
import kotlinx.android.synthetic.main.exercise_activity_exercise_detail.*

class ExerciseItemDetailActivity : BackBaseActivity<ExerciseItemDetailContract.View, ExerciseItemDetailPresenter>(),
        ExerciseItemDetailContract.View {
    // Item passed from the list screen. It is the source of the header fields and of the code sent
    // with the detail request.
    private var activeItem: ActiveListResponse.ActivateItemInfo? = null
    private var adapter: ExerciseItemDetailAdapter? = null
    private var activeCode: String? = null
    // Stays null until showDetail runs, so the first fillHeaderData writes nothing useful into
    // businessView and showDetail overwrites it later.
    private var busName: String? = null
    private var banner: XBanner? = null
    // Each header view is null until bindHeaderViews runs, and the ?. writes made before then do
    // nothing.
    private var activeNameView: TextView? = null
    private var dateView: TextView? = null
    private var settleTypeView: TextView? = null
    private var businessView: TextView? = null
    private var ruleView: TextView? = null
    private var remarksLayout: LinearLayout? = null
    // Only ever appended to. loadBanner indexes it by page position, so its order must match the
    // list given to setBannerData.
    private val bannerList=ArrayList<BannerInfoUrl>()

    override val layoutId: Int get() = R.layout.exercise_activity_exercise_detail
    override fun createPresenter() = ExerciseItemDetailPresenter()
    override fun getActiveCode(): String? = activeItem!!.activeCode
    override fun initState() {
        super.initState()
        setActionBarTitle("活动详情")
        // The key must match the one ExerciseListActivity uses when it puts the item.
        activeItem= intentExtras?.getSerializable("EXERCISE_ACTIVITY_ITEM") as ActiveListResponse.ActivateItemInfo
    }

    override fun initViews() {
        super.initViews()
        setupRecyclerView()
        fillHeaderData()
       // Called after fillHeaderData, so the header shows the item's own fields while the request
       // runs.
       presenter?.loadDetail(true)
    }

    override fun initData() {
        super.initData()
        // The detail has a single page, so pull-refresh and load-more are turned off.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
    }

    private fun setupRecyclerView() {
        val headerView = LayoutInflater.from(this).inflate(
                R.layout.exercise_layout_header_view_xq, null, false)
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.addHeaderView(headerView) // add header
        // Must run before fillHeaderData, or every header field is still null and its write is
        // dropped.
        bindHeaderViews(headerView)
        //adapter
        adapter = ExerciseItemDetailAdapter()
        mRV.setIAdapter(adapter)
    }

    private fun bindHeaderViews(headerView: View?) {
        headerView?.let {
            banner = it.findViewById(R.id.mBanner)
            activeNameView = it.findViewById(R.id.mActiveName)
            dateView = it.findViewById(R.id.mDate)
            settleTypeView = it.findViewById(R.id.mSettleType)
            businessView = it.findViewById(R.id.mBusiness)
            ruleView = it.findViewById(R.id.mRule)
            remarksLayout = it.findViewById(R.id.mRemarksLayout)
        }
    }

    private fun fillHeaderData() {
        activeNameView?.text=activeItem?.activeName
        // Nullable fields print as "null" in the template, so a missing end gives "begin~null".
        dateView?.text="${activeItem?.beginDate}~${activeItem?.endDate}"
        businessView?.text=busName
        settleTypeView?.text=activeItem?.settleType

        // Null or blank remarks hide the whole remarks block. ruleView still receives the text.
        if (activeItem?.remarks.isNullOrBlank()) {
            remarksLayout?.visibility = View.GONE
        } else {
            remarksLayout?.visibility = View.VISIBLE
        }
        ruleView?.text=activeItem?.remarks
    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    override fun showDetail(info: ActiveDetailResponse.ActivateDetailInfo) {
            // An empty result list leaves the banner and business name as they are and only clears
            // the adapter.
            if (info.resultList.isNotEmpty()) {
                // The business name comes from the first entry only.
                busName = info.resultList[0].busName
                businessView?.text = busName
                for (i in info.resultList.indices) {
                    // Entries with no URLs are skipped. Every URL of the others becomes one banner
                    // page, so entries with 2, 0 and 1 URLs give 3 pages in that order.
                    if (info.resultList[i].activeListURL.isEmpty()) continue
                    for (p in info.resultList[i].activeListURL.indices) {
                        val bannerInfo =
                                BannerMouldResponse.BannerInfo(info.resultList[i].activeListURL[p], "", "", "", "", "")
                        bannerList.add(BannerInfoUrl(bannerInfo))
                    }
                }
            //设置数据源
            banner!!.setBannerData(R.layout.home_layout_banner_item_2, bannerList)
            banner!!.loadImage(object : XBanner.XBannerAdapter {
                override fun loadBanner(banner: XBanner, model: Any, view: View, position: Int) {
                    val sdv = view.findViewById<SimpleDraweeView>(R.id.mIVBanner)
                    // A null image URL is passed on as an empty string.
                    FrescoUtils.loadImage(this@ExerciseItemDetailActivity.bannerList[position].xBannerUrl.img ?: "", sdv)
                }
            })

        } else {

            adapter!!.setNewData(null)
        }
        // Stored on both branches, whether or not rows came back.
        activeCode=info.activeCode
    }

    // Required by the contract. It leaves the screen unchanged.
    override fun showEmpty() {

    }
}

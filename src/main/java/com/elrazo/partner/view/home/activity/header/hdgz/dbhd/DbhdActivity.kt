/*
 * Shows the detail of one activity item passed in the intent extras: a recycler whose header holds
 * a banner plus name, time and settle-type text, and whose rows come from DbhdAdapter. initState
 * reads the item and source from the extras, and initViews builds the header, fills its text from
 * that item and asks the presenter to load. The presenter reads the code back through
 * getActiveCode, and the answer returns through showActiveDetail, which fills the adapter and the
 * banner. The two bottom buttons open other screens, passing the item's active code or product
 * code.
 */
package com.elrazo.partner.view.home.activity.header.hdgz.dbhd

import android.view.LayoutInflater
import android.view.View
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
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.DbhdAdapter
import com.stx.xhb.xbanner.XBanner
import kotlinx.android.synthetic.main.home_activity_dbhd.*

class DbhdActivity : BackBaseActivity<DbhdContract.View, DbhdPresenter>(), DbhdContract.View {
    override fun createPresenter(): DbhdPresenter? {
        return DbhdPresenter()
    }

    // Banner entries built from the image URLs of every result; the banner's image loader indexes
    // this same list by position, so it must match the data given to setBannerData.
    private val bannerList = ArrayList<BannerInfoUrl>()

    private var adapter: DbhdAdapter? = null
    private var banner: XBanner? = null
    private var activeNameView: TextView? = null
    private var activeTimeView: TextView? = null
    private var settleTypeView: TextView? = null
    private var source: String? = null
    private var activeInfo: ActiveListResponse.ActivateItemInfo? = null


    // The header is inflated without a parent and added before the adapter is set, and its child
    // views are cached so that later updates reach the header.
    private fun initRecyclerView() {

        val headerView = LayoutInflater.from(this).inflate(R.layout.home_layout_header_view_xq, null, false)

        mRV.layoutManager = LinearLayoutManager(this)
        mRV.addHeaderView(headerView)
        bindHeaderViews(headerView)

        adapter = DbhdAdapter()
        mRV.setIAdapter(adapter)
    }

    private fun bindHeaderViews(headerView: View?) {
        if (headerView != null) {
            banner = headerView?.findViewById(R.id.mBanner)
            activeNameView = headerView?.findViewById(R.id.mActiveName)
            activeTimeView = headerView?.findViewById(R.id.mActiveTime)
            settleTypeView = headerView?.findViewById(R.id.mSettleType)
        }
    }

    // The time line joins begin and end with "~", so "A" and "B" show as "A~B"; a null part prints
    // as "null".
    private fun bindActiveInfo(){
        activeNameView?.text = activeInfo?.activeName
        activeTimeView?.text = activeInfo?.beginDate +"~"+activeInfo?.endDate
        settleTypeView?.text = activeInfo?.settleType
    }


    // Called by the presenter while building the request; throws if activeInfo was never set.
    override fun getActiveCode(): String? {
        return activeInfo!!.activeCode
    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    // Views are built and filled before loadData, so the presenter's reply finds the adapter and
    // header ready; true requests the loading indicator.
    override fun initViews() {
        super.initViews()
        initRecyclerView()
        bindActiveInfo()
        presenter?.loadData(true)
    }

    // Each result that has detail URLs replaces the adapter data, and one without clears it, so
    // the last result decides the rows. Image URLs from all results are appended to bannerList
    // with the other BannerInfo fields empty. An empty result list clears the rows and leaves the
    // banner as it was.
    override fun showActiveDetail(info: ActiveDetailResponse.ActivateDetailInfo) {
        if (info.resultList.isNotEmpty()) {

            for (i in 0 until info.resultList.size) {

                if (info.resultList.get(i).activeListdetailURL.isNotEmpty()){
                    adapter!!.setNewData(info.resultList.get(i).activeListdetailURL)
                }else adapter!!.setNewData(null)



                if (info.resultList.get(i).activeListURL.isNotEmpty()){
                    for (n in 0 until info.resultList.get(i).activeListURL.size) {

                        bannerList.add(BannerInfoUrl(BannerMouldResponse.BannerInfo(info.resultList.get(i).activeListURL.get(n),"","","","","")))

                    }

                }



            }

            banner!!.setBannerData(R.layout.home_layout_banner_item_2, bannerList)
            // Runs for each banner page and loads the URL at that position, using an empty string
            // when img is null.
            banner!!.loadImage { _, _, view, position ->
                val imageView = view.findViewById<View>(R.id.mIvImg) as SimpleDraweeView
                FrescoUtils.loadImage(bannerList[position].xBannerUrl.img ?: "", imageView)
            }

        } else adapter!!.setNewData(null)
    }

    // Refresh and load-more are turned off, and both buttons send their clicks to onMultiClick.
    override fun initData() {
        super.initData()
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        mBuy.setOnClickListener(this)
        mAward.setOnClickListener(this)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("活动查询")
        // source "seek" hides the bottom bar; INVISIBLE keeps the space it takes in the layout.
        activeInfo = intentExtras?.getSerializable("Hdcx_DBHD") as ActiveListResponse.ActivateItemInfo
        source = intentExtras?.getString("Active_SOURCE")
        if (source == "seek") {
            mBottomLL.visibility = View.INVISIBLE
        }
    }

    // Both branches put their code into the shared navigationParams before opening the next
    // screen.
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAward -> {
                navigationParams?.putString("Dbhd_ACTIVE_CODE", activeInfo!!.activeCode)
                NavigationManager.openDbjd(this, navigationParams)
            }
            R.id.mBuy -> {/*商品编号*/
                navigationParams?.putString("Goods_PRODUCT_CODE", activeInfo?.productCode)
                NavigationManager.openSpxq(this, navigationParams)
            }
        }

    }


    override val layoutId: Int
        get() = R.layout.home_activity_dbhd


}

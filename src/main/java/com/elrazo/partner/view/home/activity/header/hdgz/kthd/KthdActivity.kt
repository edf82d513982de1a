/*
 * Shows the detail of one activity item passed in the intent extras. initState reads the item and
 * a source flag, then initViews builds the list with a header, fills the header from the item and
 * asks the presenter to load the detail. The presenter answers through showDetail, which fills the
 * adapter and banner and keeps the detail's activeCode for the buy button. Clicks send either code
 * on to the ranking, merchandise or Ktjd screens. bindActiveInfo and getActiveCode rely on
 * activeItem having been set in initState.
 */
package com.elrazo.partner.view.home.activity.header.hdgz.kthd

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
import com.elrazo.partner.view.home.adapter.KthdAdapter
import com.stx.xhb.xbanner.XBanner

import kotlinx.android.synthetic.main.home_activity_kthd.*

class KthdActivity : BackBaseActivity<KthdContract.View, KthdPresenter>(), KthdContract.View {

    // Created in initRecyclerView; showDetail feeds it each result's detail URLs, or null.
    private var adapter: KthdAdapter?=null
    // This field and the three TextViews below stay null until initHeaderViews finds them in the
    // header layout.
    private var banner: XBanner?=null
    private var nameTV : TextView ?= null
    private var dateTV :TextView ?= null
    private var settleTypeTV :TextView ?= null
    // When this is "seek", initState hides the bottom bar.
    private var source : String?=null
    // Comes from the detail response, so it stays null until showDetail has run; only mBuy sends
    // it on.
    private var activeCode :String ?=null
    /**
     * [ActiveListResponse.ActivateItemInfo]
     */
    private var activeItem:ActiveListResponse.ActivateItemInfo? = null

    // The header is inflated without a parent and added to mRV, and its views are then looked up
    // so that bindActiveInfo and showDetail can fill them.
    private fun initRecyclerView(){
        val header = LayoutInflater.from(this).inflate(R.layout.home_layout_header_view_xq,null, false)
        mRV.setLayoutManager(LinearLayoutManager(this))
        mRV.addHeaderView(header)
        initHeaderViews(header)
        adapter = KthdAdapter()
        mRV.setIAdapter(adapter)
    }


    private fun initHeaderViews(headerView: View?){
        headerView?.let {
            banner = it.findViewById<XBanner>(R.id.mBanner)
            nameTV = it.findViewById<TextView>(R.id.mName)
            dateTV = it.findViewById<TextView>(R.id.mActivityDate)
            settleTypeTV = it.findViewById<TextView>(R.id.mSettleType)
        }
    }
    private fun bindActiveInfo() {
        val item = this.activeItem
        nameTV?.text = item?.activeName
        // Shows the range as "A~B"; a null item or date prints as "null" inside the template.
        dateTV?.text = "${item?.beginDate}~${item?.endDate}"
        settleTypeTV?.text = item?.settleType
    }
    override fun createPresenter(): KthdPresenter {
        return KthdPresenter()
    }

    // Supplies the presenter's activeCode request parameter and requires activeItem to be set.
    override fun getActiveCode(): String? {
        return activeItem!!.activeCode
    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        bindActiveInfo()

        // The true flag is passed on to the presenter's request as isRefresh.
        presenter?.loadData(true)
    }


    // The loadImage callback reads this same list by position, so it must match what setBannerData
    // was given.
    private val bannerList = ArrayList<BannerInfoUrl>()
    override fun showDetail(info: ActiveDetailResponse.ActivateDetailInfo) {
        if (info.resultList.isNotEmpty()) {
            for (list in 0..(info.resultList.size-1)){
                // Each result entry calls setNewData exactly once, with null when it has no detail URLs.
                if (info.resultList[list].activeListdetailURL.isNotEmpty()){
                    adapter!!.setNewData(info.resultList[list].activeListdetailURL)
                }else{
                    adapter!!.setNewData(null)
                }
                if(info.resultList[list].activeListURL.isNotEmpty()){
                    // Each URL becomes one banner page with five empty fields; for example,
                    // entries holding 2 and 3 URLs add 5 pages.
                    val sizes=info.resultList[list].activeListURL.size
                    for (url in 0..(sizes-1)){
                       val banner= BannerInfoUrl(BannerMouldResponse.BannerInfo(info.resultList[list].activeListURL[url], "", "", "", "", ""))
                        bannerList!!.add(banner)
                    }
                }
            }
            // This runs after the loop, so the banner receives the URLs from every entry.
            banner!!.setBannerData(R.layout.home_layout_banner_item_2,bannerList)
            banner!!.loadImage { banner, item, view, position ->
                val imageView = view.findViewById<SimpleDraweeView>(R.id.image)
                val bannerInfo=bannerList[position]
                // A null image falls back to an empty string before Fresco loads it.
                val img = bannerInfo.xBannerUrl.img ?: ""
                FrescoUtils.loadImage(img, imageView)
            }
    } else {
            // With no results the list is cleared and the banner is left as it was.
            adapter!!.setNewData(null)
        }


        // Only activeType "5" shows the center text and ranking button; every other value, null
        // included, hides both.
        if(info.activeType=="5"){
            mCenterTV.visibility= View.VISIBLE
            mRanking.visibility= View.VISIBLE
        }else{
            mCenterTV.visibility= View.GONE
            mRanking.visibility= View.GONE
        }

        activeCode = info.activeCode


    }

    override fun initData() {
        super.initData()
        // Refresh and load-more are off because the presenter always asks for page 1.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)

        // These are the ids that onMultiClick handles.
        mBuy.setOnClickListener(this)
        mRanking.setOnClickListener(this)
        mBottomLL.setOnClickListener(this)
    }


    override fun initState() {
        super.initState()

        setActionBarTitle("活动查询")
        // The extra under this key is required; the non-null cast fails when it is absent.
        activeItem=this.intentExtras?.getSerializable("Hdcx_KTHD") as ActiveListResponse.ActivateItemInfo
        source=this.intentExtras?.getString("Active_SOURCE")
        if (source=="seek"){
            // INVISIBLE hides the bar but keeps its space in the layout.
            mBottomLL.visibility=View.INVISIBLE
        }

    }

    override val layoutId: Int
        get() = R.layout.home_activity_kthd

    override fun onRelease() {

    }

    // The bundle keys must match what each target screen reads: ranking and Ktjd use
    // "Kthd_ACTIVE_CODE" from activeItem, and merchandise uses "KTHD_ACTIVATE_CODE" from the detail
    // response.
    override fun onMultiClick(v: View) {
        when(v.id){
            R.id.mRanking -> {
                navigationParams?.putString("Kthd_ACTIVE_CODE", activeItem!!.activeCode)
                NavigationManager.openRanking(this, navigationParams)
            }
            R.id.mBuy -> {
                navigationParams?.putString("KTHD_ACTIVATE_CODE", activeCode)
                NavigationManager.openMerchandise(this, navigationParams)
            }
            R.id.mBottomLL -> {
                navigationParams?.putString("Kthd_ACTIVE_CODE", activeItem!!.activeCode)
                NavigationManager.openKtjd(this, navigationParams)
            }
        }
    }
}

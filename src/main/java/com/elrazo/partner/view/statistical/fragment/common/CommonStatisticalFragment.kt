/*
 * Shows a statistics screen with five time-range tabs and a pull-to-refresh list, and opens detail
 * screens when rows are clicked. The selected tab index is kept as searchType, which the presenter
 * reads through getType when it builds its request. A successful response comes back through
 * showStatistics, where fillItems rebuilds the shared items list in place and notifies the
 * adapter. Every response path clears the refresh spinner. Click handlers write keys into
 * extraBundle and hand it to NavigationManager.
 */
package com.elrazo.partner.view.statistical.fragment.common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.model.data.statistical.AllStatisticsResponse
import com.elrazo.partner.model.data.statistical.StatisticalMultiItemEntity
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.statistical.adapter.CommonStatisticalAdapter
import kotlinx.android.synthetic.main.statistical_fragment_common_statistical.*
import java.math.BigDecimal

class CommonStatisticalFragment : BaseFragment<CommonStatisticalContract.View, CommonStatisticalPresenter>(),
    CommonStatisticalContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Nullable because tab?.position can be null; searchType is then the string "null", which
     * matches no presenter case, so timeType stays "0".
     */
    private var tabPosition : Int? = 0 // tab索引
    /**
     * Tab index as a string, "0" to "4"; the presenter reads it via getType and every click path
     * copies it into the bundle.
     */
    private var searchType = "0" //查询条件

    private var adapter: CommonStatisticalAdapter? = null //适配器
    /**
     * The adapter is built on this same list, so fillItems changes it in place instead of
     * replacing it.
     */
    private val items = ArrayList<StatisticalMultiItemEntity>() //item数据

    override fun getType(): String? {
        return searchType
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorWhite)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true).init()
    }

    /**
     * 初始化tabLayout
     */
    private fun initTabs() {
        // Tab order defines the index, from 0 for 全部 to 4 for 上月; the presenter maps these indices
        // to timeType values, so reordering the tabs changes the queries sent.
        mTabLayout.addTab(mTabLayout.newTab().setText("全部"))
        mTabLayout.addTab(mTabLayout.newTab().setText("今天"))
        mTabLayout.addTab(mTabLayout.newTab().setText("昨天"))
        mTabLayout.addTab(mTabLayout.newTab().setText("本月"))
        mTabLayout.addTab(mTabLayout.newTab().setText("上月"))
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(activity)
        adapter = CommonStatisticalAdapter(items)
        mRV.iAdapter = adapter
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.statistical_fragment_common_statistical
    }

    override fun createPresenter(): CommonStatisticalPresenter? {
        return CommonStatisticalPresenter()
    }

    override fun initData() {
        super.initData()
        toolbar_title.text = "统计"
        //初始化tabLayout
        initTabs()
        //初始化RecyclerView
        initRecyclerView()
    }

    override fun initListeners() {
        super.initListeners()
        //下拉刷新控件
        mSRL.setColorSchemeResources(R.color.common_tv_color_yellow)
        // The spinner's end offset is 300 px, without scaling.
        mSRL.setProgressViewEndTarget(false, 300)
        // The list's own pull and load-more are off; refreshing comes only from mSRL.
        mRV.setRefreshEnabled(false) //是否打开下拉
        mRV.setLoadMoreEnabled(false) // 是否打开上拉
        //监听tabLayout
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Only a change of tab reloads; reselecting the current tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabPosition = tab?.position
                // Example: choosing 今天 gives position 1, so searchType is "1" and the presenter
                // sends timeType "2".
                searchType = tabPosition.toString()
                reloadData()
            }
        })

        //下拉刷新
        mSRL.setOnRefreshListener {
            // Passes loadRemote false, unlike the first load and tab changes, which pass true.
            refreshData()
        }
        //第一次请求数据
        presenter?.loadData(true)
    }

    /**
     * 获取统计信息成功
     */
    override fun showStatistics(info: AllStatisticsResponse.AllStatisticsInfo) {
        fillItems(info)
        mSRL.isRefreshing = false
    }

    /**
     * 请求失败
     */
    override fun showMessage(msg: String) {
        // Failures also clear the spinner, so it never stays on after an error.
        mSRL.isRefreshing = false
        showErrorMessage(msg)
    }

    /**
     * 请求数据为空
     */
    override fun onEmptyData() {
        super.onEmptyData()
        mSRL.isRefreshing = false
    }

    /**
     * 下拉刷新
     */
    fun refreshData() {
        presenter?.loadData(false)
    }

    /**
     * 重新加载
     */
    fun reloadData() {
        presenter?.loadData(true)
    }

    /**
     * 填充数据
     */
    private fun fillItems(info : AllStatisticsResponse.AllStatisticsInfo){
        // Clearing first makes each response replace the rows instead of appending to them.
        items.clear()
        //我的收益总计
        if(info.viewEarnStatisticsRes.resultList?.isNotEmpty()!!) {
            // Sums every map value of the entries whose type is "1" and ignores other entries,
            // e.g. maps {a:"10.5"} and {b:"2"} give amount "12.5". BigDecimal(String) keeps the
            // decimals exact and throws NumberFormatException on a non-numeric value. The row is
            // added whenever resultList is non-empty, even if the total is 0.
            var totalResponse = BigDecimal(0)
            for (i in info.viewEarnStatisticsRes.resultList.indices) {
                if (info.viewEarnStatisticsRes.resultList[i].type == "1") {
                    val map = info.viewEarnStatisticsRes.resultList[i].response
                    for ((_, value) in map!!) {
                        totalResponse = totalResponse.add(BigDecimal(value))
                    }
                }
            }
            val chartItem = StatisticalMultiItemEntity()
            chartItem.itemTpe = 1
            chartItem.name = "我的收益"
            chartItem.amount = totalResponse.toString()
            chartItem.bgColor = R.drawable.res_line_v_bg_red
            chartItem.isVisible = true
            items.add(chartItem)
        }
        //伙伴数量
        if(info.officeStatisticsRes.timeoffs?.isNotEmpty()!!) {
            // Only the first timeoffs entry feeds the partner row.
            val gameItem0 = StatisticalMultiItemEntity()
            gameItem0.itemTpe = 2
            gameItem0.name = "伙伴数量"
            gameItem0.type = "人"
            gameItem0.total =  info.officeStatisticsRes.timeoffs[0].totalOff
            gameItem0.teamName = ""
            gameItem0.team = info.officeStatisticsRes.timeoffs[0].teamlOff
            gameItem0.directly = info.officeStatisticsRes.timeoffs[0].levelOff
            gameItem0.directlyName = "直属伙伴"
            gameItem0.bgColor = R.drawable.res_line_v_bg_green
            // false makes onItemChildClick return early for this row.
            gameItem0.isClick = false
            gameItem0.isVisible = true
            items.add(gameItem0)
        }
        //业务数量
        if(info.busOrderStatisticsListRes.resultList?.isNotEmpty()!!) {
            for (i in  info.busOrderStatisticsListRes.resultList.indices) {
                // Only entries with a non-empty busInfo map produce a row. Their labels, unit and
                // sub-label names come from busInfo keys, and their counts come from the entry
                // itself.
                if (info.busOrderStatisticsListRes.resultList[i].busInfo!!.isNotEmpty()) {
                    val gameItem1 = StatisticalMultiItemEntity()
                    gameItem1.itemTpe = 2
                    gameItem1.busCode = info.busOrderStatisticsListRes.resultList[i].busInfo?.get("busCode")
                    gameItem1.name =  info.busOrderStatisticsListRes.resultList[i].busInfo?.get("busName")
                    gameItem1.type =  info.busOrderStatisticsListRes.resultList[i].busInfo?.get("unitName")
                    gameItem1.total = info.busOrderStatisticsListRes.resultList[i].totalOrder
                    gameItem1.teamName =  info.busOrderStatisticsListRes.resultList[i].busInfo?.get("teamOrderKey")
                    gameItem1.team = info.busOrderStatisticsListRes.resultList[i].teamOrder
                    gameItem1.directly = info.busOrderStatisticsListRes.resultList[i].mySelfOrder
                    gameItem1.directlyName =  info.busOrderStatisticsListRes.resultList[i].busInfo?.get("myOrderKey")
                    gameItem1.busName = info.busOrderStatisticsListRes.resultList[i].busInfo?.get("busName")
                    gameItem1.bgColor = R.drawable.res_line_v_bg_yellow
                    gameItem1.isVisible = true
                    gameItem1.isClick = true
                    items.add(gameItem1)
                }
            }
        }
        // One notify after the whole rebuild redraws all rows.
        adapter?.notifyDataSetChanged()
    }


    /**
     * RecyclerView 的item 点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The adapter position is reduced by 2 before lookup, so position 2 reads items[0].
        // Routing goes by the displayed name, so renaming the labels in fillItems changes where a
        // row leads. Any business row falls to else.
        val item = adapter?.getItem(position - 2) as StatisticalMultiItemEntity
        when(item.name){
            "我的收益" ->{
                // extraBundle is reused across clicks, so keys that this path doesn't overwrite
                // keep values from earlier clicks. If it is null, the puts are skipped and null
                // goes to navigation.
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE", searchType) //查询类型
                NavigationManager.openRecordDetail(activity,extraBundle)
            }
            "伙伴数量" ->{
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE", searchType) //查询类型
                NavigationManager.openHbgl(activity, extraBundle)
            }
            else ->{
                // A whole-row click always queries type "0" and passes both sub-label names.
                extraBundle?.putString("COMMON_VIEW_SOURCE", "0") //数据来源
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_QUERY_TYPE", "0") //查询类型
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE", searchType) //查询类型
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_BUS_CODE", item.busCode) //查询busCode
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_TITLE", item.busName) //查询业务
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_CHILD_TITLE_1", item.directlyName) //查询第一个子类型名称
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_CHILD_TITLE_2", item.teamName) //查询第二个子类型名称
                extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_DETAIL_NAME", item.name) //递归列表名称
                NavigationManager.openRiseDetail(activity,extraBundle)
            }
        }
    }

    /**
     * RecyclerView 的子item 点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Uses the same offset of 2 as onItemClick.
        val item = adapter?.getItem(position - 2) as StatisticalMultiItemEntity
        if(!item.isClick)return
        var type = "0"
        var nameTitle = ""
        // The first bottom text queries type "0" under directlyName and the second queries "2"
        // under teamName. Any other child id keeps "0" with an empty title.
        when(view?.id){
            R.id.mBottomTv1 ->{
                type = "0"
                nameTitle = item.directlyName
            }
            R.id.mBottomTv2 ->{
                type = "2"
                nameTitle = item.teamName
            }
        }
        extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_QUERY_TYPE", type) //查询类型
        extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE", searchType) //查询类型
        extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_BUS_CODE", item.busCode) //查询busCode
        // Here the title is the clicked sub-label's name, whereas a row click passes busName.
        extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_TITLE", nameTitle) //查询业务
        extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_DETAIL_NAME", item.name) //递归列表名称
        NavigationManager.openRiseDetail(activity,extraBundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}

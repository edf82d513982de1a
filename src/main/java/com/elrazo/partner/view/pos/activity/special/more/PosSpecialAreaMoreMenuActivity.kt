/*
 * Shows the sub-menus under a parent uid, passed in the intent, as a single group of entries, and
 * opens a feature screen when one is tapped. initViews reads the extras, then initMenuList
 * attaches the adapter and asks the presenter to load the sub-menu. The presenter's reply arrives
 * in showSonMenu, which rebuilds the menu lists and hands them to the adapter. A tap reaches
 * onMenuClick, which turns the group code into a title, and openMenu then fills navigationParams
 * and opens the screen for that title.
 */
package com.elrazo.partner.view.pos.activity.special.more

import androidx.recyclerview.widget.LinearLayoutManager
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.listener.OnClickItemViewClickListener
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.model.data.home.HomePageDynamicResponse.DynamicInfo
import com.elrazo.partner.model.data.home.share.SonMenuListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.MoreMenuDynamicAdapter
import kotlinx.android.synthetic.main.pos_special_area_menu_avtivity.*

class PosSpecialAreaMoreMenuActivity : BackBaseActivity<PosSpecialAreaMoreMenuContract.View, PosSpecialAreaMoreMenuPresenter>(), PosSpecialAreaMoreMenuContract.View, OnClickItemViewClickListener {

    private var adapter: MoreMenuDynamicAdapter? = null
    private var merchantAuthStatus: String? = null
    // Holds the group code of the last menu opened through openMenu.
    private var busCode: String? = ""
    // Starts empty and becomes the PARENT_UID extra, or null when that extra or the extras are
    // absent.
    private var parentUid: String? = ""

    //动态菜单的数据源
    private val dynamicInfos = ArrayList<DynamicInfo>()
    //普通
    private val menuInfos = ArrayList<HomePageMenuInfo>()

    override val layoutId: Int
        get() = R.layout.pos_special_area_menu_avtivity

    override fun initViews() {
        super.initViews()
        setActionBarTitle("更多")
        merchantAuthStatus = intentExtras?.getString("MERCHANT_AUTH_STATUS")
        // Set before initMenuList starts the load, so getParentUid already returns the extra when
        // that load needs it.
        parentUid = intentExtras?.getString("PARENT_UID")
        initMenuList()
    }

    /**
     * 功能入口列表
     */
    private fun initMenuList() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = MoreMenuDynamicAdapter()
        mRV.iAdapter = adapter
        adapter!!.setOnClickItemViewClickListener(this)
        presenter?.loadSonMenu(true)
    }

    override fun showSonMenu(info: SonMenuListResponse.SonMenuInfo, showLoading: Boolean) {
        // An empty app list shows the empty state and keeps whatever the adapter already shows.
        // Otherwise both lists are cleared first, so repeated replies do not stack entries.
        if(info.apps.isNotEmpty()){
            menuInfos.clear()
            dynamicInfos.clear()
            for(i in 0 until info.apps.size){
                var code: String?
                info.apps[i].let {
                    // The business code wins over the type code when both are present. Example:
                    // busCode null and typeCode T gives code T.
                    code = it.busCode ?: it.typeCode
                    val menuInfo = HomePageMenuInfo("",it.menuImg,
                            "1",
                            code,
                            "0",
                            "",
                            it.menuName,"","","",0
                            )
                    menuInfos.add(menuInfo)
                }
            }
            // All entries go into one group, so the adapter receives a list of exactly one
            // DynamicInfo.
            val dynamic = DynamicInfo("功能",menuInfos)
            dynamicInfos.add(dynamic)
            adapter!!.setNewData(dynamicInfos)
            adapter?.notifyDataSetChanged()
        }else{
            MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun getParentUid(): String? {
        return parentUid
    }

    override fun createPresenter(): PosSpecialAreaMoreMenuPresenter? {
        return PosSpecialAreaMoreMenuPresenter()
    }

    override fun initData() {
        super.initData()
        // Refresh and load-more are off, so the list changes only when showSonMenu receives a
        // reply.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
    }

    // Clicks by function url or by menu info do nothing on this screen; only onMenuClick routes.
    override fun onFunUrlClick(name: String?, funUrl: String?) {

    }

    override fun onMenuInfoClick(menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo) {

    }

    override fun onMenuClick(groupCode: String?, menuName: String?) {
        // The title is stored before the code is checked, so it is set even for a code that
        // matches no branch and opens nothing.
        navigationParams?.putString("HOME_TITLE", menuName)
        // Each known group code maps to a fixed title, and openMenu chooses the target by that
        // title rather than by the code.
        when (groupCode) {
            "80010110" -> { //                商户列表
                openMenu("商户列表", groupCode)
            }
            "80010120" -> { //终端绑定
                openMenu("终端绑定", groupCode)
            }
            "80010130" -> { //机具转让
                openMenu("机具转让", groupCode)
            }
            "80010140" -> { //库存设备
                openMenu("库存设备", groupCode)
            }
            "80010150" -> { //出入库记录
                openMenu("出入库记录", groupCode)
            }
            "80010160" -> { //机具采购
                openMenu("机具采购", groupCode)
            }
            "80010170" -> { //商城订单
                openMenu("商城订单", groupCode)
            }
            "80010180" -> { //商户入网
                openMenu("商户入网", groupCode)
            }
            "80010190" -> { //POS
                openMenu("POS订单", groupCode)
            }
        }
    }

    private fun openMenu(menuName: String?, groupCode: String?) {
        // Every opened screen receives the same source marker along with the group code under
        // BUS_CODE.
        navigationParams?.putString("CASH_COME_SOURCE", "POS_SPECIALAREA")
        busCode = groupCode
        when (menuName) {
            "商户列表" -> {
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openHKMerchantList(this, navigationParams)
            }
            "商户入网" ->{//商户入网
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openReport(this,navigationParams)
            }
            "商城订单" ->{//商城订单
                // The mall order screen also gets a menu info built from the group code and is
                // told to start on view 0.
                val itemInfo = HomePageMenuInfo("","",
                        "",
                        groupCode,
                        "",
                        "",
                        "商城订单","","","商城订单",0
                )
                navigationParams?.putSerializable("Business_TRADE_ORDER_ITEM_INFO", itemInfo)
                navigationParams?.putString("BUS_CODE", groupCode)
                navigationParams?.putInt("Business_TRADE_ORDER_CURRENT_VIEW",0)
                NavigationManager.openTradeOrder(this,navigationParams)
            }
            "POS订单" ->{//POS订单
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openPosOrder(this,navigationParams)
            }
            "机具转让" ->{//机具转让
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openChoiceBrand(this,navigationParams)
            }
            "机具采购" ->{//机具采购
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openSpcg(this,navigationParams)
            }
            "库存设备" ->{//库存设备
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openBrand(this,navigationParams)
            }
            "终端绑定" ->{//终端绑定
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openTerminalBinding(this,navigationParams)
            }
            "出入库记录" ->{//出入库
                navigationParams?.putString("BUS_CODE", groupCode)
                NavigationManager.openPosInventoryManage(this,navigationParams)
            }
        }
    }

    // A failed sub-menu load leaves the list and the state view unchanged.
    override fun showSonMenuError(msg: String?) {

    }
}

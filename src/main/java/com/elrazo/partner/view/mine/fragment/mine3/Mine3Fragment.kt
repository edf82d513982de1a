/*
 * Builds an account page with a header (name, masked phone, real-name badge, level label) and a
 * RecyclerView whose rows are MineMultiItemEntity values of type 1 (placeholder), 2 (order menu)
 * and 3 (bottom menu). Data arrives through presenter callbacks. The real-name check leads to
 * loadOfficeAccount whether it succeeds or fails, and that reply sets authStatus and servicePhone
 * and adds or drops the placeholder. loadBusOrderMenu leads to the order row and then the bottom
 * rows. authStatus gates most navigation, and pull-to-refresh, refreshData and the cash-account
 * event rerun only the real-name chain, not the menus.
 */
package com.elrazo.partner.view.mine.fragment.mine3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.dialog.CustomerServiceDialog
import com.elrazo.partner.model.data.common.BusOrderMenuListResponse.PageBusOrderItemInfo
import com.elrazo.partner.model.data.common.BusOrderMenuListResponse.PageBusOrderListInfo
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.mine.AccountIsHaveResponse.AccountIsHaveInfo
import com.elrazo.partner.model.data.mine.OfficeAccountResponse.OfficeAccountInfo
import com.elrazo.partner.model.data.mine.mine.MineBottomResponse.MineBottomInfo
import com.elrazo.partner.model.data.mine.mine.MineMultiItemEntity
import com.elrazo.partner.model.data.user.UserResponse.UserInfo
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse.CheckNeedUpdateRealAuthStatInfo
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.CashAccountEvent
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.DoubleClickUtils
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.view.mine.adapter.MineAdapter
import com.elrazo.partner.view.mine.listener.OnDynamicOderItemClickListener
import com.elrazo.partner.widgets.CustomLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.mine_fragment_mine_3.*

class Mine3Fragment : BaseFragment<Mine3Contract.View, Mine3Presenter>(), Mine3Contract.View,
    BaseQuickAdapter.OnItemChildClickListener,
    OnDynamicOderItemClickListener, CustomerServiceDialog.CustomerServiceListener {


    // Stays null until initRecyclerView runs, and every notify call goes through a safe call, so
    // calls made before that are skipped.
    private  var mineAdapter : MineAdapter ?= null
    private  var officeAccountInfo : OfficeAccountInfo ?= null
    private val bottomInfoList = ArrayList<MineBottomInfo>()
    // These titles double as click keys: onItemChildClick matches bottomInfo.name against these
    // exact strings, and bottomIcons must stay aligned with them index by index.
    private val bottomTitles = arrayOf("提现账户","我的推荐人","设置","客服")
    private val bottomIcons = arrayOf(R.drawable.icon_getmoney,R.drawable.icon_myreferee,R.drawable.icon_setting, R.drawable.icon_customer)

    private val orderIcons = arrayOf(R.drawable.mine_icon_mall_order,R.drawable.mine_icon_payment_order,R.drawable.mine_icon_card_order,R.drawable.mine_icon_purchase_order)

    private val multiItemList = ArrayList<MineMultiItemEntity>()


    // Only "1" counts as real-name authenticated in isRealNameAuthed. The value stays "0" until
    // showOfficeAccount replaces it.
    private var authStatus="0"
    // Stays empty until showOfficeAccount fills it. While it is blank, the customer-service entry
    // shows an error instead of opening the dialog.
    private var servicePhone : String =""


    // showBusOrderMenu replaces this whole list with the reply's list cast to ArrayList.
    // loadOrderMenu then changes those same items and may append one.
    private var busOrderItems =ArrayList<PageBusOrderItemInfo>()


    override fun createPresenter(): Mine3Presenter =Mine3Presenter()




    // Turns off the list's own scrolling through CustomLinearLayoutManager, and registers this
    // fragment for both child-view clicks and order-item clicks.
    private fun initRecyclerView() {
        val linearLayoutManager = CustomLinearLayoutManager(activity)
        linearLayoutManager.isScrollEnabled = false
        mRV.layoutManager = linearLayoutManager
        mineAdapter = MineAdapter(multiItemList)
        mRV.iAdapter = mineAdapter
        mineAdapter?.setOnItemChildClickListener(this)
        mineAdapter?.setOnLocalChildItemClickListener(this)
    }



    // Rebuilds bottomInfoList from the titles and icons, then appends one type-3 row per entry.
    // bottomInfoList is cleared here but multiItemList is not, so this relies on initData having
    // cleared the older rows. showBusOrderMenu and showBusOrderMenuError both end here, so the
    // bottom rows appear whether or not the order menu loads.
    private fun loadBottomMenu(){
        bottomInfoList.clear()
        for (index in 0 until  bottomTitles.size){
            // The first and third entries get true as the third constructor argument and the
            // others get false. The fourth argument is true for all four entries.
            val mineBottomInfo =if (index == 0 || index==2){
                MineBottomInfo(bottomIcons[index], bottomTitles[index], true, true)
            }else{
                MineBottomInfo(bottomIcons[index], bottomTitles[index], false, true)
            }
            bottomInfoList.add(mineBottomInfo)
        }

        //-----底部菜单-----
        for (index in 0 until bottomInfoList.size) {
            val mineMultiItemEntity = MineMultiItemEntity()
            mineMultiItemEntity.itemTpe = 3
            mineMultiItemEntity.bottomInfo = bottomInfoList[index]
            multiItemList.add(mineMultiItemEntity)
        }
        mineAdapter?.notifyDataSetChanged()
    }

    private var mobile : String =""
    private var oemUid : String =""
    // Sets each order item's icon from its busCode and may add one payment item. It then appends a
    // single type-2 row that holds the whole list, followed by the bottom rows. A code the when
    // below does not list, such as 8004, keeps whatever loadImg it already had.
    private fun loadOrderMenu(){
        //资源赋值
        for (index in 0 until busOrderItems.size) {
            when (busOrderItems[index].busCode) {
                "8001" -> {
                    busOrderItems[index].loadImg =R.drawable.mine_icon_pos_order
                }
                "8002" -> {
                    busOrderItems[index].loadImg =R.drawable.mine_icon_card_order
                }
                "8003" -> {
                    busOrderItems[index].loadImg =R.drawable.mine_icon_mall_order
                }
                "8005" -> {
                    busOrderItems[index].loadImg =R.drawable.mine_icon_purchase_order
                }
                "8006" -> {
                    busOrderItems[index].loadImg =R.drawable.mine_icon_payment_order
                }
            }
        }
        val userInfo = SPUtils.getUserInfo()
        // If no user info is stored, toString() on null yields the text "null".
        mobile = userInfo?.mobile.toString()
        oemUid = SPUtils.getString("OEM_UID").toString()
        // If the stored mobile or the stored OEM_UID equals its fixed value, and no item has
        // busCode 8006, one payment-order item with busCode 8006 and the payment icon is appended.
        // Only one such item can ever be present.
        if(mobile=="13800000000" || oemUid=="10012106191810002379"){
            var isCheck = false
            for(i in 0 until busOrderItems.size){
                if(busOrderItems[i].busCode=="8006"){
                    isCheck=true
                }
            }
            if(!isCheck){
                var data  =  PageBusOrderItemInfo(
                    "10012106191810002379",
                    "", "0", "","8006","",
                    "支付订单",
                    "聚合支付","11",
                    "",
                    R.drawable.mine_icon_payment_order)
                busOrderItems.add(data)
            }
        }

        // A single type-2 row carries the entire busOrderItems list. Adding it after the
        // placeholder at index 0 keeps the rows in the order type 1, type 2, then type 3.
        val pageBusOrderItemMultiItemEntity = MineMultiItemEntity()
        pageBusOrderItemMultiItemEntity.itemTpe= 2
        pageBusOrderItemMultiItemEntity.pageBusOrderListInfo = busOrderItems
        multiItemList.add(pageBusOrderItemMultiItemEntity)

        mineAdapter?.notifyDataSetChanged()
        //-----底部菜单-----
        loadBottomMenu()
    }

    // Drops any placeholder row and inserts the type-1 placeholder first. The order and bottom rows
    // come through loadBusOrderMenu and are kept.
    private fun resetList(){
        multiItemList.removeAll { entity -> entity.itemTpe == 1 }
        //----sr1--占位条目------
        val mineMultiItemEntity = MineMultiItemEntity()
        mineMultiItemEntity.itemTpe = 1
        multiItemList.add(0, mineMultiItemEntity)
        mineAdapter?.notifyDataSetChanged()
        presenter?.loadAccountIsHave(false)
    }



    // The mSwitch click only asks the presenter for the user info. The actual switch is done in
    // showUserInfo when the reply arrives.
    override fun onViewClick(view: View) {

        when (view.id) {

            R.id.mPersonInfo, R.id.mPersonInfoIV  ->{

                NavigationManager.openUserInfo(activity, extraBundle)
            }

            R.id.mSwitch ->{  //服务商切换到平台用户
                presenter?.loadUserInfo()
            }
        }
    }
    // 账号是否有平台用户
    private var accountIsHave: String? = "1" // 0有，1没有
    // The switch shows only when isHave is "0" and the stored LOGIN_TYPE is not "1". showUserInfo
    // writes "1" there after a switch.
    override fun showAccountIsHave(info: AccountIsHaveInfo) {
        accountIsHave = info.isHave
        if (info.isHave=="0" && SPUtils.getString("LOGIN_TYPE") != "1"){
            mSwitch.visibility = View.VISIBLE
        }else{
            mSwitch.visibility = View.GONE
        }
    }

    override fun showAccountIsHaveError(msg: String?) {
        showErrorMessage(msg)
    }


    // Public entry for a reload. It runs only the real-name check, whose callbacks go on to the
    // office account; the order and bottom rows are not reloaded.
    fun refreshData(){
        presenter?.loadCheckNeedUpdateRealAuthStat(false)
    }



    override fun showBusOrderMenu(info: PageBusOrderListInfo) {
        busOrderItems = info.orderMenuList as ArrayList<PageBusOrderItemInfo>
        loadOrderMenu()
    }

    override fun showBusOrderMenuError(msg: String?) {
        showErrorMessage(msg)
        // Even when the order menu fails, the bottom rows are still added, so the withdrawal,
        // referee, settings and service entries remain.
        loadBottomMenu()
    }


    override fun onHostChanged() {
        // Blocks the calling thread for 500 ms before exiting the app through AppManager.
        Thread.sleep(500)
        AppManager.exitApp(context!!)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // An empty list returns at once. The double-click check comes after the row lookup, so a
        // fast repeat still reads the row before it is ignored.
        if (multiItemList.size == 0) {
            return
        }
        // Adapter positions run 2 ahead of list indexes: a click at position 5 reads
        // multiItemList[3].
        val minemulitemE = multiItemList[position- 2]
        if (DoubleClickUtils.isFastDoubleClick()) {
            return
        }
        when (view?.id) {
            R.id.mTvVerify -> {//点击未认证文字立即认证
                extraBundle?.putString("CASH_COME_SOURCE", "MINE_FRAGMENT")
                NavigationManager.openIDVerify(activity, extraBundle)
            }
            R.id.mBottomLL ->{//底部item点击跳转
                // The match is on the row's title text, so each string here must equal the one in
                // bottomTitles for its branch to run.
                when(minemulitemE.bottomInfo.name){
                    "客服"->{
                        if (servicePhone.isNullOrBlank()) {
                            showErrorMessage("请稍后尝试！")
                        } else {
                            CustomerServiceDialog.show3(requireContext(),servicePhone,this)
                        }
                    }
                    "我的推荐人"->{
                        extraBundle?.putSerializable("OFFICE_ACCOUNT_INFO", officeAccountInfo)
                        NavigationManager.openMyReferences(activity,extraBundle)
                    }
                    "提现账户"->{
                        // When authStatus is not "1", the screen is not opened and an error
                        // message is shown instead. The same gate applies to the other guarded
                        // entries below.
                        if (isRealNameAuthed()){
                            extraBundle?.putString("MINE_SERVICE_PHONE", servicePhone)
                            NavigationManager.openDrawAccount(activity,extraBundle)
                        }else{
                            showErrorMessage("请先去实名")
                        }
                    }
                    "收货地址"->{
                        if (isRealNameAuthed()){
                            NavigationManager.openAddressList(activity,extraBundle)
                        }else{
                            showErrorMessage("请先去实名")
                        }
                    }
                    "设置"->{
                        // Passes the current authStatus to the settings screen. Before
                        // showOfficeAccount has run, this is still "0".
                        extraBundle?.putString("AuthStatus", authStatus)
                        NavigationManager.openSetting(activity, extraBundle)
                    }
                    "商户开通"->{//不进行实名不可跳转
                        if (isRealNameAuthed()){
                            NavigationManager.openPayManage(activity, extraBundle)
                        }else{
                            showErrorMessage("请先去实名")
                        }
                    }
                    "我的积分"->{//不进行实名不可跳转
                        if (isRealNameAuthed()){
                            NavigationManager.openMineScore(activity, extraBundle)
                        }else{
                            showErrorMessage("请先去实名")
                        }
                    }
                }
            }
        }
    }

    // Only the exact string "1" returns true. "0", any other code, or a status that toString
    // turned into "null" all return false.
    private fun isRealNameAuthed() : Boolean =
            when (authStatus) {
                "1" -> true
                else -> false
            }

    /**
     * --------订单跳转的逻辑实现---------
     */
    override fun onOrderItemClick(pageBusOrderItemInfo: PageBusOrderItemInfo) {
       // The real-name check comes before the double-click check, so an unauthenticated tap always
       // shows the error.
       if (isRealNameAuthed()) {
           if (DoubleClickUtils.isFastDoubleClick()) {
               return
           }
           // The busCode cases return after navigating. Any other code, such as 8005, falls
           // through to the orderMenuName match below, and a name matching neither case there does
           // nothing.
           when (pageBusOrderItemInfo.busCode) {
               "8001" -> {
                   NavigationManager.openPosOrder(activity, extraBundle)
                   return
               }
               "8003" -> {
                   // 8003 and 8002 open the same detail screen. They differ only in the title and
                   // bus code put into extraBundle.
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_TITLE", "贷款订单")
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_QUERY_TYPE", "0")
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE", "0")
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_BUS_CODE", pageBusOrderItemInfo.busCode)
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_DETAIL_NAME", "")
                   NavigationManager.openRiseDetailStatus(activity, extraBundle)
                   return
               }
               "8002" -> {
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_QUERY_TYPE","0")
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE","0")
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_BUS_CODE","8002")
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_TITLE","办卡订单")
                   extraBundle?.putString("COMMON_STATISTICAL_FRAGMENT_DETAIL_NAME","")
                   NavigationManager.openRiseDetailStatus(activity,extraBundle)
                   return
               }
               "8006" ->{
                   NavigationManager.openPayOrder(activity, extraBundle)
                   return
               }
           }
           when(pageBusOrderItemInfo.orderMenuName){
               "采购订单"->{
                 // Builds a HomePageMenuInfo from the item's uid and busCode with the order name
                 // in two fields. The trade-order screen then opens on view 0.
                 val orderItem = HomePageAppMenuInfoResponse.HomePageMenuInfo(pageBusOrderItemInfo.uid,"","",pageBusOrderItemInfo.busCode,"","","采购订单","","","采购订单",0)
                 extraBundle?.putSerializable("Business_TRADE_ORDER_ITEM_INFO",orderItem)
                 extraBundle?.putString("HOME_TITLE","采购订单")
                 extraBundle?.putInt("Business_TRADE_ORDER_CURRENT_VIEW",0)
                 NavigationManager.openTradeOrder(activity,extraBundle)
               }
               "商城订单"->{
                 val orderItem = HomePageAppMenuInfoResponse.HomePageMenuInfo(pageBusOrderItemInfo.uid,"","",pageBusOrderItemInfo.busCode,"","","商城订单","","","商城订单",0)
                 extraBundle?.putSerializable("Business_TRADE_ORDER_ITEM_INFO",orderItem)
                 extraBundle?.putString("HOME_TITLE","商城订单")
                 extraBundle?.putInt("Business_TRADE_ORDER_CURRENT_VIEW",0)
                 NavigationManager.openTradeOrder(activity,extraBundle)
               }
           }
       } else {
            showErrorMessage("请先去实名")
        }
    }

    override fun initData() {
        super.initData()
        // A new view starts from an empty list; the order and bottom rows are loaded again below.
        multiItemList.clear()
        // resetList runs before initRecyclerView, so its notify call finds mineAdapter null and is
        // skipped. The placeholder is already at index 0 when the adapter is built.
        resetList()
        if(SPUtils.getString("LOGIN_TYPE") == "1"){
            mSwitch.visibility = View.GONE
        }
        // These two requests are independent. One leads through showCheckNeedUpdateRealAuthStat to
        // the office account; the other leads to the order and bottom rows.
        presenter?.loadCheckNeedUpdateRealAuthStat(false)
        presenter?.loadBusOrderMenu()
        initRecyclerView()
    }

    override fun initListeners() {
        super.initListeners()
        //顶部布局滑动监听
        mABL.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val mScrollRangeRealTime = Math.abs(1.0f * verticalOffset)
            LogUtils.log("当前滑动的值", "滚动百分比totalScrollRange=" + mScrollRangeRealTime / appBarLayout.totalScrollRange + "；滚动距离verticalOffset =" + verticalOffset)
            // Alpha grows as the bar collapses. For example, verticalOffset -150 with
            // totalScrollRange 300 gives 150/300*255 = 127.5, truncated to 127; a fully collapsed
            // bar gives 255.
            val alpha = (Math.abs(verticalOffset)
                    .toFloat() / appBarLayout.totalScrollRange * 255).toInt()
            //设置滑动时的头部颜色变化
            mTopLL.setBackgroundColor(Color.argb(alpha, 255, 86, 45))
            mMineTitle.setTextColor(Color.argb(alpha, 255, 255, 255))
            // mSwitch gets this fragment as its click listener inside the offset callback, not at
            // setup. Its clicks reach onViewClick only after the first offset callback has run.
            mSwitch.setOnClickListener(this)
        })
        mSRL.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                // Pull-to-refresh reruns only the real-name check and office-account chain.
                presenter?.loadCheckNeedUpdateRealAuthStat(false)
            }
        })

        mPersonInfo.setOnClickListener(this)
        mPersonInfoIV.setOnClickListener(this)

    }


    override fun showOfficeAccountError(info: OfficeAccountInfo) {
        // This drops the placeholder row before the account check is sent again.
        multiItemList.removeAll { entity -> entity.itemTpe == 1 }
        mineAdapter?.notifyDataSetChanged()
        presenter?.loadAccountIsHave(false)
        showErrorMessage(info.msg)
    }

    override fun getLayoutId(): Int = R.layout.mine_fragment_mine_3


    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }


    override fun isEventBusEnabled(): Boolean = true


    override fun onEvent(event: BaseEvent) {
        when (event.code) {
            1000023 -> {//提现账户有了变化，刷新列表
                // Only an event whose isRefresh flag is true starts the real-name and
                // office-account chain again.
                if ((event as CashAccountEvent).isRefresh) {
                    presenter?.loadCheckNeedUpdateRealAuthStat(false)
                }
            }
        }
    }


    @SuppressLint("CheckResult")
    override fun onMobileCall(phoneNumber: String) {
        // The dial intent starts only when CALL_PHONE is granted; a denial does nothing.
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        RxPermissions(requireActivity()).request(Manifest.permission.CALL_PHONE).subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                startActivity(intent)
            }
        }
    }

    // Keeps the stored mobile, or the one in the reply if none is stored. It then marks the
    // login type, finishes all activities and opens the service-provider main screen.
    override fun showUserInfo(info: UserInfo) {
        LogUtils.log("用户-->服务商",info.oemUid + " = " +info.officeCode)
        info.mobile = SPUtils.getUserInfo()?.mobile ?: info.mobile
        SPUtils.saveUserInfo(info)
        SPUtils.putString("OEM_UID",info.oemUid)
        // initData and showAccountIsHave test LOGIN_TYPE "1" to hide the switch button.
        SPUtils.putString("LOGIN_TYPE","1")
        AppManager.finishActivities()
        NavigationManager.openServiceProviderMain(activity, extraBundle)
    }

    override fun showUserInfoError(msg: String?) {
        showErrorMessage(msg)
    }


    // Success and error both go on to loadOfficeAccount. The content of the reply is not used
    // here.
    override fun showCheckNeedUpdateRealAuthStat(info: CheckNeedUpdateRealAuthStatInfo) {
        presenter?.loadOfficeAccount()
    }

    override fun showCheckNeedUpdateRealAuthStatError(msg: String?) {
        showErrorMessage(msg)
        presenter?.loadOfficeAccount()
    }

    override fun showOfficeAccount(accountInfo: OfficeAccountInfo) {
        officeAccountInfo = accountInfo
        // toString turns a null status into the text "null", which isRealNameAuthed treats as not
        // authenticated.
        authStatus = accountInfo.authStatus.toString()
        servicePhone = accountInfo.servicePhone.toString()
        val abbreviateTxt = if (!accountInfo.realName.isNullOrBlank()) {
            StringUtils.abbreviate(accountInfo.officeName)
        } else {
            StringUtils.abbreviate(accountInfo.officeName)
        }
        // The header name is the abbreviation of officeName, whether or not realName is set.
        mName.text = abbreviateTxt
        val info = SPUtils.getUserInfo()
        // Masks the middle four digits of each 11-digit run: 13912345678 becomes 139****5678. With
        // no stored user, the text is set to null.
        mPhone.text = info?.mobile?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")

        // When not authenticated, resetList puts the placeholder back at the front and sends
        // loadAccountIsHave again. So every office-account reply for such an account repeats that
        // request.
        if ("1" == authStatus) {
            mRealNameIV.setImageResource(R.drawable.mine_icon_real_name)
            // This reads the first row, if there is one. The type-1 placeholder is removed
            // only while it still sits at the front.
            val mineMultiItemEntity = multiItemList.firstOrNull()
            if (mineMultiItemEntity?.itemTpe == 1) {
                multiItemList.removeAt(0)
                mineAdapter?.notifyDataSetChanged()
            }
        } else {
            //----sr1--占位条目------
            mRealNameIV.setImageResource(R.drawable.mine_icon_not_real_name)
            resetList() // 当没有认证的时候存在占位条目，需要 刷新一次列表
        }
        // rgtLevel "0" hides the level label. Any other value, including null, shows it with
        // rgtName as its text.
        if (accountInfo.rgtLevel == "0") {
            mVipLevelIV.visibility = View.GONE
        } else {
            mVipLevelIV.visibility = View.VISIBLE
            mVipLevelIV.text = accountInfo.rgtName
        }

    }
}

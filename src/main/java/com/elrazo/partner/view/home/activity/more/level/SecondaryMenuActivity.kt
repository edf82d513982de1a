/*
 * Shows one business menu entry, read from the launching intent, as a single tabbed page, and
 * shares a web link through the WeChat open SDK. initData reads the menu info and titles the
 * action bar, then calls initViewPager, which builds the one-page pager and registers the WeChat
 * API object. The right action-bar icon becomes visible once setBusShareUrl supplies a link.
 * Clicking it sets shareType to "1" and requests storage permissions. startScan then checks the
 * URL and the WeChat install before opening a bottom share dialog, whose items set scene and call
 * sendWebpage.
 */
package com.elrazo.partner.view.home.activity.more.level

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.model.data.home.share.ShareResponse
import com.elrazo.partner.utils.share.Util
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.adapter.WxShareAdapter
import com.elrazo.partner.view.home.fragment.business.BusinessItemFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.home_activity_secondary_menu.*
import per.goweii.actionbarex.common.OnActionBarChildClickListener

class SecondaryMenuActivity : PermissionsActivity<SecondaryMenuContract.View, SecondaryMenuPresenter>(), SecondaryMenuContract.View {
    override fun createPresenter(): SecondaryMenuPresenter {
        return SecondaryMenuPresenter()
    }

    /**
     * Builds a transaction id from the type followed by the current milliseconds, so type
     * "webpage" at 1234 ms gives "webpage1234". A null type gives just the milliseconds.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Clears shareInfos first so that reopening the dialog does not duplicate items. It then pairs
     * shareIconIds[i] with shareNames[i], so both lists must keep the same length and order.
     */
    private fun initShareInfos() {
        shareInfos.clear()

        for (i in shareIconIds.indices) {
            val shareInfo = ShareResponse.ShareInfo(shareIconIds[i], shareNames[i])
            shareInfos.add(shareInfo)
        }
    }

    var wxApi: IWXAPI? = null
    /**
     * Creates and registers the API object; sendWebpage dereferences wxApi with !!, so this must
     * run first.
     */
    private fun registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Sends shareUrl as a webpage message with a fixed title and description to the scene chosen
     * by the dialog. The icon is scaled to a thumbSize square (150 by 150 pixels), and the
     * full-size bitmap is recycled once the scaled copy exists.
     */
    private fun sendWebpage() {
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = shareUrl
        val msg = WXMediaMessage(webpageObject)
        msg.title = "\u6211\u662f\u961f\u957f\u9080\u8bf7\u51fd"
        msg.description = "\u9080\u8bf7\u60a8\u52a0\u5165\u6211\u662f\u961f\u957f\uff0c\u8db3\u4e0d\u51fa\u6237\uff0c\u4e50\u4eab\u6536\u76ca\uff01"
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.app_icon)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true)
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = scene
        wxApi!!.sendReq(req)
    }

    /**
     * When wxApi is null the install check is skipped and the dialog still opens.
     */
    private fun shareIfWechatInstalled() {
        if (wxApi != null) {
            if (!wxApi!!.isWXAppInstalled) {
                showToast("\u5f53\u524d\u8bbe\u5907\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef\uff01")
                return
            }
        }
        showShareDialog(this)
    }

    /**
     * Acts only after the share icon click has set shareType to "1". A URL that is empty or only
     * whitespace gets a toast instead of the dialog.
     */
    override fun startScan() {
        if (shareType == "1") {
            if (shareUrl.isBlank()) {
                showToast("\u63a8\u5e7f\u5730\u5740\u5f02\u5e38\uff0c\u6682\u4e0d\u652f\u6301\u63a8\u5e7f")
            } else {
                shareIfWechatInstalled()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.home_activity_secondary_menu

    private var busUid: String? = null
    fun setBusUid(uid: String?) {
        busUid = uid
    }

    private var menuInfo: HomePageMenuInfo? = null //业务信息

    /**
     * Until this runs, the share icon stays hidden and shareUrl stays empty, so startScan refuses
     * to share.
     */
    fun setBusShareUrl(busShareUrl: String) {
        mABC.rightIconView.visibility = View.VISIBLE
        shareUrl = busShareUrl
    }

    /**
     * "0" means no share was requested; the right icon click switches it to "1".
     */
    private var shareType = "0"
    private var shareUrl = "" // 链接地址
    /**
     * Defaults to the timeline scene and is overwritten by each item chosen in the share dialog.
     */
    private var scene = SendMessageToWX.Req.WXSceneTimeline

    private val thumbSize = 150

    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private val permissionRationales = arrayOf("\u7533\u8bf7\u8bfb\u5199\u8bbe\u5907\u76ee\u5f55\u7684\u6743\u9650")

    /**
     * The dialog sits at the bottom at full width with content height, and it rebuilds shareInfos
     * each time it opens.
     */
    @SuppressLint("WrongConstant")
    fun showShareDialog(context: Context) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val contentView: View
        contentView = LayoutInflater.from(context).inflate(R.layout.home_dialog_layout_share, null)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        initShareInfos()

        dialog.show()
        // Lays the share items out in a 4-column grid backed by shareInfos.
        contentView.findViewById<IRecyclerView>(R.id.mIRV).apply {
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(this@SecondaryMenuActivity, 4)
            val homeShareAdapter = WxShareAdapter()
            homeShareAdapter.setNewData(shareInfos)
            setIAdapter(homeShareAdapter)

            homeShareAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                // Subtracting 2 maps the click position to a shareNames index: position 2 selects
                // the first name and the session scene, and position 3 selects the second name and
                // the timeline scene. The dialog is dismissed after any click.
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // the list has two header rows before the share items
                    when (shareNames[position!! - 2]) {
                        "\u5fae\u4fe1\u597d\u53cb" -> {
                            // 1.微信好友
                            scene = SendMessageToWX.Req.WXSceneSession
                            sendWebpage()
                        }
                        "\u670b\u53cb\u5708" -> {
                            // 2.朋友圈
                            scene = SendMessageToWX.Req.WXSceneTimeline
                            sendWebpage()
                        }
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Titles and fragments are kept index-aligned, one entry each, for MyFragmentPagerAdapter.
     */
    private val pageTitles = ArrayList<String>(1)
    private val pageFragments = ArrayList<Fragment>(1)

    /**
     * Both lists are cleared so that a repeated call does not add pages. menuInfo must already be
     * set by initData because of the !! on it.
     */
    private fun initViewPager() {
        pageTitles.clear()
        pageFragments.clear()
        pageTitles.add(menuInfo?.menuName ?: "")
        pageFragments.add(BusinessItemFragment(menuInfo!!))
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, pageFragments, pageTitles)
        mVP.adapter = adapter
        adapter.notifyDataSetChanged()
        mVP.offscreenPageLimit = 3
        mTabLayout.setupWithViewPager(mVP)
        registerWxApi()
    }

    /**
     * The left icon closes the activity.
     */
    override fun initListeners() {
        super.initListeners()
        mABC.rightIconView.setOnClickListener {
            // Marks the request as a share so startScan acts on it.
            shareType = "1"
            requestPermissionsWithRationale(permissions, permissionRationales)
        }

        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Filled by initShareInfos and handed to the share dialog's adapter.
     */
    private val shareInfos = arrayListOf<ShareResponse.ShareInfo>();

    /**
     * Index-aligned with shareNames; both are read together by initShareInfos.
     */
    private val shareIconIds = listOf(
            R.drawable.home_icon_partner,
            R.drawable.home_icon_friend)
    private val shareNames = listOf(
            "\u5fae\u4fe1\u597d\u53cb",
            "\u670b\u53cb\u5708")

    /**
     * The menu info has to be read before initViewPager, which builds the page fragment from it.
     */
    override fun initData() {
        super.initData()
        menuInfo = intentExtras?.getSerializable("HOME_APP_MENU_INFO_ITEM") as HomePageMenuInfo

        mABC.run {
            titleTextView.text = menuInfo?.menuName
            rightTextView.visibility = View.VISIBLE
        }
        initViewPager()
    }

}

/*
 * Shows a paged list of share templates and lets the user copy an item's text, save its image to
 * the gallery, or send it to WeChat. The page field works as a mode flag (1 first load, 2
 * pull-to-refresh, 3 load-more), and showLoading, hideLoading and showShareInfo each branch on it;
 * the view exposes it to the presenter through getPage. A child click stores the tapped item's
 * imgUrl and copyText, sets shareType and asks for storage permissions, and startScan then acts on
 * those stored fields. Images are fetched on a background thread into the shared bitmap field,
 * then used on the UI thread after a fixed delay.
 */
package com.elrazo.partner.view.share.copywriting

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aspsine.irecyclerview.OnLoadMoreListener
import com.aspsine.irecyclerview.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.model.data.home.ShareMouldResponse.ShareInfo
import com.elrazo.partner.model.data.home.ShareMouldResponse.ShareMouldInfo
import com.elrazo.partner.utils.GlideUtils
import com.elrazo.partner.utils.ImageUtil
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.share.Util
import com.elrazo.partner.view.partner.adapter.ShareCopywritingAdapter
import com.elrazo.partner.widgets.refresh.LoadMoreFooterView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.share_copywriting_activity_layout.*

/**
 * 分享文案
 */
class ShareCopywritingActivity : PermissionsActivity<ShareCopywritingContract.View, ShareCopywritingPresenter>(), ShareCopywritingContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    // 可复用部分控件
    private lateinit var adapter: ShareCopywritingAdapter
    // Taken from mRV in initListeners, so it is null until then, which is why every use is a safe
    // call.
    private var footerView: LoadMoreFooterView? = null
    // When non-null at initListeners time, this text is handed to the footer view.
    private var bottomText: String? = null
    var wxApi: IWXAPI? = null
    // Written by the background loader thread and read later on the UI thread; it holds whichever
    // image was loaded last.
    private var bitmap: Bitmap? = null
    // Set from the most recently child-clicked item. It is the source for saving and image
    // sharing, and the link for webpage sharing.
    private var imgUrl: String? = null
    // 加载数据部分
    private var page = 1
    // Cleared when a load-more starts and set again by hideLoading in mode 2 or 3, so only one
    // load-more request runs at a time.
    private var canLoadMore = true
    // "0" makes startScan save the image, "1" makes it copy the text and share the image; any
    // other value does nothing.
    private var shareType: String = "0"
    // 消息发送目标场景 0：好友/ 1：朋友圈/ 2：收藏
    private var scene = 1
    // Thumbnails are scaled to exactly 150×150 pixels, so non-square images are stretched.
    private val thumbSize: Int = 150
    // Passed together with permissionTips to requestPermissionsWithRationale before any save or
    // share.
    private val permissions = arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    private val permissionTips = arrayOf("申请读写设备目录的权限")
    // The tapped item's official text, which sendWXTextAndImg puts on the clipboard.
    private var copyText: String? = ""

    // Appends the current time in milliseconds to the type, so "img" becomes "img" followed by the
    // millisecond digits. A null type yields the digits alone.
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    // The activity itself handles both item clicks and child-view clicks.
    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = ShareCopywritingAdapter()
        mRV.iAdapter = adapter
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
    }

    // initViews calls this, and the share methods dereference wxApi with !!, so it must run before
    // any share.
    private fun registerWxApp() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
    }

    // 保存图片
    private fun saveImage() {
        // The indicator shown depends on the current page mode, so after a load-more it is the
        // footer rather than the full-screen loader.
        showLoading()

        //开启一个异步线程
        Thread{
            // The fetch runs off the main thread. Its result is stored in the field so the UI
            // callback can read it.
            bitmap = GlideUtils.loadBitmap(applicationContext, imgUrl)
            runOnUiThread(Runnable {
                //延迟2秒后保存图片
                Handler().postDelayed({
                    if(bitmap!=null) {
                        val saved = ImageUtil.saveImageToGallery(this, bitmap!!)
                        hideLoading()
                        if (saved) {
                            showToast(resources.getString(R.string.home_picture_save_success))
                        } else {
                            showToast(resources.getString(R.string.home_picture_save_fail))
                        }
                    }else{
                        hideLoading()
                        showToast(resources.getString(R.string.home_picture_save_fail))
                    }
                },2000)
            })
        }.start()

    }

    // 分享图片到微信
    private fun shareImageToWx(bmp: Bitmap) {
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage().apply {
            mediaObject = imgObj
            // 设置缩略图
            val thumbBmp = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true)
            // The source bitmap is recycled once the thumbnail exists, so callers must not use bmp
            // after this call.
            bmp.recycle()
            thumbData = Util.bmpToByteArray(thumbBmp, true)
        }
        val request = SendMessageToWX.Req().apply {
            transaction = buildTransaction("img")
            message = msg
            // The label is needed because Req has its own scene field; a plain `scene` would
            // assign that field to itself.
            this.scene = this@ShareCopywritingActivity.scene
        }
        // 发送到微信中
        wxApi!!.sendReq(request)
    }

    /**
     * 分享文本
     * text 分享文本
     */
    private fun shareTextToWx(text: String) {
        // The text is set both as the payload and as the message description.
        val textObj = WXTextObject().apply {
            this.text = text
        }

        val msg = WXMediaMessage().apply {
            mediaObject = textObj
            this.description = text
        }

        val request = SendMessageToWX.Req().apply {
            transaction = buildTransaction("text")
            message = msg
            this.scene = this@ShareCopywritingActivity.scene
        }

        wxApi!!.sendReq(request)
    }

    // 复制文案并分享图片
    private fun sendWXTextAndImg(text: String) {
        // 复制
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard receives copyText from the last tapped item, not the text parameter, which
        // only becomes the message description.
        clipboard.setText(copyText)
        showToast("文案已复制到剪切板")

        //开启一个异步线程
        Thread{
            bitmap = GlideUtils.loadBitmap(applicationContext, imgUrl)
            runOnUiThread(Runnable {
                //延迟1秒后分享图片
                Handler().postDelayed({
                    // If the load returned null, nothing is sent and no message is shown.
                    bitmap?.let {
                        val imgObj = WXImageObject(bitmap)
                        val msg = WXMediaMessage().apply {
                            mediaObject = imgObj
                            description = text
                            // 设置缩略图
                            val thumbBmp = Bitmap.createScaledBitmap(bitmap!!, thumbSize, thumbSize, true)
                            // Unlike shareImageToWx, the loaded bitmap is not recycled here, so
                            // the field stays usable.
                            thumbData = Util.bmpToByteArray(thumbBmp, true)
                        }
                        val request = SendMessageToWX.Req().apply {
                            transaction = buildTransaction("img")
                            message = msg
                            this.scene = this@ShareCopywritingActivity.scene
                        }
                        // 发送到微信中
                        wxApi?.sendReq(request)
                    }
                },1000)
            })
        }.start()

    }

    // Sends imgUrl as a link, with a fixed title and description and the app icon as its
    // thumbnail.
    private fun shareWebpageToWx() {
        val webpage = WXWebpageObject().apply {
            webpageUrl = imgUrl// 网址
        }

        val msg = WXMediaMessage(webpage).apply {
            title = "我是队长邀请函"
            description = "邀请您加入我是队长，足不出户，乐享收益！"
            val thumb = BitmapFactory.decodeResource(resources, R.mipmap.app_icon)
            // 设置缩略图
            val thumbBmp = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true)
            // The decoded icon is recycled once its scaled copy has been made.
            thumb.recycle()
            thumbData = Util.bmpToByteArray(thumbBmp, true)
        }

        val request = SendMessageToWX.Req().apply {
            transaction = buildTransaction("webpage")
            message = msg
            scene = this@ShareCopywritingActivity.scene
        }

        wxApi!!.sendReq(request)
    }

    // Mode 2 makes the loading hooks drive the pull indicator and makes showShareInfo replace the
    // list.
    override fun onRefresh() {
        page = 2
        presenter?.loadData(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    // The imgUrl blank check runs in both branches, so neither a save nor a share starts without
    // an address.
    override fun startScan() {
        if(shareType == "0"){
            if (imgUrl.isNullOrBlank()){
                showToast("分享地址异常,暂不支持保存")
                return
            }
            saveImage()
        }else if(shareType == "1"){
                if (imgUrl.isNullOrBlank()){
                    showToast("分享地址异常，暂不支持分享")
                    return
                }
            // 复制文案并分享图片
            sendWXTextAndImg("text")
        }
    }

    // Modes 2 and 3 both set canLoadMore again, which releases the guard in onLoadMore.
    override fun hideLoading() {
        when (page) {
            1 -> {
                super.hideLoading()
            }
            2 -> {

                canLoadMore = true
                mRV?.setRefreshing(false)
            }
            3 -> {
                canLoadMore = true
                footerView?.status = LoadMoreFooterView.Status.GONE
            }
        }
    }

    override fun createPresenter(): ShareCopywritingPresenter? {
        return ShareCopywritingPresenter()
    }

    // Every child click stores the item's fields first, so later saves and shares act on the last
    // item tapped.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // 位置需减去列表头部的两项
        val data = adapter?.getItem(position-2) as ShareInfo
        LogUtils.log("ItemChildClick:",data.toString())
        imgUrl = data.imgUrl
        copyText = data.official
        when (view?.id) {
            R.id.mSimpDraView -> {
                navigationParams?.putString("Banner_FRAGMENT_URL_PIC", data.imgUrl)
                navigationParams?.putString("Banner_FRAGMENT_URL_TITLE",data.busName)
                NavigationManager.openBanner(this, navigationParams)
            }
            R.id.mCopyText -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(data.official)
                // The confirmation toast appears 1000 ms after the copy.
                Handler().postDelayed({ showToast("已复制到剪切板") }, 1000)
            }
            R.id.mSaveImg -> {
                shareType = "0"
                // Storage access is requested before saving; startScan then reads shareType to
                // pick the action.
                requestPermissionsWithRationale(permissions, permissionTips)
            }
            R.id.mLordTV -> {
                shareType = "1"
                requestPermissionsWithRationale(permissions, permissionTips)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        mABC.getLeftIconView().setOnClickListener {
            finish()
        }
        // The cast assumes the list's footer is this project's LoadMoreFooterView.
        footerView = mRV.loadMoreFooterView as LoadMoreFooterView
        mRV.setOnRefreshListener(this)
        mRV.setOnLoadMoreListener(this)
        bottomText?.let {
            footerView?.setBottomTxt(bottomText!!)
        }
        // 首次进入加载第一页
        presenter?.loadData(true)
    }

    override fun initViews() {
        super.initViews()
        mABC.getTitleTextView().text = "分享文案"
        initRecyclerView()
        registerWxApp()
    }

    // Load-more is enabled and the footer status set from isLastPage before the items are applied.
    override fun showShareInfo(info: ShareMouldInfo, isLastPage: Boolean) {
        // isLastPage true means no more items, so load-more is turned off and the end footer shown.
        if (isLastPage) {
            mRV.setLoadMoreEnabled(false)
            footerView?.status = LoadMoreFooterView.Status.THE_END
        } else {
            mRV.setLoadMoreEnabled(true)
            footerView?.status = LoadMoreFooterView.Status.GONE
        }

        when {
            // Modes 1 and 2 replace the whole list, and an empty page switches the container to
            // its empty state.
            this.page != 3 -> {
                adapter.setNewData(info.imgList)
                if(info.imgList.isEmpty()){
                    MultiStateUtils.showEmpty(mMSV)
                }
            }
            else -> {
                // In load-more mode the new items are appended to those already shown.
                footerView?.status = LoadMoreFooterView.Status.THE_END
                adapter.addData(info.imgList)
            }
        }

    }

    // Clears any shown items before switching to the empty state, so old rows do not stay visible.
    override fun showEmpty() {
        if (adapter.itemCount > 0) {
            adapter.setNewData(null)
        }
        MultiStateUtils.showEmpty(mMSV)
    }

    // page is set to 3 even when a request is already running, but a new request starts only if
    // canLoadMore is set.
    override fun onLoadMore() {
        page = 3
        if (canLoadMore) {
            canLoadMore = false
            presenter?.loadData(true)
        }
    }

    // The page mode is read through this getter by code that holds the view, such as the
    // presenter.
    override fun getPage(): Int {
        return this.page
    }

    override val layoutId: Int get() {
        return R.layout.share_copywriting_activity_layout
    }

    // Reloads using whatever page mode is current.
    override fun onRetry() {
        super.onRetry()
        presenter?.loadData(true)
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // Mode 1 uses the base loader, mode 2 the pull-to-refresh spinner, and mode 3 the footer's
    // loading state.
    override fun showLoading() {
        when (page) {
            1 -> {
                super.showLoading()
            }
            2 -> {

                mRV?.setRefreshing(true)
            }
            3 -> {
                footerView?.status = LoadMoreFooterView.Status.LOADING
            }
        }
    }
}

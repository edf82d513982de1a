/*
 * Builds a share screen for an invite poster. On start it asks the presenter for office info, then
 * for the invite URL, then for the image templates, each step started from the previous step's
 * success callback. The URL becomes a QR bitmap shown beside the office name and invite code. The
 * template URLs fill two banners that are kept on the same page. The buttons set shareType and
 * scene, then request storage permissions; startScan acts on those two fields, either saving a
 * capture of mSaveLL to the gallery or sending shareUrl to WeChat as a webpage.
 */
package com.elrazo.partner.view.share.share

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsActivity
import com.elrazo.partner.model.data.home.DevelopCodeUrlResponse
import com.elrazo.partner.model.data.home.ShareMouldResponse
import com.elrazo.partner.model.data.home.share.SharePicUrl
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.utils.DensityUtil
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.ImageUtil
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.utils.share.Util
import com.elrazo.partner.widgets.XBanner2
import com.king.zxing.util.CodeUtils
import com.stx.xhb.xbanner.XBanner
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.partner_activity_material_share.*

class MaterialShareActivity: PermissionsActivity<MaterialShareContract.View, MaterialSharePresenter>(),MaterialShareContract.View {

    override val layoutId: Int get() {
        return R.layout.partner_activity_material_share
    }

    // Created in initState through registerWeChat; every send method dereferences it with !!, so
    // it must be set before any share request.
    var wxApi: IWXAPI? = null
    //初始化微信api
    private fun registerWeChat() {
        // Creates the WeChat client and registers the same app id with it; the false flag turns
        // off signature checking in createWXAPI.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun onDevelopCodeUrlFail(msg: String?) {
        showToast(msg)
    }

    override fun createPresenter(): MaterialSharePresenter? {
        return MaterialSharePresenter()
    }

    // Read by startScan: "0" saves the poster to the gallery and "1" shares the invite URL;
    // onMultiClick sets it before each permission request.
    private var shareType: String = "0"  //0:保存本地 1:分享
    // Filled by onOfficeInfoSuccess and copied into mName and mSaveName; it stays empty if the
    // office request fails.
    private var officeName: String= ""  //营业部名称

    // Starts the load chain with the office-info request; onOfficeInfoSuccess then asks for the
    // invite URL.
    override fun initViews() {
        super.initViews()
        if ("".isEmpty()) {
             presenter?.getOfficeInfo()
        } else {
            officeName = ""
           presenter?.getDevelopCodeUrl()
        }
    }

    // Reached last in the chain, after the invite URL step; it replaces picList and rebuilds both
    // banners.
    override fun onShareMouldSuccess(info: ShareMouldResponse.ShareMouldInfo) {
            applyShareMould(info)
    }

    override fun onShareMouldFail(msg: String?) {
        showToast(msg)
    }

    // Both are set only by a non-empty invite URL; startScan refuses to save or share while
    // shareUrl is null or blank.
    private var shareUrl: String? = null
    private var shareBitmap: Bitmap? = null
    // The QR side is 185 dp converted to pixels, e.g. 555 px at density 3. The template request is
    // sent even when the URL is empty, so the banners still load. getUserInfo()!! throws if no
    // user info is stored.
    override fun onDevelopCodeUrlSuccess(info : DevelopCodeUrlResponse.DevelopCodeUrlInfo) {
        if (!info.developCodeUrl.isNullOrEmpty()) {
            shareUrl = info.developCodeUrl
            shareBitmap = CodeUtils.createQRCode(info.developCodeUrl, DensityUtil.dip2px(this, 185f), null)
            mName.text = officeName
            mInvite.text = SPUtils.getUserInfo()!!.developCode
            mIv.setImageBitmap(shareBitmap)
        }
        //获取分享素材模板
        presenter?.getShareMould()
    }


    // Stores the office name before asking for the URL, so that onDevelopCodeUrlSuccess can show
    // it.
    override fun onOfficeInfoSuccess(info: OfficeInfoResponse.OfficeInfo) {
            officeName = info.officeName
            presenter?.getDevelopCodeUrl()
    }

    // On failure the chain stops after the toast, and neither the URL nor the templates are
    // requested.
    override fun onOfficeInfoFail(msg: String) {
        showToast(msg)
    }

    override fun initData() {
        mFriend.setOnClickListener(this)
        mFriendCircle.setOnClickListener(this)
        mSave.setOnClickListener(this)
        mCopy.setOnClickListener(this)
        mCancel.setOnClickListener(this)
    }

    // Dispatches on shareType. A blank shareUrl means no invite URL arrived, so both paths stop
    // with a toast, and any other shareType does nothing.
    override fun startScan() {
        when(shareType) {
            "0" -> {
                if (shareUrl.isNullOrBlank()) {
                    showToast("分享地址异常,暂不支持保存")
                    return
                }
                //保存图片
                saveImage()
            }
            "1" -> {
                if (shareUrl.isNullOrBlank()) {
                    showToast("分享地址异常，暂不支持分享")
                    return
                }
                //分享
                shareWebpage()
            }
            else -> {}
        }
    }

    /**
     * view 绘制 bitmap
     */
    private fun captureView(v: View): Bitmap? {
        // Clears focus and pressed state so that the capture shows the view at rest.
        v.clearFocus()
        v.setPressed(false)
        // The cache flag and background colour are saved here and restored after the copy is made.
        var willNotCache = v.willNotCacheDrawing()
        v.setWillNotCacheDrawing(false)
        var color = v.drawingCacheBackgroundColor
        v.drawingCacheBackgroundColor = 0
        // The cache colour is now transparent, so an old cache built with a non-zero colour is
        // destroyed to force buildDrawingCache to redraw it.
        if (color != 0) {
            v.destroyDrawingCache()
        }
        v.buildDrawingCache()
        val cacheBitmap = v.drawingCache
        // The drawing cache is null when the view cannot be cached, for example before it has a
        // size.
        return if (cacheBitmap == null) {
            null
        } else {
            // Copied because destroyDrawingCache on the next line releases the cache bitmap.
            val bitmap = Bitmap.createBitmap(cacheBitmap)
            v.destroyDrawingCache()
            v.setWillNotCacheDrawing(willNotCache)
            v.setDrawingCacheBackgroundColor(color)
            bitmap
        }

    }

    /**
     * 物料模板列表
     */
    private fun applyShareMould(info: ShareMouldResponse.ShareMouldInfo) {
        // picList is rebuilt from scratch on each response, in template order; a null imgUrl
        // throws through the !!.
        picList.clear()
        if (info.imgList.isNotEmpty()) {
            for (i in 0 until info.imgList.size) {
                picList.add(SharePicUrl(info.imgList[i].imgUrl!!))
            }
        }
        //加载bannerUI
        setupBanners()
    }

    /**
     * 图片加载
     */
    private fun setupBanners() {
        // An empty template list still yields one page, as a single entry with no URL.
        if (picList.isEmpty()) {
            picList.add(SharePicUrl(""))
        }
        mBanner.setBannerData(R.layout.partner_layout_banner_item, picList)
        mBanner.loadImage(object : XBanner2.XBannerAdapter() {
            override fun loadBanner(banner: XBanner2?, model: Any?, view: View, position: Int) {
                FrescoUtils.loadImage(picList[position].xBannerUrl,view.findViewById(R.id.mSDV))
            }
        })
        // Both banners bind the same picList, so position n shows the same image in mBanner and in
        // mSaveBanner.
        mSaveBanner.setBannerData(R.layout.partner_layout_banner_item_save, picList)
        mSaveBanner.loadImage(object :  XBanner.XBannerAdapter{
            override fun loadBanner(banner: XBanner?, model: Any?, view: View, position: Int) {
                FrescoUtils.loadImage(picList[position].xBannerUrl,view.findViewById(R.id.mSDV))
            }
        })
        mBanner.setOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Mirrors the visible page into the save banner, so the saved poster uses the template
            // the user is looking at.
            override fun onPageSelected(position: Int) {
                    mSaveBanner.setBannerCurrentItem(position)
            }
        })
        // Opens at the template picked in the material list; the page change moves the saved
        // poster along.
        mBanner.setBannerCurrentItem(showIndex.toInt())
    }

    /**
     * 存储到相册
     */
    private fun saveImage() {
        // Fills the save layout with the QR bitmap, office name and invite code before the
        // capture.
        showLoading()
        mSaveIV.setImageBitmap(shareBitmap)
        mSaveName.text = officeName
        mSaveInvite.text = SPUtils.getUserInfo()!!.developCode
        MultiStateUtils.toLoading(mMSV)
        // The capture runs 3000 ms later on the current thread's looper, so it saves what mSaveLL
        // shows at that moment. Every branch hides the loading dialog and returns mMSV to content.
        Handler().postDelayed({
            val bitmap = captureView(mSaveLL)
            if (bitmap != null) {
                val result = ImageUtil.saveImageToGallery(this, bitmap)
                hideLoading()
                if (result) {
                    showToast(resources.getString(R.string.home_picture_save_success))
                    MultiStateUtils.showContent(mMSV)
                } else {
                    showToast(resources.getString(R.string.home_picture_save_fail))
                    MultiStateUtils.showContent(mMSV)
                }
            } else {
                hideLoading()
                showToast(resources.getString(R.string.home_picture_save_fail))
                MultiStateUtils.showContent(mMSV)
            }
        }, 3000)
    }


    /**
     * image
     */
    private fun shareImage(bmp: Bitmap) {
        // Sends a bitmap as a WeChat image with a 150 x 150 thumbnail.
        val img = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = img
        //创建缩略图
        val bitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        // The source bmp is recycled once the thumbnail exists, so the caller must not draw it
        // again.
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(bitmap, true)
        val req = SendMessageToWX.Req()
        req.transaction = createTransaction("img")
        req.message = msg
        req.scene = scene
        wxApi!!.sendReq(req)
    }

    /**
     * text
     */
    private fun shareText(text: String) {
        // Sends plain text, which is also used as the description, to the scene last chosen in
        // onMultiClick.
        val textObj = WXTextObject()
        textObj.text = text

        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = text

        val req = SendMessageToWX.Req()
        req.transaction = createTransaction("text")
        req.message = msg
        req.scene = scene
        // 调用api接口，发送数据到微信
        wxApi!!.sendReq(req)
    }

    /**
     * web
     */
    private fun shareWebpage() {
        // 初始化一个WXWebPageObject对象，填入url
        val webPage = WXWebpageObject()
        // startScan has already checked that shareUrl is non-blank before this runs.
        webPage.webpageUrl = shareUrl

        // 用WXWebPageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webPage)
        msg.title = "我是队长邀请函"
        msg.description = "邀请您加入我是队长，足不出户，乐享收益！"

        // The app icon is decoded and scaled to a 150 x 150 thumbnail; the full-size icon is
        // recycled once the scaling is done.
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.app_icon)
        val thumb2 = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        thumb.recycle()
        msg.thumbData = Util.bmpToByteArray(thumb2, true)

        // 构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = createTransaction("webpage")
        req.message = msg
        req.scene = scene

        // 调用api接口，发送数据到微信
        wxApi!!.sendReq(req)
    }

    // The WeChat scene copied into every request. onMultiClick sets 0 for mFriend and 1 for
    // mFriendCircle, and it stays 1 until a share button is pressed.
    private var scene = 1


    // The save button and both share buttons only set shareType and scene and ask for storage
    // permissions; the work itself is left to startScan.
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mCloseIv, R.id.mCancel -> {
                this@MaterialShareActivity.finish()
            }
            R.id.mSave -> {
                shareType = "0"
                //保存图片
                this.requestPermissionsWithRationale(storagePermissions, permissionRationale)
            }
            R.id.mCopy -> {
                showLoading()
                //邀请码复制
                val cmb: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the stored invite code, and getUserInfo()!! throws if none is stored. The
                // loading dialog is held for 2000 ms before the toast.
                cmb.text = SPUtils.getUserInfo()!!.developCode
                Handler().postDelayed({
                    hideLoading()
                    showToast("已复制到剪切板")
                }, 2000)
            }
            R.id.mFriend -> {
                //分享到微信
                scene = 0
                shareType = "1"
                //分享
                this.requestPermissionsWithRationale(storagePermissions, permissionRationale)
            }
            R.id.mFriendCircle -> {
                //分享到朋友圈
                scene = 1
                shareType = "1"
                //分享
                this.requestPermissionsWithRationale(storagePermissions, permissionRationale)
            }
            else -> {
            }
        }
    }

    /**
     * 检查微信是否安装
     */
    private fun checkWeChatInstalled() {
        // Only shows a warning; it does not block a share.
        if (wxApi != null) {
            if (!wxApi!!.isWXAppInstalled) {
                showToast("当前设备没有安装微信客户端！")
            }
        }
    }

    // Registers WeChat before any button can trigger a share, and reads the start index that
    // setupBanners uses once the templates arrive.
    override fun initState() {
        super.initState()
        //初始化状态栏
        initStatusBarPadding()
        //注册微信
        registerWeChat()
        // Kept as a string and converted with toInt in setupBanners, which throws on a non-numeric
        // extra; the default "0" opens at the first template.
        showIndex = intentExtras?.getString("MATERIAL_IMAGE_SHOW_INDEX")?:"0"
        MultiStateUtils.showContent(mMSV)
    }

    override fun initStatusBarPadding() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    companion object{
        /**
         * Width and height in pixels of every WeChat thumbnail built here.
         */
        private const val THUMB_SIZE = 150
    }

    /**
     * 生成分享事务，需要保证每次分享时事务ID不同，我们可以用当前时间+类型组成
     */
    private fun createTransaction(type: String?) : String {
        // Gives the type prefix followed by the current epoch milliseconds, e.g. "webpage" then
        // the millis; a null type gives the millis alone.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }


    // The same two storage permissions are requested for save and for share alike;
    // permissionRationale supplies the single rationale line.
    private val storagePermissions= arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissionRationale= arrayOf("申请读写设备目录的权限")

    // Template URLs in server order, shared by both banners and indexed by banner position.
    private val picList= ArrayList<SharePicUrl>()

    private var showIndex= "0"
}

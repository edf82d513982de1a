/*
 * Shows one points product passed in through the intent extras and lets the user go on to order
 * it. initState reads the product stored under "SCORE_ITEM_INFO"; initViews then builds the banner
 * from its bar image URLs, fills in the name, points and struck-through market price, and lists
 * the detail images. A confirm click wraps the product in a one-item list and opens the score
 * order screen. initBanner and initViews dereference productInfo with !!, so initState must have
 * stored the product before initViews runs.
 */
package com.elrazo.partner.view.score.activity.detail

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.score.AvailableScoreProductResponse
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.SpxqAdapter
import kotlinx.android.synthetic.main.score_activity_products_detail.*

class ProductsDetailActivity : BackBaseActivity<ProductsDetailContract.View, ProductsDetailPresenter>(),
    ProductsDetailContract.View {

    // Null until initState casts the extra; that cast is to a non-null type, so it throws if the
    // extra is absent.
    private var productInfo: AvailableScoreProductResponse.AvailableScoreProductItemInfo? = null
    private val bannerUrls = arrayListOf<BannerInfoUrl>()
    private val detailUrls = arrayListOf<String>()
    // Cleared before each confirm click, so the order payload holds exactly one entry, the current
    // product.
    private val orderItems = arrayListOf<AvailableScoreProductResponse.AvailableScoreProductItemInfo>()

    private fun initBanner() {
        bannerUrls.clear()
        // Each bar URL becomes a BannerInfo with the URL as its image and the other five fields
        // empty; map is used only for the add side effect, so two URLs give banner positions 0 and
        // 1.
        productInfo!!.productBarUrl!!.map {
            with(BannerInfoUrl(BannerMouldResponse.BannerInfo(it, "", "", "", "", ""))) {
                bannerUrls.add(this)
            }
        }
        mBanner.setBannerData(R.layout.home_layout_banner_item_2, bannerUrls)
        //加载广告栏图片
        mBanner.loadImage { _, _, view, position ->
            val mIvB = view.findViewById<SimpleDraweeView>(R.id.mIvB)
            FrescoUtils.loadImage(bannerUrls[position].xBannerUrl.img ?: "",mIvB)
        }
    }

    override fun createPresenter() = ProductsDetailPresenter()

    override fun initViews() {
        super.initViews()

        initBanner()

        mTV1.text = productInfo?.productName

        // A scoreCount of "200" shows as "200积分"; if scoreCount is null the safe call leaves the
        // text null instead of showing the suffix alone.
        mScore.text = productInfo?.scoreCount?.plus("积分")

        mScore2.text = "市场价:¥${productInfo?.amount}"
        //中划线标记
        mScore2.paint.apply {
            // Assigning flags replaces every existing paint flag with strike-through only, rather
            // than adding it to them.
            flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        detailUrls.clear()

        // The list is set up only when there is at least one detail URL; an empty list leaves mRV
        // with no layout manager or adapter.
        productInfo!!.productDetailUrl!!.let { list ->
            if (list.isNotEmpty()) {
                list.map {
                    detailUrls.add(it)
                }
                mRV.layoutManager = LinearLayoutManager(this)
                val adapter = SpxqAdapter()
                adapter.setNewData(detailUrls)
                mRV.setIAdapter(adapter)
            }
        }
    }

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("商品详情")
        productInfo = intentExtras?.getSerializable("SCORE_ITEM_INFO") as AvailableScoreProductResponse.AvailableScoreProductItemInfo
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                orderItems.clear()
                orderItems.add(productInfo!!)
                // If navigationParams is null, neither extra is set and openScoreOrder receives
                // null.
                navigationParams?.let {
                    it.putSerializable("SHOPPING_ORDER_ITEM_INFO",orderItems)
                }
                navigationParams?.putString("ORDER_SOURCE","2")
                NavigationManager.openScoreOrder(this,navigationParams)
            }
        }
    }

    override val layoutId = R.layout.score_activity_products_detail
}

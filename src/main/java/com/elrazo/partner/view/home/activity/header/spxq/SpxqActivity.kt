/*
 * Shows one product's detail and lets the user add it to the cart or buy it directly. initState
 * reads the product code from the intent, and initData's detail request through SpxqPresenter uses
 * that code. onDetailLoaded caches the result in productInfo and fills the banner and text views.
 * Either button records buyType and opens ShopingDialog. Its onShoppingConfirm callback then
 * either asks the presenter to add the chosen count to the cart or builds a single order item and
 * opens the order screen.
 */
package com.elrazo.partner.view.home.activity.header.spxq

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.dialog.ShopingDialog
import com.elrazo.partner.model.data.home.BannerInfoUrl
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.OperCartOrderResponse
import com.elrazo.partner.model.data.home.ShoppingResponse
import com.elrazo.partner.model.data.home.SpxqResponse
import com.elrazo.partner.model.event.ShoppingUpdateEvent
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.home.adapter.SpxqAdapter
import kotlinx.android.synthetic.main.home_activity_spxq.*

class SpxqActivity : BackBaseActivity<SpxqContract.View, SpxqPresenter>(),SpxqContract.View,ShopingDialog.ShoppingListener{
    override val layoutId: Int
        get() = R.layout.home_activity_spxq

    override fun createPresenter(): SpxqPresenter? =SpxqPresenter()

    // Stays null until the first onDetailLoaded, and showShoppingDialog returns early while it is
    // null.
    private var productInfo:SpxqResponse.SpxqInfo?=null

    private var productCode:String?=null

    override fun getProductCode(): String? =productCode

    override fun initData() {
        super.initData()
        mAdd.setOnClickListener(this)
        mBuy.setOnClickListener(this)
        presenter?.loadDetail()
    }

    // An empty cart order code goes into both the add-to-cart request and the item built for
    // direct purchase.
    override fun getCartOrderCode(): String? =""
    override fun initState() {
        super.initState()
        setActionBarTitle("商品详情")
        productCode=intentExtras?.getString("Goods_PRODUCT_CODE")
    }

    // Posts a ShoppingUpdateEvent flagged as an update after a successful add.
    override fun onAddCartSuccess(info: OperCartOrderResponse.OperCartOrderInfo) {
        showToast("商品已添加到购物车")
        val event= ShoppingUpdateEvent()
        event.code=1000000
        event.update=true
        postEvent(event)
    }

    override fun onAddCartFailed(msg: String?) {
        showToast(msg)
    }

    override fun onDetailFailed(msg: String?) {
        showToast(msg)
    }

    override fun onDetailLoaded(info: SpxqResponse.SpxqInfo) {
        productInfo=info
        bindBanner(info)
        bindProductInfo(info)
    }

    private fun bindProductInfo(info: SpxqResponse.SpxqInfo){
        mTV1.text="${info.channelName}--"
        mTV2.text="${info.productNO}--"
        mTV3.text=info.productName

        mPrice.text= BigDecimalUtils.formatAmount(info.unitAmt)
        mPrice2.text="¥"+BigDecimalUtils.formatAmount(info.marketAmt)
        mPrice2.paint.flags= Paint.STRIKE_THRU_TEXT_FLAG //中划线
        mTitle.text=info.productName
        mDesc.text=info.productDesc

        // The detail-image list is attached only when photodatail has entries.
        if (!info.photodatail.isNullOrEmpty()){
            mRV.layoutManager=LinearLayoutManager(this)
            val adapter=SpxqAdapter()
            adapter.setNewData(info.photodatail)
            mRV.iAdapter=adapter
        }

        // When discountAmt is empty, neither branch runs, so hasDiscount and the discount row keep
        // their earlier state. Otherwise a value above zero switches later totals to the discount
        // price.
        val discountAmt=info.discountAmt
        if (discountAmt!!.isNotEmpty()){
            if (BigDecimalUtils.isGreaterThan(discountAmt,"0")){
                hasDiscount=true
                mDiscountLL.visibility=View.VISIBLE
                mDiscountPrice.text=BigDecimalUtils.formatAmount(discountAmt)
            }else{
                hasDiscount=false
                mDiscountLL.visibility=View.GONE
            }
        }

        // The stock count is compared as text, so only the exact string "0" disables both buttons,
        // and nothing here enables them again.
        if (info.productLeftCnt=="0"){
            mAdd.isEnabled=false
            mBuy.isEnabled=false
            mAdd.setTextColor(Color.WHITE)
            mAdd.setBackgroundResource(R.drawable.res_tv_bg_not_click_shape)
            mBuy.setBackgroundResource(R.drawable.res_tv_bg_not_click_shape)
        }
    }

    private val bannerList:ArrayList<BannerInfoUrl> =ArrayList()

    // Each photo URL becomes a BannerInfo whose other five fields are empty. The image loader
    // reads bannerList by position, which is why the list is rebuilt before setBannerData.
    private fun bindBanner(spxqInfo:SpxqResponse.SpxqInfo){
        bannerList.clear()
        if (!spxqInfo.photoList.isNullOrEmpty()){
            for (i in 0 until spxqInfo.photoList.size){
                val info=BannerMouldResponse.BannerInfo(spxqInfo.photoList[i],"","","","","")
                bannerList.add(BannerInfoUrl(info))
            }
        }
        mBanner!!.setBannerData(R.layout.home_layout_banner_item_2, bannerList)
        mBanner!!.loadImage { _, _, view, position ->
            val imageView = view.findViewById<SimpleDraweeView>(R.id.mSImg)
            FrescoUtils.loadImage(bannerList[position].xBannerUrl.img?:"",imageView)
        }
    }

    // The dialog callback does not say which button opened it, so buyType records that choice for
    // onShoppingConfirm.
    override fun onMultiClick(v: View) {
        when(v.id){
            R.id.mAdd->{
                buyType="Add"
                showShoppingDialog()
            }
            R.id.mBuy->{
                buyType="Buy"
                showShoppingDialog()
            }
        }
    }

    private fun showShoppingDialog(){
        if (productInfo==null) return
        ShopingDialog.show(this,productInfo?.photoList,productInfo?.productDesc?:"",
            productInfo?.buyMinCnt!!,productInfo?.buyMaxCnt!!,
            productInfo?.productLeftCnt!!,this)
    }

    // Banner autoplay runs only between onStart and onStop.
    override fun onStart() {
        super.onStart()
        mBanner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBanner.stopAutoPlay()
    }

    // hasDiscount is written by bindProductInfo. buyType is written by onMultiClick. Both are read
    // in onShoppingConfirm.
    private var hasDiscount=false
    private var buyType=""
    private val shoppingItems = ArrayList<ShoppingResponse.ShoppingItemInfo>()

    // For "Buy", the total multiplies the confirmed count by the discount price when hasDiscount
    // is set, or by unitAmt otherwise, with 2 passed as the scale. For example, a count of 3 with
    // a discount uses discountAmt times 3. For "Add", only the count goes to the presenter.
    override fun onShoppingConfirm(actualCnt: String) {
        if (buyType=="Buy"){
            shoppingItems.clear()
            val amt=if (hasDiscount) BigDecimalUtils.multiply(actualCnt,productInfo?.discountAmt, 2)
                    else BigDecimalUtils.multiply(actualCnt,productInfo?.unitAmt, 2)

            // The first photo becomes the item image, or an empty string when the list is empty.
            val photo=(if (productInfo?.photoList!!.isNotEmpty()) productInfo?.photoList!![0] else "")?:""
            val info= ShoppingResponse.ShoppingItemInfo(getCartOrderCode(),productInfo?.channelCode,
                productInfo?.channelName,productInfo?.productCode,productInfo?.productName,
                productInfo?.productType,productInfo?.productNO, productInfo?.unitAmt,
                productInfo?.unitType,actualCnt,amt.toString(),"",
                "",photo,productInfo?.buyMinCnt,productInfo?.buyMaxCnt,
                productInfo?.productLeftCnt,productInfo?.productSaleCnt,productInfo?.productDesc)
            shoppingItems.add(info)
            // The order screen receives a one-item list together with an ORDER_SOURCE of "0".
            navigationParams?.putSerializable("SHOPPING_ORDER_ITEM_INFO",shoppingItems)
            navigationParams?.putString("ORDER_SOURCE","0")
            NavigationManager.openOrder(this, navigationParams)
        }else if (buyType=="Add"){
            presenter?.addToCart(actualCnt)
        }
    }

}

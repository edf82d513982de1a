/*
 * Shows one product order passed in as a serializable intent extra. initState reads the extra and
 * binds it once to the views: shipping status, delivery or pickup contact, the product list
 * through ProductOrderDetailAdapter, paid amount, times and payment method. Binding runs top-down,
 * and later blocks override visibility set by earlier ones, so their order matters. After binding,
 * clicks either copy the tracking number to the clipboard or, for the pay type that shows bank
 * details, open and close the remittance account panel.
 */
package com.elrazo.partner.view.business.activity.oderDetail

import android.content.ClipboardManager
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.ProductOrderListResponse
import com.elrazo.partner.utils.AnimationUtils
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.view.business.adapter.ProductOrderDetailAdapter

import kotlinx.android.synthetic.main.business_activity_order_detail.*

class OrderDetailActivity : BackBaseActivity<OrderDetailContract.View, OrderDetailPresenter>(), OrderDetailContract.View {

    override fun createPresenter(): OrderDetailPresenter? = OrderDetailPresenter()
    private var orderInfo: ProductOrderListResponse.ProductOrderItemInfo? = null
    override val layoutId: Int get() = R.layout.business_activity_order_detail

    /**
     * 事件监听
     */
    override fun initData() {
        mCopyTV.setOnClickListener(this)
        mIvShowBank.setOnClickListener(this)
    }

    /**
     * 初始化页面数据
     */
    override fun initState() {
        super<BackBaseActivity>.initState()
        setActionBarTitle("订单详情")
        // Reads the order under the key Machines_PRODUCT_ORDER_ITEM_INFO; the sender must store it
        // as a ProductOrderItemInfo, since the cast expects that type.
        val info = intentExtras?.getSerializable("Machines_PRODUCT_ORDER_ITEM_INFO") as ProductOrderListResponse.ProductOrderItemInfo
        orderInfo = info
        bindOrderDetail(info)
    }

    private fun bindOrderDetail(orderDetailInfo: ProductOrderListResponse.ProductOrderItemInfo) {
        // Only status "0" and "1" are handled; any other value leaves the status texts, icon and
        // express block as the layout defines them.
        when (orderDetailInfo.shipStatus) {
            "0" -> {
                mTV1.text = "未发货"
                mTV2.text = "商品打包中，请耐心等待~"
                mIV.setImageResource(R.drawable.business_icon_order_detail_2)
                mExpressLL.visibility = View.GONE
            }
            "1" -> {
                mTV1.text = "已发货"
                // Under shipped, shipType "0" shows the on-the-way hint and "1" clears it; other
                // values leave the hint unchanged.
                when (orderDetailInfo.shipType) {
                    "0" -> mTV2.text = "包裹已经在路上了~"//快递
                    "1" -> mTV2.text = ""//自提
                }
                mIV.setImageResource(R.drawable.business_icon_order_detail_1)
                mExpressLL.visibility = View.VISIBLE
            }
        }

        //快递
        mConsignWayTV.text = orderDetailInfo.expressName
        // A null or blank tracking code hides the copy action; INVISIBLE rather than GONE keeps
        // its space in the row.
        if (orderDetailInfo.expOrderCode.isNullOrBlank()) {
            mCopyTV.visibility = View.INVISIBLE
        } else {
            mCopyTV.visibility = View.VISIBLE
        }

        mFastMailTV.text = orderDetailInfo.expOrderCode
        //联系方式
        mNameTV.text = orderDetailInfo.linkName
        // Masks the middle four digits of an 11-digit run, e.g. 12345678901 becomes 123****8901;
        // shorter digit runs pass unchanged, and a null phone clears the field.
        mPhoneTV.text = orderDetailInfo.linkPhone?.let { Regex("(\\d{3})\\d{4}(\\d{4})").replace(it, "$1****$2") }
        mAddressTV.text = "地址：${orderDetailInfo.province} ${orderDetailInfo.city} ${orderDetailInfo.county} ${orderDetailInfo.addr}"
        //自提显示
        when (orderDetailInfo.shipType) {
            "0" -> {
            }//快递
            "1" -> {
                // Self-pickup hides the express block and contact lines that earlier steps filled,
                // so this block must run after the status block, which shows mExpressLL for
                // shipped orders.
                mExpressLL.visibility = View.GONE
                mPhoneTV.visibility = View.GONE
                mAddressTV.visibility = View.GONE
                mNameTV.text = "自提"
            }//自提
        }
        //商品清单
        val productOrderDetailAdapter = ProductOrderDetailAdapter()
        //商品清单
        productOrderDetailAdapter.setNewData(orderDetailInfo.shopOrderDetailList)
        mIRV.setLayoutManager(LinearLayoutManager(this))
        mIRV.setIAdapter(productOrderDetailAdapter)

        productOrderDetailAdapter.setPayType(orderDetailInfo.payType)
        // A null or blank amount falls back to "0.00" before formatting.
        val payAmount1 = orderDetailInfo.amount.let { if (it.isNullOrBlank()) "0.00" else it }
        val payAmount = BigDecimalUtils.formatAmount(payAmount1)
        //实付款
        if (orderDetailInfo.payType == "6") {
            // Pay type "6" labels the amount in points with no currency sign; every other type
            // shows it in yuan.
            mAmountTV.text = "实付积分  $payAmount "
        } else {
            mAmountTV.text = "实付款 ¥ $payAmount 元"
        }
        //订单编号
        mOrderCodeTV.text = orderDetailInfo.orderCode
        //支付时间
        mPayTimeTV.text = orderDetailInfo.payTime
        //下单时间
        mOrderTimeTV.text = orderDetailInfo.orderTime
        mScoreTV.text = orderDetailInfo.points + " 积分"

        mSendProductTV.text = orderDetailInfo.payTime

        // Defaults: the bank toggle icon and remittance panel start hidden, and only pay type "4"
        // makes the icon visible; the panel itself opens only through toggleRemittanceAccount.
        mIvShowBank.visibility = View.INVISIBLE
        mRemittanceAccount.visibility = View.GONE
        mPayTypeTV.text = orderDetailInfo.payTypeName
        when (orderDetailInfo.payType) {
            "2" -> {
                mPayTypeTV.text = orderDetailInfo.payTypeName
            }
            "6" -> {
                // Falls back to the points label when the name is null.
                mPayTypeTV.text = orderDetailInfo.payTypeName ?: "积分"
            }
            "1" -> {
                mPayTypeTV.text = orderDetailInfo.payTypeName
            }
            "4" -> {
                mIvShowBank.visibility = View.VISIBLE
                mPayTypeTV.text = orderDetailInfo.payTypeName
                mAccountName.text = orderDetailInfo.accountName ?: ""
                mBankAccount.text = orderDetailInfo.accountNo ?: ""
                mOpenName.text = orderDetailInfo.bankName ?: ""
                mBranchName.text = orderDetailInfo.openBank ?: ""
                val uri = orderDetailInfo.payImgUrl ?: ""
                FrescoUtils.loadImage(uri, mSdvUpload)
            }
        }
    }

    // True means the next tap on the bank icon opens the remittance panel; it starts true because
    // the panel starts hidden.
    private var expanded = true
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mCopyTV -> {//复制快递单号
                val text = mFastMailTV.text
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = text
                showToast("复制成功")
            }
            R.id.mIvShowBank -> {
                toggleRemittanceAccount(v)
            }
        }
    }

    private fun toggleRemittanceAccount(view: View) {
        if (expanded) {
            // Opening and closing pass the same two angles in swapped order, so the icon turns
            // back and forth between them on each tap.
            AnimationUtils.rotate(view, 500, 180f, -0f)
            mRemittanceAccount.visibility = View.VISIBLE
        } else {
            AnimationUtils.rotate(view, 500, -0f, 180f)
            mRemittanceAccount.visibility = View.GONE
        }
        expanded = !expanded
    }

    /***
     * 获取屏幕宽度
     *
     */
    fun getScreenWidth(): Int {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }
}

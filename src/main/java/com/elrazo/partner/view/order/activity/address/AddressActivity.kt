/*
 * Form for a new delivery address. The area is picked on another screen and returned as an event,
 * the default flag is toggled locally, and the presenter pulls every field back through the
 * getters when confirm is pressed. On success the activity posts a list-update event and closes.
 */
package com.elrazo.partner.view.order.activity.address

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.AddressListEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import kotlinx.android.synthetic.main.order_activity_address.*

/**
 * 新增收货地址；保存后通知地址列表刷新（1000005）
 */
class AddressActivity : BackBaseActivity<AddressContract.View, AddressPresenter>(), AddressContract.View {

    // Filled only by an area-pick event, so these stay empty until the user picks an area.
    private var provinceCode = ""
    private var cityCode = ""
    private var countryCode = ""
    private var isDefault = false

    override val layoutId: Int
        get() = R.layout.order_activity_address

    override fun createPresenter(): AddressPresenter? = AddressPresenter()

    override fun useEventBus(): Boolean = true

    override fun initViews() {
        super.initViews()
        setActionBarTitle("新增收货地址")
        mAreaLL.setOnClickListener(this)
        mDefaultLL.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAreaLL -> {
                // Clears Bind_COME_FROM in shared preferences before opening the area picker.
                SPUtils.putString("Bind_COME_FROM", "")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mDefaultLL -> {
                isDefault = !isDefault
                // The icon mirrors isDefault, which getStatus turns into "0" or "1".
                mDefaultIV.setImageResource(if (isDefault) R.drawable.business_icon_order_detail_1 else R.drawable.user_icon_uncheck)
            }
            R.id.mConfirm -> presenter?.submitAddress()
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            // Events with this code are cast to AddrAreaEvent; any other event type carrying the
            // same code would throw ClassCastException.
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            countryCode = event.countryCode
            // All three codes and the display text are replaced together from one event.
            mAreaTV.text = event.provinceName + event.cityName + event.countryName
        }
    }

    override fun getLinkName(): String? = mName.text.toString()
    override fun getPhone(): String? = mPhone.text.toString()
    override fun getProvinceCode(): String? = provinceCode
    override fun getCityCode(): String? = cityCode
    override fun getCountryCode(): String? = countryCode
    override fun getAddr(): String? = mAddr.text.toString()
    override fun getStatus(): String = if (isDefault) "0" else "1"

    override fun onAddressAdded() {
        showToast("添加成功")
        val event = AddressListEvent()
        // Code 1000005 with updateList set is the event the address list handles by reloading.
        event.code = 1000005
        event.updateList = true
        postEvent(event)
        finish()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }
}

/*
 * Screen for editing or deleting one saved receiving address. It fills its form from the address
 * passed in the launch extras, and the presenter reads the field values from it on submit. The
 * area codes start from that address and are replaced when an area-selection event arrives on the
 * event bus. The confirm button and the header's right text start a modify or a delete. A success
 * posts a list-refresh event and closes the screen, while a failure only shows a toast.
 */
package com.elrazo.partner.view.order.activity.modifyAddress

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.order.ReceiveAddressResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.AddressListEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import kotlinx.android.synthetic.main.order_activity_address_modify.*

class ModifyAddressActivity : BackBaseActivity<ModifyAddressContract.View,ModifyAddressPresenter>(),
    ModifyAddressContract.View{
    // Address being edited. After initState only its addrID is read again; the other values are
    // copied into the form once.
    private var addressInfo: ReceiveAddressResponse.AddressInfo? = null

    // Area codes sent on modify, held apart from the area names shown in mAreaTV. They are seeded
    // in initState and all three are overwritten together by onEventReceived.
    private var provinceCode = ""
    private var cityCode = ""
    private var countryCode = ""


    // These getters read the form when called, so the presenter gets the current edits. The
    // text-field getters never return null even though the contract allows it.
    override fun getAddr(): String? {
        return mAddr.text.toString()

    }

    override fun getLinkName(): String? {
        return mName.text.toString()
    }

    override fun getProvinceCode(): String? {
        return provinceCode
    }

    override fun getCountryCode(): String? {
        return countryCode
    }

    override fun getPhone(): String? {
        return mPhone.text.toString()
    }
    override fun getCityCode(): String? {
        return cityCode
    }
    override fun getAddrId(): String? {
        return addressInfo?.addrID
    }

    // Only code 1000002 is handled, and such events are cast to AddrAreaEvent, which throws for
    // any other type.
    override fun onEventReceived(event: BaseEvent) {
        if (event.code == 1000002) {
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            countryCode = event.countryCode
            mAreaTV.text =  event.provinceName + event.cityName + event.countryName
        }
    }

    override fun createPresenter(): ModifyAddressPresenter? {

        return ModifyAddressPresenter()
    }

    override fun initData() {
        mABC.leftIconView.setOnClickListener {
            finish()
        }
        mABC.rightTextView.setOnClickListener {
            presenter?.submitDelete()
        }
        mAreaLL.setOnClickListener(this)
        mConfirm.setOnClickListener(this)

    }

    override fun initState() {
        super.initState()
        // The extra must be present under this key. The cast and the !! lines below throw if the
        // extra or any of its three codes is null.
        addressInfo = intentExtras?.getSerializable("Address_list_ADDRESS_INFO") as ReceiveAddressResponse.AddressInfo
        mName.setText(addressInfo?.linkName)
        mPhone.setText(addressInfo?.linkPhone)
        mAreaTV.text = addressInfo?.province + addressInfo?.city + addressInfo?.country
        mAddr.setText(addressInfo?.addr)

        provinceCode = addressInfo?.provinceCode!!
        cityCode = addressInfo?.cityCode!!
        countryCode = addressInfo?.countryCode!!

    }

    override val layoutId: Int
        get() = R.layout.order_activity_address_modify

    // Turns on the event bus, without which onEventReceived would never get area updates.
    override fun useEventBus(): Boolean {
        return true
    }

    // Posts the refresh event before finish, so the list screen can reload after the edit.
    override fun onModifySuccess(info: VerifyCodeInfo) {
        showToast("修改"+info.msg)
        postAddressListUpdate()
        finish()
    }

    override fun onModifyError(msg: String?) {
        showToast("修改" + msg)
    }

    override fun onDeleteSuccess(info: VerifyCodeInfo) {
        showToast("删除"+info.msg)
        postAddressListUpdate()
        finish()
    }

    override fun onDeleteError(msg: String?) {
        showToast("删除" + msg)
    }


    // The area row resets the Bind_COME_FROM preference before opening the area picker. Confirm
    // hands the form to the presenter, which validates it before sending.
    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAreaLL -> {
                SPUtils.putString("Bind_COME_FROM", "")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            com.pos.fuyu.R.id.mConfirm -> {
                presenter?.submitModify()


            }
        }
    }
    // Code 1000005 with updateList set is posted after both a successful modify and a successful
    // delete.
    private fun postAddressListUpdate() {
        val event = AddressListEvent()
        event.code = 1000005
        event.updateList = true
        postEvent(event)
    }

}

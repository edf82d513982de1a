/*
 * Binds each receive-address entry to one list row: contact name, masked phone, the joined address
 * parts, a default badge, and a click hook on the dialog trigger.
 */
package com.elrazo.partner.view.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

class AddressListAdapter : BaseQuickAdapter<ReceiveAddressResponse.AddressInfo, BaseViewHolder>(
    R.layout.order_layout_rv_item_address) {

    override fun convert(helper: BaseViewHolder?, item: ReceiveAddressResponse.AddressInfo) {
        helper?.run {
            setText(R.id.mDataName,item.linkName)
            // Keeps the first three and last four digits of an eleven-digit run, so 13812345678
            // shows as 138****5678; text with no such run is shown unchanged.
            setText(R.id.mDataPhone,item.linkPhone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(),"$1****$2"))
            setText(R.id.mDataContent,item.province+item.city+item.country+item.addr)
            //0为默认地址
            if(item.status == "0"){
                setVisible(R.id.mIsDefault,true)
            }else{
                setVisible(R.id.mIsDefault,false)
            }
            addOnClickListener(R.id.mShowAddressDialog)
        }

    }
}

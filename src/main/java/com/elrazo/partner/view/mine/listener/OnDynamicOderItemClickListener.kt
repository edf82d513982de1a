/*
 * Notifies a listener which bus order menu item was clicked, passing its info.
 */
package com.elrazo.partner.view.mine.listener

import com.elrazo.partner.model.data.common.BusOrderMenuListResponse

interface OnDynamicOderItemClickListener{
    fun onOrderItemClick(info : BusOrderMenuListResponse.PageBusOrderItemInfo)
}

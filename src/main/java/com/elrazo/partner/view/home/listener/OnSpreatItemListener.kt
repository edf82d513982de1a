/*
 * Single callback for a click on a non-null sub-menu item from a shop list.
 */
package com.elrazo.partner.view.home.listener

import com.elrazo.partner.model.data.home.share.PageBusShopListResponse

interface OnSpreatItemListener
{
    /**
     * 子菜单选择监听
     */
    fun onSpreadItemClick(item: PageBusShopListResponse.SonMenuItemInfo)
}

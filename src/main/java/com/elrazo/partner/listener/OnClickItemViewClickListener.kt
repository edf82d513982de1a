package com.elrazo.partner.listener

import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse

/**
 * 动态菜单条目点击（更多菜单、POS 专区更多菜单）
 */
interface OnClickItemViewClickListener {
    /**
     * busFlag "0" 的菜单：整条菜单信息
     */
    fun onMenuInfoClick(menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo)

    /**
     * 按业务编号跳转
     */
    fun onMenuClick(groupCode: String?, menuName: String?)

    /**
     * 打开链接
     */
    fun onFunUrlClick(name: String?, funUrl: String?)
}

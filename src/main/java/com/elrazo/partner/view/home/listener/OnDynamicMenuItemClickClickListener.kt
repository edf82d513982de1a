/*
 * Receives dynamic menu events, either as a full non-null HomePageMenuInfo or as nullable strings
 * naming a group, function or tag.
 */
package com.elrazo.partner.view.home.listener

import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse

interface OnDynamicMenuItemClickClickListener
{
    /**
     * 菜单项选择
     */
    fun onMenuItemSelected(menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo)
    /**
     * 动态菜单项选择
     */
    fun onMenuGroupItemClick(groupCode: String?, menuName: String?)
    /**
     * 动态菜单项选择
     */
    fun onMenuFunctionClick(name: String?, funUrl: String?)
    fun onMenuGroupSelected(tagName: String?)
}

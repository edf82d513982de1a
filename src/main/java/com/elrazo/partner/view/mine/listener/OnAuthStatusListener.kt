/*
 * Lets a host refresh authentication status and supply tip text.
 */
package com.elrazo.partner.view.mine.listener

interface OnAuthStatusListener {
    /**
     * 刷新认证状态
     */
    fun onAuthStatusRefresh()

    /**
     * 返回认证提示
     */
    fun getAuthTip(): String
}

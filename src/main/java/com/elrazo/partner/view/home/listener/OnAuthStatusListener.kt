/*
 * Supplies an authentication message and reports when authentication is required.
 */
package com.elrazo.partner.view.home.listener

/**
 * 首页认证状态监听
 */
interface OnAuthStatusListener
{
    fun getAuthMessage(): String
    fun onAuthRequired()
}

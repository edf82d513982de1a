/*
 * System message tab: it reuses the shared empty list and only chooses MessageSysAdapter.
 */
package com.elrazo.partner.view.home.fragment.message.sys

import com.elrazo.partner.view.home.adapter.MessageSysAdapter
import com.elrazo.partner.view.home.fragment.message.MessageListFragment

/**
 * 站内信-系统
 */
class SysFragment : MessageListFragment() {
    override fun createAdapter() = MessageSysAdapter()
}

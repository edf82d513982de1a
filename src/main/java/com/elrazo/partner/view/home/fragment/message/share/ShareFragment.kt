/*
 * Share message tab: it reuses the shared empty list and only chooses MessageShareAdapter for it.
 */
package com.elrazo.partner.view.home.fragment.message.share

import com.elrazo.partner.view.home.adapter.MessageShareAdapter
import com.elrazo.partner.view.home.fragment.message.MessageListFragment

/**
 * 站内信-分润
 */
class ShareFragment : MessageListFragment() {
    override fun createAdapter() = MessageShareAdapter()
}

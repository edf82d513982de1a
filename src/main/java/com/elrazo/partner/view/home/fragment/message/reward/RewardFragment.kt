/*
 * Reward message tab: it reuses the shared empty list and only chooses MessageRewardAdapter for
 * it.
 */
package com.elrazo.partner.view.home.fragment.message.reward

import com.elrazo.partner.view.home.adapter.MessageRewardAdapter
import com.elrazo.partner.view.home.fragment.message.MessageListFragment

/**
 * 站内信-奖励
 */
class RewardFragment : MessageListFragment() {
    override fun createAdapter() = MessageRewardAdapter()
}

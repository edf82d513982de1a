/*
 * Holds isRefreshFinish, a flag that starts false.
 */
package com.elrazo.partner.model.event

class StatisticalRefreshFragmentEvent : BaseEvent() {
    var isRefreshFinish: Boolean = false
}

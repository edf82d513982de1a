/*
 * Holds isRefreshFinish, false by default, with the same shape as ScoreRefreshFragmentEvent.
 */
package com.elrazo.partner.model.event

class ScoreRefreshEvent : BaseEvent() {
    var isRefreshFinish: Boolean = false
}

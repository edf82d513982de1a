/*
 * Holds isRefreshFinish, false by default, in a type separate from ScoreRefreshEvent.
 */
package com.elrazo.partner.model.event

class ScoreRefreshFragmentEvent : BaseEvent() {
    var isRefreshFinish: Boolean = false
}

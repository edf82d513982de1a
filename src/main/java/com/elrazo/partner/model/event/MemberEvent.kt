/*
 * Holds a refreshData flag that starts false.
 */
package com.elrazo.partner.model.event

class MemberEvent : BaseEvent() {
    var refreshData = false
}

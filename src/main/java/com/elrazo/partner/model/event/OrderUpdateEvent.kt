/*
 * Holds one update flag, false until set.
 */
package com.elrazo.partner.model.event

class OrderUpdateEvent: BaseEvent() {
    var update = false
}

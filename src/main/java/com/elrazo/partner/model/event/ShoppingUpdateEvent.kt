/*
 * Holds one update flag, false until set, with the same shape as OrderUpdateEvent.
 */
package com.elrazo.partner.model.event

class ShoppingUpdateEvent : BaseEvent() {
    var update = false
}

/*
 * Carries collectAmount as text rather than a number, defaulting to an empty string.
 */
package com.elrazo.partner.model.event

class CollectAmountEvent : BaseEvent() {
    var collectAmount :String = ""
}

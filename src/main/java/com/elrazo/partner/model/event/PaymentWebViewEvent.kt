/*
 * Carries callbackJson as a nullable string that starts empty rather than null.
 */
package com.elrazo.partner.model.event

class PaymentWebViewEvent : BaseEvent() {
    var callbackJson: String? = ""
}

/*
 * Carries an optional Android CountDownTimer, a Long count starting at zero and a nullable type.
 */
package com.elrazo.partner.model.event

import android.os.CountDownTimer

class TimeTaskEvent: BaseEvent() {
    var timer : CountDownTimer ? = null
    var count:Long = 0L
    var type:String? = null
}

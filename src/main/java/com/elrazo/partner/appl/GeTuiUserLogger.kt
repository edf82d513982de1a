/*
 * Implements the GeTui SDK's user logger by ignoring every message it is passed.
 */
package com.elrazo.partner.appl

import com.igexin.sdk.IUserLoggerInterface

object GeTuiUserLogger : IUserLoggerInterface {
    override fun log(s: String?) {
        
    }
}

/*
 * Groups compile-time string constants into nested objects: operation type keys, endpoint URLs
 * built from one private base, and a fixed code value.
 */
package com.pos.wallet.config

object Constants {
    object UnionType {
        const val INIT = "init"
        const val BIND = "bind"
        const val POSITION_ACTIVATE = "positionActivate"
        const val TRADE = "trade"
        const val QUERY = "query"
        const val CONTROL_BIND = "controlBind"
        const val SIGNNAME_UPLOAD = "signNameUpload"
        const val SEND_CODE = "sendCode"
    }

    object URL {
        /**
         * The base ends with a slash, so the paths appended below start without one.
         */
        private const val POS_BASE_URL="https://mobilepos.95516.com/"
        const val POS_QUERY_POS="${POS_BASE_URL}mobilepos/managementService/queryPos"
        const val POS_MOBILE_LIST="${POS_BASE_URL}mobilepos/findDevice"
    }
    object ReceivingMechanism {
        const val acqInsCode="48231000"
    }
}

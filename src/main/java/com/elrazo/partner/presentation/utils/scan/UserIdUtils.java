/*
 * Holds a mutable, process-wide user id behind static accessors, plus an intent extra key
 * constant.
 */
package com.elrazo.partner.presentation.utils.scan;

public class UserIdUtils {

    public static String UserId="YOUR_SCAN_USER_ID";

    public static final String INTENT_CARD_CONFIG = "idcardConfig";

    public static String getUserId() {
        return UserId;
    }

    public static void setUserId(String userId) {
        UserId = userId;
    }
}

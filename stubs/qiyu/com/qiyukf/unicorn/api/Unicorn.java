// Stand-in for the Qiyu customer-service SDK's Unicorn (com.qiyukf.unicorn.api): there is no chat
// service, so the user is kept and opening the chat is only logged.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {

    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "openServiceActivity(" + title + ", " + source + ") for "
                + (userInfo == null ? null : userInfo.userId) + ": no chat service");
    }
}

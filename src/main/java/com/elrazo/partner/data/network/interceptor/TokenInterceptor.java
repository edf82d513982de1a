/*
 * Adds client headers to every outgoing request before passing it on: the app version name, the
 * platform "android", the OS release, and the device brand and model. On each call it also
 * refreshes its accessToken field from Preferences according to the login state.
 */
package com.elrazo.partner.data.network.interceptor;

import android.os.Build;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.utils.Utils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.elrazo.partner.utils.AppUtils;

public class TokenInterceptor implements Interceptor {
    private String accessToken;
    private Preferences preferences;

    @Inject
    public TokenInterceptor(Preferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The field is rewritten on every call: it holds the stored user token when logged in and
        // "" otherwise.
        if (preferences.isUserLoggedIn()) {
            accessToken = preferences.getUserToken();
        } else {
            accessToken = "";
        }

        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept alongside the new one.
        Request builderRequest = chain.request().newBuilder()
                .addHeader("version", AppUtils.INSTANCE.getVersionName(MyApp.Companion.instance()))
                .addHeader("platform", "android")
                .addHeader("appversion", Build.VERSION.RELEASE)
                .addHeader("brand", Build.BRAND)
                .addHeader("model", Build.MODEL)
                .build();

        return chain.proceed(builderRequest);
    }
}

/*
 * Passes each request through unchanged, then reads the response. If the response carries an
 * Access-Token header and the stored "islogin" string is "TRUE", it saves that token under
 * "accessToken" in Preferences. After the call it checks connectivity through NetworkChecker and,
 * if there is none, closes the response and throws NoNetworkException. Socket timeouts and
 * unresolved hosts are also turned into NoNetworkException.
 */
package com.elrazo.partner.data.network.interceptor;

import com.elrazo.partner.data.network.NetworkChecker;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.appl.MyApp;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkCheckInterceptor implements Interceptor {
    private NetworkChecker networkChecker;

    @Inject
    Preferences preferences;

    public NetworkCheckInterceptor(NetworkChecker networkChecker) {
        this.networkChecker = networkChecker;
        // The constructor builds its own Preferences from the app instance, so intercept works
        // even if member injection never runs. A later member injection replaces this object.
        preferences = new Preferences((MyApp) MyApp.Companion.instance());
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request.Builder builder = chain.request().newBuilder();
            Request request = builder.build();
            Response response = chain.proceed(request);

            // The token is only stored when the "islogin" value, a string key separate from
            // isUserLoggedIn's boolean, equals "TRUE" exactly. Any other value, including the ""
            // default, skips the save.
            if (response.header("Access-Token")!=null) {
                String access_token = response.header("Access-Token");
                if ("TRUE".equals(preferences.getStringSharedPreferencesData("islogin"))){
                    preferences.setSharedPreferencesData("accessToken", access_token);
                }
            }
            // Connectivity is checked only after proceed has returned. The response must therefore
            // be closed before throwing, or its body and connection stay open.
            if (!networkChecker.isConnected()) {
                response.close();
                throw new NoNetworkException("No network connection");
            }

            return response;

        } catch (SocketTimeoutException | UnknownHostException e) { //请求超时 | 无法解析服务器
            throw new NoNetworkException();
        }

    }
}

package com.elrazo.partner.data.network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录每个请求的方法、地址和应答码，请求本身不改动。
 */
public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.d("NetworkInterceptor", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}

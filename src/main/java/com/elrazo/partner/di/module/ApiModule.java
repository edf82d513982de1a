/*
 * Builds three Retrofit clients, qpos, shot and auth, from one shared Retrofit builder and one
 * shared OkHttp builder, then creates one API service from each. The qpos and shot clients add the
 * token interceptor on top of the shared network check and 30-second timeouts; auth does not.
 * Clients and services are singletons, built once per component.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.data.network.ApiConstants;
import com.elrazo.partner.data.network.AuthApiService;
import com.elrazo.partner.data.network.NetworkChecker;
import com.elrazo.partner.data.network.PartApiService;
import com.elrazo.partner.data.network.ShotApiService;
import com.elrazo.partner.data.network.interceptor.NetworkCheckInterceptor;
import com.elrazo.partner.data.network.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络：Retrofit（Gson 转换、RxJava2 适配）、OkHttp（网络检查、公共请求头）和各接口服务。
 * 接口地址取自 ApiConstants；业务接口地址在建组件时读 MyApp.BASE_URL（跟随 APIHOST 设置，静态的 QPOS_ENDPOINT 只在类加载时读一次）。
 */
@dagger.Module
public class ApiModule {

    /**
     * Shared by all three Retrofit providers; RxJava2 return types and Gson body conversion apply
     * to every service.
     */
    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Returned unbuilt so each Retrofit provider derives its own client; the network check is
     * added first and so runs before any interceptor added later.
     */
    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder(NetworkChecker networkChecker) {
        return new OkHttpClient.Builder()
                .addInterceptor(new NetworkCheckInterceptor(networkChecker))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Singleton scope fixes the URL at first injection; a later change to the base URL reaches the
     * qpos client only in a new component.
     */
    @Provides
    @Singleton
    @Named("qpos")
    String qposEndpoint() {
        return MyApp.getBASE_URL();
    }

    @Provides
    @Singleton
    @Named("shot")
    String shotEndpoint() {
        return ApiConstants.SHOT_ENDPOINT;
    }

    /**
     * Unscoped, unlike the other endpoints, but the auth Retrofit that consumes it is a singleton,
     * so it keeps the first value read.
     */
    @Provides
    @Named("auth")
    String authEndpoint() {
        return ApiConstants.AUTH_ENDPOINT;
    }

    @Provides
    @Singleton
    @Named("qpos")
    Retrofit provideQposRetrofit(Retrofit.Builder builder, TokenInterceptor interceptor,
                                 OkHttpClient.Builder okHttpClientBuilder, @Named("qpos") String baseUrl) {
        // The shared Retrofit.Builder keeps the last client and base URL set on it, so each
        // provider must set both before build(). build().newBuilder() copies the shared OkHttp
        // setup, which keeps the token interceptor off the auth client.
        return builder.client(okHttpClientBuilder.build().newBuilder().addInterceptor(interceptor).build()).baseUrl(baseUrl).build();
    }

    @Provides
    @Singleton
    @Named("shot")
    Retrofit provideShotRetrofit(Retrofit.Builder builder, OkHttpClient.Builder okHttpClientBuilder,
                                 TokenInterceptor interceptor, @Named("shot") String baseUrl) {
        return builder.client(okHttpClientBuilder.build().newBuilder().addInterceptor(interceptor).build()).baseUrl(baseUrl).build();
    }

    @Provides
    @Singleton
    @Named("auth")
    Retrofit provideUserRetrofit(Retrofit.Builder builder, OkHttpClient.Builder okHttpClientBuilder, @Named("auth") String baseUrl) {
        return builder.client(okHttpClientBuilder.build()).baseUrl(baseUrl).build();
    }

    @Provides
    @Singleton
    PartApiService provideQposApiService(@Named("qpos") Retrofit retrofit) {
        return retrofit.create(PartApiService.class);
    }

    @Provides
    @Singleton
    ShotApiService provideShotApiService(@Named("shot") Retrofit retrofit) {
        return retrofit.create(ShotApiService.class);
    }

    @Provides
    @Singleton
    AuthApiService provideAuthApiService(@Named("auth") Retrofit retrofit) {
        return retrofit.create(AuthApiService.class);
    }
}

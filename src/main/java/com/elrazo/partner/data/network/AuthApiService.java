package com.elrazo.partner.data.network;

import io.reactivex.Flowable;

import retrofit2.http.Query;

/**
 * 认证服务接口
 */

public interface AuthApiService {
    /**
     * 获取认证Token
     */
    Flowable<String> getToken(@Query("code") String code, @Query("client_id") String clientId,
                              @Query("client_secret") String clientSecret);

}

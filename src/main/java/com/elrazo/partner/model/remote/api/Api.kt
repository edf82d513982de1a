/*
 * Caches one ApiResposity built on a Retrofit client for the base URL stored under APIHOST, using
 * MyApp's shared OkHttpClient. Each call rereads that setting, so a new host takes effect on the
 * next call, but ApiService references taken earlier keep the old URL.
 */
package com.elrazo.partner.model.remote.api

import com.elrazo.partner.appl.MyApp
import com.elrazo.partner.model.remote.ApiResposity
import com.elrazo.partner.utils.SPUtils
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 名称：Api
 *
 * 描述：按接口地址（SPUtils 的 APIHOST）创建 Retrofit；地址变了就重建
 */
object Api {

    private var host: String? = null

    private var apiResposity: ApiResposity? = null

    @Synchronized
    fun getApiResposity(): ApiResposity {
        val current = SPUtils.getString("APIHOST")
        if (apiResposity == null || current != host) {
            // A URL that Retrofit rejects, such as one not ending in '/', throws here before
            // either field changes, so the old instance stays cached and the next call tries
            // again.
            val apiService = Retrofit.Builder()
                    .baseUrl(current)
                    .client(MyApp.globalOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService::class.java)
            apiResposity = ApiResposity(apiService)
            host = current
        }
        return apiResposity!!
    }

    /**
     * Goes through the same host check, so fetching the service per request picks up a changed
     * APIHOST.
     */
    fun getApiService(): ApiService = getApiResposity().apiService
}

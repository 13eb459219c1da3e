package com.evraria.lib_network.discory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    /**
     * The system property that, when set, replaces every caller's base URL: here it points the
     * app at the unit server stand-in on this machine.
     */
    const val BASE_URL_PROPERTY = "api.baseUrl"

    fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
}

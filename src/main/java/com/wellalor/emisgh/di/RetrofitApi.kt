package com.wellalor.emisgh.di

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit interface T against baseUrl, with Gson bodies and RxJava 2 return types. */
inline fun <reified T> retrofitApi(baseUrl: String): T {
    // T must be reified because T::class.java is read at the call site. Retrofit's baseUrl throws
    // unless the URL ends in "/".
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(T::class.java)
}

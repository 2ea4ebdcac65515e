package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.SignUpAPI
import com.wellalor.emisgh.network.SignUpAPIService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds SignUpAPI against KolektApplication.baseURLLatest, read on every call, with Gson bodies
 * and RxJava 2 return types.
 */
@Module
class SignUpDIModule {

    @Provides
    fun signUpAPI(): SignUpAPI {
        return Retrofit.Builder()
            .baseUrl(KolektApplication.baseURLLatest)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SignUpAPI::class.java)
    }

    @Provides
    fun signUpAPIService(): SignUpAPIService {
        return SignUpAPIService()
    }
}

package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.SignUpPinAPI
import com.wellalor.emisgh.network.SignUpPinAPIService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds SignUpPinAPI against KolektApplication.baseURLLatest, read on every call, with Gson
 * bodies and RxJava 2 return types.
 */
@Module
class SignUpPinDIModule {

    @Provides
    fun signUpPinAPI(): SignUpPinAPI {
        return Retrofit.Builder()
            .baseUrl(KolektApplication.baseURLLatest)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SignUpPinAPI::class.java)
    }

    @Provides
    fun signUpPinAPIPService(): SignUpPinAPIService {
        return SignUpPinAPIService()
    }
}

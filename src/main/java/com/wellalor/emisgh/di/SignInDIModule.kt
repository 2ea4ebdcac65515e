package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.SignInAPI
import com.wellalor.emisgh.network.SignInAPIService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds SignInAPI against KolektApplication.baseURLLatest, read on every call, with Gson bodies
 * and RxJava 2 return types.
 */
@Module
class SignInDIModule {

    @Provides
    fun authenticateUserAPI(): SignInAPI {
        return Retrofit.Builder()
            .baseUrl(KolektApplication.baseURLLatest)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SignInAPI::class.java)
    }

    @Provides
    fun userAuthenticationAPIService(): SignInAPIService {
        return SignInAPIService()
    }
}

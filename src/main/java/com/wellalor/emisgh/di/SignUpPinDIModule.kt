package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.SignUpPinAPI
import com.wellalor.emisgh.network.SignUpPinAPIService
import dagger.Module
import dagger.Provides

/**
 * Builds SignUpPinAPI against KolektApplication.baseURLLatest, read on every call, with Gson
 * bodies and RxJava 2 return types.
 */
@Module
class SignUpPinDIModule {

    /**
     * baseURLLatest is read on every provision. Each call builds a separate Retrofit instance.
     */
    @Provides
    fun signUpPinAPI(): SignUpPinAPI {
        return retrofitApi(KolektApplication.baseURLLatest)
    }

    @Provides
    fun signUpPinAPIService(): SignUpPinAPIService {
        return SignUpPinAPIService()
    }
}

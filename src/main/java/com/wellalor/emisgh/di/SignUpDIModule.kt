/*
 * Gives Dagger a SignUpAPI Retrofit client and a SignUpAPIService. Neither provider is scoped, so
 * each injection gets its own newly built instances.
 */
package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.SignUpAPI
import com.wellalor.emisgh.network.SignUpAPIService
import dagger.Module
import dagger.Provides

/**
 * Builds SignUpAPI against KolektApplication.baseURLLatest, read on every call.
 */
@Module
class SignUpDIModule {

    @Provides
    fun signUpAPI(): SignUpAPI {
        return retrofitApi(KolektApplication.baseURLLatest)
    }

    @Provides
    fun signUpAPIService(): SignUpAPIService {
        return SignUpAPIService()
    }
}

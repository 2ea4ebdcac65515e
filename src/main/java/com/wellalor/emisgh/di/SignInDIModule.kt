/*
 * Gives Dagger a SignInAPI Retrofit client and a SignInAPIService. Both providers are unscoped, so
 * every injection gets a newly built client and service.
 */
package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.SignInAPI
import com.wellalor.emisgh.network.SignInAPIService
import dagger.Module
import dagger.Provides

/**
 * Builds SignInAPI against KolektApplication.baseURLLatest, read on every call.
 */
@Module
class SignInDIModule {

    @Provides
    fun authenticateUserAPI(): SignInAPI {
        return retrofitApi(KolektApplication.baseURLLatest)
    }

    @Provides
    fun userAuthenticationAPIService(): SignInAPIService {
        return SignInAPIService()
    }
}

package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.SignUpPhoneNumberAPI
import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService
import dagger.Module
import dagger.Provides

/**
 * Builds SignUpPhoneNumberAPI against KolektApplication.baseURLLatest, read on every call, with
 * Gson bodies and RxJava 2 return types.
 */
@Module
class SignUpPhoneNumberDIModule {

    /**
     * This is read on every provision, so a changed baseURLLatest applies from the next injection
     * onward.
     */
    @Provides
    fun signUpPhoneNumberAPI(): SignUpPhoneNumberAPI {
        return retrofitApi(KolektApplication.baseURLLatest)
    }

    /**
     * This returns a new service each time, with no state shared between injections.
     */
    @Provides
    fun signUpPhoneNumberAPIService(): SignUpPhoneNumberAPIService {
        return SignUpPhoneNumberAPIService()
    }
}

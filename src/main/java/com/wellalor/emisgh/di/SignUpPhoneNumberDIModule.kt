package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.SignUpPhoneNumberAPI
import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds SignUpPhoneNumberAPI against KolektApplication.baseURLLatest, read on every call, with
 * Gson bodies and RxJava 2 return types.
 */
@Module
class SignUpPhoneNumberDIModule {

    @Provides
    fun signUpPhoneNumberAPI(): SignUpPhoneNumberAPI {
        return Retrofit.Builder()
            .baseUrl(KolektApplication.baseURLLatest)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SignUpPhoneNumberAPI::class.java)
    }

    @Provides
    fun signUpPhoneNumberAPIPService(): SignUpPhoneNumberAPIService {
        return SignUpPhoneNumberAPIService()
    }
}

package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.OrganisationAPI
import com.wellalor.emisgh.network.OrganisationAPIService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds OrganisationAPI against KolektApplication.baseURL, read on every call, with Gson bodies
 * and RxJava 2 return types.
 */
@Module
class OrganisationDIModule {

    @Provides
    fun getCatAPI(): OrganisationAPI {
        return Retrofit.Builder()
            .baseUrl(KolektApplication.baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(OrganisationAPI::class.java)
    }

    @Provides
    fun getOrganisationAPIService(): OrganisationAPIService {
        return OrganisationAPIService()
    }
}

/*
 * Supplies Dagger with an OrganisationAPI Retrofit client and an OrganisationAPIService. Neither
 * provider is scoped, so each injection builds a fresh client and a fresh service.
 */
package com.wellalor.emisgh.di

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.network.OrganisationAPI
import com.wellalor.emisgh.network.OrganisationAPIService
import dagger.Module
import dagger.Provides

/**
 * Builds OrganisationAPI against KolektApplication.baseURL, read on every call.
 */
@Module
class OrganisationDIModule {

    @Provides
    fun getOrganisationAPI(): OrganisationAPI {
        return retrofitApi(KolektApplication.baseURL)
    }

    @Provides
    fun getOrganisationAPIService(): OrganisationAPIService {
        return OrganisationAPIService()
    }
}

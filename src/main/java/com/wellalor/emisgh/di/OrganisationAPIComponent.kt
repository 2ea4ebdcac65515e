/*
 * Dagger component whose two inject methods fill the @Inject members of an OrganisationAPIService
 * or an OrganisationViewModel from OrganisationDIModule's providers.
 */
package com.wellalor.emisgh.di

import com.wellalor.emisgh.network.OrganisationAPIService
import com.wellalor.emisgh.viewModel.OrganisationViewModel
import dagger.Component

@Component(modules = [OrganisationDIModule::class])
interface OrganisationAPIComponent {
    fun inject(organisationAPIService: OrganisationAPIService)
    fun inject(organisationViewModel: OrganisationViewModel)
}

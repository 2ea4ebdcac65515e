/*
 * Dagger component that fills the @Inject members of a SignUpAPIService or SignUpViewModel from
 * SignUpDIModule.
 */
package com.wellalor.emisgh.di

import com.wellalor.emisgh.network.SignUpAPIService
import com.wellalor.emisgh.viewModel.SignUpViewModel
import dagger.Component

@Component(modules = [SignUpDIModule::class])
interface SignUpAPIComponent {
    fun inject(signUpAPIService: SignUpAPIService)
    fun inject(signUpViewModel: SignUpViewModel)
}

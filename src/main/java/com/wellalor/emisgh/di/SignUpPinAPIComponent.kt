/*
 * Dagger component that fills the @Inject members of a SignUpPinAPIService or SignUpPinViewModel
 * from SignUpPinDIModule.
 */
package com.wellalor.emisgh.di

import com.wellalor.emisgh.network.SignUpPinAPIService
import com.wellalor.emisgh.viewModel.SignUpPinViewModel
import dagger.Component

@Component(modules = [SignUpPinDIModule::class])
interface SignUpPinAPIComponent {
    fun inject(signUpPinAPIService: SignUpPinAPIService)
    fun inject(signUpPinViewModel: SignUpPinViewModel)
}

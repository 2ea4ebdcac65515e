/*
 * Dagger component that fills the @Inject members of a SignInAPIService or LoginViewModel from
 * SignInDIModule.
 */
package com.wellalor.emisgh.di

import com.wellalor.emisgh.network.SignInAPIService
import com.wellalor.emisgh.viewModel.LoginViewModel
import dagger.Component

@Component(modules = [SignInDIModule::class])
interface SignInAPIComponent {
    fun inject(signInAPIService: SignInAPIService)
    fun inject(loginViewModel: LoginViewModel)
}

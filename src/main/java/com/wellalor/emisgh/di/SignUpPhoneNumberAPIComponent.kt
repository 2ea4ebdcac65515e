/*
 * Dagger component that fills the @Inject members of a SignUpPhoneNumberAPIService or a
 * SignUpPhoneNumberViewModel from the unscoped providers of SignUpPhoneNumberDIModule.
 */
package com.wellalor.emisgh.di

import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService
import com.wellalor.emisgh.viewModel.SignUpPhoneNumberViewModel
import dagger.Component

@Component(modules = [SignUpPhoneNumberDIModule::class])
interface SignUpPhoneNumberAPIComponent {
    fun inject(signUpPhoneNumberAPIService: SignUpPhoneNumberAPIService)
    fun inject(signUpPhoneNumberViewModel: SignUpPhoneNumberViewModel)
}

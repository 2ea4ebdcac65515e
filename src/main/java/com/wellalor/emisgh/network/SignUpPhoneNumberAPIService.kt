/*
 * Sends a phone number through SignUpPhoneNumberAPI, which Dagger injects when the service is
 * constructed.
 */
package com.wellalor.emisgh.network

import com.wellalor.emisgh.di.DaggerSignUpPhoneNumberAPIComponent
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.UserSignupPhoneNumberRequest
import com.wellalor.emisgh.model.UserSignupPhoneNumberResponse
import io.reactivex.Single
import javax.inject.Inject

class SignUpPhoneNumberAPIService {
    @Inject
    lateinit var api: SignUpPhoneNumberAPI

    init {
        DaggerSignUpPhoneNumberAPIComponent.create().inject(this)
    }

    fun signUpPhoneNumber(phoneNumber: String
    ): Single<UserSignupPhoneNumberResponse> {
        // Read when signUpPhoneNumber is called, not on subscription; the number is then wrapped
        // in a UserSignupPhoneNumberRequest so callers pass only a plain string.
        val headers = Utils.getHttpHeader()
        return api.signUpPhoneNumber(headers, UserSignupPhoneNumberRequest(phoneNumber))
    }
}

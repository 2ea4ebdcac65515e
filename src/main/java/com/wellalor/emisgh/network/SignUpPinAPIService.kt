/*
 * Wraps the signup PIN endpoints: each call takes the HTTP header from Utils and passes it with
 * the id to the injected SignUpPinAPI, returning its Completable as is.
 */
package com.wellalor.emisgh.network

import com.wellalor.emisgh.di.DaggerSignUpPinAPIComponent
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.UserSignupPinRequest
import io.reactivex.Completable
import javax.inject.Inject

class SignUpPinAPIService {
    @Inject
    lateinit var api: SignUpPinAPI

    /**
     * Injection runs when the object is built, so api is set before either method can run.
     */
    init {
        DaggerSignUpPinAPIComponent.create().inject(this)
    }

    fun signUpPin(
        id: String,
        pin: String
    ): Completable {
        val httpHeader = Utils.getHttpHeader()
        return api.signUpPin(id,httpHeader, UserSignupPinRequest(pin))
    }

    fun resendPin(id: String): Completable {
        val httpHeader = Utils.getHttpHeader()
        return api.resendPin(id,httpHeader)
    }
}

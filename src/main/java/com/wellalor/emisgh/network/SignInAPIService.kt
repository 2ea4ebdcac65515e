/*
 * Gives callers a sign-in call returning an RxJava Single: the constructor injects SignInAPI
 * through Dagger, and authenticateUser passes the phone number and passcode by name to its signIn
 * method.
 */
package com.wellalor.emisgh.network

import com.wellalor.emisgh.di.DaggerSignInAPIComponent
import com.wellalor.emisgh.model.UserSignInResponse
import io.reactivex.Single
import javax.inject.Inject

class SignInAPIService {
    @Inject
    lateinit var api : SignInAPI

    init {
        DaggerSignInAPIComponent.create().inject(this)
    }

    fun authenticateUser(phoneNumber: String, passcode: String
    ): Single<UserSignInResponse> {
        // The first three parameters keep their default values
        return api.signIn(phoneNumber = phoneNumber, passcode = passcode)
    }
}

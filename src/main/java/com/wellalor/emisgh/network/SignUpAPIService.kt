/*
 * Completes a sign-up through SignUpAPI, which Dagger injects at construction; signUp fetches the
 * header map from Utils at call time and forwards it with the id and request.
 */
package com.wellalor.emisgh.network

import com.wellalor.emisgh.di.DaggerSignUpAPIComponent
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.UserSignupRequest
import io.reactivex.Completable
import javax.inject.Inject

class SignUpAPIService {
    @Inject
    lateinit var api: SignUpAPI

    init {
        DaggerSignUpAPIComponent.create().inject(this)
    }

    fun signUp(id: String, request: UserSignupRequest
    ): Completable {
        val headers = Utils.getHttpHeader()
        return api.signUp(id, headers, request)
    }
}

/*
 * Declares the Retrofit POST to registrations that sends the caller's headers and a serialized
 * phone-number request, returning the parsed response as a Single.
 */
package com.wellalor.emisgh.network

import com.wellalor.emisgh.model.UserSignupPhoneNumberRequest
import com.wellalor.emisgh.model.UserSignupPhoneNumberResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SignUpPhoneNumberAPI {
    @POST("registrations")
    fun signUpPhoneNumber(@HeaderMap headers: Map<String, String>,
                   @Body phoneNumberRequest: UserSignupPhoneNumberRequest
    ): Single<UserSignupPhoneNumberResponse>
}

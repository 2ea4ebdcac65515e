/*
 * Declares two Retrofit POSTs on a registration addressed by id: resendPin sends headers and no
 * body, while signUpPin also sends a serialized UserSignupPinRequest; both return Completables
 * that report only success or error.
 */
package com.wellalor.emisgh.network

import com.wellalor.emisgh.model.UserSignupPinRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface SignUpPinAPI {
    @POST("registrations/{id}/send-pin")
    fun resendPin(@Path("id") id: String,
                  @HeaderMap headers: Map<String, String>
    ): Completable

    @POST("registrations/{id}/verify")
    fun signUpPin(@Path("id") id: String,
                  @HeaderMap headers: Map<String, String>,
                  @Body pinRequest: UserSignupPinRequest
    ): Completable
}

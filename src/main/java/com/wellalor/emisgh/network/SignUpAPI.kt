/*
 * Declares the Retrofit POST that completes a registration: the id fills the path, headers come
 * from the caller's map, and the Completable reports only success or error.
 */
package com.wellalor.emisgh.network

import com.wellalor.emisgh.model.UserSignupRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface SignUpAPI {
    @POST("registrations/{id}/complete")
    fun signUp(@Path("id") id: String,
              @HeaderMap headers: Map<String, String>,
              @Body request: UserSignupRequest
    ): Completable
}

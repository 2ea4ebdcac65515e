package com.wellalor.emisgh.network

import com.wellalor.emisgh.model.UserSignInResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * OAuth password grant against the registration server; only the phone number and passcode
 * change per call.
 */
interface SignInAPI {
    @FormUrlEncoded
    @POST("oauth/token")
    fun signIn(@Field("grant_type") grantType: String = "password",
               @Field("client_id") clientId: String = "census-app",
               @Field("client_secret") clientSecret: String = "",
               @Field("username") phoneNumber: String,
               @Field("password") passcode: String
    ): Single<UserSignInResponse>
}

/*
 * Sign-in token reply: expires_in, access_token and token_type are each read as a nullable string
 * that defaults to empty, and each is marked @Expose so it stays in when Gson maps only exposed
 * fields.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSignInResponse(
    @Expose
    @SerializedName("expires_in")
    var expires_in: String? = "",
    @Expose
    @SerializedName("access_token")
    var access_token: String? = "",
    @Expose
    @SerializedName("token_type")
    var token_type: String? = ""
)

/*
 * Sign-up reply whose JSON id is read into verificationId, nullable with an empty default.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSignupResponse(
    @Expose
    @SerializedName("id")
    var verificationId: String? = ""
)

/*
 * Maps the reply's JSON id onto verificationId, the same shape as the phone-number response.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSignupPinResponse(
    @Expose
    @SerializedName("id")
    var verificationId: String? = ""
)

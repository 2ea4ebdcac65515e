/*
 * Reads the JSON id field into verificationId, leaving an empty string when the key is absent.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSignupPhoneNumberResponse(
    @Expose
    @SerializedName("id")
    var verificationId: String? = ""
)

/*
 * Sign-up request with nullable first and last names and a non-null passcode; each field goes out
 * under its own name, and all three default to empty strings.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSignupRequest(
    @Expose
    @SerializedName("firstName")
    val firstName: String? = "",
    @Expose
    @SerializedName("lastName")
    val lastName: String? = "",
    @Expose
    @SerializedName("passcode")
    val passcode: String = ""
)

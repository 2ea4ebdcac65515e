/*
 * Request body that sends only a username, under the JSON key username.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSignupPhoneNumberRequest(
    @Expose
    @SerializedName("username")
    val username: String? = ""
)

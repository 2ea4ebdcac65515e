/*
 * Request body whose code property is sent under the JSON key pin.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSignupPinRequest(
    @Expose
    @SerializedName("pin")
    val code: String? = ""
)

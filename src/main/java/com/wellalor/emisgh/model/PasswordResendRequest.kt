package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

/**
 * Body of password.php: the role picked on the login screen and the user's EMIS code.
 */
data class PasswordResendRequest(
    @SerializedName("role") val role: String,
    @SerializedName("emis_code") val emisCode: String
)

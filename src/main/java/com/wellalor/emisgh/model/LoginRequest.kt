/*
 * Carries role, username, password and app version, which Gson writes under each property's
 * annotated JSON key.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("role") var role: String,
    @SerializedName("username") var username: String,
    @SerializedName("password") var password: String,
    @SerializedName("app_version") var app_version: String,
)

package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

//All fields you expect in the JSON response should be in here
data class LoginResponse(
    @SerializedName("data")
    val data: LoginResponseData,
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
)

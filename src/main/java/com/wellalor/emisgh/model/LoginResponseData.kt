package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

//This will include the data field from the response.
data class LoginResponseData(
    @SerializedName("id")
    val id:String,
    @SerializedName("password")
    val password:String,
    @SerializedName("role")
    val role:String,
    @SerializedName("status")
    val status:String,
    @SerializedName("ts")
    val ts:String,
    @SerializedName("username")
    val username:String,
    @SerializedName("full_name")
    val full_name:String?="",
    @SerializedName("name")
    val name:String?="",
    @SerializedName("mobile_number")
    val mobile_number:String?=""
)

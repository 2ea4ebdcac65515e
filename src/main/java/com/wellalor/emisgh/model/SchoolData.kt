/*
 * Pairs a code with its response_value, as listed inside SchoolDataResponse.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class SchoolData(
    @SerializedName("code") val code: String,
    @SerializedName("response_value") val response_value: String
)

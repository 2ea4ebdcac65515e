/*
 * Holds search criteria that Gson sends under snake_case keys. The properties are var, so each can
 * be reassigned after construction.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class SchoolSearchRequest(
    @SerializedName("region_code") var regionCode: String,
    @SerializedName("district_code") var districtCode: String,
    @SerializedName("name") var name: String,
    @SerializedName("phone_number") var phoneNumber: String
)

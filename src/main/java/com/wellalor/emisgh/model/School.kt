/*
 * Holds one school record that Gson maps from snake_case JSON keys. Each property's
 * @SerializedName gives its exact JSON key, so the Kotlin property names can differ from the keys
 * without breaking parsing.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String except coEducationStatus. That one is typed Any, so Gson
 * keeps whatever JSON type arrives there, whether string, number or object.
 */
data class School(
    @SerializedName("batch_id") val batchId: String,
    @SerializedName("census_year") val censusYear: String,
    @SerializedName("co_education_status") val coEducationStatus: Any,
    @SerializedName("code_duplicated") val codeDuplicated: String,
    @SerializedName("district_code") val districtCode: String,
    @SerializedName("head_name") val headName: String,
    @SerializedName("head_phone_number") val headPhoneNumber: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("ownership") val ownership: String,
    @SerializedName("region_code") val regionCode: String,
    @SerializedName("school_code") val schoolCode: String,
    @SerializedName("school_level") val schoolLevel: String,
    @SerializedName("school_type") val schoolType: String,
    @SerializedName("status") val status: String,
    @SerializedName("ts") val ts: String,
    @SerializedName("typology") val typology: String,
    @SerializedName("uuid") val uuid: String
)

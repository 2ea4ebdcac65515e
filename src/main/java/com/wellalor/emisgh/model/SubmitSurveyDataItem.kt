/*
 * Carries one survey answer for Gson serialization. @Expose lets it work with Gson setups that
 * skip unannotated fields.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields default to empty strings. A null in a nullable field is dropped from the JSON unless Gson
 * serializes nulls.
 */
data class SubmitSurveyDataItem(
    @SerializedName("response_code") @Expose val responseCode: String? = "",
    @SerializedName("code") @Expose val code: String = "",
    @SerializedName("response_value") @Expose val responseValue: String? = "",
    @SerializedName("label") @Expose val label: String? = ""
)

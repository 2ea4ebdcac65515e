/*
 * Wraps a list of SchoolData entries with an integer status.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class SchoolDataResponse(
    @SerializedName("data") val data: List<SchoolData>,
    @SerializedName("status") val status: Int
)

/*
 * Wraps a single School under the data key, with an integer status.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class SchoolResponse(
    @SerializedName("data") val data: School,
    @SerializedName("status") val status: Int
)

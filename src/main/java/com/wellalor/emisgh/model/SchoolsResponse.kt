/*
 * Wraps a list of School records with a status. Only message is nullable, so the JSON may omit it.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class SchoolsResponse(
    @SerializedName("data") val data: List<School>,
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?
)

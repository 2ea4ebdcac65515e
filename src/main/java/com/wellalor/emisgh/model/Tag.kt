/*
 * Maps a JSON object with id, status and tag keys; only status can be reassigned.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("id") val id: String,
    @SerializedName("status") var status: String,
    @SerializedName("tag") val tag: String
)

/*
 * Response holding a list of Teacher records under the data key, plus an integer status.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class Teachers (
    @SerializedName("data")
    val data: List<Teacher>,
    @SerializedName("status")
    val status: Int
)

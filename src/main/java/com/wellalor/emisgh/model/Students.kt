/*
 * Wraps a Gson-parsed response that holds an integer status and a list of Student records.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class Students(
    @SerializedName("data")
    val data: List<Student>,
    @SerializedName("status")
    val status: Int
)

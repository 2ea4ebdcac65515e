/*
 * Response holding one Teacher under the data key, an integer status and an optional message.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class TeacherResponse (
    @SerializedName("data")
    val data: Teacher,
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    var message: String? = ""
)

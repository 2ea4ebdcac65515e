/*
 * Holds the server's reply to a survey submission, filled by Gson from the status, id and message
 * JSON keys.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitSurveyResponse(
    @Expose
    @SerializedName("status")
    var status: Int?,

    @Expose
    @SerializedName("id")
    var id: String? = "",

    @Expose
    @SerializedName("message")
    var message: String? = ""

)

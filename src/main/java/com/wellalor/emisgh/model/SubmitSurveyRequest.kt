/*
 * Forms the survey submission body for Gson: agent, organisation and form ids, a survey label, a
 * uuid and the SubmitSurveyDataItem answers.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field but data defaults to an empty string, so each caller must pass data explicitly, even
 * if it is null.
 */
data class SubmitSurveyRequest(
    @SerializedName("agent_id") @Expose val agentId: String = "",
    @SerializedName("data") @Expose val data: List<SubmitSurveyDataItem>?,
    @SerializedName("survey_label") @Expose val surveyLabel: String = "",
    @SerializedName("organisation_id")@Expose val organisationId:  String = "",
    @SerializedName("form_id")@Expose val formId:  String = "",
    @SerializedName("uuid")@Expose val uuid: String = ""
)

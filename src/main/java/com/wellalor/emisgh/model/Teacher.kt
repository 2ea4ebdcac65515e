/*
 * Maps one teacher record from JSON into read-only String properties, each bound to a snake_case
 * key by @SerializedName.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: gender reads sex, teacherLevel reads level_taught
 * and teachingStatus reads teaching_category. Renaming a property keeps its JSON key, but editing
 * an annotation changes which key it reads.
 */
data class Teacher (
    @SerializedName("batch_id") val batchId: String,
    @SerializedName("district_code") val districtCode: String,
    @SerializedName("emis_teacher_code") val emisTeacherCode: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("other_names") val otherNames: String,
    @SerializedName("id") val id: String,
    @SerializedName("sex") val gender: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("professional_qualification") val professionalQualification: String,
    @SerializedName("academic_qualification") val academicQualification: String,
    @SerializedName("region_code") val regionCode: String,
    @SerializedName("school_code") val schoolCode: String,
    @SerializedName("school_name") val schoolName: String,
    @SerializedName("status") val status: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("level_taught") val teacherLevel: String,
    @SerializedName("teacher_type") val teacherType: String,
    @SerializedName("teaching_category") val teachingStatus: String,
    @SerializedName("ts") val ts: String,
    @SerializedName("uuid") val uuid: String
)

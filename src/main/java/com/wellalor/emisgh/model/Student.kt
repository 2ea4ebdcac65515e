/*
 * Maps one student record from JSON with Gson, pairing each snake_case key with a camelCase
 * property through @SerializedName.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key class is bound to classX because class is a Kotlin keyword. nstIndexNumber is typed
 * Any, so Gson accepts whatever JSON type arrives there. Gson can still leave the non-null fields
 * null when a key is missing.
 */
data class Student(
    @SerializedName("age")
    val age: String,
    @SerializedName("class")
    val classX: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("nst_index_number")
    val nstIndexNumber: Any,
    @SerializedName("programme")
    val programme: String,
    @SerializedName("school_code")
    val schoolCode: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("stay_status")
    val stayStatus: String,
    @SerializedName("ts")
    val ts: String
)

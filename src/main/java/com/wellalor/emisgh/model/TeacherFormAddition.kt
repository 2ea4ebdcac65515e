/*
 * One form entry pairing form_id with new_form_id, plus a quantity and an optional status.
 */
package com.wellalor.emisgh.model

data class TeacherFormAddition(
    val form_id: String,
    val new_form_id: String,
    val quantity: Int,
    val status: String?
)

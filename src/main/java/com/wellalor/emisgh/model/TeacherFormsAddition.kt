/*
 * Wraps a mutable list of form additions, and the list itself can be reassigned.
 */
package com.wellalor.emisgh.model

data class TeacherFormsAddition(
    var forms: ArrayList<TeacherFormAddition>
)

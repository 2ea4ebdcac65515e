/*
 * Wraps a nullable list of Forms under the field name forms.
 */
package com.wellalor.emisgh.model

data class SurveyForms(
    var forms: List<Forms>?
)

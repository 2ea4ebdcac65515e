/*
 * Holds one settings entry: an id, a title, nullable left and right drawable ints and an optional
 * description.
 */
package com.wellalor.emisgh.model

data class SettingsItem(
    val id : String,
    val leftDrawable: Int?,
    val rightDrawable: Int?,
    val title: String,
    val description: String?
)

/*
 * Wraps a list of Data with a numeric status and a nullable message.
 */
package com.wellalor.emisgh.model

data class Locations(
    val `data`: List<Data>,
    val message: String?,
    val status: Int
)

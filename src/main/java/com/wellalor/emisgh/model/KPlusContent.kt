/*
 * Gson maps a JSON reply's "data" list and "status" code into this.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class KPlusContent (

	@SerializedName("data") val data : List<Content>,
	@SerializedName("status") val status : Int
)

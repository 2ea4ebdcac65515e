/*
 * Gson record of one content item; each property is bound to its JSON key through @SerializedName.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class Content(@SerializedName("content") val content: String,
						   @SerializedName("id") val id: String,
							@SerializedName("status")val status: String,
						   @SerializedName("title_id") val titleId: String
					 )

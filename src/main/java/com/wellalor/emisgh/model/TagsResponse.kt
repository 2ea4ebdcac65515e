/*
 * Holds the Tag list from the data key plus an integer status.
 */
package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

data class TagsResponse(

    @SerializedName("data")
    var data: ArrayList<Tag>,
    @SerializedName("status")
    val status: Int

)

package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName

/**
 * List reply of mgt_unit.php; message is nullable because the payload may omit it.
 */
data class MgtUnitsResponse(
    @SerializedName("data") val data: List<MgtUnit>,
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?
)

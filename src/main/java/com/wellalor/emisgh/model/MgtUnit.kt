package com.wellalor.emisgh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One management unit (office) from mgt_unit.php. Serializable because GeneralSettings keeps the
 * selected unit.
 */
data class MgtUnit(
    @SerializedName("id") val id: String,
    @SerializedName("hr_name") val hr_name: String?,
    @SerializedName("hr_phone") val hr_phone: String?,
    @SerializedName("region_code") val regionCode: String?,
    @SerializedName("district_code") val districtCode: String?,
    @SerializedName("emis_mgt_unit_code") val emis_mgt_unit_code: String?
) : Serializable

/*
 * Holds one rule on a question as four nullable strings and parcels them in the order destination,
 * condition, action, value. The Parcel constructor reads them back in that same order.
 */
package com.wellalor.emisgh.model

import android.os.Parcel
import android.os.Parcelable

data class RulesItem(
    val destination: String? = "",
    val condition: String? = "",

    val action: String? = "",
    val value: String? = ""

):Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeString accepts null, so a rule with missing parts comes back from the Parcel with the
     * same nulls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(destination)
        parcel.writeString(condition)
        parcel.writeString(action)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RulesItem> {
        override fun createFromParcel(parcel: Parcel): RulesItem {
            return RulesItem(parcel)
        }

        override fun newArray(size: Int): Array<RulesItem?> {
            return arrayOfNulls(size)
        }
    }
}

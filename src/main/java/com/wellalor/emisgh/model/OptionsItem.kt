package com.wellalor.emisgh.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer option of a question: key is stored as the answer, value is shown, color optionally
 * tints a radio option.
 */
data class OptionsItem(
    val key: String? = "",
    val value: String? = "",
    val color: String? = ""
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Written in the same order the Parcel constructor reads them back; any of the three may be
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR, since Android reads a static field of that name to rebuild parcelled
     * items.
     */
    companion object CREATOR : Parcelable.Creator<OptionsItem> {
        override fun createFromParcel(parcel: Parcel): OptionsItem {
            return OptionsItem(parcel)
        }

        override fun newArray(size: Int): Array<OptionsItem?> {
            return arrayOfNulls(size)
        }
    }
}

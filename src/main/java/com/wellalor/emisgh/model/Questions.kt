/*
 * Holds one survey question as parsed from JSON, with @SerializedName mapping snake_case keys such
 * as min_length and page_break, and lets it travel between Android components as a Parcelable. The
 * fields carry no names in a Parcel, so writeToParcel and the Parcel constructor must keep the
 * same order. Android rebuilds instances through CREATOR.
 */
package com.wellalor.emisgh.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.wellalor.emisgh.domain.SurveyResponseItem

/**
 * Every constructor parameter has a default, so Kotlin callers may omit any of them, while the
 * nullable lists and strings still accept an explicit null.
 */
data class Questions(
    val visible: Boolean = true,
    @SerializedName("min_length")
    val minLength: Int = 0,
    val max: Int = 0,
    val numeric: Int = 0,
    var rules: List<RulesItem>? = ArrayList<RulesItem>(),
    val label: String? = "",
    val type: String? = "",
    val required: Boolean = false,
    val content: String? = " ",
    @SerializedName("sub_label")
    val subLabel: String? = "",
    val min: Int = 0,
    val hint: String? = "",
    val options: List<OptionsItem>? = ArrayList<OptionsItem>(),
    val id: String? = "",
    @SerializedName("page_break")
    val pageBreak: Boolean = false,
    @SerializedName("use_as_header")
    val useAsHeader: Boolean = false,
    @SerializedName("use_as_sub_header")
    val useAsSubHeader: Boolean = false,
    @SerializedName("max_length")
    val maxLength: Int = 0,
    @SerializedName("orientation")
    val orientation: Int = 1,
    @SerializedName("tags")
    val tags : String? = " ",
    @SerializedName("failure_notification")
    val failure_notification : String?  = " ",
    @SerializedName("success_notification")
    val success_notification : String? =  " ",
) : Parcelable {
    // orientation is not parceled and falls back to its default
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(RulesItem),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(OptionsItem),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        tags = parcel.readString(),
        failure_notification = parcel.readString(),
        success_notification = parcel.readString()
    ) {
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them. Booleans become one byte
     * (1 or 0), and the lists go through writeTypedList so that createTypedArrayList can rebuild
     * each item with its CREATOR. A new field must be added at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (visible) 1 else 0)
        parcel.writeInt(minLength)
        parcel.writeInt(max)
        parcel.writeInt(numeric)
        parcel.writeTypedList(rules)
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeByte(if (required) 1 else 0)
        parcel.writeString(content)
        parcel.writeString(subLabel)
        parcel.writeInt(min)
        parcel.writeString(hint)
        parcel.writeTypedList(options)
        parcel.writeString(id)
        parcel.writeByte(if (pageBreak) 1 else 0)
        parcel.writeByte(if (useAsHeader) 1 else 0)
        parcel.writeByte(if (useAsSubHeader) 1 else 0)
        parcel.writeInt(maxLength)
        parcel.writeString(tags)
        parcel.writeString(failure_notification)
        parcel.writeString(success_notification)
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declared in the class body, so it is not parceled and is left out of equals, hashCode and
     * copy; two questions that differ only in response compare equal.
     */
    var response: SurveyResponseItem? = null
    /**
     * True when rules has at least one item. rules must be non-null here, because the !! turns a
     * null list into a NullPointerException.
     */
    fun hasRules(): Boolean? = !(rules?.isEmpty()!!)

    override fun toString(): String {
        return "Questions(visible=$visible, minLength=$minLength, max=$max, numeric=$numeric, rules=$rules, label=$label, type=$type, required=$required, content=$content, subLabel=$subLabel, min=$min, hint=$hint, options=$options, id=$id, pageBreak=$pageBreak, useAsHeader=$useAsHeader, useAsSubHeader=$useAsSubHeader, maxLength=$maxLength, orientation=$orientation, tags=$tags, response=$response)"
    }


    /**
     * newArray returns an array of the requested size filled with nulls, for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Questions> {
        override fun createFromParcel(parcel: Parcel): Questions {
            return Questions(parcel)
        }

        override fun newArray(size: Int): Array<Questions?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a form that holds questions and nested child forms, and can be passed between Android
 * components as a Parcelable. The parcel constructor reads each field in the same order
 * writeToParcel writes it, then reads organisation_id last. Children are rebuilt recursively
 * through this class's own CREATOR.
 */
package com.wellalor.emisgh.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Forms(
								  val endDate: String? = "",
								  @SerializedName("image_url") val imageUrl: String? = "",
								  val questions: List<Questions>?,
								  val description: String? = "",
								  var id: String? = "",
								  val title: String? = "",
								  val type: String?= "",
								  var startDate: String? = "",
								  val children: List<Forms>? = ArrayList(),
								  @SerializedName("tags")
								  val tags: String? = " ", val repeat:Boolean? = false
								  ):Parcelable{
	/**
	 * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it.
	 */
	var organisation_id: String? = null

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.createTypedArrayList(Questions.CREATOR),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.createTypedArrayList(CREATOR),
		parcel.readString(),
		parcel.readValue(Boolean::class.java.classLoader) as Boolean?
	) {
		organisation_id = parcel.readString()
	}

	/**
	 * Returns false for both a null and an empty children list.
	 */
	fun hasChildren():Boolean{
		if(children == null)
			return false
		else return !children.isEmpty()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(endDate)
		parcel.writeString(imageUrl)
		parcel.writeTypedList(questions)
		parcel.writeString(description)
		parcel.writeString(id)
		parcel.writeString(title)
		parcel.writeString(type)
		parcel.writeString(startDate)
		parcel.writeTypedList(children)
		parcel.writeString(tags)
		// writeValue stores a type tag with the value, so a null repeat is read back as null by
		// readValue.
		parcel.writeValue(repeat)
		parcel.writeString(organisation_id)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The Android framework looks for a creator named CREATOR, and the parcel constructor also
	 * uses it to rebuild children.
	 */
	companion object CREATOR : Parcelable.Creator<Forms> {
		override fun createFromParcel(parcel: Parcel): Forms {
			return Forms(parcel)
		}

		override fun newArray(size: Int): Array<Forms?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Immutable record of ten strings: code, id, name, four parent ids, status, ts and type.
 */
package com.wellalor.emisgh.model

data class Data(val code: String, val id: String,
													   val name: String, val parent_id1: String, val parent_id2: String, val parent_id3: String,
													   val parent_id4: String, val status: String, val ts: String, val type: String)

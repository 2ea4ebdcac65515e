package com.wellalor.emisgh.misc

import android.content.Context
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.model.Forms

// Receiver forms of the Misc.kt functions. They live in their own file because an extension
// Context.f(x) has the same JVM signature as f(context, x), which would clash inside MiscKt.

fun Context.readFromFile(fileName: String): String = readFromFile(this, fileName)

/**
 * Each wrapper passes its receiver as the first argument and adds no behaviour of its own.
 */
fun Context.writeToFile(fileName: String, content: String) = writeToFile(this, fileName, content)

fun Context.fileExists(fileName: String): Boolean = fileExists(this, fileName)

fun Context.getAllForms(whichForm: String): List<Forms> = getAllForms(this, whichForm)

fun Context.getTeacherTaggedForms(): List<Forms> = getTeacherTaggedForms(this)

/**
 * Here the receiver is the FormResponse, and the context goes second, in the same order as the
 * top-level function.
 */
fun FormResponse.userHasSetTags(context: Context): Boolean = userHasSetTags(this, context)

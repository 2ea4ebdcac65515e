/*
 * Stores JSON text in the app's private files, parses it with Gson into tag, form and school-data
 * models, and filters forms by tags. A form list is read from a named file. Each form's
 * comma-separated tags are then checked against one of two tag sources: the "TAGS" file, or the
 * tag response from FormResponseDAOService. Forms with no tags are always kept, and a tag check
 * passes when the user has set no tags at all. Most failures are printed and turned into empty,
 * default or false results instead of being thrown.
 */
package com.wellalor.emisgh.misc

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.SchoolData
import com.wellalor.emisgh.model.SchoolDataResponse
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.model.TagsResponse
import com.wellalor.emisgh.service.FormResponseDAOService
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

fun writeToFile(context: Context, fileName: String, content: String) {
    // Every failure is printed and swallowed, so the caller cannot tell whether the write
    // succeeded.
    try {
        // MODE_PRIVATE replaces any earlier content.
        context.openFileOutput(fileName, Context.MODE_PRIVATE)
            .use { it.write(content.toByteArray()) }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun fileExists(context: Context, fileName: String): Boolean {
    // Both lines resolve the name against the app's private files directory, the same place that
    // openFileOutput and openFileInput use.
    Log.d(fileName+" FILE EXISTS ", context.getFileStreamPath(fileName).exists().toString())
    return context.getFileStreamPath(fileName).exists()
}

fun deleteFile(context: Context, fileName: String): Boolean {
    if (fileExists(context, fileName)) {
        // Returns true when no file was there, so a true result means no such file remains.
        return context.getFileStreamPath(fileName).delete()
    }
    return true
}

fun readFromFile(context: Context, fileName: String): String {
    val ret = StringBuilder()
    if (fileName.isEmpty()) return ret.toString()
    // An empty name returns "" without touching storage. A missing or unreadable file prints the
    // error and returns whatever was read before it.
    try {
        val inputStream: InputStream? = context.openFileInput(fileName)
        if (inputStream != null) {
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            bufferedReader.use {
                var receiveString: String?
                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    // Lines are joined without separators, so "{\n}" becomes "{}". The result is
                    // also trimmed.
                    ret.append(receiveString)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ret.toString().trim()
}

fun userHasSetTags(allTagsResponse: TagsResponse, context: Context): Boolean{
    var userHasSetTags = AtomicBoolean(false)
    try {
        // True as soon as any entry's second component equals "S". An empty data list gives false.
        allTagsResponse.data.forEach { (_, status) ->
            if (status == "S")
                userHasSetTags.set(true)
        }
    }catch (ex:Exception){
        ex.printStackTrace()
    }

    return userHasSetTags.get()
}

fun userHasSetTags(formResponse: FormResponse, context: Context): Boolean{
    var userHasSetTags = AtomicBoolean(false)
    try {
        // Any non-blank payload counts as tags having been set, whatever its content.
        if (formResponse.responseJsonPayload.trim().isNotEmpty())
            userHasSetTags.set(true)

    }catch (ex:Exception){
        ex.printStackTrace()
    }

    return userHasSetTags.get()
}

fun getJsonDataFromAsset(context: Context, fileName: String): String? {
    val jsonString: String
    try {
        // Only IOException gives null. Other exceptions reach the caller.
        jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (ioException: IOException) {
        ioException.printStackTrace()
        return null
    }
    return jsonString
}

fun hasUserTag(formResponse: FormResponse, tags: List<String>, context: Context): Boolean {
    var hasTags = AtomicBoolean(false)
    try {
        // With no saved tags, every form passes instead of being hidden.
        if (!userHasSetTags(formResponse, context))
            return true


        // The payload must be a JSON array of objects, each with a string "value" of
        // comma-separated tags. For example, [{"value":"A, C"},{"value":"D"}] gives the saved tags
        // A, C and D.
        val jsonArray = JSONArray(formResponse.responseJsonPayload)

        val savedTags = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val value = jsonObject.getString("value")
            val individualValues = value.split(",")
            for (individualValue in individualValues) {
                savedTags.add(individualValue.trim())
            }
        }

        val noXORTags = ArrayList<String>()
        val xor1Tags = ArrayList<String>()
        val xor2Tags = ArrayList<String>()
        val xor3Tags = ArrayList<String>()
        val xor4Tags = ArrayList<String>()
        val xor5Tags = ArrayList<String>()

         // Each tag goes into the group of the first XOR prefix it starts with, and every
         // occurrence of that prefix is removed from it. A tag without a prefix goes into the
         // plain group.
         for (tag in tags) {
             if (tag.startsWith("XOR1_")){
                 xor1Tags.add(tag.replace("XOR1_", ""))
                 continue
             }
             if (tag.startsWith("XOR2_")) {
                 xor2Tags.add(tag.replace("XOR2_", ""))
                 continue
             }
             if (tag.startsWith("XOR3_")) {
                 xor3Tags.add(tag.replace("XOR3_", ""))
                 continue
             }
             if (tag.startsWith("XOR4_")) {
                 xor4Tags.add(tag.replace("XOR4_", ""))
                 continue
             }
             if (tag.startsWith("XOR5_")) {
                 xor5Tags.add(tag.replace("XOR5_", ""))
                 continue
             }
             noXORTags.add(tag)
        }

        // An empty group asks nothing, so it counts as matched.
        val containsAny = { list: List<String> ->
            list.isEmpty() || list.any { savedTags.contains(it) }
        }

        when {
            // --- XORs 1-5 ---
            xor5Tags.isNotEmpty() -> {
                // The branch is picked by the highest non-empty XOR group. Because an empty group
                // counts as matched, each branch needs a hit in every non-empty group. For
                // example, with tags A, XOR1_B, XOR1_C and XOR2_D and saved tags A, C and D, the
                // result is true. With saved tags A and B only, group 2 fails and the result is
                // false.
                hasTags.set(containsAny(noXORTags) && containsAny(xor1Tags) && containsAny(xor2Tags) && containsAny(xor3Tags) && containsAny(xor4Tags) && containsAny(xor5Tags))
            }

            // --- XORs 1-4 
            xor4Tags.isNotEmpty() -> {
                hasTags.set(containsAny(noXORTags) && containsAny(xor1Tags) && containsAny(xor2Tags) && containsAny(xor3Tags) && containsAny(xor4Tags))
            }

            // --- XORs 1-3 ---
            xor3Tags.isNotEmpty() -> {
                hasTags.set(containsAny(noXORTags) && containsAny(xor1Tags) && containsAny(xor2Tags) && containsAny(xor3Tags))
            }

            // --- XORs 1-2 ---
            xor2Tags.isNotEmpty() -> {
                hasTags.set(containsAny(noXORTags) && containsAny(xor1Tags) && containsAny(xor2Tags))
            }

            // --- XOR1 only ---
            xor1Tags.isNotEmpty() -> {
                hasTags.set(containsAny(noXORTags) && containsAny(xor1Tags))
            }

            // --- No XOR tags at all ---
            noXORTags.isNotEmpty() -> {
                // With only plain tags, one saved match is enough. An empty tag list, or a payload
                // that fails to parse, leaves the result false.
                for (tag in noXORTags) {
                    if (savedTags.contains(tag))
                        hasTags.set(true)
                }
            }
        }
    }catch(ex:Exception){
        ex.printStackTrace()
    }
    return hasTags.get()
}

fun hasUserTag(allTagsResponse: TagsResponse, tags: List<String>, context: Context):Boolean{
    Log.d("Checking if user has selected tags - ", tags.toString())
    var hasTags = AtomicBoolean(false)
    // As in the FormResponse overload, a user with no "S" entries sees every form.
    if (!userHasSetTags(allTagsResponse, context))
        return true

    allTagsResponse.data.forEach { tag ->
        Log.d("Checking tag - ", "$tag vs $tags")
        Log.d("Checking tag status - ", tags.contains(tag.tag).toString())
        // Only entries whose status is "S" count. The entry's tag is trimmed of surrounding
        // whitespace and control characters, but the items in tags are compared exactly as given.
        if (tag.status == "S" && tags.contains(tag.tag.trim { it <= ' ' })){
            hasTags.set(true)
            Log.d("User has selected tag - ", tag.toString())
        }
    }
    return hasTags.get()
}

fun getAllTags(context: Context): TagsResponse {
    return try {
        val savedData = readFromFile(context,  "TAGS")
        val gson = Gson()
        // Reads the "TAGS" file. Parse exceptions fall back to an empty list with the code 101.
        gson.fromJson(savedData, TagsResponse::class.java)
    }catch (ex: Exception){
        ex.printStackTrace()
        return TagsResponse(ArrayList(), 101)
    }
}

fun getAllForms(context: Context, whichForm: String): List<Forms> {
    val savedData = readFromFile(context, whichForm)
    // A missing or empty file gives an empty list.
    if (savedData.isEmpty())
        return emptyList()
    val gson = Gson()
    // A parse error or a null forms field is not caught here and reaches the caller.
    return gson.fromJson(savedData, SurveyForms::class.java).forms!!
}


fun getUserTaggedForms(context: Context, whichForm: String): List<Forms> {
    val userTaggedForms = ArrayList<Forms>()

    val allTags = getAllTags(context)

    val forms = getAllForms(context, whichForm)
    for (form in forms){
        // A form with null or empty tags is always included.
        if (form.tags.isNullOrEmpty()){
            userTaggedForms.add(form)
            continue
        }
        // Tags are split on commas without trimming each piece.
        if (hasUserTag(allTags, form.tags!!.trim().split(","), context))
            userTaggedForms.add(form)
    }
    return userTaggedForms
}

fun getTaggedForms(context: Context, whichForm: String): List<Forms> {
    val userTaggedForms = ArrayList<Forms>()

    // Same filtering as getUserTaggedForms, but tags are checked against the DAO's tag response
    // through the matching hasUserTag overload.
    val tagResponse = FormResponseDAOService.getInstance().getTagResponse()

    val forms = getAllForms(context, whichForm)
    for (form in forms){
        if (form.tags.isNullOrEmpty()){
            userTaggedForms.add(form)
            continue
        }
        if (hasUserTag(tagResponse, form.tags!!.trim().split(","), context))
            userTaggedForms.add(form)
    }
    return userTaggedForms
}

fun getTeacherTaggedForms(context: Context): List<Forms> {
    // Each of these wrappers only fixes the file name passed to getTaggedForms.
    return getTaggedForms(context, "TEACHER_FORMS")
}

fun getManagementUnitTaggedForms(context: Context): List<Forms> {
    return getTaggedForms(context, "MANAGEMENT_UNIT_FORMS")
}

fun getStaffTaggedForms(context: Context): List<Forms> {
    return getTaggedForms(context, "STAFF_FORMS")
}

fun getSchoolTaggedForms(context: Context): List<Forms> {
    return getTaggedForms(context, "SCHOOL_FORMS")
}

fun findSchoolQuestionResponse(context: Context, questionCode: String): SchoolData?{
    val schoolDataResponse = getSchoolData(context)
    // Returns the first entry whose code equals questionCode, or null. The census file is re-read
    // and re-parsed on every call.
    for (schoolData in schoolDataResponse.data){
        if (schoolData.code == questionCode)
            return schoolData
    }
    return null
}

fun getSchoolData(context: Context): SchoolDataResponse {
    return try {
        val savedData = readFromFile(context, "SCHOOL_CENSUS_DATA")
        val gson = Gson()
        gson.fromJson(savedData, SchoolDataResponse::class.java)
    }catch (ex: Exception){
        ex.printStackTrace()
        // Read or parse exceptions give an empty data list with the code 0.
        return SchoolDataResponse(emptyList(), 0)
    }
}

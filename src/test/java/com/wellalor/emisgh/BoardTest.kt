package com.wellalor.emisgh

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.service.FormResponseDAOService
import org.json.JSONArray
import org.json.JSONObject

/** What the board tests (school head, teacher, enrolment status, settings) share. */
abstract class BoardTest : AppTest() {
    /**
     * The start of a signed-in user on a phone whose splash screen fetched the forms before (as the login screen
     * does on a sign-in): the boards open the tags form only when that file is there.
     */
    fun startSignedIn(id: String, role: String, name: String = "", secret: String = "") {
        launch()
        waitUntil("the forms the splash screen fetches") {
            activity.fileList().toList().containsAll(listOf("SCHOOL_TAGS_FORMS", "TEACHER_TAGS_FORMS", "ENROLLMENT_FORMS"))
        }
        signedIn(id, role, name = name, secret = secret)
        launch()
    }

    /** A section answered before: its RESPONSE row, offline, holding the answers (question id to value). */
    fun answered(formId: String, formType: String, vararg answers: Pair<String, String>) =
        FormResponseDAOService.getInstance().insertDataItem(FormResponse().apply {
            id = "answered-$formId"
            this.formId = formId
            this.formType = formType
            type = FormResponse.OFFLINE
            responseJsonPayload = JSONArray(answers.map { JSONObject().put("code", it.first).put("value", it.second) }).toString()
        })

    /** The row titled [title] of the screen's list (the sections of a board, the settings). */
    fun row(title: String): View = find<RecyclerView>(R.id.recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title).text == title }
            ?: throw AssertionError("no row '$title' in ${texts()}")
    }

    fun openSection(title: String) {
        row(title).performClick()
        idle()
        waitForScreen(R.id.surveyFragment)
    }

    /** Types into the [index]th text field of the questionnaire. */
    fun answer(index: Int, text: String) {
        fun fields(view: View): List<EditText> = when {
            view is EditText && view.id == R.id.edittext -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
            else -> emptyList()
        }
        fields(find(R.id.view_flipper))[index].setText(text)
        idle()
    }

    fun textOf(id: Int) = find<TextView>(id).text.toString()
}

/*
 * Tests the census questionnaire for section S01 that a school head opens from the school board.
 * openIdentification stores a PUBLIC tag answer and a signed-in school head, launches the app and
 * taps the section row. question finds a question's row on any flipper page, answer types into
 * that row's text field, and answers reads a section's stored JSON payload back into a map of
 * question id to value. The tests cover one widget per question type, a visibility rule, a
 * computed total, required-answer checks, the stored values of checkboxes, rejected input and
 * dates, and two widgets built directly.
 */
package com.wellalor.emisgh

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.domain.SurveyDataItem
import com.wellalor.emisgh.domain.SurveyResponseItem
import com.wellalor.emisgh.model.Questions
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.widget.ComputationWidget
import com.wellalor.emisgh.widget.InputWidget
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J9: the census questionnaire (SurveyFragment) as a school head opens section S01 from the school board. */
class SurveyTest : AppTest() {
    private fun openIdentification() {
        // The TAGS_SCHOOL answer is stored as offline before launch; the third test stores none
        // and is shown the tags form first.
        FormResponseDAOService.getInstance().insertDataItem(FormResponse().apply {
            id = "tags"
            formId = "TAGS_SCHOOL"
            formType = "TAGS"
            type = FormResponse.OFFLINE
            responseJsonPayload = """[{"code":"ownership_tag","value":"PUBLIC"}]"""
        })
        signedIn("0301001", "SCHOOL_HEAD", name = "Abena Owusu", secret = "Osu Model Basic School")
        launch()
        waitForScreen(R.id.schoolFragment)
        waitForText("School identification and facilities")
        val list = find<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == "School identification and facilities" }.performClick()
        waitForScreen(R.id.surveyFragment)
    }

    /** The row (on any page, shown or not) of the question labelled [label]. */
    private fun question(label: String): View {
        // A view matches if it is a TextView whose text equals the label exactly, or a group that
        // holds such a view at any depth.
        fun has(view: View): Boolean = view is TextView && view.text.toString() == label ||
                view is ViewGroup && (0 until view.childCount).any { has(view.getChildAt(it)) }
        val flipper = find<ViewGroup>(R.id.view_flipper)
        // Each flipper page holds its question rows inside its first child group, so the rows are
        // that child's children; pages not on screen are searched as well.
        val pages = (0 until flipper.childCount).map { (flipper.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup }
        return pages.flatMap { page -> (0 until page.childCount).map { page.getChildAt(it) } }
            .firstOrNull { has(it) } ?: throw AssertionError("no question '$label'")
    }

    private fun answer(label: String, text: String) {
        // Sets the text directly on the row's EditText, then idles so listeners such as the total
        // can update.
        question(label).findViewById<EditText>(R.id.edittext).setText(text)
        idle()
    }

    /** The stored answers of the section [formId], question id to value. */
    private fun answers(formId: String) = JSONArray(FormResponseDAOService.getInstance().getItemByFormId(formId).responseJsonPayload)
        .let { payload -> (0 until payload.length()).associate { payload.getJSONObject(it).let { a -> a.getString("code") to a.getString("value") } } }

    @Test
    fun everyQuestionTypeHasItsWidgetAndTheAnswersDriveTheRuleAndTheTotal() {
        openIdentification()
        assertNotNull(question("A. Identification"))
        assertNotNull(question("Answer every question about your school."))
        // Each label maps to the view id its widget must contain, one entry per question type in
        // S01.
        mapOf(
            "Name of school" to R.id.edittext, "Remarks" to R.id.edittext, "Ownership" to R.id.drop_down,
            "Does the school have a toilet?" to R.id.radio_group, "Facilities (at most 2)" to R.id.checkbox_layout,
            "Number of toilets" to R.id.edittext, "Total pupils" to R.id.value_view, "Date of visit" to R.id.date_picker_button,
            "Time of visit" to R.id.picker_button, "Condition of the buildings (0-10)" to R.id.seek,
            "Region and district" to R.id.region_spinner, "Photo of the school" to R.id.photo_capture_icon,
            "Voice note" to R.id.activity_main_record, "Location on the map" to R.id.map_view
        ).forEach { (label, id) -> assertNotNull(label, question(label).findViewById(id)) }
        // Remarks is a multi-line input with at least three lines.
        assertEquals(3, question("Remarks").findViewById<EditText>(R.id.edittext).minLines)
        // The school name is prefilled with the same text that signedIn was given as secret.
        assertEquals("Osu Model Basic School", question("Name of school").findViewById<EditText>(R.id.edittext).text.toString())

        // Number of toilets is shown only while the toilet question is answered Yes.
        assertEquals(View.GONE, question("Number of toilets").visibility)
        clickText("Yes")
        assertEquals(View.VISIBLE, question("Number of toilets").visibility)
        clickText("No")
        assertEquals(View.GONE, question("Number of toilets").visibility)

        answer("Boys", "12")
        answer("Girls", "30")
        // The total shows the sum of the two inputs: 12 plus 30 gives 42.
        assertEquals("42", question("Total pupils").findViewById<TextView>(R.id.value_view).text.toString())
    }

    @Test
    fun aRequiredQuestionLeftEmptyKeepsTheDraftAndTheAnsweredSectionGoesOffline() {
        openIdentification()
        answer("Boys", "12")
        answer("Girls", "30")
        clickText("Next")
        // With the toilet question unanswered, submit stays on the survey, marks that question as
        // required and keeps the response a draft.
        click(R.id.submit_button)
        assertEquals(R.id.surveyFragment, nav.currentDestination?.id)
        assertEquals("This question is required", question("Does the school have a toilet?").findViewById<TextView>(R.id.info_label).text)
        assertTrue(FormResponseDAOService.getInstance().getItemByFormId("S01").isDraft)

        clickText("Yes")
        answer("Number of toilets", "4")
        clickText("Next")
        pick(question("Region and district").findViewById(R.id.region_spinner), "Greater Accra")
        pick(question("Region and district").findViewById(R.id.constituency_spinner), "Accra Metropolitan")
        // Once the required answers are given, submit returns to the board and the response is
        // stored as offline.
        click(R.id.submit_button)
        waitForScreen(R.id.schoolFragment)
        val response = FormResponseDAOService.getInstance().getItemByFormId("S01")
        assertTrue(response.isOffline)
        val answers = answers("S01")
        assertEquals("Osu Model Basic School", answers["school_name"])
        // Yes is stored as 1, the computed total is stored under t, and the picked region is
        // stored under its code.
        assertEquals("1", answers["has_toilet"])
        assertEquals("4", answers["toilets"])
        assertEquals("42", answers["t"])
        assertEquals("0301", answers["region"])
        // Header rows store no answer, so h1 has no entry.
        assertFalse("headers carry no answer", answers.containsKey("h1"))
    }

    @Test
    fun theCheckboxTheRejectedInputAndTheDateStoreTheAnswerGiven() {
        // No tags answer is stored here, so the app opens the tags questionnaire first; the
        // choices made there are stored under TAGS_SCHOOL.
        startSignedIn("0301001", "SCHOOL_HEAD", "Abena Owusu", "Osu Model Basic School")
        waitForScreen(R.id.surveyFragment)
        listOf("Public", "Kindergarten", "Primary").forEach { clickText(it) }
        click(R.id.submit_button)
        waitForScreen(R.id.schoolFragment)
        waitForText("School identification and facilities")
        openSection("School identification and facilities")
        waitForScreen(R.id.surveyFragment)

        listOf("Water", "ICT lab").forEach { clickText(it) }
        // The field rejects this value: its text is cleared and its info label shows the format
        // error, so head_phone ends up empty or missing.
        answer("Phone number of the head", "2441234567")
        val phone = question("Phone number of the head")
        assertEquals("", phone.findViewById<EditText>(R.id.edittext).text.toString())
        assertEquals("Wrong input format", phone.findViewById<TextView>(R.id.info_label).text.toString())
        question("Date of visit").findViewById<View>(R.id.date_picker_button).performClick()
        (dialog() as DatePickerDialog).updateDate(2023, 9, 17)
        dialogButton(DatePickerDialog.BUTTON_POSITIVE)
        clickText("No")
        clickText("Next")
        pick(question("Region and district").findViewById(R.id.region_spinner), "Greater Accra")
        pick(question("Region and district").findViewById(R.id.constituency_spinner), "Accra Metropolitan")
        click(R.id.submit_button)
        waitForScreen(R.id.schoolFragment)

        // The checkbox answers are stored as option codes joined by commas.
        assertEquals("KG,PRIMARY", answers("TAGS_SCHOOL")["levels"])
        val section = answers("S01")
        assertEquals("WATER,ICT", section["facilities"])
        assertEquals("", section["head_phone"] ?: "")
        assertEquals("17 Oct, 2023", section["visit_date"])
    }

    @Test
    fun aStoredDistrictStaysAndTheTotalAndTheMaximumReadWholeValues() {
        // The region is stored as 0301 before the section is opened; no region is picked this
        // time, and the submit keeps the stored value.
        answered("S01", "SCHOOL", "has_toilet" to "0", "region" to "0301")
        openIdentification()
        clickText("Next")
        click(R.id.submit_button)
        waitForScreen(R.id.schoolFragment)
        assertEquals("0301", answers("S01")["region"])

        // Builds a bare data item whose answer is set and marked visible, with a new layout as its
        // view, so a widget can be created without a screen.
        fun item(question: Questions, value: String = "") = SurveyDataItem(question.apply {
            response = SurveyResponseItem().apply { this.value = value; visible = "1" }
        }).apply { view = LinearLayout(activity) }
        val total = item(Questions(id = "total", type = "compute", content = "boys + girls"))
        // The compute widget evaluates its content over the other items by id and writes the
        // result into the total's response: 12 plus 30 gives 42, written without a decimal part.
        ComputationWidget(activity, total, listOf(item(Questions(id = "boys"), "12"), item(Questions(id = "girls"), "30"), total)) {}
        assertEquals("42", total.question.response!!.value)
        // A numeric input with a maximum of 10: typing 12.5 exceeds it, and the info label shows
        // the maximum as 10, not 10.0.
        val distance = InputWidget(activity, item(Questions(type = "input", numeric = 1, max = 10)), "", R.color.red) {}
        distance.widget.findViewById<EditText>(R.id.edittext).setText("12.5")
        assertEquals("Maximum value: 10", distance.widget.findViewById<TextView>(R.id.info_label).text.toString())
    }
}

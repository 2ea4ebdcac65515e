/*
 * Exercises the survey list built from forms/sample.json: the draft, pending and sent counters of
 * each form, the questionnaire with its preview as the last flipper page, the upload to surveys/
 * plus the form id, a child survey added under its parent, preview rows reused for other
 * questions, and the failed-response query. openList signs in a user with an empty role and
 * navigates to the list. item finds a laid-out row by its title, counts reads that row's three
 * counters, and submitPreview taps the preview's own submit button. Stored responses are read
 * through the survey response DAO singleton.
 */
package com.wellalor.emisgh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.domain.SurveyResponseState
import com.wellalor.emisgh.service.SurveyResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J19: the survey list (forms/sample.json), its questionnaire with preview, the upload, parent and child surveys. */
class SurveyListTest : AppTest() {
    /**
     * A getter property, so each use calls getInstance again.
     */
    private val responses get() = SurveyResponseDAOService.getInstance()

    /** The user the phone registration leaves, on the survey list it ends on. */
    private fun openList() {
        signedIn("reg-1", "", name = "Mensah, Esi")
        launch()
        nav.navigate(R.id.formsFragment)
        waitForText("Household visit")
    }

    /** The row of the list on screen (forms, collected responses) titled [title]. */
    private fun item(title: String): View = find<RecyclerView>(R.id.recyclerView).let { list ->
        waitUntil("a row '$title'") { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.title).text == title } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == title }
    }

    private fun counts(form: String) = item(form).let { row ->
        listOf(R.id.draft, R.id.pending, R.id.sent).map { row.findViewById<TextView>(it).text.toString() }
    }

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** The submit button of the preview, the last page. */
    private fun submitPreview() = find<ViewFlipper>(R.id.view_flipper).let { flipper ->
        tap(flipper.getChildAt(flipper.childCount - 1).findViewById(R.id.submit_button))
    }

    @Test
    fun aResponseIsKeptAsDraftThenUploadedAndListedAsSent() {
        openList()
        assertEquals(listOf("0 DRAFT", "0 PENDING", "0 SENT"), counts("Household visit"))
        tap(item("Household visit"))
        waitForScreen(R.id.dataCollectionFragment)
        // Only the second question is answered, so the submit below is refused with a
        // required-question message and the screen stays open.
        answer(1, "6")
        clickText("Next")
        click(R.id.submit_button)
        assertTrue(texts().contains("This question is required"))
        assertEquals(R.id.dataCollectionFragment, nav.currentDestination?.id)

        // Leaving with back keeps the partial answers as a draft, which raises the draft counter
        // to 1, and nothing is uploaded.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen(R.id.formsFragment)
        assertEquals(listOf("1 DRAFT", "0 PENDING", "0 SENT"), counts("Household visit"))
        assertTrue("a draft is not uploaded", server.submissions("surveys/SV01").isEmpty())

        // Tapping the draft counter lists the drafts, and the row for this draft is titled with
        // its answer 6.
        tap(item("Household visit").findViewById(R.id.draft))
        waitForScreen(R.id.collectedDataFragment)
        tap(item("6"))
        waitForScreen(R.id.dataCollectionFragment)
        answer(0, "Kwame Asante")
        clickText("Next")
        // Yes to the children question is sent as 1, as the checks below show.
        clickText("Yes")
        click(R.id.submit_button)
        waitForText("Kwame Asante")
        submitPreview()
        waitForScreen(R.id.formsFragment)
        // The upload finishes asynchronously, so the test waits until the one SV01 response is in
        // the SENT state.
        waitUntil("the upload") { responses.getSurveyResponses("formId", "SV01").single().type == SurveyResponseState.SENT.name }
        // SurveyResponseItem.setParam capitalises the ids
        val sent = server.submissions("surveys/SV01").single()
        assertEquals("Kwame Asante", sent["Household_head"].asString)
        assertEquals("6", sent["Members"].asString)
        assertEquals("1", sent["Has_children"].asString)

        tap(item("Household visit").findViewById(R.id.sent))
        waitForScreen(R.id.collectedDataFragment)
        assertEquals("Kwame Asante", item("Kwame Asante").findViewById<TextView>(R.id.title).text)
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen(R.id.formsFragment)
        // After the upload, the response has moved from the draft counter to the sent counter.
        assertEquals(listOf("0 DRAFT", "0 PENDING", "1 SENT"), counts("Household visit"))

        // The toolbar logout item removes the stored user.
        shadowOf(activity).clickMenuItem(R.id.action_logout)
        assertTrue(UserDAOService.getInstance().users.isEmpty())
    }

    @Test
    fun aChildResponseIsAddedFromItsParentSurvey() {
        openList()
        tap(item("Community profile"))
        waitForScreen(R.id.dataCollectionFragment)
        answer(0, "Osu")
        // One answer fills this form, and submit moves on to the preview, where the response is
        // sent.
        click(R.id.submit_button)
        submitPreview()
        waitForScreen(R.id.formsFragment)
        // The test waits for the parent to reach SENT, then keeps it so its id can be compared
        // with the child's.
        waitUntil("the upload") { responses.getSurveyResponses("formId", "SV02").single().type == SurveyResponseState.SENT.name }
        val parent = responses.getSurveyResponses("formId", "SV02").single()

        tap(item("Community profile").findViewById(R.id.sent))
        waitForScreen(R.id.collectedDataFragment)
        tap(item("Osu"))
        waitForScreen(R.id.parentSurveyFragment)
        assertTrue(texts().containsAll(listOf("Osu", "Edit Community profile")))
        // the link row, not its text, takes the tap
        tap(find<ViewGroup>(R.id.subform_layout).getChildAt(0))
        waitForScreen(R.id.dataCollectionFragment)
        answer(0, "Osu Model Basic School")
        click(R.id.submit_button)
        submitPreview()
        waitForScreen(R.id.parentSurveyFragment)
        waitForText("Edit Osu Model Basic School")
        // The single child stored under SV02A carries the parent's id and stays PENDING.
        val child = responses.getSurveyResponses("formId", "SV02A").single()
        assertEquals(parent.id, child.parentId)
        assertEquals(SurveyResponseState.PENDING.name, child.type)
        // the saved child, opened again, is handed the parent response's id
        tap(find<ViewGroup>(R.id.subform_layout).getChildAt(0))
        waitForScreen(R.id.dataCollectionFragment)
        // Reopening the saved child passes parentFormId as a navigation argument, and its value
        // equals the parent response's id.
        assertEquals(parent.id, nav.currentBackStackEntry!!.arguments!!.getString("parentFormId"))
    }

    @Test
    fun aPreviewRowRecycledForAnotherQuestionShowsThatQuestionsParts() {
        // Replaces the sample with one form of three questions: a photo, an input with a
        // sub-label, and a hidden note. The preview rows therefore differ in which parts they
        // show.
        server.replace("forms/sample.json", """{"organisation": {"name": "Sample survey", "description": "", "imageUrl": "", "forms": [
          {"id": "SV03", "title": "Household visit", "description": "", "type": "", "image_url": "info", "tags": "", "repeat": false,
           "startDate": "", "endDate": "", "children": [], "questions": [
            {"id": "house_photo", "type": "photo", "label": "Photo of the house", "content": "", "rules": [], "options": []},
            {"id": "members", "type": "input", "label": "Number of members", "sub_label": "all who sleep here", "content": "", "rules": [], "options": []},
            {"id": "note", "type": "input", "label": "Note", "visible": false, "content": "", "rules": [], "options": []}]}]}}""")
        openList()
        tap(item("Household visit"))
        waitForScreen(R.id.dataCollectionFragment)
        answer(0, "6")
        click(R.id.submit_button)
        // The preview's list sits on the flipper's last page.
        val preview = find<ViewFlipper>(R.id.view_flipper).let { it.getChildAt(it.childCount - 1) }.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the preview rows") { preview.childCount == 3 }
        val (photo, members, note) = (0 until 3).map { preview.getChildAt(it) }
        // Each row first used for the photo or the hidden note is passed through recycle with the
        // members row. It must then be visible and show exactly the members title, sub-label and
        // answer, with nothing left over from its earlier question.
        for (row in listOf(recycle(photo, members), recycle(note, members))) {
            assertEquals(View.VISIBLE, row.visibility)
            assertEquals(listOf("Number of members", "all who sleep here", "6"), listOf(R.id.title, R.id.description, R.id.draft)
                .map { row.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
        }
    }

    @Test
    fun failedResponsesAreListedByTheirType() {
        responses.insertDataItem(SurveyResponse().apply { id = "1"; type = "F" })
        responses.insertDataItem(SurveyResponse().apply { id = "2"; type = "D" })
        // Of the two stored responses, only the one with type F is returned as failed; the one
        // with type D is left out.
        assertEquals(listOf("1"), responses.failedSurveyResponses.map { it.id })
    }
}

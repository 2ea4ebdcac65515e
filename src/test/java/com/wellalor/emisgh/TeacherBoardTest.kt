/*
 * Drives the teacher board through AppTest's helpers against the test server, with every test
 * signing in as teacher ET00000145. The first two tests reach the board through answerTheTags,
 * which answers the tags form before any section is used. The first test goes through the school
 * picker, the four sections and the upload, then checks the fields the server received and that a
 * relaunch opens no picker. The second rewrites the stored tags answer and relaunches to read the
 * subject form ids from TEACHER_FORMS. The third serves an empty forms list.
 */
package com.wellalor.emisgh

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** J7 and J10: a signed-in teacher sets the tags, picks the school and answers the census. */
@Config(qualifiers = "h1000dp") // a screen tall enough to list the four sections
class TeacherBoardTest : AppTest() {
    /**
     * Collects the rows the RecyclerView has as children right now, in child order, so rows that
     * are not laid out are missing and the sizes and indexes below rely on the tall screen.
     */
    private fun sections() = find<RecyclerView>(R.id.recycler_view).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** A new teacher's start: the board sends it to the tags form, answered for a public school. */
    private fun answerTheTags(subjectsTaught: String) {
        startSignedIn("ET00000145", "TEACHER")
        waitForBoard(R.id.teacherFragment)
        waitForScreen(R.id.surveyFragment)
        clickText("Public")
        // The tags form's first answer is the number of subjects taught; the first test gives "3"
        // and later expects three "Subject taught" sections and number_subject_taught "3" on the
        // server.
        answer(0, subjectsTaught)
        waitUntil("the teacher forms") { activity.fileList().contains("TEACHER_FORMS") }
        click(R.id.submit_button)
    }

    @Test
    fun aTeacherPicksTheSchoolOnceAndSendsTheSectionsOfItsTagsAndSubjects() {
        answerTheTags("3")

        // back on the board, the school is asked for once
        waitForScreen(R.id.teacherFragment)
        // dialog() is null while no dialog shows, so the picker counts as open only once a dialog
        // holding the search button exists.
        waitUntil("the school picker") { dialog()?.findViewById<View>(R.id.searchButton) != null }
        pick(inDialog(R.id.region_spinner), "Greater Accra")
        pick(inDialog(R.id.district_spinner), "Accra Metropolitan")
        inDialog<EditText>(R.id.school_name).setText("school")
        inDialog<View>(R.id.searchButton).performClick()
        // Greater Accra, Accra Metropolitan and the name fragment "school" must match exactly two
        // schools in the server's seed data.
        waitUntil("the schools found") { inDialog<RecyclerView>(R.id.recycler_view).childCount == 2 }
        // a school picked, then another: only the last one stays highlighted
        val found = inDialog<RecyclerView>(R.id.recycler_view)
        // Clicks row 1 and then row 0, idling after each so the highlight settles before the next
        // click; only row 0's school may keep a background afterwards.
        listOf(1, 0).forEach { found.getChildAt(it).findViewById<View>(R.id.main_layout).performClick(); idle() }
        assertEquals(listOf("Osu Model Basic School"), (0 until found.childCount).map { found.getChildAt(it) }
            .filter { it.background != null }.map { it.findViewById<TextView>(R.id.title).text.toString() })
        inDialog<View>(R.id.close_label).performClick()
        idle()
        assertNull(dialog())
        assertEquals("Osu Model Basic School", textOf(R.id.sub_info))

        // the teacher's particulars, the subject form T02 and its two copies; T03 is for private schools only
        waitUntil("the sections") { sections().size == 4 }
        assertEquals(listOf("Teacher particulars", "Subject taught", "Subject taught", "Subject taught"),
            sections().map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertFalse(texts().contains("Allowances (private schools)"))
        // No section is answered yet, so the count starts at 0 of the 4 listed.
        assertEquals("0/4", textOf(R.id.progress_label))
        // Opens each section in turn by position; only the particulars (index 0) get an answer,
        // the teacher's name, and the subject sections are submitted as they stand.
        for (i in 0 until 4) {
            sections()[i].performClick()
            waitForScreen(R.id.surveyFragment)
            if (i == 0) answer(0, "Esi Akua Mensah")
            click(R.id.submit_button)
            waitForScreen(R.id.teacherFragment)
            // the answered section's row, recycled for an unanswered one, loses its check and grey
            if (i == 0) recycle(sections()[0], sections()[1]).let {
                assertEquals(View.GONE, it.findViewById<View>(R.id.status_image).visibility)
                assertNull(it.background)
            }
        }
        // The upload is awaited through the status text, compared without regard to case.
        waitUntil("the census sent") { texts().any { it.equals("Sent to server and processed", ignoreCase = true) } }
        // single() fails unless exactly one teacher_post.php submission arrived, so a second
        // upload of the census would also fail here.
        val sent = server.submissions("teacher_post.php").single()
        // The submission's _uuid is the EMIS code the teacher signed in with.
        assertEquals("ET00000145", sent["_uuid"].asString)
        assertEquals("Esi Akua Mensah", sent["teacher_name"].asString)
        // PUBLIC comes from the "Public" choice in answerTheTags, and the school, region and
        // district codes come from the row picked in the dialog.
        assertEquals("PUBLIC", sent["ownership_tag"].asString)
        assertEquals("3", sent["number_subject_taught"].asString)
        assertEquals("0301001", sent["school_code"].asString)
        assertEquals("Osu Model Basic School", sent["school_name"].asString)
        assertEquals("03", sent["region_code"].asString)
        assertEquals("0301", sent["district_code"].asString)
        assertTrue(FormResponseDAOService.getInstance().getFormResponses("TEACHER").all { it.isProcessed })

        // the school picked is kept: the next start goes straight to the board
        assertTrue(UserDAOService.getInstance().user.teacherSchool.contains("0301001"))
        // Relaunches without a new sign-in; the stored teacherSchool has to bring up the board
        // with no picker and the same school name.
        launch()
        waitForScreen(R.id.teacherFragment)
        assertNull(dialog())
        assertEquals("Osu Model Basic School", textOf(R.id.sub_info))
    }

    @Test
    fun moreSubjectsTaughtAddSubjectFormsUnderIdsOfTheirOwn() {
        answerTheTags("2")
        waitForBoard(R.id.teacherFragment)
        // Rewrites the stored tags answer by replacing the JSON string "2" with "4" in its
        // payload, as if the teacher had answered 4 subjects, and writes it back.
        val tags = FormResponseDAOService.getInstance().tagResponse
        FormResponseDAOService.getInstance().insertDataItem(tags.apply {
            responseJsonPayload = responseJsonPayload.replace("\"2\"", "\"4\"")
        })
        // The relaunch has to rebuild TEACHER_FORMS from the changed tags.
        launch()
        waitForBoard(R.id.teacherFragment)
        val ids = JSONObject(activity.openFileInput("TEACHER_FORMS").bufferedReader().readText()).getJSONArray("forms")
            .let { forms -> (0 until forms.length()).map { forms.getJSONObject(it).getString("id") } }
        // Only ids starting with ST are compared: with the count at 4 they must be exactly ST0,
        // ST1 and ST2, in that order.
        assertEquals(listOf("ST0", "ST1", "ST2"), ids.filter { it.startsWith("ST") })
    }

    @Test
    fun aBoardWithNoSectionsForTheTeacherStaysOpen() {
        // The server now answers the forms file with an empty list, so the board gets no section
        // to show.
        server.replace("forms/teacher_forms.json", """{"forms": []}""")
        // The tags are answered before sign-in, unlike in answerTheTags, so the start is not sent
        // to the tags form.
        answered("TAGS_TEACHER", "TAGS", "ownership_tag" to "PUBLIC")
        startSignedIn("ET00000145", "TEACHER")
        waitForScreen(R.id.teacherFragment)
        // The hidden progress bar marks the end of the forms fetch; only after that is the
        // destination checked.
        waitUntil("the fetched forms") { find<View>(R.id.progressBar).visibility == View.GONE }
        // With no sections, the board must still be the current destination.
        assertEquals(R.id.teacherFragment, nav.currentDestination?.id)
    }
}

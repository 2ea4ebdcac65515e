/*
 * Exercises a school head's census board. Tests seed earlier answers with answered and a user with
 * signedIn before launching. The board uses the TAGS answer to choose which sections show, counts
 * the answered ones in the progress label and, once every section is answered, sends them in one
 * submission to school_post2.php. Other tests stop the server to check that the spinners stop, and
 * swap the has_enrolment.php reply to move the enrolment card from upload to uploaded.
 */
package com.wellalor.emisgh

import android.view.View
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J7 and J8: the census board of a signed-in school head. */
class SchoolBoardTest : AppTest() {
    /**
     * Section titles used to find board rows and to check the visible texts.
     */
    private val fees = "Fees and levies (private schools)"
    private val identification = "School identification and facilities"

    @Test
    fun aHeadWithoutTagsAnswersTheTagsFormFirstAndSeesTheSectionsOfItsTags() {
        // With no tags stored, the board goes on to the survey screen for the tags form. Choosing
        // Private then shows the private sections: fees shows and the public staffing section does
        // not.
        startSignedIn("0301001", "SCHOOL_HEAD", "Abena Owusu", "Osu Model Basic School")
        waitForBoard(R.id.schoolFragment)
        waitForScreen(R.id.surveyFragment)
        clickText("Private")
        click(R.id.submit_button)
        waitForScreen(R.id.schoolFragment)
        waitForText(fees)
        assertTrue(texts().contains(identification))
        assertFalse(texts().contains("Staffing (public schools)"))
        // 0/2 means two sections for a private school and none answered yet.
        assertEquals("0/2", textOf(R.id.progress_label))
    }

    @Test
    fun anEnrolmentCheckThatCannotReachTheServerStopsTheSpinner() {
        launch()
        // Waits until the splash screen has stored the tags forms before the server is stopped, so
        // the board can use them without the server.
        waitUntil("the forms the splash screen fetches") { activity.fileList().contains("SCHOOL_TAGS_FORMS") }
        server.stop()
        answered("TAGS_SCHOOL", "TAGS", "ownership_tag" to "PRIVATE")
        signedIn("0301001", "SCHOOL_HEAD", name = "Abena Owusu", secret = "Osu Model Basic School")
        launch()
        waitForScreen(R.id.schoolFragment)
        waitForText(fees)
        // The board's own spinner must stop before the enrolment check is tapped, so the next wait
        // covers only the check.
        waitUntil("the board's spinner to stop") { find<View>(R.id.progressBar).visibility == View.GONE }
        click(R.id.check_enrollment_status)
        waitUntil("the enrolment check's spinner to stop") { find<View>(R.id.progressBar).visibility == View.GONE }
        assertTrue(texts().contains(identification))
    }

    @Test
    fun theAnsweredSectionsAreCheckedAndTheCensusIsSentOnceAllAreAnswered() {
        answered("TAGS_SCHOOL", "TAGS", "ownership_tag" to "PRIVATE")
        // The answer stores region 0301. The submission below carries region 03 and district 0301,
        // so the region is the code's first two digits.
        answered("S01", "SCHOOL", "school_name" to "Osu Model Basic School", "has_toilet" to "0", "region" to "0301")
        signedIn("0301001", "SCHOOL_HEAD", name = "Abena Owusu", secret = "Osu Model Basic School")
        launch()
        waitForScreen(R.id.schoolFragment)
        waitForText(fees)
        // Only the answered identification row shows its check image.
        assertEquals(View.VISIBLE, row(identification).findViewById<View>(R.id.status_image).visibility)
        assertEquals(View.GONE, row(fees).findViewById<View>(R.id.status_image).visibility)
        // the answered section's row, recycled for the unanswered one, loses its check and grey
        recycle(row(identification), row(fees)).let {
            assertEquals(View.GONE, it.findViewById<View>(R.id.status_image).visibility)
            assertNull(it.background)
        }
        // 1/2 means identification is answered out of two sections.
        assertEquals("1/2", textOf(R.id.progress_label))
        assertEquals("Complete the next section", textOf(R.id.census_status_description))

        openSection(fees)
        // Answering the last section triggers one submission that merges the tags, the earlier
        // section and this answer, keyed by the head's school code.
        answer(0, "450")
        click(R.id.submit_button)
        waitForScreen(R.id.schoolFragment)
        waitForText("Sent to Server and processed")
        val sent = server.submissions("school_post2.php").single()
        assertEquals("0301001", sent["_uuid"].asString)
        assertEquals("450", sent["fees_term"].asString)
        assertEquals("Osu Model Basic School", sent["school_name"].asString)
        assertEquals("03", sent["region"].asString)
        assertEquals("0301", sent["district"].asString)
        assertEquals("PRIVATE", sent["ownership_tag"].asString)
        assertTrue(FormResponseDAOService.getInstance().getFormResponses("SCHOOL").all { it.isProcessed })
    }

    @Test
    fun theEnrolmentCardShowsWhetherTheServerHasTheSheet() {
        answered("TAGS_SCHOOL", "TAGS", "ownership_tag" to "PUBLIC")
        signedIn("0301001", "SCHOOL_HEAD", name = "Abena Owusu", secret = "Osu Model Basic School")
        launch()
        waitForScreen(R.id.schoolFragment)
        click(R.id.check_enrollment_status)
        // The server's first reply is stored as the text false in the user's email field, and the
        // card then asks for the upload.
        waitUntil("the answer of the server") { UserDAOService.getInstance().user.email == "false" }
        assertEquals("Upload your enrollment sheet", textOf(R.id.enrollment_status_title))
        assertEquals(View.VISIBLE, find<View>(R.id.check_enrollment_status).visibility)

        // A reply with message true turns the card to uploaded, hides the check button and shows
        // the processed logo.
        server.replace("has_enrolment.php", """{"status": 200, "message": "true"}""")
        click(R.id.check_enrollment_status)
        waitForText("Enrollment sheet uploaded")
        assertEquals("true", UserDAOService.getInstance().user.email)
        assertEquals(View.GONE, find<View>(R.id.check_enrollment_status).visibility)
        assertEquals(View.VISIBLE, find<View>(R.id.enrollment_processed_logo).visibility)
    }
}

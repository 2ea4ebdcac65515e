/*
 * Exercises the enrolment status board, opened by navigating to it directly from a signed-in
 * school head's board. has_enrolment.php is replaced to answer false, which keeps step two hidden
 * after the enrolment is sent, and later true, which shows step two and leads to the school board.
 * The second test deletes the enrolment form file first and checks that the form still opens once
 * the file is fetched again.
 */
package com.wellalor.emisgh

import android.view.View
import com.wellalor.emisgh.service.FormResponseDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J17: the enrolment status board, reached as a caller of the navigation graph would. */
class StatusBoardTest : AppTest() {
    @Test
    fun theEnrolmentIsAnsweredSentAndThenStepTwoLeadsToTheSchoolBoard() {
        answered("TAGS_SCHOOL", "TAGS", "ownership_tag" to "PUBLIC")
        startSignedIn("0301001", "SCHOOL_HEAD", "Abena Owusu", "Osu Model Basic School")
        waitForScreen(R.id.schoolFragment)
        // the sheet itself is uploaded on the portal later
        server.replace("has_enrolment.php", """{"status": 200, "message": "false"}""")
        nav.navigate(R.id.statusBoardFragment)
        idle()
        assertTrue(texts().contains("Welcome, Abena Owusu"))

        // The get-started button opens the enrolment form; its two inputs get the answers 12 and
        // 15.
        click(R.id.getStartedButton)
        waitForScreen(R.id.surveyFragment)
        answer(0, "12")
        answer(1, "15")
        click(R.id.submit_button)
        waitForScreen(R.id.statusBoardFragment)
        // After submit, the button reads as pending transmission, the page text tells the head to
        // upload the sheet, and step two stays hidden while the server answers false.
        assertEquals("Pending Transmission to Server", textOf(R.id.getStartedButton))
        waitForText("Upload your enrolment sheet on your dashboard at emis-portal.example/2023 with your EMIS code 0301001")
        assertEquals(View.GONE, find<View>(R.id.step_second_button).visibility)
        // In the single post, _uuid carries the EMIS code, b and g carry the two answers, and t
        // carries their total: 12 plus 15 gives 27.
        val sent = server.submissions("school_post.php").single()
        assertEquals("0301001", sent["_uuid"].asString)
        assertEquals("12", sent["b"].asString)
        assertEquals("15", sent["g"].asString)
        assertEquals("27", sent["t"].asString)
        // The one stored ENROLMENT response is marked processed after the reply.
        assertTrue(FormResponseDAOService.getInstance().getFormResponses("ENROLMENT").single().isProcessed)
        // the school census is not sent with it
        assertTrue(server.submissions("school_post2.php").isEmpty())

        // once the server has the sheet, step 2 opens the school census
        server.replace("has_enrolment.php", """{"status": 200, "message": "true"}""")
        nav.navigate(R.id.statusBoardFragment)
        // The board is opened again with the server now answering true, and step two appears
        // asynchronously, so the test polls for it.
        waitUntil("step 2") { find<View>(R.id.step_second_button).visibility == View.VISIBLE }
        assertEquals("1/2", textOf(R.id.progress_label))
        click(R.id.step_second_button)
        waitForScreen(R.id.schoolFragment)
    }

    @Test
    fun theEnrolmentOpensWhenItsFormIsFetchedAfterTheBoardOpened() {
        answered("TAGS_SCHOOL", "TAGS", "ownership_tag" to "PUBLIC")
        startSignedIn("0301001", "SCHOOL_HEAD", "Abena Owusu", "Osu Model Basic School")
        waitForScreen(R.id.schoolFragment)
        // Deleting the enrolment form file after the board opened means the status board has to
        // fetch it; the test waits for the file, then checks that the button opens the form.
        activity.deleteFile("ENROLLMENT_FORMS")
        server.replace("has_enrolment.php", """{"status": 200, "message": "false"}""")
        nav.navigate(R.id.statusBoardFragment)
        waitUntil("the enrolment form") { activity.fileList().contains("ENROLLMENT_FORMS") }
        click(R.id.getStartedButton)
        waitForScreen(R.id.surveyFragment)
    }
}

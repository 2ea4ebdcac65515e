/*
 * Drives the settings screen that a school head reaches from the school board through the logo
 * action, along three paths: refreshing the questionnaires, turning on training mode and signing
 * out. Every test begins with openSettings, which stores a PRIVATE ownership tag answer and a
 * signed-in school head before launching, and then waits for the fees section on the board. The
 * checks read the app's private files, the local server's recorded submissions and the DAO
 * singletons.
 */
package com.wellalor.emisgh

import android.app.AlertDialog
import android.view.View
import com.wellalor.emisgh.misc.readFromFile
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** J15: the settings screen, opened from the school head's board. */
class SettingsTest : AppTest() {
    /**
     * Section title the board must show before settings is opened; the refresh test also rewrites
     * this text on the server to tell the new form file from the old one.
     */
    private val fees = "Fees and levies (private schools)"

    private fun openSettings() {
        answered("TAGS_SCHOOL", "TAGS", "ownership_tag" to "PRIVATE")
        signedIn("0301001", "SCHOOL_HEAD", name = "Abena Owusu", secret = "Osu Model Basic School")
        launch()
        waitForScreen(R.id.schoolFragment)
        waitForText(fees)
        // The logo action opens settings; the waits above make sure the board has loaded before it
        // is tapped.
        click(R.id.action_logo)
        waitForScreen(R.id.settingsFragment)
    }

    private fun tap(title: String) {
        row(title).performClick()
        idle()
    }

    private fun back() {
        // Goes back through the activity's dispatcher, as the system back key would, then lets
        // pending work run.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun refreshingTheQuestionnairesFetchesEveryFormFileAgain() {
        openSettings()
        // Precondition: this file is absent before the refresh, so finding it afterwards shows
        // that the refresh fetched it.
        assertFalse(activity.fileList().contains("MANAGEMENT_UNIT_FORMS"))
        // Serves the bundled school forms with the fees title altered, so the refreshed
        // SCHOOL_FORMS can be told apart from the earlier copy.
        server.replace("forms/school_forms.json",
            File("src/main/assets/forms/school_forms.json").readText().replace(fees, "Fees, levies and dues"))
        tap("Refresh census questionnaire")
        val files = listOf("SCHOOL_FORMS", "TEACHER_FORMS", "SIGNUP_FORMS", "STAFF_FORMS", "ENROLLMENT_FORMS",
            "MANAGEMENT_UNIT_FORMS", "SCHOOL_TAGS_FORMS", "TEACHER_TAGS_FORMS")
        // The refresh finishes asynchronously, so the test polls until all eight files exist and
        // SCHOOL_FORMS holds the altered title.
        waitUntil("the form files") {
            activity.fileList().toList().containsAll(files) && readFromFile(activity, "SCHOOL_FORMS").contains("Fees, levies and dues")
        }
        back()
        waitForScreen(R.id.schoolFragment)
        waitForText("Fees, levies and dues")
    }

    @Test
    fun inTrainingModeTheBoardShowsTheBannerAndTheCensusSentCarriesIt() {
        answered("S01", "SCHOOL", "school_name" to "Osu Model Basic School")
        openSettings()
        tap("Training mode")
        // A confirmation dialog must appear before the mode changes, and its positive button
        // accepts it.
        assertTrue(texts().any { it.startsWith("You are about to enable training mode") })
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        back()
        waitForScreen(R.id.schoolFragment)
        assertEquals(View.VISIBLE, find<View>(R.id.training_mode).visibility)

        openSection(fees)
        answer(0, "300")
        click(R.id.submit_button)
        waitForScreen(R.id.schoolFragment)
        waitForText("Sent to Server and processed")
        assertEquals(View.VISIBLE, find<View>(R.id.training_mode).visibility)
        // single() fails unless exactly one census post arrived, and that post must carry
        // training_mode as true.
        assertTrue(server.submissions("school_post2.php").single()["training_mode"].asBoolean)
    }

    @Test
    fun signingOutRemovesTheUserTheAnswersAndTheFormsAndReturnsToLogin() {
        openSettings()
        val forms = listOf("SCHOOL_FORMS", "SCHOOL_TAGS_FORMS")
        waitUntil("the forms of the board") { activity.fileList().toList().containsAll(forms) }
        tap("Sign out")
        assertTrue(texts().any { it.contains("All the data on the tablet will be lost") })
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        waitForScreen(R.id.loginFragment)
        // After confirming, sign-out leaves no stored user, no stored answers and none of the
        // board's form files.
        assertTrue(UserDAOService.getInstance().users.isEmpty())
        assertTrue(FormResponseDAOService.getInstance().allFormResponses.isEmpty())
        assertTrue(forms.none { activity.fileList().contains(it) })
    }
}

/*
 * Logs in first with the seed config, which is saved as APP_CONFIG with no dialog and no
 * SCHOOL_FORMS file. It then serves a config naming app version 0.0.56 and questionnaire version
 * 2. On the next login that config brings an update dialog and a refetch of the forms.
 */
package com.wellalor.emisgh

import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J6: the login screen reads the server's app_config.json. */
class AppConfigTest : AppTest() {
    @Test
    fun aNewAppVersionIsOfferedAndANewQuestionnaireVersionRefetchesTheForms() {
        openLogin()
        waitUntil("the saved config") { activity.fileList().contains("APP_CONFIG") }
        assertNull(dialog())
        assertFalse(activity.fileList().contains("SCHOOL_FORMS"))

        // The update URL points at the local server, so the started activity's data can be checked
        // exactly.
        server.replace("app_config.json", """{"app_version": "0.0.56", "app_update_url": "${server.baseUrl()}app56.apk",
            "questionnaire_version": "2", "tags_version": "1", "training_mode": false}""")
        openLogin()
        waitForText("There is a new version of the app")
        waitUntil("the forms fetched again") { activity.fileList().toList().containsAll(listOf("SCHOOL_FORMS", "TEACHER_FORMS")) }
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("${server.baseUrl()}app56.apk", shadowOf(activity).nextStartedActivity.dataString)
    }
}

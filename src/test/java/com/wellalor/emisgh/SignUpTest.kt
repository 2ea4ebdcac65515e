/*
 * Follows the sign-up form opened from the login screen in two cases: a school head who sends it
 * while offline, and a teacher who signs up after a school head has signed in and out. In the
 * offline case the local server is stopped before submit, then a new one is started, the
 * application base URL is pointed at it and the app is relaunched, after which the login screen
 * reports the request as pending approval. Each test ends by reading the single request recorded
 * at signup.php and checking its fields.
 */
package com.wellalor.emisgh

import android.app.AlertDialog
import com.wellalor.emisgh.application.KolektApplication
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J3: a school head asks for an account by answering the sign-up form from the login screen. */
class SignUpTest : AppTest() {

    @Test
    fun aSignUpRequestReachesTheServer() {
        launch()
        // The Sign Up path needs the sign-up form file fetched at start, so the test waits for it
        // before going on.
        waitUntil("the sign-up forms") { activity.fileList().contains("SIGNUP_FORMS") }
        click(R.id.getStartedButton)
        waitForScreen(R.id.loginFragment)
        select(R.id.role_spinner, 2)
        clickText("Sign Up")
        waitForScreen(R.id.surveyFragment)
        listOf("Kwame Mensah", "0244123456", "0301001").forEachIndexed { i, text -> answer(i, text) }
        clickText("School head")
        // the phone is offline when the form is sent
        server.stop()
        // With the server stopped the request cannot be delivered, so the login screen must report
        // it as pending transmission.
        click(R.id.submit_button)
        waitForScreen(R.id.loginFragment)
        assertTrue(texts().any { it.contains("pending transmission") })

        // back online, the app is restarted as the notice says
        server = LocalServer.start(0)
        // The restarted server has its own base URL, so the app is pointed at it before the
        // relaunch; otherwise it would keep calling the stopped server.
        KolektApplication.baseURL = server.baseUrl()
        launch()
        click(R.id.getStartedButton)
        waitForText("pending approval")
        // single() fails unless exactly one request arrived, so a request sent twice would also
        // fail the test.
        val request = server.submissions("signup.php").single()
        assertEquals("Kwame Mensah", request["full_name"].asString)
        assertEquals("0244123456", request["phone_number"].asString)
        assertEquals("SCHOOL_HEAD", request["signup_role"].asString)
        assertEquals("0301001", request["emis_code"].asString)
    }

    @Test
    fun aTeacherSignsUpAfterASignInAndASignOut() {
        openLogin()
        select(R.id.role_spinner, 2)
        type(R.id.username, "0301001")
        type(R.id.password, "osu2023")
        click(R.id.sign_in_button)
        // the board opens the tags form first
        waitForScreen(R.id.surveyFragment)
        clickText("Private")
        click(R.id.submit_button)
        waitForScreen(R.id.schoolFragment)
        // Sign-out goes through settings and its confirmation dialog, which returns to the login
        // screen for the teacher's sign-up.
        click(R.id.action_logo)
        waitForScreen(R.id.settingsFragment)
        row("Sign out").performClick()
        idle()
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        waitForScreen(R.id.loginFragment)

        select(R.id.role_spinner, 1)
        // The test waits again for the sign-up form file after the sign-out before opening the
        // form.
        waitUntil("the sign-up forms") { activity.fileList().contains("SIGNUP_FORMS") }
        clickText("Sign Up")
        waitForScreen(R.id.surveyFragment)
        listOf("Ama Boateng", "0244555666", "ET00000145").forEachIndexed { i, text -> answer(i, text) }
        clickText("Teacher")
        click(R.id.submit_button)
        waitForScreen(R.id.loginFragment)
        waitForText("pending approval")
        val request = server.submissions("signup.php").single()
        assertEquals("Ama Boateng", request["full_name"].asString)
        // Choosing Teacher is sent as the TEACHER role.
        assertEquals("TEACHER", request["signup_role"].asString)
    }
}

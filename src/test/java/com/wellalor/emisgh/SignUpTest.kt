package com.wellalor.emisgh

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
        click(R.id.submit_button)
        waitForScreen(R.id.loginFragment)
        assertTrue(texts().any { it.contains("pending transmission") })

        // back online, the app is restarted as the notice says
        server = LocalServer.start(0)
        KolektApplication.baseURL = server.baseUrl()
        launch()
        click(R.id.getStartedButton)
        waitForText("pending approval")
        val request = server.submissions("signup.php").single()
        assertEquals("Kwame Mensah", request["full_name"].asString)
        assertEquals("0244123456", request["phone_number"].asString)
        assertEquals("SCHOOL_HEAD", request["signup_role"].asString)
        assertEquals("0301001", request["emis_code"].asString)
    }
}

package com.wellalor.emisgh

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.wellalor.emisgh.application.KolektApplication
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J3: a school head asks for an account by answering the sign-up form from the login screen. */
class SignUpTest : AppTest() {
    /** The text fields of the questionnaire, in the order of its questions. */
    private fun fields(view: View): List<EditText> = when {
        view is EditText && view.id == R.id.edittext -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSignUpRequestReachesTheServer() {
        launch()
        waitUntil("the sign-up forms") { activity.fileList().contains("SIGNUP_FORMS") }
        click(R.id.getStartedButton)
        waitForScreen(R.id.loginFragment)
        select(R.id.role_spinner, 2)
        clickText("Sign Up")
        waitForScreen(R.id.surveyFragment)
        fields(activity.window.decorView).zip(listOf("Kwame Mensah", "0244123456", "0301001")).forEach { (field, text) ->
            field.setText(text)
        }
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

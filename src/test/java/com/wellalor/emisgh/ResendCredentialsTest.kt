/*
 * Checks the teacher's request to resend credentials from the login screen. teacherLogin opens
 * login, selects role 1 and waits for the Resend Password link. A valid code leads to a
 * confirmation dialog naming the teacher, whose positive button sends one SMS to the teacher's
 * number. A too-short code is refused by toast and an unknown one by the server's message, with no
 * SMS sent.
 */
package com.wellalor.emisgh

import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J4: a teacher asks for the sign-in credentials by EMIS code on the login screen. */
class ResendCredentialsTest : AppTest() {
    private fun teacherLogin() {
        openLogin()
        select(R.id.role_spinner, 1)
        waitForText("Resend Password")
    }

    @Test
    fun aTeacherGetsTheCredentialsBySms() {
        teacherLogin()
        type(R.id.username, "ET00000145")
        clickText("Resend Password")
        waitForText("phone number of Esi Mensah")
        // Pressing the positive button confirms the send; nothing goes to the outbox before it.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        waitUntil("the confirmation") { toast()?.startsWith("We have sent the sign in credentials via SMS") == true }
        assertEquals(1, server.outbox().size)
        assertTrue(server.outbox()[0].startsWith("0201000145: Your sign in credentials: username ET00000145"))
    }

    @Test
    fun aShortOrUnknownTeacherCodeIsRefused() {
        teacherLogin()
        // ET0145 is refused locally as too short, before any request.
        type(R.id.username, "ET0145")
        clickText("Resend Password")
        assertEquals("Enter a valid EMIS Teacher Code or Phone number", toast())
        type(R.id.username, "ET99999999")
        clickText("Resend Password")
        waitForText("No teacher with EMIS code ET99999999")
        // Neither refusal puts a message in the outbox.
        assertTrue(server.outbox().isEmpty())
    }
}

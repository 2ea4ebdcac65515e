/*
 * Follows phone sign-up through its screens in a fixed order: number entry, SMS PIN check,
 * passcode creation and confirmation, then name entry, ending on the forms list. open launches the
 * app and navigates straight to a destination. The PIN is read from the server outbox rather than
 * assumed. The later tests reuse the full registration to check passcode login, check the failure
 * toasts with the server stopped, and check that each request header carries its own compressed
 * UUID idempotency key.
 */
package com.wellalor.emisgh

import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.service.UserDAOService
import java.util.UUID
import java.util.zip.InflaterInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J18: the phone registration and passcode screens, entered by navigating to their first destination. */
class PhoneRegistrationTest : AppTest() {
    /**
     * idle runs after navigating so the destination's views exist before the test finds them.
     */
    private fun open(destination: Int) {
        launch()
        nav.navigate(destination)
        idle()
    }

    @Test
    fun aPhoneIsRegisteredWithTheSmsPinAndAPasscodeAndEndsOnTheFormsList() {
        open(R.id.signUpPhoneNumberFragment)
        type(R.id.signUpEditTextPhoneNumber, "0241")
        click(R.id.confirmPhoneNumberSignUpBtn)
        // A four-digit number fails field validation and no SMS is sent.
        assertEquals("enter a valid phone number", find<EditText>(R.id.signUpEditTextPhoneNumber).error?.toString())
        assertTrue(server.outbox().isEmpty())

        type(R.id.signUpEditTextPhoneNumber, "0241234567")
        click(R.id.confirmPhoneNumberSignUpBtn)
        waitForScreen(R.id.confirmPhoneNumberFragment)
        // The local number loses its leading 0 and gains +233, so 0241234567 is shown as
        // +233241234567.
        assertEquals("+233241234567", find<TextView>(R.id.userPhoneNumberCheck).text.toString())
        // The PIN is whatever follows the fixed prefix in the single outbox message.
        val pin = server.outbox().single().substringAfter("+233241234567: Your verification PIN is ")

        // The wrong PIN always differs from the real one: 1111 when the PIN is 0000, otherwise
        // 0000.
        type(R.id.OTPVerification, if (pin == "0000") "1111" else "0000")
        click(R.id.confirmSMS)
        waitForText("Invalid PIN")
        assertEquals(R.id.confirmPhoneNumberFragment, nav.currentDestination?.id)
        dialog()!!.dismiss()

        type(R.id.OTPVerification, pin)
        click(R.id.confirmSMS)
        waitForScreen(R.id.createUserPin)
        type(R.id.logInPassCodeInput, "4321")
        click(R.id.logInPassCodeBtn)
        waitForScreen(R.id.confirmPassCode)
        // A confirmation that does not match is refused by toast before the matching passcode is
        // typed.
        type(R.id.confrimPassCodeInput, "1234")
        click(R.id.confirmPassCodeBtn)
        assertEquals("Pass codes do not match", toast())
        type(R.id.confrimPassCodeInput, "4321")
        click(R.id.confirmPassCodeBtn)
        waitForScreen(R.id.signUpFragment)

        // The name is typed last name first. The registration gets lastName Doe and firstName
        // John, and the stored user's name becomes "Doe, John".
        type(R.id.signUpEditTextUserName, "Doe John")
        click(R.id.save_user_name)
        waitForScreen(R.id.formsFragment)
        val user = UserDAOService.getInstance().user
        val registration = server.registration(user.id)
        assertEquals(listOf("+233241234567", "4321", "Doe", "John"),
            listOf("username", "passcode", "lastName", "firstName").map { registration[it].asString.trim() })
        assertEquals(listOf("+233241234567", "Doe, John"), listOf(user.msisdn, user.name.trim()))
        // The stored password must be non-blank and must not contain the typed passcode.
        assertFalse("the passcode is not kept as typed", user.password.isBlank() || user.password.contains("4321"))
    }

    @Test
    fun theRegisteredPhoneLogsInWithItsPasscodeOnly() {
        // The whole registration runs first so that a registered user exists.
        aPhoneIsRegisteredWithTheSmsPinAndAPasscodeAndEndsOnTheFormsList()
        nav.navigate(R.id.enterPassCodeFragment)
        idle()
        type(R.id.logInPassCodeInput, "1357")
        click(R.id.logInPassCodeBtn)
        waitForText("Invalid phone number or passcode")
        assertEquals(R.id.enterPassCodeFragment, nav.currentDestination?.id)
        dialog()!!.dismiss()

        type(R.id.logInPassCodeInput, "4321")
        click(R.id.logInPassCodeBtn)
        waitForScreen(R.id.formsFragment)
        val user = UserDAOService.getInstance().user
        assertEquals("+233241234567", user.msisdn)
        // The secret must be 36 characters of hex digits and dashes, the length of a UUID string.
        assertTrue("the token the server issued", user.secret.matches(Regex("[0-9a-f-]{36}")))
        assertFalse("the passcode is not kept as typed", user.password.isBlank() || user.password.contains("4321"))
    }

    @Test
    fun aPinCheckOrResendThatCannotReachTheServerSaysItFailed() {
        open(R.id.signUpPhoneNumberFragment)
        type(R.id.signUpEditTextPhoneNumber, "0241234567")
        click(R.id.confirmPhoneNumberSignUpBtn)
        waitForScreen(R.id.confirmPhoneNumberFragment)
        // With the server stopped, both the PIN check and the resend fail, each reporting by toast
        // while the screen stays the same.
        server.stop()
        type(R.id.OTPVerification, "1234")
        click(R.id.confirmSMS)
        waitUntil("the failed check") { toast() == "Pin Verification Failed. Please check and try again" }
        // The safe call dismisses a dialog only if one is open, so the resend button is reachable
        // either way.
        dialog()?.dismiss()
        click(R.id.resendSMSPin)
        waitUntil("the failed resend") { toast() == "Pin Resend Failed. Please try again." }
        assertEquals(R.id.confirmPhoneNumberFragment, nav.currentDestination?.id)
    }

    @Test
    fun eachRequestCarriesItsOwnIdempotencyKey() {
        val key = Utils.getHttpHeader()["Idempotency-Key"]
        // The header value is Base64 of zlib-compressed text; decoding and then inflating gives
        // back the UUID string.
        val uuid = InflaterInputStream(Base64.decode(key, Base64.NO_WRAP).inputStream()).reader().readText()
        // The round trip through UUID.fromString shows that the text is a canonical UUID.
        assertEquals(uuid, UUID.fromString(uuid).toString())
        // Two separate calls must produce different keys.
        assertNotEquals(Utils.getHttpAuthorizationHeader()["Idempotency-Key"], Utils.getHttpAuthorizationHeader()["Idempotency-Key"])
    }
}

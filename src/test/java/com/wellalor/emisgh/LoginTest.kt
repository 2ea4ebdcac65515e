/*
 * Checks the role-dependent login screen. The numbers passed to role_spinner are positions that
 * decide the username hint, the links shown and whether the form is usable: 1 and 2 show their own
 * hints and links, 3 and 4 disable the form, and 6 hides it. A valid account lands on its role's
 * board with the user stored, and a bad one is refused. Each test calls openLogin before signIn,
 * which fills role, username and password in that order and then taps sign in.
 */
package com.wellalor.emisgh

import android.view.View
import android.widget.TextView
import com.wellalor.emisgh.service.UserDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Picks a role as a tap does: the real selection, whose listener gets the laid-out row view (AppTest.select goes through
 * Robolectric's shadow, which calls the listener at once with a null view, refused by the screen's listener).
 */
/** J2: the login screen by role, reached from the splash screen's Get started button. */
class LoginTest : AppTest() {
    /**
     * The role is selected first because the fields it enables and the hint it sets change with
     * the role.
     */
    private fun signIn(role: Int, username: String, password: String) {
        select(R.id.role_spinner, role)
        type(R.id.username, username)
        type(R.id.password, password)
        click(R.id.sign_in_button)
    }

    @Test
    fun eachRoleShowsItsOwnFields() {
        openLogin()
        val username = find<TextView>(R.id.username)
        select(R.id.role_spinner, 1)
        assertEquals("EMIS Teacher code. eg. ET00000145", username.hint)
        assertTrue(texts().containsAll(listOf("Resend Password", "Sign Up")))
        select(R.id.role_spinner, 2)
        assertEquals("EMIS School Code", username.hint)
        assertTrue(texts().containsAll(listOf("Find your school", "Sign Up")))
        select(R.id.role_spinner, 5)
        assertEquals("Mobile phone number of head", username.hint)
        // Positions 3 and 4 must leave all three inputs disabled and the sign-up layout gone; the
        // assertion fails if any one input is enabled.
        for (officer in listOf(3, 4)) {
            select(R.id.role_spinner, officer)
            assertFalse(username.isEnabled || find<View>(R.id.password).isEnabled || find<View>(R.id.sign_in_button).isEnabled)
            assertEquals(View.GONE, find<View>(R.id.signup_layout).visibility)
        }
        select(R.id.role_spinner, 6)
        assertEquals(View.GONE, username.visibility)
        assertEquals(View.GONE, find<View>(R.id.password).visibility)
        assertEquals(View.GONE, find<View>(R.id.sign_in_button).visibility)
        assertTrue(texts().contains("Register for the 2023 Staff Census"))
    }

    @Test
    fun aValidAccountLandsOnTheBoardOfItsRole() {
        val users = UserDAOService.getInstance()
        for ((role, account, board) in listOf(Triple(2, "SCHOOL_HEAD 0301001 osu2023", R.id.schoolFragment),
                Triple(1, "TEACHER ET00000145 teach145", R.id.teacherFragment),
                Triple(5, "MANAGEMENT_UNIT 0277000301 accra301", R.id.managementUnitFragment))) {
            // Each account string splits on spaces into the role name, the username and the
            // password.
            val (roleName, username, password) = account.split(" ")
            // Stored users are deleted before each account, so the user read after login is the
            // one just signed in.
            users.users.forEach { users.dao.delete(it.id) }
            openLogin()
            signIn(role, username, password)
            waitForBoard(board)
            // The stored user's id is the username typed, and its param is the role name.
            assertEquals(username, users.user.id)
            assertEquals(roleName, users.user.param)
        }
    }

    @Test
    fun anIncompleteFormOrAWrongPasswordIsRefused() {
        openLogin()
        // A too-short code and an empty password are each refused locally by a toast.
        signIn(2, "030", "osu2023")
        assertEquals("Enter a valid username or EMIS code", toast())
        signIn(2, "0301001", "")
        assertEquals("Enter a valid Password", toast())
        signIn(2, "0301001", "wrong")
        waitForText("Invalid username or password")
        // only the last try reached the server
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        // The screen stays on login and no user is stored after the refused password.
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        assertTrue(UserDAOService.getInstance().users.isEmpty())
    }
}

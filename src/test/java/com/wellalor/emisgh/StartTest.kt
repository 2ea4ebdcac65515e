/*
 * Checks where the app starts. A fresh install lands on the splash screen with initialisation
 * complete and the missing sign-up form fetched, and a stored signed-in user lands on the board of
 * their role.
 */
package com.wellalor.emisgh

import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.service.UserDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun aNewInstallLandsOnTheSplashScreen() {
        launch()
        waitForText("Get started")
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        assertEquals(KolektApplication.InitialisationStatus.COMPLETE, KolektApplication.getStatus())
        // the form files it lacks are fetched from the server
        waitUntil("the sign-up forms") { activity.fileList().contains("SIGNUP_FORMS") }
        // The fetched file must contain the SIGNUP text, so an empty file would fail this check.
        assertTrue(activity.openFileInput("SIGNUP_FORMS").bufferedReader().readText().contains("SIGNUP"))
    }

    @Test
    fun aSignedInUserStartsOnTheBoardOfTheirRole() {
        val users = UserDAOService.getInstance()
        for ((id, role, board) in listOf(Triple("0301001", "SCHOOL_HEAD", R.id.schoolFragment),
                Triple("ET00000145", "TEACHER", R.id.teacherFragment),
                Triple("0277000301", "MANAGEMENT_UNIT", R.id.managementUnitFragment))) {
            // Each round deletes every stored user before signing in the next one, so only one
            // user exists at each launch.
            users.users.forEach { users.dao.delete(it.id) }
            signedIn(id, role)
            launch()
            waitForBoard(board)
        }
    }
}

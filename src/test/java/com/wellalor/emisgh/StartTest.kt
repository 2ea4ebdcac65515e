package com.wellalor.emisgh

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun aNewInstallLandsOnTheSplashScreen() {
        launch()
        waitForText("Get started")
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        // the form files it lacks are fetched from the server
        waitUntil("the sign-up forms") { activity.fileList().contains("SIGNUP_FORMS") }
        assertTrue(activity.openFileInput("SIGNUP_FORMS").bufferedReader().readText().contains("SIGNUP"))
    }
}

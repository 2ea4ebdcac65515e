/*
 * Checks the teachers and students tabs of a school head's board and the fetch of missing
 * districts. tab selects a bottom navigation item and idles before the screen is awaited, and each
 * test signs in and launches before switching tabs. School 0301001 has listed teachers and
 * students, 0601001 has none and shows the empty message, and with the server stopped each tab's
 * spinner must still stop.
 */
package com.wellalor.emisgh

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wellalor.emisgh.service.LocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J11, J12: a signed-in school head sees the teachers and students of the school; J16: missing districts fetched. */
class SchoolListsTest : AppTest() {
    private fun tab(item: Int) {
        find<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        idle()
    }

    @Test
    fun aHeadSeesTheTeachersAndStudentsOfTheSchool() {
        signedIn("0301001", "SCHOOL_HEAD", name = "Abena Owusu", secret = "Osu Model Basic School")
        launch()
        waitForScreen(R.id.schoolFragment)
        tab(R.id.nav_teachers)
        waitForScreen(R.id.teachersFragment)
        waitForText("Esi Akua Mensah")
        // Teacher rows join gender and phone number with a bar.
        assertTrue(texts().contains("F | 0201000145"))
        assertTrue(texts().contains("Kojo  Addo"))
        tab(R.id.nav_students)
        waitForScreen(R.id.studentsFragment)
        waitForText("Kofi  Annan")
        // Student rows join gender, class and age with bars.
        assertTrue(texts().contains("M | P4 | 9years"))
    }

    @Test
    fun aSchoolWithNoneShowsTheEmptyListMessage() {
        signedIn("0601001", "SCHOOL_HEAD", name = "Yaw Boateng", secret = "Asokwa M/A Junior High School")
        launch()
        waitForScreen(R.id.schoolFragment)
        tab(R.id.nav_teachers)
        waitForText("None of your teachers has taken this year's census")
        tab(R.id.nav_students)
        waitForScreen(R.id.studentsFragment)
        waitForText("None of your teachers has taken this year's census")
    }

    @Test
    fun listsThatCannotReachTheServerStopTheirSpinner() {
        signedIn("0301001", "SCHOOL_HEAD", name = "Abena Owusu", secret = "Osu Model Basic School")
        launch()
        waitForScreen(R.id.schoolFragment)
        server.stop()
        tab(R.id.nav_teachers)
        waitUntil("the teachers' spinner to stop") { find<View>(R.id.progressBar).visibility == View.GONE }
        tab(R.id.nav_students)
        waitForScreen(R.id.studentsFragment)
        waitUntil("the students' spinner to stop") { find<View>(R.id.progressBar).visibility == View.GONE }
    }

    @Test
    fun theDistrictsOfTheSchoolRegionAreFetchedWhenFewerAreStored() {
        launch()
        waitForText("Get started")
        // two districts of Greater Accra stored without their region: 3 left for region 03
        val locations = LocationService.getInstance()
        // Clearing parentId1 on two stored districts takes them out of region 03's list, leaving 3
        // of 5.
        locations.getDistricts("03").take(2).forEach { locations.insertDataItem(it.apply { parentId1 = "" }) }
        assertEquals(3, locations.getDistricts("03").size)
        signedIn("0301001", "SCHOOL_HEAD")
        launch() // the next start: the splash routes the head to the school board (which goes on to the tags form)
        // A count of five again shows that the missing districts were fetched and stored under
        // region 03.
        waitUntil("the districts of region 03") { locations.getDistricts("03").size == 5 }
    }
}

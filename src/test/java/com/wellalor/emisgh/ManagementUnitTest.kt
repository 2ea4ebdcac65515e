/*
 * Runs a management unit's census. A signed-in office with one section already saved offline opens
 * its board, answers the other section and submits. The test then reads the single submission to
 * mgt_unit_post.php, checks that the answers of both sections travel in it, and checks that every
 * stored MANAGEMENT response became processed. A section already sent is refused by toast. The
 * second test replaces the office forms with an empty list and checks that the board stays on
 * screen.
 */
package com.wellalor.emisgh

import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.service.FormResponseDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J13: a signed-in management unit answers the office forms (M01, M02) and sends them to mgt_unit_post.php. */
class ManagementUnitTest : AppTest() {

    @Test
    fun theAnsweredSectionsReachTheServerAndTheBoardTurnsProcessed() {
        signedIn("0277000301", "MANAGEMENT_UNIT", "accra301", "Accra Metropolitan Education Office",
            """{"username":"0277000301","role":"MANAGEMENT_UNIT","name":"Accra Metropolitan Education Office"}""")
        // section M01 was answered earlier
        FormResponseDAOService.getInstance().insertDataItem(FormResponse().apply {
            // The row is stored as OFFLINE, counted on the board as answered, which gives the 1/2
            // progress below.
            id = "1"; formId = "M01"; formType = "MANAGEMENT"; emisCode = "emiscode"; name = "Office facilities"
            type = FormResponse.OFFLINE
            responseJsonPayload = """[{"code":"has_power","value":"1"},{"code":"office_rooms","value":"4"}]"""
        })
        launch()
        waitForScreen(R.id.managementUnitFragment)
        waitForText("Vehicles")
        assertTrue(texts().containsAll(listOf("Annual Management Unit Census (2023)", "Accra Metropolitan Education Office",
            "1/2", "Complete the next section")))
        // the answered section's row, recycled for the unanswered one, loses its grey
        assertNull(recycle(row("Office facilities"), row("Vehicles")).background)
        // Nothing is sent while one section is still unanswered.
        assertTrue(server.submissions("mgt_unit_post.php").isEmpty())

        openSection("Vehicles")
        waitForScreen(R.id.surveyFragment)
        // Answers are filled by question position: position 0 gets 2 and position 1 gets 5, which
        // arrive as vehicles and motorbikes.
        listOf("2", "5").forEachIndexed { i, text -> answer(i, text) }
        click(R.id.submit_button)
        waitForScreen(R.id.managementUnitFragment)
        waitForText("Sent to Server and processed")

        val sent = server.submissions("mgt_unit_post.php").single()
        assertEquals("0277000301", sent["_uuid"].asString)
        // The earlier offline section's answers travel in the same submission as the new ones.
        assertEquals(listOf("1", "4", "2", "5"), listOf("has_power", "office_rooms", "vehicles", "motorbikes").map { sent[it].asString })
        assertTrue(FormResponseDAOService.getInstance().getFormResponses("MANAGEMENT").all { it.isProcessed })

        // a sent section is not opened again
        openSection("Office facilities")
        assertEquals("Section already completed. Contact the project coordinator", toast())
        assertEquals(R.id.managementUnitFragment, nav.currentDestination?.id)
    }

    @Test
    fun anOfficeWithNoSectionsPublishedKeepsItsBoard() {
        server.replace("forms/office_forms.json", """{"forms": []}""")
        signedIn("0277000301", "MANAGEMENT_UNIT", "accra301", "Accra Metropolitan Education Office")
        launch()
        waitForScreen(R.id.managementUnitFragment)
        // Waits on the MANAGEMENT_UNIT_FORMS file, so the check below runs after the empty form
        // list was fetched and stored.
        waitUntil("the fetched forms") { activity.fileList().contains("MANAGEMENT_UNIT_FORMS") }
        assertEquals(R.id.managementUnitFragment, nav.currentDestination?.id)
    }
}

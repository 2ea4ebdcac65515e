package com.wellalor.emisgh

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.service.FormResponseDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J13: a signed-in management unit answers the office forms (M01, M02) and sends them to mgt_unit_post.php. */
class ManagementUnitTest : AppTest() {
    private fun fields(view: View): List<EditText> = when {
        view is EditText && view.id == R.id.edittext -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the board's row of the section titled [title]. */
    private fun openSection(title: String) {
        val list = find<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == title }.performClick()
        idle()
    }

    @Test
    fun theAnsweredSectionsReachTheServerAndTheBoardTurnsProcessed() {
        signedIn("0277000301", "MANAGEMENT_UNIT", "accra301", "Accra Metropolitan Education Office",
            """{"username":"0277000301","role":"MANAGEMENT_UNIT","name":"Accra Metropolitan Education Office"}""")
        // section M01 was answered earlier
        FormResponseDAOService.getInstance().insertDataItem(FormResponse().apply {
            id = "1"; formId = "M01"; formType = "MANAGEMENT"; emisCode = "emiscode"; name = "Office facilities"
            type = FormResponse.OFFLINE
            responseJsonPayload = """[{"code":"has_power","value":"1"},{"code":"office_rooms","value":"4"}]"""
        })
        launch()
        waitForScreen(R.id.managementUnitFragment)
        waitForText("Vehicles")
        assertTrue(texts().containsAll(listOf("Annual Management Unit Census (2023)", "Accra Metropolitan Education Office",
            "1/2", "Complete the next section")))
        assertTrue(server.submissions("mgt_unit_post.php").isEmpty())

        openSection("Vehicles")
        waitForScreen(R.id.surveyFragment)
        fields(activity.window.decorView).zip(listOf("2", "5")).forEach { (field, text) -> field.setText(text) }
        click(R.id.submit_button)
        waitForScreen(R.id.managementUnitFragment)
        waitForText("Sent to Server and processed")

        val sent = server.submissions("mgt_unit_post.php").single()
        assertEquals("0277000301", sent["_uuid"].asString)
        assertEquals(listOf("1", "4", "2", "5"), listOf("has_power", "office_rooms", "vehicles", "motorbikes").map { sent[it].asString })
        assertTrue(FormResponseDAOService.getInstance().getFormResponses("MANAGEMENT").all { it.isProcessed })

        // a sent section is not opened again
        openSection("Office facilities")
        assertEquals("Section already completed. Contact the project coordinator", toast())
        assertEquals(R.id.managementUnitFragment, nav.currentDestination?.id)
    }
}

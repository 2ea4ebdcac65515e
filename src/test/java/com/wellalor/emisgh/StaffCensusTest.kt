/*
 * Covers the staff board, reached anonymously from the login screen, where a dialog makes office
 * staff choose a region, a district and a management unit found by name before they answer the
 * staff sections. openPicker reaches that dialog and fills both spinners, and search types a name
 * and taps search. The unit picked becomes the stored user's management unit, and its codes travel
 * with the answers to office_staff_post.php. The other tests cover the picker's refusals and a
 * census whose staff forms file lists no sections.
 */
package com.wellalor.emisgh

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J14: office staff pick their management unit from the login screen and send the staff forms anonymously. */
class StaffCensusTest : AppTest() {

    /** From the login screen, role 6 "Register for the 2023 Staff Census", to the unit picker of the staff board. */
    private fun openPicker() {
        openLogin()
        select(R.id.role_spinner, 6)
        clickText("Register for the 2023 Staff Census")
        waitForScreen(R.id.staffFragment)
        // The dialog appears some time after the board opens, so the test polls until its region
        // spinner exists.
        waitUntil("the unit picker") { dialog()?.findViewById<View>(R.id.region_spinner) != null }
        pick(inDialog(R.id.region_spinner), "Greater Accra")
        pick(inDialog(R.id.district_spinner), "Accra Metropolitan")
    }

    private fun search(name: String) {
        // Sets the name and taps search, then idles so the result list can update.
        inDialog<EditText>(R.id.school_name).setText(name)
        inDialog<View>(R.id.searchButton).performClick()
        idle()
    }

    @Test
    fun staffPickTheirUnitAndTheAnswersReachTheServerWithIt() {
        // section MS02 was answered earlier
        FormResponseDAOService.getInstance().insertDataItem(FormResponse().apply {
            // Stored as OFFLINE, this earlier answer is expected to reappear among the staff
            // fields sent below, as qualification DEGREE.
            id = "1"; formId = "MS02"; formType = "OFFICE_STAFF"; emisCode = "emiscode"; name = "Qualification"
            type = FormResponse.OFFLINE
            responseJsonPayload = """[{"code":"qualification","value":"DEGREE"}]"""
        })
        openPicker()
        search("ama")
        // Waiting for the result's HR contact makes sure the list has rows before the first one is
        // tapped.
        waitForText("office HR: 0277000311")
        // Tapping the first result's main layout picks that unit.
        inDialog<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.main_layout).performClick()
        idle()
        clickText("Close")
        // With a unit picked, Close dismisses the dialog; in the second test, where no unit is
        // picked, the dialog stays open.
        assertTrue(dialog() == null)
        assertTrue(texts().containsAll(listOf("HR officer: ", "Ama Mensah", "Anonymous Staff Census")))
        // The picked unit is saved on the stored user as its management unit code.
        assertEquals("MU0301", UserDAOService.getInstance().user.mgtUnitAsJSON.emis_mgt_unit_code)

        waitForText("Staff particulars")
        // the answered section's row, recycled for the unanswered one, loses its grey
        assertNull(recycle(row("Qualification"), row("Staff particulars")).background)
        // Only rows that are laid out are children of the list, so the row titled Staff
        // particulars is found among them and tapped to open its form.
        val list = find<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == "Staff particulars" }.performClick()
        waitForScreen(R.id.surveyFragment)
        listOf("Akosua Darko", "0244555666").forEachIndexed { i, text -> answer(i, text) }
        clickText("Female")
        click(R.id.submit_button)
        waitForScreen(R.id.staffFragment)
        // the submit reply and the reload of the forms draw the board, each in its own spelling
        waitUntil("the processed board") { texts().any { it.equals("Sent to server and processed", ignoreCase = true) } }

        // Exactly one post is expected. It joins the region and district codes from the picker,
        // the unit code, the two typed answers, Female sent as F, and the qualification from the
        // stored MS02 answer.
        val sent = server.submissions("office_staff_post.php").single()
        assertEquals(listOf("03", "0301", "MU0301", "Akosua Darko", "0244555666", "F", "DEGREE"),
            listOf("region", "district", "emis_mgt_unit_code", "staff_name", "staff_phone", "staff_sex", "qualification")
                .map { sent[it].asString })
        // After the server's reply, every stored OFFICE_STAFF response is marked processed, the
        // earlier MS02 one included.
        assertTrue(FormResponseDAOService.getInstance().getFormResponses("OFFICE_STAFF").all { it.isProcessed })
    }

    @Test
    fun thePickerNeedsANameAndAUnitAndTellsWhenNoneIsFound() {
        openPicker()
        search("")
        // An empty name is refused with this toast.
        assertEquals("Enter a unit name", toast())
        search("Nobody")
        waitForText("We did not find your Management. Please inform the HR of your unit to register your unit for this year's census")
        clickText("Close")
        // Closing without a picked unit shows a toast, keeps the dialog open and stores no user.
        assertEquals("Please select your unit", toast())
        assertTrue(dialog() != null)
        assertTrue(UserDAOService.getInstance().users.isEmpty())
    }

    @Test
    fun aCensusWithNoStaffSectionsPublishedKeepsItsBoard() {
        // The staff forms file is served with an empty forms list.
        server.replace("forms/management_staff_forms.json", """{"forms": []}""")
        openLogin()
        select(R.id.role_spinner, 6)
        clickText("Register for the 2023 Staff Census")
        waitForScreen(R.id.staffFragment)
        // A hidden progress bar marks the fetch as done; the board must then still be the current
        // destination.
        waitUntil("the fetched forms") { find<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(R.id.staffFragment, nav.currentDestination?.id)
    }
}

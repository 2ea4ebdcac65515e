/*
 * Drives the school finder from the splash screen. openFinder launches the app, follows the
 * sign-up label to the finder screen, and picks a region and a district by their labels as items
 * lists them. Each search then fills the recycler with matching schools, and a row opens the
 * school dialog whose resend button sends the credentials by SMS. The tests check the toasts, the
 * count of showing dialogs and the server outbox after each step. They rest on fixed fixture data:
 * sixteen regions, five districts in the chosen region and one school matching "osu".
 */
package com.wellalor.emisgh

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.wellalor.emisgh.widget.SchoolViewDialog
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J5: a new school head finds the school from the splash screen and has the credentials sent. */
class FindSchoolTest : AppTest() {
    /** Picks an entry as a tap does (AppTest.select goes through Robolectric's shadow, which calls the listener with a null view). */
    private fun items(spinner: Int) = find<Spinner>(spinner).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }

    /**
     * The district is picked after the region because the district spinner holds only the chosen
     * region's districts. indexOf gives -1 when a label is missing from an adapter, so these lines
     * assume the fixture labels exist.
     */
    private fun openFinder() {
        launch()
        click(R.id.signup_label)
        waitForScreen(R.id.schoolFinderFragment)
        select(R.id.region_spinner, items(R.id.region_spinner).indexOf("Greater Accra"))
        select(R.id.district_spinner, items(R.id.district_spinner).indexOf("Accra Metropolitan"))
    }

    @Test
    fun aHeadFindsTheSchoolAndGetsTheCredentialsBySms() {
        openFinder()
        assertEquals(16, items(R.id.region_spinner).size)
        assertEquals(listOf("Accra Metropolitan", "Adentan Municipal", "Ga East Municipal",
            "La Nkwantanang-Madina Municipal", "Tema Metropolitan"), items(R.id.district_spinner))
        type(R.id.school_name, "osu")
        click(R.id.searchButton)
        waitForText("headed by: Abena Owusu")
        val list = find<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts().contains("Osu Model Basic School"))

        // The click goes to the row's main_layout child, and idle runs before the dialog's texts
        // are awaited.
        list.getChildAt(0).findViewById<View>(R.id.main_layout).performClick()
        idle()
        waitForText("Abena Owusu")
        clickText("Resend sign-in details")
        // Only the start of the toast is matched, and waitUntil keeps checking until it appears.
        waitUntil("the confirmation") { toast()?.startsWith("We have sent the sign in credentials via SMS") == true }
        // The outbox holds one line per SMS, written as number, colon, text, so this checks the
        // recipient, the text and that exactly one message went out.
        assertEquals(listOf("0244000101: Your sign in credentials: username 0301001 password osu2023"), server.outbox())
    }

    @Test
    fun anEmptyNameIsRefusedAndAnUnknownSchoolShowsTheServerMessageOnce() {
        openFinder()
        // An empty name is refused before any search: a toast, no spinner, no rows and no dialog.
        click(R.id.searchButton)
        assertEquals("Enter a school name", toast())
        assertEquals(View.GONE, find<View>(R.id.progressBar).visibility)
        assertEquals(0, find<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertNull(dialog())

        // A name with no match gets the server's message in a dialog, which is dismissed before
        // the next search.
        type(R.id.school_name, "Nowhere Academy")
        click(R.id.searchButton)
        waitForText("No school matches your search")
        dialog()!!.dismiss()

        // the school dialog opened after a found school shows no earlier error again
        type(R.id.school_name, "osu")
        click(R.id.searchButton)
        waitForText("headed by: Abena Owusu")
        find<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.main_layout).performClick()
        idle()
        assertTrue(texts().contains("Resend sign-in details"))
        // Only dialogs still showing are counted, so the dismissed error dialog is left out and
        // any error shown again would make the count two.
        assertEquals("the school dialog alone", 1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    @Test
    fun aDialogOpenedAgainSendsOnceAndOneWithoutASchoolSendsNothing() {
        openFinder()
        type(R.id.school_name, "osu")
        click(R.id.searchButton)
        waitForText("headed by: Abena Owusu")
        val row = find<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.main_layout)
        row.performClick()
        idle()
        // Cancelling the first dialog and opening the same row again checks that a reopened dialog
        // still sends exactly once.
        dialog()!!.cancel()
        idle()
        row.performClick()
        idle()
        clickText("Resend sign-in details")
        waitUntil("the confirmation") { toast() != null }
        // One toast and one SMS follow the single resend.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(1, server.outbox().size)
        // Opening the row a third time without pressing resend must not add a toast.
        row.performClick()
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        dialog()!!.cancel()

        // A dialog built directly with a null school; pressing its resend button must leave the
        // outbox at one message.
        SchoolViewDialog(activity, null, activity, activity, object : SchoolViewDialog.SubmitSuccessCallback {
            override fun execute() {}
        })
        clickText("Resend sign-in details")
        assertEquals(1, server.outbox().size)
    }
}

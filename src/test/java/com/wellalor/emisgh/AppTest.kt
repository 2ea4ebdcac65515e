package com.wellalor.emisgh

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.domain.User
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.view.MainActivity
import localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app as the device would (KolektApplication, MainActivity, the navigation graph, the real view models,
 * DAOs and Retrofit clients) against the local replacement server, started for each test with its seed data.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: LocalServer
    lateinit var activity: MainActivity

    @Before
    fun startServer() {
        // The DAO services are process singletons holding the previous test's database.
        listOf("FormResponseDAOService", "UserDAOService", "LocationService", "SurveyResponseDAOService",
            "SurveyResponseItemService", "FormDAOService", "OrganisationDAOService").forEach {
            // Classes are looked up by name; renaming one, or its instance field, fails every
            // test.
            val field = Class.forName("com.wellalor.emisgh.service.$it").getDeclaredField("instance")
            field.isAccessible = true
            // A null receiver sets the static field on the class itself.
            field.set(null, null)
        }
        server = LocalServer.start(0)
        // Set before any test launches the app.
        KolektApplication.baseURL = server.baseUrl()
        KolektApplication.baseURLLatest = server.registrationsUrl()
    }

    @After
    fun stopServer() = server.stop()

    fun launch(): MainActivity {
        // setup() takes the activity through create, start and resume; idle() then runs the work
        // it posted.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** The login screen, reached as a new user does: the splash screen's Get started button. */
    fun openLogin() {
        launch()
        click(R.id.getStartedButton)
        waitForScreen(R.id.loginFragment)
    }

    val nav: NavController get() = activity.findNavController(R.id.fragmentContainerView)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run the replies of the background calls until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        // Measured in real time because the replies arrive on other threads; idling the looper
        // lets their results reach the main thread.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            // The message lists the screen's texts to show where the flow stopped.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen shows ${texts()}")
            Thread.sleep(20)
        }
    }

    fun waitForScreen(id: Int) = waitUntil("destination ${activity.resources.getResourceEntryName(id)}") {
        nav.currentDestination?.id == id
    }

    /** A board that moved straight on (e.g. to the tags form) is still in the back stack. */
    fun waitForBoard(board: Int) = waitUntil("board ${activity.resources.getResourceEntryName(board)}") {
        // getBackStackEntry throws when the destination is not in the back stack; runCatching
        // turns that into false.
        runCatching { nav.getBackStackEntry(board) }.isSuccess
    }

    fun waitForText(text: String) = waitUntil("'$text'") { texts().any { it.contains(text) } }

    /** The texts of every visible TextView of the screen and of an open dialog. */
    fun texts(): List<String> {
        val roots = mutableListOf(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { roots.add(it) }
        return roots.flatMap { collect(it) }
    }

    private fun collect(view: View): List<String> = when {
        // Hidden views are skipped along with all their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The start of a signed-in user on a phone whose splash screen fetched the forms before (as the login screen
     * does on a sign-in): the boards open the tags form only when that file is there.
     */
    fun startSignedIn(id: String, role: String, name: String = "", secret: String = "") {
        launch()
        // The user is inserted only after these files exist; the second launch then starts the app
        // as signed in.
        waitUntil("the forms the splash screen fetches") {
            activity.fileList().toList().containsAll(listOf("SCHOOL_TAGS_FORMS", "TEACHER_TAGS_FORMS", "ENROLLMENT_FORMS"))
        }
        signedIn(id, role, name = name, secret = secret)
        launch()
    }

    /** A section answered before: its RESPONSE row, offline, holding the answers (question id to value). */
    fun answered(formId: String, formType: String, vararg answers: Pair<String, String>) =
        FormResponseDAOService.getInstance().insertDataItem(FormResponse().apply {
            // A fixed id per form, so a second call for the same form targets the same row.
            id = "answered-$formId"
            this.formId = formId
            this.formType = formType
            type = FormResponse.OFFLINE
            responseJsonPayload = JSONArray(answers.map { JSONObject().put("code", it.first).put("value", it.second) }).toString()
        })

    /** The row titled [title] of the screen's list (the sections of a board, the settings). */
    fun row(title: String): View = find<RecyclerView>(R.id.recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title).text == title }
            ?: throw AssertionError("no row '$title' in ${texts()}")
    }

    /** Binds the holder of the list row [row] to the item that row [other] shows, as scrolling recycles a row. */
    fun recycle(row: View, other: View): View {
        // Rebinding the holder to another position gives the recycled state without scrolling.
        val list = row.parent as RecyclerView
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(list.getChildViewHolder(row), list.getChildAdapterPosition(other))
        return row
    }

    fun openSection(title: String) {
        row(title).performClick()
        idle()
    }

    /** Types into the [index]th text field of the questionnaire. */
    fun answer(index: Int, text: String) {
        // Only EditTexts with id edittext count, in view order and across every page, hidden ones
        // included.
        fun fields(view: View): List<EditText> = when {
            view is EditText && view.id == R.id.edittext -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
            else -> emptyList()
        }
        fields(find(R.id.view_flipper))[index].setText(text)
        idle()
    }

    fun textOf(id: Int) = find<TextView>(id).text.toString()

    fun <T : View> inDialog(id: Int): T = dialog()!!.findViewById(id)

    /** Selects the entry [name] of a spinner, as a person picks it. */
    fun pick(spinner: Spinner, name: String) {
        // first() throws when no entry has that name.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == name }, false)
        idle()
    }

    fun <T : View> find(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        find<View>(id).performClick()
        idle()
    }

    fun type(id: Int, text: String) {
        find<EditText>(id).setText(text)
        idle()
    }

    fun select(id: Int, position: Int) {
        // (position, false) lets the spinner lay out first, so its listener gets the selected view as on a device
        find<Spinner>(id).setSelection(position, false)
        idle()
    }

    /** Clicks the visible view (on the screen or in an open dialog) whose text is [text]. */
    fun clickText(text: String) {
        val roots = mutableListOf(activity.window.decorView)
        // The dialog is searched first, since it lies above the screen.
        dialog()?.window?.decorView?.let { roots.add(0, it) }
        val view = roots.firstNotNullOfOrNull { withText(it, text) } ?: throw AssertionError("no '$text' in ${texts()}")
        view.performClick()
        idle()
    }

    private fun withText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE, BUTTON_NEGATIVE) of the open dialog. */
    fun dialogButton(which: Int) {
        // The platform AlertDialog and the AppCompat one each have their own getButton, hence the
        // two branches.
        when (val open = dialog()) {
            is android.app.AlertDialog -> open.getButton(which)
            is AlertDialog -> open.getButton(which)
            else -> throw AssertionError("no dialog open")
        }.performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The user a sign-in of [role] leaves in the USER table, so that a test can start on that user's board. */
    fun signedIn(id: String, role: String, password: String = "secret", name: String = "", secret: String = "") {
        UserDAOService.getInstance().insertDataItem(User().apply {
            this.id = id
            // The role goes into param.
            this.param = role
            this.password = password
            this.name = name
            this.secret = secret
        })
    }
}

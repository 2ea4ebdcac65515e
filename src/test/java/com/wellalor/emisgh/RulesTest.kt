/*
 * Checks, each on its own, rules the census boards rely on. These are the status flags each
 * FormResponse type sets, the stored teacher school read back after a reload, the tag filter over
 * saved school forms, constraint errors on duplicate inserts, and a Parcel round trip of Forms.
 * Most tests reach the singleton DAO services directly. One clears UserDAOService's static
 * instance by reflection so that the user is read again.
 */
package com.wellalor.emisgh

import android.database.sqlite.SQLiteConstraintException
import android.os.Parcel
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.domain.Organisation
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.domain.SurveyResponseItem
import com.wellalor.emisgh.domain.User
import com.wellalor.emisgh.misc.getSchoolTaggedForms
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.misc.writeToFile
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.OrganisationDAOService
import com.wellalor.emisgh.service.SurveyResponseDAOService
import com.wellalor.emisgh.service.SurveyResponseItemService
import com.wellalor.emisgh.service.UserDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The rules the census boards rest on: answer states, the stored user, the tag filter of the form lists. */
class RulesTest : AppTest() {
    @Test
    fun formResponseStatusCodes() {
        // A new FormResponse with no type counts as a draft; each later type is checked against
        // the flags next to it, for example SENT is sent but neither offline nor processed.
        val response = FormResponse()
        assertTrue("a row with no type yet is a draft", response.isDraft)
        response.type = FormResponse.OFFLINE
        assertTrue(response.isOffline && !response.isDraft && !response.isSent)
        response.type = FormResponse.SENT
        assertTrue(response.isSent && !response.isOffline && !response.isProcessed)
        response.type = FormResponse.PROCESSED
        assertTrue(response.isProcessed && !response.isSent)
    }

    @Test
    fun theSchoolATeacherPickedSurvivesAReloadOfTheUser() {
        UserDAOService.getInstance().insertDataItem(User().apply {
            id = "ET00000145"
            teacherSchool = """{"name":"Osu Model Basic School","school_code":"0301001","region_code":"03"}"""
        })
        // The private static field is cleared, so the next getInstance call cannot hand back the
        // object that already held the user.
        val field = UserDAOService::class.java.getDeclaredField("instance").apply { isAccessible = true }
        field.set(null, null)
        // teacherSchoolAsJSON parses the stored JSON text, with region_code read into regionCode.
        val school = UserDAOService.getInstance().user.teacherSchoolAsJSON
        assertEquals("Osu Model Basic School", school.name)
        assertEquals("03", school.regionCode)
    }

    @Test
    fun formListsAreFilteredByTheSavedTags() {
        val context = RuntimeEnvironment.getApplication()
        // Six forms with tags: none, PUBLIC, PRIVATE and XOR groups tagged by level.
        val forms = listOf("A" to "", "B" to "PUBLIC", "C" to "PRIVATE", "D" to "PUBLIC,XOR1_PRIMARY", "E" to "PUBLIC,XOR1_JHS", "F" to "XOR2_PRIMARY")
        writeToFile(context, "SCHOOL_FORMS",
            """{"forms":[${forms.joinToString(",") { """{"id":"${it.first}","title":"${it.first}","tags":"${it.second}"}""" }}]}""")
        // With no TAGS response stored, the filter keeps all six forms in file order.
        assertEquals("no tags saved: every form", "ABCDEF", getSchoolTaggedForms(context).joinToString("") { it.id!! })

        FormResponseDAOService.getInstance().insertDataItem(FormResponse().apply {
            id = "1"
            formType = "TAGS"
            responseJsonPayload = """[{"code":"ownership_tag","value":"PUBLIC"},{"code":"levels","value":"KG, PRIMARY"}]"""
        })
        // With PUBLIC and the levels KG and PRIMARY saved, A with no tags and B with PUBLIC stay
        // and C with PRIVATE goes. D matches PUBLIC and PRIMARY, E goes because JHS is not saved
        // and F stays on PRIMARY, giving ABDF.
        assertEquals("ABDF", getSchoolTaggedForms(context).joinToString("") { it.id!! })
    }

    @Test
    fun aFailedInsertReachesTheCaller() {
        val users = UserDAOService.getInstance()
        signedIn("0301001", "SCHOOL_HEAD")
        // For each service, dao.insert of a row already stored must throw
        // SQLiteConstraintException up to the caller.
        assertThrows(SQLiteConstraintException::class.java) { users.dao.insert(users.user) }
        val responses = SurveyResponseDAOService.getInstance()
        responses.insertDataItem(SurveyResponse().apply { id = "1" })
        assertThrows(SQLiteConstraintException::class.java) { responses.dao.insert(responses.getDataItemById("1")) }
        val items = SurveyResponseItemService.getInstance()
        items.insertDataItem(SurveyResponseItem().apply { id = "1" })
        assertThrows(SQLiteConstraintException::class.java) { items.dao.insert(items.getDataItem("id", "1")) }
        val organisations = OrganisationDAOService.getInstance()
        organisations.insertDataItem(Organisation().apply { id = "1" })
        assertThrows(SQLiteConstraintException::class.java) { organisations.dao.insert(organisations.getItemById("1")) }
    }

    @Test
    fun aFormKeepsItsRepeatAndOrganisationThroughAParcel() {
        val parcel = Parcel.obtain()
        Forms(questions = null, id = "F1", repeat = true).apply { organisation_id = "ORG1" }.writeToParcel(parcel, 0)
        // The parcel is rewound before reading; without it createFromParcel would start reading at
        // the end of what was written.
        parcel.setDataPosition(0)
        val form = Forms.createFromParcel(parcel)
        assertEquals(true, form.repeat)
        assertEquals("ORG1", form.organisation_id)
    }
}

package com.wellalor.emisgh

import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.domain.User
import com.wellalor.emisgh.misc.getSchoolTaggedForms
import com.wellalor.emisgh.misc.writeToFile
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The rules the census boards rest on: answer states, the stored user, the tag filter of the form lists. */
class RulesTest : AppTest() {
    @Test
    fun formResponseStatusCodes() {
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
        val field = UserDAOService::class.java.getDeclaredField("instance").apply { isAccessible = true }
        field.set(null, null)
        val school = UserDAOService.getInstance().user.teacherSchoolAsJSON
        assertEquals("Osu Model Basic School", school.name)
        assertEquals("03", school.regionCode)
    }

    @Test
    fun formListsAreFilteredByTheSavedTags() {
        val context = RuntimeEnvironment.getApplication()
        val forms = listOf("A" to "", "B" to "PUBLIC", "C" to "PRIVATE", "D" to "PUBLIC,XOR1_PRIMARY", "E" to "PUBLIC,XOR1_JHS")
        writeToFile(context, "SCHOOL_FORMS",
            """{"forms":[${forms.joinToString(",") { """{"id":"${it.first}","title":"${it.first}","tags":"${it.second}"}""" }}]}""")
        assertEquals("no tags saved: every form", "ABCDE", getSchoolTaggedForms(context).joinToString("") { it.id!! })

        FormResponseDAOService.getInstance().insertDataItem(FormResponse().apply {
            id = "1"
            formType = "TAGS"
            responseJsonPayload = """[{"code":"ownership_tag","value":"PUBLIC"},{"code":"levels","value":"KG, PRIMARY"}]"""
        })
        assertEquals("ABD", getSchoolTaggedForms(context).joinToString("") { it.id!! })
    }
}

/*
 * Declares a Retrofit endpoint set whose methods match OrganisationAPI in name, parameters and
 * return type, except that it has no getSchoolData, while its form definitions are read from
 * forms/test/ instead of forms/. Config, the sample project, lookups, searches and submissions use
 * the same relative paths as OrganisationAPI, with one exception marked below, so the server they
 * reach depends only on the base URL given to Retrofit. Each method returns an RxJava Single that
 * sends its request on subscription and delivers one parsed body or one error.
 */
package com.wellalor.emisgh.network

import com.google.gson.JsonObject
import com.wellalor.emisgh.model.AppConfig
import com.wellalor.emisgh.model.Locations
import com.wellalor.emisgh.model.LoginRequest
import com.wellalor.emisgh.model.LoginResponse
import com.wellalor.emisgh.model.MgtUnitsResponse
import com.wellalor.emisgh.model.PasswordResendRequest
import com.wellalor.emisgh.model.Project
import com.wellalor.emisgh.model.SchoolResponse
import com.wellalor.emisgh.model.SchoolSearchRequest
import com.wellalor.emisgh.model.SchoolsResponse
import com.wellalor.emisgh.model.Students
import com.wellalor.emisgh.model.SubmitSurveyResponse
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.model.TagsResponse
import com.wellalor.emisgh.model.TeacherResponse
import com.wellalor.emisgh.model.Teachers
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrganisationTestFormsAPI {

    @GET("app_config.json")
    fun getAppConfig(): Single<AppConfig>

    /**
     * Only the form-definition paths gain the test/ segment; getOrganisation below still reads
     * forms/sample.json, the same file OrganisationAPI uses.
     */
    @GET("forms/test/school_forms.json")
    fun getSchoolForms(): Single<SurveyForms>

    @GET("forms/test/signup_forms.json")
    fun getSignUpForms(): Single<SurveyForms>

    @GET("forms/test/tags_form.json")
    fun getTagForms(): Single<SurveyForms>

    @GET("forms/test/tags_teacher_form.json")
    fun getTeacherTagForms(): Single<SurveyForms>

    @GET("forms/test/management_staff_forms.json")
    fun getStaffForms(): Single<SurveyForms>

    @GET("forms/test/teacher_forms.json")
    fun getTeacherForms(): Single<SurveyForms>

    @GET("forms/test/enrollment_form.json")
    fun getEnrollmentForm(): Single<SurveyForms>

    @GET("forms/test/office_forms.json")
    fun getManagementUnitForms(): Single<SurveyForms>

    @GET("forms/sample.json")
    fun getOrganisation(): Single<Project>

    /**
     * Query values are URL-encoded and appended, e.g. getTeacher("T7") requests
     * teacher.php?emis_code=T7.
     */
    @GET("school.php")
    fun getSchool(@Query("school_code") schoolCode: String
    ): Single<SchoolResponse>

    @GET("teacher.php")
    fun getTeacher(@Query("emis_code") emisCode: String
    ): Single<TeacherResponse>

    @GET("teachers.php")
    fun getTeachers(@Query("school_code") schoolCode: String
    ): Single<Teachers>

    @GET("students.php")
    fun getStudents(@Query("school_code") schoolCode: String
    ): Single<Students>

    @GET("tags.php")
    fun getTags(@Query("type") type: String
    ): Single<TagsResponse>

    @POST("school.php")
    fun searchSchools(@Body request: SchoolSearchRequest
    ): Single<SchoolsResponse>

    @POST("mgt_unit.php")
    fun searchMgtUnits(@Body request: SchoolSearchRequest
    ): Single<MgtUnitsResponse>

    @POST("password.php")
    fun passwordResend(@Body request: PasswordResendRequest
    ): Single<SchoolsResponse>


    @GET("location.php")
    fun pullLocations(@Query("parent_id") parentLocationId: String, @Query("type") type: String
    ): Single<Locations>

    @GET("has_enrolment.php")
    fun schoolHasEnrolment(@Query("school_code") emisCode: String
    ): Single<LoginResponse>

    @POST("signin.php")
    fun signIn(@Body request: LoginRequest
    ): Single<LoginResponse>

    @POST("teacher_post.php")
    fun submitTeacherResponse(@Body request: JsonObject
    ): Single<LoginResponse>

    /**
     * OrganisationAPI posts school responses to school_post2.php, but this posts them to
     * school_post.php, the path submitEnrollmentResponse also uses here, so both calls reach one
     * endpoint.
     */
    @POST("school_post.php")
    fun submitSchoolResponse(@Body request: JsonObject
    ): Single<LoginResponse>

    @POST("mgt_unit_post.php")
    fun submitMgtUnitResponse(@Body request: JsonObject
    ): Single<LoginResponse>

    @POST("school_post.php")
    fun submitEnrollmentResponse(@Body request: JsonObject
    ): Single<LoginResponse>

    @POST("signup.php")
    fun submitSignUpResponse(@Body request: JsonObject
    ): Single<LoginResponse>

    @POST("office_staff_post.php")
    fun submitOfficeStaffResponse(@Body request: JsonObject
    ): Single<LoginResponse>

    /**
     * The leading slash resolves this against the host root and ignores any base path, as in
     * OrganisationAPI.
     */
    @POST("/surveys/{id}/records/{recordId}")
    fun submitSurveyData(@Path("id") id: String,
                         @Path("recordId") recordId: String,
                         @HeaderMap headers: Map<String, String>,
                         @Body request: JsonObject
    ): Single<SubmitSurveyResponse>
}

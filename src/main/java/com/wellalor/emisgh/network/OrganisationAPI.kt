/*
 * Declares the Retrofit endpoints for organisation data: static JSON form definitions and app
 * config fetched with GET, lookups by school, teacher, tag or location passed as query parameters,
 * and POSTs carrying searches, sign-in and filled-in forms. Each method returns an RxJava Single,
 * so nothing is sent until it is subscribed, and each subscription issues its own request that
 * ends in one parsed body or one error. OrganisationAPIService gets an implementation through
 * Dagger and forwards to it, so a new endpoint also needs a forwarding method there to be
 * reachable through that service.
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
import com.wellalor.emisgh.model.SchoolDataResponse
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

interface OrganisationAPI {

    /**
     * Paths without a leading slash are resolved against the Retrofit base URL, including any path
     * it has, so these JSON files are read from under wherever that base points.
     */
    @GET("app_config.json")
    fun getAppConfig(): Single<AppConfig>

    @GET("forms/school_forms.json")
    fun getSchoolForms(): Single<SurveyForms>

    @GET("forms/signup_forms.json")
    fun getSignUpForms(): Single<SurveyForms>

    @GET("forms/tags_form.json")
    fun getTagForms(): Single<SurveyForms>

    @GET("forms/tags_teacher_form.json")
    fun getTeacherTagForms(): Single<SurveyForms>

    @GET("forms/management_staff_forms.json")
    fun getStaffForms(): Single<SurveyForms>

    @GET("forms/teacher_forms.json")
    fun getTeacherForms(): Single<SurveyForms>

    @GET("forms/enrollment_form.json")
    fun getEnrollmentForm(): Single<SurveyForms>

    @GET("forms/office_forms.json")
    fun getManagementUnitForms(): Single<SurveyForms>

    @GET("forms/sample.json")
    fun getOrganisation(): Single<Project>

    /**
     * The code is URL-encoded into the query string, e.g. getSchool("123") requests
     * school.php?school_code=123.
     */
    @GET("school.php")
    fun getSchool(@Query("school_code") schoolCode: String
    ): Single<SchoolResponse>

    @GET("school_data.php")
    fun getSchoolData(@Query("code") schoolCode: String
    ): Single<SchoolDataResponse>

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

    /**
     * Same school.php path as getSchool, but sent as a POST with the serialized
     * SchoolSearchRequest as body, so the two calls differ only in HTTP method and payload.
     */
    @POST("school.php")
    fun searchSchools(@Body request: SchoolSearchRequest
    ): Single<SchoolsResponse>

    @POST("mgt_unit.php")
    fun searchMgtUnits(@Body request: SchoolSearchRequest
    ): Single<MgtUnitsResponse>

    @POST("password.php")
    fun passwordResend(@Body request: PasswordResendRequest
    ): Single<SchoolsResponse>


    /**
     * Both arguments become query parameters, e.g. pullLocations("5", "district") requests
     * location.php?parent_id=5&type=district.
     */
    @GET("location.php")
    fun pullLocations(@Query("parent_id") parentLocationId: String, @Query("type") type: String
    ): Single<Locations>

    @GET("has_enrolment.php")
    fun schoolHasEnrolment(@Query("school_code") emisCode: String
    ): Single<LoginResponse>

    @POST("signin.php")
    fun signIn(@Body request: LoginRequest
    ): Single<LoginResponse>

    /**
     * These submit calls post a raw Gson JsonObject, so the body goes out exactly as the caller
     * built it, with no model class fixing its fields.
     */
    @POST("teacher_post.php")
    fun submitTeacherResponse(@Body request: JsonObject
    ): Single<LoginResponse>

    @POST("school_post2.php")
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
     * The leading slash makes this path absolute: Retrofit resolves it against the host of the
     * base URL and drops any base path, unlike the other endpoints here. id and recordId are
     * URL-encoded into the path, and the header map is added to this one request.
     */
    @POST("/surveys/{id}/records/{recordId}")
    fun submitSurveyData(@Path("id") id: String,
                         @Path("recordId") recordId: String,
                         @HeaderMap headers: Map<String, String>,
                         @Body request: JsonObject
    ): Single<SubmitSurveyResponse>

}

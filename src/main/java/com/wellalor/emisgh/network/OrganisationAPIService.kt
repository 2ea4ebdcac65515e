/*
 * Wraps OrganisationAPI so callers get RxJava Singles without setting up Retrofit themselves.
 * Construction injects the api field through a Dagger component; after that, every method except
 * submitSurveyData passes its arguments straight through and returns the api's Single unchanged.
 * submitSurveyData is the only method that shapes a request: it flattens answered survey items
 * into a JsonObject, puts the form and response ids in the URL path and attaches an authorization
 * header map from Utils.
 */
package com.wellalor.emisgh.network

import com.google.gson.JsonObject
import com.wellalor.emisgh.di.DaggerOrganisationAPIComponent
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.domain.SurveyResponseItem
import com.wellalor.emisgh.misc.Utils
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
import javax.inject.Inject

class OrganisationAPIService {

    /**
     * lateinit, so reading it before injection throws UninitializedPropertyAccessException; the
     * init block below sets it before the constructor returns.
     */
    @Inject
    lateinit var api : OrganisationAPI

    init {
        // Runs during construction, so api is set before any forwarding method can read it; a new
        // component is created for each service instance.
        DaggerOrganisationAPIComponent.create().inject(this)
    }

    /**
     * Forwarding methods like this add no threading, retries or error mapping; the caller picks
     * schedulers and handles errors on the returned Single.
     */
    fun getAppConfig(): Single<AppConfig> {
        return api.getAppConfig()
    }

    fun getSchoolForms(): Single<SurveyForms> {
        return api.getSchoolForms()
    }

    fun getEnrollmentForm(): Single<SurveyForms> {
        return api.getEnrollmentForm()
    }

    fun getSignUpForms(): Single<SurveyForms> {
        return api.getSignUpForms()
    }

    fun getTagForms(): Single<SurveyForms> {
        return api.getTagForms()
    }

    fun getTeacherTagForms(): Single<SurveyForms> {
        return api.getTeacherTagForms()
    }

    fun getStaffForms(): Single<SurveyForms> {
        return api.getStaffForms()
    }

    fun getTeacherForms(): Single<SurveyForms> {
        return api.getTeacherForms()
    }

    fun getManagementUnitForms(): Single<SurveyForms> {
        return api.getManagementUnitForms()
    }

    fun getOrganisation(): Single<Project> {
        return api.getOrganisation()
    }

    fun getTags(type: String): Single<TagsResponse> {
        return api.getTags(type)
    }

    fun getSchool(schoolCode: String
    ): Single<SchoolResponse> {
        return api.getSchool(schoolCode)
    }

    fun getSchoolData(schoolCode: String
    ): Single<SchoolDataResponse> {
        return api. getSchoolData(schoolCode)
    }

    fun searchSchools(request: SchoolSearchRequest
    ): Single<SchoolsResponse> {
        return api.searchSchools(request)
    }

    fun searchMgtUnits(request: SchoolSearchRequest
    ): Single<MgtUnitsResponse> {
        return api.searchMgtUnits(request)
    }

    fun passwordResend(request: PasswordResendRequest
    ): Single<SchoolsResponse> {
        return api.passwordResend(request)
    }

    fun getTeacher(emisCode: String
    ): Single<TeacherResponse> {
        return api. getTeacher(emisCode)
    }

    fun getTeachers(schoolCode: String
    ): Single<Teachers> {
        return api. getTeachers(schoolCode)
    }

    fun getStudents(schoolCode: String
    ): Single<Students> {
        return api. getStudents(schoolCode)
    }


    fun signIn(request: LoginRequest
    ): Single<LoginResponse> {
        return api. signIn(request)
    }

    fun submitTeacherResponse(request: JsonObject
    ): Single<LoginResponse> {
        return api. submitTeacherResponse(request)
    }

    fun submitSchoolResponse(request: JsonObject
    ): Single<LoginResponse> {
        return api. submitSchoolResponse(request)
    }

    fun submitMgtUnitResponse(request: JsonObject
    ): Single<LoginResponse> {
        return api. submitMgtUnitResponse(request)
    }

    fun submitEnrollmentResponse(request: JsonObject
    ): Single<LoginResponse> {
        return api. submitEnrollmentResponse(request)
    }

    fun submitSignUpResponse(request: JsonObject
    ): Single<LoginResponse> {
        return api. submitSignUpResponse(request)
    }

    fun submitOfficeStaffResponse(request: JsonObject
    ): Single<LoginResponse> {
        return api. submitOfficeStaffResponse(request)
    }

    fun schoolHasEnrolment(emisCode: String
    ): Single<LoginResponse> {
        return api.schoolHasEnrolment(emisCode)
    }

    fun pullLocations(parentLocationId: String, type: String
    ): Single<Locations> {
        return api.pullLocations(parentLocationId, type)
    }


    fun submitSurveyData(surveyResponse: SurveyResponse, surveyResponseItems: List<SurveyResponseItem>

    ): Single<SubmitSurveyResponse> {
        // Built eagerly when submitSurveyData is called, not when the Single is subscribed, so
        // later changes to the items list do not reach this request.
        val itemResponses = JsonObject()
        // Example: items (grade, "3"), (name, ""), (null, "x"), (grade, "4") give the body
        // {"grade":"4"}: the empty value and the null param are skipped, and the second grade
        // replaces the first.
        for (fieldResponse in surveyResponseItems) {
            // Only items that have both a param and a value are sent
            val param = fieldResponse.param
            // Items with a null or empty param or value are left out of the request entirely. If
            // two items share a param, the later one overwrites the earlier, because
            // JsonObject.addProperty replaces an existing key.
            if ((!param.isNullOrEmpty()) && (!fieldResponse.value.isNullOrEmpty()))
                itemResponses.addProperty(fieldResponse.param, fieldResponse.value)
        }

        // formId fills {id} and uuid fills {recordId}, so form f1 with response r9 posts to
        // /surveys/f1/records/r9 at the host root.
        val formUUID = surveyResponse.formId
        val responseUUID = surveyResponse.uuid
        // Read at call time, so a Single subscribed later, or resubscribed for a retry, still
        // sends the headers Utils returned at this moment.
        val headers = Utils.getHttpAuthorizationHeader()
        // An empty or fully filtered item list still sends a request, with the body {}.
        return api.submitSurveyData(formUUID, responseUUID, headers, itemResponses)
    }
}

/*
 * Runs the app's server calls and keeps form definitions and answers in step with local storage,
 * exposing every result through the MutableLiveData fields the screens observe. Each public load,
 * search or submit method first calls injectObjects, sets a loading flag, then starts an RxJava
 * Single that works on a new thread and reports on the main thread. Form sets are cached as JSON
 * files with readFromFile and writeToFile; when a download fails, the cached file is used, first
 * seeded from a bundled asset if it does not exist. submitResponses flattens the answers held by
 * FormResponseDAOService into one JsonObject per role, and each submit callback marks that role's
 * answers processed after a 200 reply. Every subscription joins one CompositeDisposable, which
 * onCleared clears.
 */
package com.wellalor.emisgh.viewModel

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.di.DaggerOrganisationAPIComponent
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.domain.Location
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.domain.SurveyResponseItem
import com.wellalor.emisgh.domain.User
import com.wellalor.emisgh.misc.deleteFile
import com.wellalor.emisgh.misc.fileExists
import com.wellalor.emisgh.misc.getAllForms
import com.wellalor.emisgh.misc.getJsonDataFromAsset
import com.wellalor.emisgh.misc.getManagementUnitTaggedForms
import com.wellalor.emisgh.misc.getSchoolTaggedForms
import com.wellalor.emisgh.misc.getStaffTaggedForms
import com.wellalor.emisgh.misc.getTeacherTaggedForms
import com.wellalor.emisgh.misc.readFromFile
import com.wellalor.emisgh.misc.writeToFile
import com.wellalor.emisgh.model.AppConfig
import com.wellalor.emisgh.model.Data
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.Locations
import com.wellalor.emisgh.model.LoginRequest
import com.wellalor.emisgh.model.LoginResponse
import com.wellalor.emisgh.model.MgtUnit
import com.wellalor.emisgh.model.MgtUnitsResponse
import com.wellalor.emisgh.model.PasswordResendRequest
import com.wellalor.emisgh.model.Project
import com.wellalor.emisgh.model.School
import com.wellalor.emisgh.model.SchoolDataResponse
import com.wellalor.emisgh.model.SchoolResponse
import com.wellalor.emisgh.model.SchoolSearchRequest
import com.wellalor.emisgh.model.SchoolsResponse
import com.wellalor.emisgh.model.Students
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.model.TagsResponse
import com.wellalor.emisgh.model.TeacherResponse
import com.wellalor.emisgh.model.Teachers
import com.wellalor.emisgh.network.OrganisationAPIService
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.LocationService
import com.wellalor.emisgh.service.SurveyResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray

class OrganisationViewModel : AndroidViewModel {
    /**
     * When true, injectObjects skips Dagger, so apiService must be assigned from outside before
     * any network method runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private var injected = false
    /**
     * A var because the secondary constructor replaces the application-wide context with the
     * context of the Application it was given.
     */
    private var context: Context
    /**
     * Holds every pending Rx subscription started below, so that onCleared can stop them all at
     * once and no callback writes LiveData after the view model is gone.
     */
    private val disposable: CompositeDisposable
    private val userDAOService: UserDAOService
    /**
     * Read once in the constructor and used by submitResponses, whereas the load methods read
     * userDAOService.user each time they run.
     */
    private val activeUser: User
    private val locationService: LocationService
    private val formResponseDAOService: FormResponseDAOService

    /**
     * Filled by DaggerOrganisationAPIComponent inside injectObjects; every private network method
     * dereferences it, so each public entry point calls injectObjects before starting a request.
     */
    @Inject
    lateinit var apiService: OrganisationAPIService

    /**
     * Set by getOrganisation on success; a failure leaves the previous value in place.
     */
    val project: MutableLiveData<Project> by lazy {
        MutableLiveData<Project>()
    }

    /**
     * Receives the downloaded configuration in getAppConfig; it is posted before the local
     * training_mode value is copied onto the same object.
     */
    val appConfig: MutableLiveData<AppConfig> by lazy {
        MutableLiveData<AppConfig>()
    }

    /**
     * Receives two different form sets: getSchoolForms and getEnrollmentForm both post here, so an
     * observer sees whichever reply arrived last.
     */
    val schoolForms: MutableLiveData<SurveyForms> by lazy {
        MutableLiveData<SurveyForms>()
    }

    /**
     * Posted by getSignUpForms, from the server on success or from the SIGNUP_FORMS cache on
     * failure.
     */
    val signUpForms: MutableLiveData<SurveyForms> by lazy {
        MutableLiveData<SurveyForms>()
    }

    /**
     * Shared by getSchoolTagForms and getTeacherTagForms; both post here, so the last reply to
     * arrive is the value observers hold.
     */
    val tagsForms: MutableLiveData<SurveyForms> by lazy {
        MutableLiveData<SurveyForms>()
    }

    /**
     * Shared by getTeachersForms, getManagementUnitForms and getStaffForms, each posting its own
     * form set here.
     */
    val teacherForms: MutableLiveData<SurveyForms> by lazy {
        MutableLiveData<SurveyForms>()
    }

    val tagsResponse: MutableLiveData<TagsResponse> by lazy {
        MutableLiveData<TagsResponse>()
    }

    /**
     * Posted by getSchool only when the reply status is 200.
     */
    val schoolResponse: MutableLiveData<SchoolResponse> by lazy {
        MutableLiveData<SchoolResponse>()
    }

    /**
     * Set by searchSchools only for a 200 reply; other statuses go to errorMessage instead.
     */
    val schoolsResponse: MutableLiveData<SchoolsResponse> by lazy {
        MutableLiveData<SchoolsResponse>()
    }

    /**
     * Set by searchMgtUnits only for a 200 reply; other statuses go to errorMessage instead.
     */
    val mgtUnitsResponse: MutableLiveData<MgtUnitsResponse> by lazy {
        MutableLiveData<MgtUnitsResponse>()
    }

    /**
     * Posted by getTeacher after the stored user has been updated from the same reply.
     */
    val teacherResponse: MutableLiveData<TeacherResponse> by lazy {
        MutableLiveData<TeacherResponse>()
    }

    /**
     * Posted by getTeachers for a 200 reply; any other status produces a fixed errorMessage.
     */
    val teachers: MutableLiveData<Teachers> by lazy {
        MutableLiveData<Teachers>()
    }

    /**
     * Posted by getStudents for a 200 reply; any other status produces a fixed errorMessage.
     */
    val students: MutableLiveData<Students> by lazy {
        MutableLiveData<Students>()
    }

    /**
     * Set true by failures of searches, password resend, teachers, students, organisation and
     * location downloads, and by a form download that finds no cached or bundled content; several
     * other failures set it false.
     */
    val hasErrors: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * True after a 200 reply to a teacher, office staff, school, management unit or enrolment
     * submission, false after a non-200 reply from those same endpoints.
     */
    val responseSubmit: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Changed only when the enrolment reply message, trimmed, is exactly "true" or "false"; any
     * other message leaves it as it was.
     */
    val hasEnrolment: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Posted only after a 200 sign-in, once the old local data has been wiped and the new user
     * stored.
     */
    val loginResponse: MutableLiveData<LoginResponse> by lazy {
        MutableLiveData<LoginResponse>()
    }

    /**
     * One flag shared by most requests; when several run at once, the first callback to finish
     * clears it while the others are still pending.
     */
    val loading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Separate from loading so the school form download can show its own progress; cleared on
     * every outcome of getSchoolForms.
     */
    val loadingSchoolForms: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Cleared by both callbacks of downloadSchoolData.
     */
    val loadingSchoolData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Reflects whether the password resend reply had status 200; a network failure sets it false.
     */
    val passwordResent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Carries either the server's message for a non-200 reply or a fixed explanatory sentence
     * after a network failure.
     */
    val errorMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Set in getAppConfig by comparing the running version string with the server's app_version.
     */
    val updateApp: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Cleared in both callbacks of downloadLocations, including the nested region downloads it
     * starts.
     */
    val loadingLocations: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Posted with each successful location batch, so nested region downloads post again after the
     * first batch.
     */
    val locationsInGhana: MutableLiveData<Locations> by lazy {
        MutableLiveData<Locations>()
    }

    /**
     * True after a 200 reply to the signup submission; false for other statuses and for network
     * failures.
     */
    val signupRequestSent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The constructor the framework uses; the services are singletons fetched through getInstance,
     * and apiService stays unset until injectObjects runs.
     */
    constructor(application: Application) : super(application) {
        // The application-wide context, used for every cached file and asset read in this class.
        context = KolektApplication.getAppContext()
        disposable = CompositeDisposable()
        userDAOService = UserDAOService.getInstance()
        activeUser = userDAOService.user
        locationService = LocationService.getInstance()
        formResponseDAOService = FormResponseDAOService.getInstance()
    }

    /**
     * A one-argument call resolves to the primary constructor, so this one runs only when the flag
     * is passed explicitly; passing true makes injectObjects skip Dagger and leaves apiService for
     * the caller to set.
     */
    constructor(application: Application, isUnitTest: Boolean = true) : this(application) {
        injected = isUnitTest
        // Runs after the primary constructor, so it replaces the context that constructor chose.
        context = application.applicationContext
    }

    /**
     * Nothing here sets injected, so unless the secondary constructor set it, each call builds a
     * new component and assigns apiService again.
     */
    private fun injectObjects() {
        if (!injected) {
            DaggerOrganisationAPIComponent.create().inject(this)
        }
    }

    /**
     * Unlike the other loaders, the animation is off by default.
     */
    fun loadAppConfig(showAnimation: Boolean = false) {
        injectObjects()
        loading.value = showAnimation
        getAppConfig()
    }

    /**
     * Runs synchronously on the caller's thread and changes the view only when a cached config
     * exists; with no cached file, or an empty one, the view keeps its current visibility.
     */
    fun showTrainingMode(view: View) {

        val contentFromFile = context.readFromFile("APP_CONFIG")

        if (!contentFromFile.isNullOrEmpty()){
            val savedAppConfig: AppConfig = Gson().fromJson(contentFromFile,
                AppConfig::class.java)
            // Comparing with true treats a missing (null) training_mode the same as false, so the
            // view is hidden in both cases.
            if(savedAppConfig.training_mode == true){
                view.visibility = View.VISIBLE
            }else{
                view.visibility = View.GONE
            }
        }
        }

    /**
     * Uses loadingSchoolForms rather than loading, so this download does not touch the shared
     * flag.
     */
    fun loadSchoolForms(showAnimation: Boolean = true) {
        injectObjects()
        loadingSchoolForms.value = showAnimation
        getSchoolForms()
    }

    fun loadEnrollmentForms(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getEnrollmentForm()
    }

    /**
     * The signed-in user's id is passed as the school code.
     */
    fun loadCensusResponse(showAnimation: Boolean = true) {
        injectObjects()
        loadingSchoolData.value = showAnimation
        downloadSchoolData(userDAOService.user.id)
    }

    fun loadSchoolTagForms(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getSchoolTagForms()
    }

    fun loadTeacherTagForms(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getTeacherTagForms()
    }

    /**
     * The signed-in user's id is passed as the school code for the teacher list.
     */
    fun loadTeachers(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getTeachers(userDAOService.user.id)
    }

    /**
     * The signed-in user's id is passed as the school code for the student list.
     */
    fun loadStudents(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getStudents(userDAOService.user.id)
    }

    fun loadOrganisation(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getOrganisation()
    }

    /**
     * The signed-in user's id is passed as the school code; getSchool then copies school details
     * back into that user.
     */
    fun loadSchool(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getSchool(userDAOService.user.id)
    }

    /**
     * A null teacherCode means the signed-in user's id, read when the call is made.
     */
    fun loadTeacher(showAnimation: Boolean = true, teacherCode : String? = null, refresh : Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getTeacher(teacherCode ?: userDAOService.user.id, refresh)
    }

    /**
     * Shares its name with the hasEnrolment LiveData; a call with parentheses resolves to this
     * method, while property access resolves to the LiveData.
     */
    fun hasEnrolment(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        schoolHasEnrolment(userDAOService.user.id)
    }

    fun loadTeacherForms(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getTeachersForms()
    }

    /**
     * Makes the cached TEACHER_FORMS file hold enough subject forms for the number of subjects the
     * teacher gave under number_subject_taught in the stored tag response. It runs synchronously,
     * writes the file and posts nothing. Any exception, such as a missing tag response or a
     * non-numeric answer, is printed and swallowed, and the file is left as it was.
     */
    fun setUpSubjectTaughtForms() {

        Log.d("INSIDE setUpSubjectTaughtForms", "")

       try {
           // The baseline compared with the subject count: the T02 form plus every tagged teacher
           // form whose startDate is already "SD".
           var totalForms = ArrayList<Forms>()
           // the "T02" form is copied for every extra subject taught
           var subjectTemplateForm: Forms? = null
           // map is used only for its side effects and its result is discarded; if several forms
           // carry id T02, the last one becomes the template.
           getTeacherTaggedForms(context).map { form ->
               if (form.id == "T02") {
                   subjectTemplateForm = form
                   totalForms.add(form)
               } else if (form.startDate == "SD") {
                   totalForms.add(form)
               }
           }

           // Stays "0" when no matching answer exists, so numberOfSubjectsTaught stays 0 and
           // nothing is added.
           var numberOfSubjectsTaughtStringFromJSON: String = "0"
           var numberOfSubjectsTaught: Int = 0

           // The tag response payload is a JSON array of objects, each with a code and a value.
           val data = JSONArray(FormResponseDAOService.getInstance().getTagResponse().responseJsonPayload)
           for (i in 0 until data.length()) {
               val responseObject = data.getJSONObject(i)

               // The match ignores case; if the code appears more than once, the last occurrence
               // wins.
               if (responseObject.getString("code").equals("number_subject_taught",
                       ignoreCase = true)) {
                   numberOfSubjectsTaughtStringFromJSON = responseObject.getString("value")

                   // parseInt throws NumberFormatException on an empty or non-numeric value, which
                   // jumps to the catch and abandons the whole method.
                   numberOfSubjectsTaught = Integer.parseInt(numberOfSubjectsTaughtStringFromJSON)

                   Log.d("setUpSubjectTaughtForms numberOfSubjectsTaught ",
                       numberOfSubjectsTaught.toString())

               }

           }
           // Example: T02 plus one SD form gives a size of 2. With 5 subjects the difference is 3,
           // so three copies are appended.
           if(totalForms.size < numberOfSubjectsTaught) {

               var index: Int = 0

               val difference = numberOfSubjectsTaught - totalForms.size

               Log.d("setUpSubjectTaughtForms difference ",
                   difference.toString())
               // The base list is re-read from the TEACHER_FORMS file, not from
               // getTeacherTaggedForms, so the copies are appended to everything currently cached
               // there.
               val contentFromFile = context.readFromFile("TEACHER_FORMS")
               var teacherSurveyForm: SurveyForms =
                   Gson().fromJson(contentFromFile,
                       SurveyForms::class.java)

               // The cast expects Gson to have built a mutable list; Gson builds an ArrayList for
               // a List field. A null forms field makes the cast throw, and the catch below
               // absorbs it.
               val mutableListOfSubForms = teacherSurveyForm.forms as MutableList<Forms>

               // each copy takes the first "ST" id that no form in the file holds yet
               var subjectNumber = 0
               // Runs difference times. Every copy takes all its fields from the template except a
               // new id and the startDate "SD", the marker getTeachersForms uses to keep local
               // forms across a server refresh; if no T02 form was found, those fields are all
               // null.
               while (index < difference) {
                   // Example: with ST0 and ST2 in the file, the first copy gets ST1; the next pass
                   // skips ST1 and ST2 and takes ST3, because each new form joins the list before
                   // the next search.
                   while (mutableListOfSubForms.any { it.id == "ST".plus(subjectNumber) }) subjectNumber++
                   var newForm = Forms(
                       subjectTemplateForm?.endDate,
                       subjectTemplateForm?.imageUrl,
                       subjectTemplateForm?.questions,
                       subjectTemplateForm?.description,
                       "ST".plus(subjectNumber),
                       subjectTemplateForm?.title,
                       subjectTemplateForm?.type,
                       "SD",
                       subjectTemplateForm?.children,
                       subjectTemplateForm?.tags,
                       subjectTemplateForm?.repeat
                   )
                   mutableListOfSubForms.add(newForm)
                   index++;
               }

               teacherSurveyForm.forms = mutableListOfSubForms

               // Writing back is what makes the copies visible to later readers of TEACHER_FORMS;
               // no LiveData is posted here.
               context.writeToFile("TEACHER_FORMS",
                   Gson().toJson(teacherSurveyForm))
           }
       }catch (error : java.lang.Exception){
           error.printStackTrace()
       }

    }

    /**
     * The result is posted into teacherForms, not into a field of its own.
     */
    fun loadManagementUnitForms(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getManagementUnitForms()
    }

    /**
     * The result lands in signUpForms.
     */
    fun loadSignUpForms(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getSignUpForms()
    }

    /**
     * The result is posted into teacherForms, the same field that the teacher and management unit
     * forms use.
     */
    fun loadStaffForms(showAnimation: Boolean = true) {
        injectObjects()
        loading.value = showAnimation
        getStaffForms()
    }

    /**
     * The animation is always shown for sign-in, whatever the other loaders default to.
     */
    fun signUserIn(loginRequest: LoginRequest) {
        injectObjects()
        loading.value = true
        signIn(loginRequest)
    }

    /**
     * Builds the request and hands it to the private overload of the same name, which is chosen by
     * its SchoolSearchRequest parameter type.
     */
    fun searchSchools(regionCode: String, districtCode: String, name: String, phoneNumber: String) {
        injectObjects()
        loading.value = true
        searchSchools(SchoolSearchRequest(regionCode, districtCode, name, phoneNumber))
    }

    /**
     * Reuses SchoolSearchRequest with the same four fields for the management unit search.
     */
    fun searchMgtUnit(regionCode: String, districtCode: String, name: String, phoneNumber: String) {
        injectObjects()
        loading.value = true
        searchMgtUnits(SchoolSearchRequest(regionCode, districtCode, name, phoneNumber))
    }

    /**
     * The reply is read only for its status; passwordResent reports the result.
     */
    fun resendPassword(role: String, emisCode: String){
        injectObjects()
        loading.value = true
        passwordResend(PasswordResendRequest(role, emisCode))
    }

    /**
     * Imports the bundled locations into the local store only when the stored count differs from
     * the count in the asset; equal counts skip the import even if the entries differ. Each check
     * parses the asset file again.
     */
    fun loadRegions() {
        injectObjects()
        if (locationService.regions.size != regionsInJson().size) {
            setupRegions()
        }

        // Districts are checked independently, so a region import does not force a district
        // import.
        if (locationService.districts.size != districtsInJson().size) {
            setupDistricts()
        }
    }

    /**
     * Always imports the bundled districts, with no count check.
     */
    fun loadDistrict() {
        injectObjects()
        setupDistricts()
    }

    /**
     * The empty type string is passed through to pullLocations unchanged.
     */
    fun loadLocations(parentId: String) {
        injectObjects()
        loadingLocations.value = true
        downloadLocations(parentId, "")
    }

    /**
     * Builds one flat JsonObject from the stored answers and sends it to the endpoint for the
     * user's situation. Signed-out users send signup answers or, failing that, office staff
     * answers; signed-in users branch on activeUser.param. Nothing is sent unless
     * formsReadyToSubmit confirms a complete set for that branch. The school head branch can send
     * two requests from one call.
     */
    fun submitResponses() {

        Log.d("submitResponses", "CALLED")
        injectObjects()
        loading.value = true

        // Every payload starts with the user's id under _uuid and the app version; the answers are
        // added later by formsReadyToSubmit and the branch code.
        val userResponse = JsonObject()
        userResponse.addProperty("_uuid", activeUser.id)
        userResponse.addProperty("app_version", KolektApplication.version)

        val contentFromFile = context.readFromFile("APP_CONFIG")

        // training_mode is added only when a cached config exists.
        if (!contentFromFile.isNullOrEmpty()){
            val savedAppConfig: AppConfig = Gson().fromJson(contentFromFile,
                AppConfig::class.java)
            userResponse.addProperty("training_mode", savedAppConfig.training_mode)
        }

        Log.d("userDAOService.isUserLoggedIn ", userDAOService.isUserLoggedIn.toString())
        // Signup is tried first; the office staff check runs only when the signup set is not
        // ready.
        if (!userDAOService.isUserLoggedIn) {
            Log.d("USER NOT SIGNED IN ", "CALLED")
            // The number of stored signup responses must equal the number of forms in the cached
            // SIGNUP_FORMS file.
            if (formsReadyToSubmit(
                    "SIGNUP",
                    userResponse,
                    getAllForms(context, "SIGNUP_FORMS").size
                )
            ) {
                Log.d("SIGN UP FORM ", "CALLED")
                submitSignupResponse(userResponse)
            } else if (formsReadyToSubmit(
                    "OFFICE_STAFF",
                    userResponse,
                    getStaffTaggedForms(context).size
                )
            ) {
                Log.d("OFFICE STAFF FORM ", "CALLED")

                // Runs after formsReadyToSubmit has written answers into the payload.
                // JsonObject.addProperty replaces an existing key, so the management unit's region
                // and district overwrite any region or district taken from the answers.
                val mgtUnit : MgtUnit = activeUser.getMgtUnitAsJSON()

                userResponse.addProperty("region", mgtUnit.regionCode)
                userResponse.addProperty("district", mgtUnit.districtCode)
                userResponse.addProperty("emis_mgt_unit_code", mgtUnit.emis_mgt_unit_code)
                submitOfficeStaffResponse(userResponse)
            }


        }else if (activeUser.param.equals("TEACHER", ignoreCase = true)) {

            if (formsReadyToSubmit(
                    "TEACHER",
                    userResponse,
                    getTeacherTaggedForms(context).size
                )
            ) {


                // Merges answers from every TAGS and TEACHER_TAGS response, whatever their state,
                // after formsReadyToSubmit has run; because addProperty replaces, these tag
                // answers override earlier keys of the same name.
                formResponseDAOService.getAllFormResponses().map {

                    if (it.formType.trim().equals("TAGS") ||
                        it.formType.trim().equals("TEACHER_TAGS")
                    ) {
                        val data = JSONArray(it.responseJsonPayload)
                        for (i in 0 until data.length()) {
                            val responseObject = data.getJSONObject(i)
                            // A non-blank region answer holds a location code: the location's
                            // parentId1 becomes region and its own code becomes district, and
                            // continue keeps the raw code out of the payload.
                            if (responseObject.getString("code").equals("region", ignoreCase = true) &&
                                responseObject.getString("value").trim().length>0) {
                                Log.d("region question value = ", responseObject.getString("value"))
                                val location = LocationService.getInstance().dao
                                    .getLocationByCode(responseObject.getString("value"))
                                userResponse.addProperty("region", location.parentId1)
                                userResponse.addProperty("district", location.code)
                                continue
                            }

                            // Other answers are keyed by their lowercased code; unlike
                            // formsReadyToSubmit, a repeated code simply overwrites the earlier
                            // value, with no numbered suffix.
                            userResponse.addProperty(
                                responseObject.getString("code").lowercase(Locale.ROOT),
                                responseObject.getString("value")
                            )
                        }
                    }
                }

                // The school fields use keys distinct from region and district, so both pairs can
                // appear in the payload together.
                var teacherSchool: School = activeUser.teacherSchoolAsJSON
                userResponse.addProperty("region_code", teacherSchool.regionCode)
                userResponse.addProperty("district_code", teacherSchool.districtCode)
                userResponse.addProperty("school_code", teacherSchool.schoolCode)
                userResponse.addProperty("school_name", teacherSchool.name)

                submitTeacherResponse(userResponse)
            }
        }else if (activeUser.param.equals("SCHOOL_HEAD", ignoreCase = true)) {
            // The enrolment payload is copied before any school answers are merged, so the two
            // requests share only the base fields and never each other's answers.
            val enrolmentResponse = userResponse.deepCopy()
            // The enrolment check does not gate the school check below, so either, both or neither
            // may be sent.
            if (formsReadyToSubmit("ENROLMENT", enrolmentResponse, getAllForms(context, "ENROLLMENT_FORMS").size)) {
                submitEnrollmentResponse(enrolmentResponse)
            }
            if (formsReadyToSubmit("SCHOOL", userResponse, getSchoolTaggedForms(context).size)) {

                formResponseDAOService.getAllFormResponses().map {

                    // Same merge as the teacher branch, but for TAGS and SCHOOL_TAGS responses.
                    if (it.formType.trim() == "TAGS" || it.formType.trim() == "SCHOOL_TAGS") {
                        val data = JSONArray(it.responseJsonPayload)
                        for (i in 0 until data.length()) {
                            val responseObject = data.getJSONObject(i)
                            if (responseObject.getString("code")
                                    .equals("region", ignoreCase = true) && responseObject.getString("value").trim().length>0
                            ) {
                                Log.d(
                                    "region question value = ",
                                    responseObject.getString("value")
                                )
                                val location = LocationService.getInstance().dao
                                    .getLocationByCode(responseObject.getString("value"))
                                userResponse.addProperty("region", location.parentId1)
                                // Here district is the answer value itself, with region taken from
                                // the looked-up location's parentId1.
                                userResponse.addProperty("district", responseObject.getString("value"))
                                continue
                            }

                            userResponse.addProperty(
                                responseObject.getString("code").lowercase(Locale.ROOT),
                                responseObject.getString("value")
                            )
                        }
                    }
                }

                submitSchoolResponse(userResponse)
            }
        }else if (activeUser.param.equals("MANAGEMENT_UNIT", ignoreCase = true)) {
            if (formsReadyToSubmit(
                    "MANAGEMENT",
                    userResponse,
                    getManagementUnitTaggedForms(context).size
                )
            ){
                submitManagementUnitResponse(userResponse)
            }
        } else {
            // A signed-in user with any other role sends nothing, so loading is cleared here.
            loading.value = false
        }
    }

    /**
     * Returns true only when the stored responses of formType number more than zero, equal
     * numberOfForms, and are all flagged isOffline. While checking, it writes each answer into
     * userResponse as a side effect, even if it then returns false. Example: 3 forms expected and
     * 2 stored gives false without touching the payload.
     */
    private fun formsReadyToSubmit(
        formType: String,
        userResponse: JsonObject,
        numberOfForms : Int
    ): Boolean {
        // Records every code seen, across all responses and in order, with repeats kept; the
        // duplicate suffix below is computed from positions in this list.
        val allQuestions = ArrayList<String>()
        var canSubmit = true

        val formResponses = formResponseDAOService.getFormResponses(formType)

        // The empty case is excluded explicitly, because a form set of size 0 would otherwise
        // count as complete.
        if (formResponses.size>0 && formResponses.size == numberOfForms ) {
            formResponses.map { formResponse ->

                if (formResponse.isOffline) {
                    Log.d("FORM TYPE ", formResponse.formType)
                    val questionResponses = JSONArray(formResponse.responseJsonPayload)

                    for (i in 0 until questionResponses.length()) {
                        val responseObject = questionResponses.getJSONObject(i)

                        //get region and district code separately
                        if (responseObject.getString("code")
                                .equals("region", ignoreCase = true) && responseObject.getString("value").trim().length>0
                        ) {
                            Log.d(
                                "region question value = ",
                                responseObject.getString("value")
                            )
                            val location = LocationService.getInstance().dao
                                .getLocationByCode(responseObject.getString("value"))
                            // The region is the parent of the location whose code was given, and
                            // the raw answer becomes district; the code is still added to
                            // allQuestions below.
                            userResponse.addProperty("region", location.parentId1)
                            userResponse.addProperty(
                                "district",
                                responseObject.getString("value")
                            )
                        }
                        //handle questions with duplicate questions
                        else if (allQuestions.contains(responseObject.getString("code"))) {
                            // The suffix is one more than the code's last position in
                            // allQuestions, not a count of repeats. Example: seen [name] gives
                            // name_1 for the second name; seen [name, age, name] gives name_3 for
                            // the third.
                            val key = responseObject.getString("code")
                                .plus("_").plus(
                                    allQuestions.lastIndexOf(
                                        responseObject.getString("code")
                                    ) + 1
                                ).lowercase(Locale.ROOT)
                            userResponse.addProperty(key, responseObject.getString("value"))
                        } else {
                            userResponse.addProperty(
                                responseObject.getString("code").lowercase(Locale.ROOT),
                                responseObject.getString("value")
                            )
                        }

                        // Added only after the answer is handled, so the first occurrence of a
                        // code is never treated as a duplicate of itself.
                        allQuestions.add(responseObject.getString("code"))
                    }
                } else {
                    Log.d("FORM TYPE IS OFFLINE", formResponse.formType)
                    canSubmit = false
                }
            }



        }else{
            Log.d("formsReadyToSubmit", "FORM NOT ALL FORMS")
            canSubmit = false
        }

        return canSubmit
    }

    /**
     * On success, posts the config, compares the cached questionnaire_version with the new one,
     * reloads the form sets when they differ, and then overwrites the cached APP_CONFIG. The
     * cached file must be read before that write, or the comparison would always see the new
     * version.
     */
    private fun getAppConfig() {
        disposable.add(
            apiService.getAppConfig()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<AppConfig>() {
                    override fun onSuccess(appConfiguration: AppConfig) {
                        appConfig.postValue(appConfiguration)
                        hasErrors.value = false

                        //check form version for updates
                        val contentFromFile = context.readFromFile("APP_CONFIG")

                        // On a first run there is no cache: nothing is reloaded, and the server's
                        // training_mode is the value written.
                        if (!contentFromFile.isNullOrEmpty()) {
                            val savedAppConfig: AppConfig = Gson().fromJson(contentFromFile,
                                AppConfig::class.java)

                            // Only the saved value is trimmed, and the comparison ignores case.
                            if (!savedAppConfig.questionnaire_version.trim().equals(
                                    appConfiguration.questionnaire_version,

                                    true)
                            ) {

                                // getSchoolForms and getTeachersForms are called directly and
                                // leave the loading flags alone; the other reloads go through
                                // their load wrappers, which set loading to true.
                                getSchoolForms()
                                getTeachersForms()
                                loadSignUpForms()
                                loadStaffForms()
                                loadEnrollmentForms()
                                loadSchoolTagForms()
                                loadTeacherTagForms()
                            }



                            // The same object then receives the saved training_mode, so the local
                            // training flag survives the refresh and is also what gets written to
                            // the cache below.
                            GeneralSettings.getInstance().appConfig = appConfiguration
                            appConfiguration.training_mode = savedAppConfig.training_mode
                        }


                        // Plain string equality: any difference at all, older or newer, sets
                        // updateApp to true.
                        updateApp.value = (KolektApplication.version == appConfiguration.app_version).not()

                        context.writeToFile(
                            "APP_CONFIG",
                            Gson().toJson(appConfiguration)
                        )
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A failed config fetch reports no error to observers; loading ends.
                        hasErrors.value = false
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Fetches the school forms. On success, caches and posts them. On failure, seeds SCHOOL_FORMS
     * from the bundled asset if no cache exists, then posts whatever the cache holds. The form
     * loaders below follow the same pattern with their own file, asset and LiveData.
     */
    private fun getSchoolForms() {
        disposable.add(
            apiService.getSchoolForms()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SurveyForms>() {
                    override fun onSuccess(surveyForms: SurveyForms) {
                        hasErrors.value = false
                        loadingSchoolForms.value = false
                        // The file is written before the value is posted, so an observer that
                        // reads the file sees the new forms.
                        context.writeToFile(
                            "SCHOOL_FORMS",
                            Gson().toJson(surveyForms)
                        )
                        schoolForms.postValue(surveyForms)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // The asset is used only when no file exists; an existing cache, even an
                        // older one, is never replaced by the asset.
                        if (!context.fileExists("SCHOOL_FORMS")) {
                            context.writeToFile(
                                "SCHOOL_FORMS", getContentFromAsset(
                                    "forms/school_forms.json"
                                )
                            )
                        }

                        val contentFromFile = context.readFromFile("SCHOOL_FORMS")

                        // Empty means both the download failed and neither a cache nor the asset
                        // supplied content; getContentFromAsset returns "" when the asset is
                        // missing.
                        if (contentFromFile.isNullOrEmpty()) {
                            loadingSchoolForms.value = false
                            hasErrors.value = true
                        } else {
                            schoolForms.postValue(
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )
                            )
                            hasErrors.value = false
                            loadingSchoolForms.value = false
                        }
                    }
                })
        )
    }

    /**
     * Same download-and-cache pattern with ENROLLMENT_FORMS and forms/enrollment_form.json, but
     * the forms are posted into schoolForms and the shared loading flag is used.
     */
    private fun getEnrollmentForm() {
        disposable.add(
            apiService.getEnrollmentForm()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SurveyForms>() {
                    override fun onSuccess(surveyForms: SurveyForms) {
                        hasErrors.value = false
                        loading.value = false
                        context.writeToFile(
                            "ENROLLMENT_FORMS",
                            Gson().toJson(surveyForms)
                        )
                        schoolForms.postValue(surveyForms)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (!context.fileExists("ENROLLMENT_FORMS")) {
                            context.writeToFile(
                                "ENROLLMENT_FORMS", getContentFromAsset(
                                    "forms/enrollment_form.json"
                                )
                            )
                        }

                        val contentFromFile = context.readFromFile("ENROLLMENT_FORMS")

                        if (contentFromFile.isNullOrEmpty()) {
                            loading.value = false
                            hasErrors.value = true
                        } else {
                            schoolForms.postValue(
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )
                            )
                            hasErrors.value = false
                            loading.value = false
                        }
                    }
                })
        )
    }

    /**
     * Fetches the teacher forms and, when a cache exists, appends the locally generated "SD" forms
     * from it before writing TEACHER_FORMS and posting. The failure path falls back to the cache
     * or to forms/teacher_forms.json.
     */
    private fun getTeachersForms() {
        disposable.add(
            apiService.getTeacherForms()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SurveyForms>() {
                    override fun onSuccess(surveyFormFromURL: SurveyForms) {
                        hasErrors.value = false
                        loading.value = false
                        //load exisitng forms from file and extract other forms

                        val contentFromFile = context.readFromFile("TEACHER_FORMS")

                        // With no cache, the server list is written and posted unchanged.
                        if (!contentFromFile.isNullOrEmpty()){
                            val teacherSurveyForm: SurveyForms =
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )

                            // The server forms come first, and locally generated "SD" subject
                            // forms are carried over so a refresh does not drop them; a saved "SD"
                            // form whose id the server sent again is not added twice.
                            var filteredMutableList = ArrayList<Forms>()
                            surveyFormFromURL.forms?.map { filteredMutableList.add(it) }

                            // The !! expects the cached file to have a forms array; a cache
                            // without one throws here before anything is written.
                            teacherSurveyForm.forms!!.map {
                                // Example: the server sends T01 and T02, and the cache holds T01,
                                // T02, ST0 (SD) and ST1 (SD); the result is T01, T02, ST0, ST1. If
                                // the server also sends ST0, only the server's ST0 is kept.
                                if (it.startDate == "SD" && filteredMutableList.none { form -> form.id == it.id }) {
                                    filteredMutableList.add(it)
                                }
                            }

                            surveyFormFromURL.forms = filteredMutableList

                        }

                        // The merged list replaces the cache, so the next merge starts from it.
                        context.writeToFile(
                            "TEACHER_FORMS",
                            Gson().toJson(surveyFormFromURL)
                        )

                        teacherForms.postValue(surveyFormFromURL)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (!context.fileExists("TEACHER_FORMS")) {
                            context.writeToFile(
                                "TEACHER_FORMS", getContentFromAsset(
                                    "forms/teacher_forms.json"
                                )
                            )
                        }
                        val contentFromFile = context.readFromFile("TEACHER_FORMS")

                        if (contentFromFile.isNullOrEmpty()) {
                            loading.value = false
                            hasErrors.value = true
                        } else {
                            teacherForms.postValue(
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )
                            )
                            hasErrors.value = false
                            loading.value = false
                        }
                    }
                })
        )
    }

    /**
     * Same pattern with MANAGEMENT_UNIT_FORMS and forms/office_forms.json, posting into
     * teacherForms.
     */
    private fun getManagementUnitForms() {
        disposable.add(
            apiService.getManagementUnitForms()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SurveyForms>() {
                    override fun onSuccess(surveyForms: SurveyForms) {
                        hasErrors.value = false
                        loading.value = false
                        context.writeToFile(
                            "MANAGEMENT_UNIT_FORMS",
                            Gson().toJson(surveyForms)
                        )
                        teacherForms.postValue(surveyForms)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (!context.fileExists("MANAGEMENT_UNIT_FORMS")) {
                            context.writeToFile(
                                "MANAGEMENT_UNIT_FORMS", getContentFromAsset(
                                    "forms/office_forms.json"
                                )
                            )
                        }
                        val contentFromFile = context.readFromFile("MANAGEMENT_UNIT_FORMS")

                        if (contentFromFile.isNullOrEmpty()) {
                            loading.value = false
                            hasErrors.value = true
                        } else {
                            teacherForms.postValue(
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )
                            )
                            hasErrors.value = false
                            loading.value = false
                        }
                    }
                })
        )
    }

    /**
     * Same pattern with SIGNUP_FORMS and forms/signup_forms.json; on failure hasErrors ends false
     * even when no content was found, and in that case nothing is posted.
     */
    private fun getSignUpForms() {
        disposable.add(
            apiService.getSignUpForms()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SurveyForms>() {
                    override fun onSuccess(surveyForms: SurveyForms) {

                        hasErrors.value = false
                        loading.value = false
                        context.writeToFile(
                            "SIGNUP_FORMS",
                            Gson().toJson(surveyForms)
                        )
                        signUpForms.postValue(surveyForms)
                    }

                    override fun onError(e: Throwable) {

                        Log.d("SIGNUP_FORMS Exceptions", "")
                        if (!context.fileExists("SIGNUP_FORMS")) {
                            context.writeToFile(
                                "SIGNUP_FORMS", getContentFromAsset(
                                    "forms/signup_forms.json"
                                )
                            )
                        }
                        val contentFromFile = context.readFromFile("SIGNUP_FORMS")
                        Log.d("SIGNUP_FORMS ", contentFromFile.toString())
                        if (contentFromFile.isNullOrEmpty()) { } else {
                            signUpForms.postValue(
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )
                            )
                        }
                        hasErrors.value = false
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Same pattern with STAFF_FORMS and forms/management_staff_forms.json, posting into
     * teacherForms; on failure hasErrors ends false whether or not content was found.
     */
    private fun getStaffForms() {
        disposable.add(
            apiService.getStaffForms()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SurveyForms>() {
                    override fun onSuccess(surveyForms: SurveyForms) {

                        hasErrors.value = false
                        loading.value = false
                        context.writeToFile(
                            "STAFF_FORMS",
                            Gson().toJson(surveyForms)
                        )
                        teacherForms.postValue(surveyForms)
                    }

                    override fun onError(e: Throwable) {
                        Log.d("STAFF_FORMS Exceptions", "")
                        if (!context.fileExists("STAFF_FORMS")) {
                            context.writeToFile(
                                "STAFF_FORMS", getContentFromAsset(
                                    "forms/management_staff_forms.json"
                                )
                            )
                        }
                        val contentFromFile = context.readFromFile("STAFF_FORMS")
                        Log.d("STAFF_FORMS Exceptions", contentFromFile.toString())
                        if (contentFromFile.isNullOrEmpty()) { } else {
                            teacherForms.postValue(
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )
                            )
                        }
                        hasErrors.value = false
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Same pattern with SCHOOL_TAGS_FORMS and forms/tags_form.json, posting into the shared
     * tagsForms.
     */
    private fun getSchoolTagForms() {
        disposable.add(
            apiService.getTagForms()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SurveyForms>() {
                    override fun onSuccess(surveyForm: SurveyForms) {
                        hasErrors.value = false
                        loading.value = false
                        context.writeToFile(
                            "SCHOOL_TAGS_FORMS",
                            Gson().toJson(surveyForm)
                        )
                        tagsForms.postValue(surveyForm)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (!context.fileExists("SCHOOL_TAGS_FORMS")) {
                            context.writeToFile(
                                "SCHOOL_TAGS_FORMS", getContentFromAsset(
                                    "forms/tags_form.json"
                                )
                            )
                        }
                        val contentFromFile = context.readFromFile("SCHOOL_TAGS_FORMS")

                        if (contentFromFile.isNullOrEmpty()) {} else {
                            tagsForms.postValue(
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )
                            )
                        }
                        hasErrors.value = false
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Same pattern with TEACHER_TAGS_FORMS and forms/tags_teacher_form.json, also posting into
     * tagsForms.
     */
    private fun getTeacherTagForms() {
        disposable.add(
            apiService.getTeacherTagForms()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SurveyForms>() {
                    override fun onSuccess(surveyForm: SurveyForms) {
                        hasErrors.value = false
                        loading.value = false
                        context.writeToFile(
                            "TEACHER_TAGS_FORMS",
                            Gson().toJson(surveyForm)
                        )
                        tagsForms.postValue(surveyForm)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (!context.fileExists("TEACHER_TAGS_FORMS")) {
                            context.writeToFile(
                                "TEACHER_TAGS_FORMS", getContentFromAsset(
                                    "forms/tags_teacher_form.json"
                                )
                            )
                        }
                        val contentFromFile = context.readFromFile("TEACHER_TAGS_FORMS")

                        if (!contentFromFile.isNullOrEmpty()){
                            tagsForms.postValue(
                                Gson().fromJson(
                                    contentFromFile,
                                    SurveyForms::class.java
                                )
                            )
                        }
                        hasErrors.value = false
                        loading.value = false
                    }
                })
        )
    }

    /**
     * On a 200 reply, copies the head's name and phone into the stored user and the school name
     * into secret, saves the user, posts the reply, and downloads the region's locations when
     * fewer than five districts of that region are stored. Any other status only clears the flags.
     */
    private fun getSchool(schoolCode: String) {
        disposable.add(
            apiService.getSchool(schoolCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SchoolResponse>() {
                    override fun onSuccess(schoolResponse: SchoolResponse) {
                        hasErrors.value = false
                        loading.value = false

                        // The user is read from the service at reply time, not taken from
                        // activeUser.
                        val user = userDAOService.user
                        if (schoolResponse.status == 200) {
                            user.name = schoolResponse.data.headName
                            user.msisdn = schoolResponse.data.headPhoneNumber
                            user.secret = schoolResponse.data.name

                            userDAOService.dao.update(user)

                            this@OrganisationViewModel.schoolResponse.postValue(schoolResponse)

                            if (LocationService.getInstance().getDistricts(schoolResponse.data.regionCode).size < 5) {
                                downloadLocations(
                                    schoolResponse.data.regionCode,
                                    ""
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Caches the whole reply in SCHOOL_CENSUS_DATA on a 200 status; nothing is posted, and a
     * failure only clears the flags.
     */
    private fun downloadSchoolData(schoolCode: String) {
        disposable.add(
            apiService.getSchoolData(schoolCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SchoolDataResponse>() {
                    override fun onSuccess(data: SchoolDataResponse) {
                        hasErrors.value = false
                        loadingSchoolData.value = false

                        if (data.status == 200) {
                            context.writeToFile(
                                "SCHOOL_CENSUS_DATA",
                                Gson().toJson(data)
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        hasErrors.value = false
                        loadingSchoolData.value = false
                    }
                })
        )
    }

    /**
     * On the main thread, so it sets the value directly; a non-200 reply sends the server's
     * message to errorMessage and leaves schoolsResponse unchanged.
     */
    private fun searchSchools(request: SchoolSearchRequest) {
        disposable.add(
            apiService.searchSchools(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SchoolsResponse>() {
                    override fun onSuccess(schoolsResponse: SchoolsResponse) {
                        hasErrors.value = false
                        loading.value = false

                        if (schoolsResponse.status == 200) {
                            this@OrganisationViewModel.schoolsResponse.value = schoolsResponse
                        } else {
                            errorMessage.value = schoolsResponse.message
                        }
                    }

                    override fun onError(e: Throwable) {
                        hasErrors.value = true
                        loading.value = false
                        errorMessage.value =
                            "There was a problem searching for your school. Your internet connection might be poor or there is too much load on the server at the moment. Please try again later."
                    }
                })
        )
    }

    /**
     * Same handling as searchSchools, writing into mgtUnitsResponse.
     */
    private fun searchMgtUnits(request: SchoolSearchRequest) {
        disposable.add(
            apiService.searchMgtUnits(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<MgtUnitsResponse>() {
                    override fun onSuccess(mgtUnitsResponse: MgtUnitsResponse) {
                        hasErrors.value = false
                        loading.value = false

                        if (mgtUnitsResponse.status == 200) {
                            this@OrganisationViewModel.mgtUnitsResponse.value = mgtUnitsResponse
                        } else {
                            errorMessage.value = mgtUnitsResponse.message
                        }
                    }

                    override fun onError(e: Throwable) {
                        hasErrors.value = true
                        loading.value = false
                        errorMessage.value =
                            "There was a problem searching for your unit. Your internet connection might be poor or there is too much load on the server at the moment. Please try again later."
                    }
                })
        )
    }

    /**
     * The reply is parsed as SchoolsResponse, and only its status is read.
     */
    private fun passwordResend(request: PasswordResendRequest) {
        disposable.add(
            apiService.passwordResend(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SchoolsResponse>() {
                    override fun onSuccess(response: SchoolsResponse) {
                        hasErrors.value = false
                        loading.value = false
                        passwordResent.value = response.status == 200
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hasErrors.value = true
                        loading.value = false
                        passwordResent.value = false
                        errorMessage.value =
                            "There was a problem resending your password. Your internet connection might be poor or there is too much load on the server at the moment. Please try again later."
                    }
                })
        )
    }

    /**
     * On a 200 reply, stores the teacher's full name and phone, and the whole reply serialized as
     * JSON in secret, then posts it and may download the region's locations as getSchool does. Any
     * other status posts the server message.
     */
    private fun getTeacher(emisCode: String, loadLocations : Boolean = true) {
        disposable.add(
            apiService.getTeacher(emisCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<TeacherResponse>() {
                    override fun onSuccess(teacherResponse: TeacherResponse) {
                        hasErrors.value = false
                        loading.value = false

                        val user = userDAOService.user
                        if (teacherResponse.status == 200) {
                            user.name =
                                "${teacherResponse.data.firstName} ${teacherResponse.data.surname}"
                            user.msisdn = teacherResponse.data.phoneNumber
                            user.secret = Gson().toJson(teacherResponse)

                            userDAOService.dao.update(user)

                            this@OrganisationViewModel.teacherResponse.postValue(teacherResponse)
                            if (LocationService.getInstance().getDistricts(teacherResponse.data.regionCode).size < 5) {
                                downloadLocations(
                                    teacherResponse.data.regionCode,
                                    ""
                                )
                            }
                        } else {
                            errorMessage.postValue(teacherResponse.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }

    /**
     * The server answers through a LoginResponse whose message is "true" or "false". That text is
     * stored in user.email and mirrored in hasEnrolment. The user is saved on any 200 reply, even
     * when the message matched neither.
     */
    private fun schoolHasEnrolment(emisCode: String) {
        disposable.add(
            apiService.schoolHasEnrolment(emisCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(loginResponse: LoginResponse) {
                        hasErrors.value = false
                        loading.value = false

                        val user = userDAOService.user
                        if (loginResponse.status == 200) {
                            if (loginResponse.message.trim() == "true") {
                                user.email = "true"
                                hasEnrolment.value = true
                            } else if (loginResponse.message.trim() == "false") {
                                user.email = "false"
                                hasEnrolment.value = false
                            }

                            userDAOService.dao.update(user)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }

    /**
     * A failure sets hasErrors to true but gives no errorMessage.
     */
    private fun getTeachers(schoolCode: String) {
        disposable.add(
            apiService.getTeachers(schoolCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Teachers>() {
                    override fun onSuccess(teachers: Teachers) {
                        hasErrors.value = false
                        loading.value = false
                        if (teachers.status == 200) {
                            this@OrganisationViewModel.teachers.postValue(teachers)
                        } else {
                            errorMessage.value = "There are not teachers for this school"
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hasErrors.value = true
                        loading.value = false
                    }
                })
        )
    }

    /**
     * The reply goes to project; a failure sets hasErrors to true.
     */
    private fun getOrganisation() {
        disposable.add(
            apiService.getOrganisation()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Project>() {
                    override fun onSuccess(project: Project) {
                        hasErrors.value = false
                        loading.value = false
                        this@OrganisationViewModel.project.postValue(project)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hasErrors.value = true
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Same handling as getTeachers, with a fixed message when the status is not 200.
     */
    private fun getStudents(schoolCode: String) {
        disposable.add(
            apiService.getStudents(schoolCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Students>() {
                    override fun onSuccess(students: Students) {
                        hasErrors.value = false
                        loading.value = false
                        if (students.status == 200) {
                            this@OrganisationViewModel.students.postValue(students)
                        } else {
                            errorMessage.value = "There no students for this school"
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hasErrors.value = true
                        loading.value = false
                    }
                })
        )
    }

    /**
     * On a 200 reply, wipes the cached signup forms, every stored form response and every stored
     * user, then saves a new user built from the reply and the request. Only after that does it
     * post loginResponse, so observers that read the user service see the new user.
     */
    private fun signIn(loginRequest: LoginRequest) {
        disposable.add(
            apiService.signIn(loginRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(loginResponse: LoginResponse) {
                        hasErrors.value = false
                        loading.value = false

                        if (loginResponse.status == 200) {

                            // Only the signup form cache is removed here; the other cached form
                            // files stay.
                            deleteFile(context, "SIGNUP_FORMS")

                            //delete all previous user form responses
                            for (formResponse in formResponseDAOService.getAllFormResponses()) {
                                formResponseDAOService.deleteItemById(formResponse.id)
                            }

                            // All users are deleted, so the insert below leaves exactly one stored
                            // user.
                            for (user in userDAOService.users) {
                                userDAOService.dao.delete(user.id)
                            }

                            //create new user
                            val user = User()
                            user.id = loginResponse.data.username
                            // The password is taken from the request, since the reply does not
                            // carry it.
                            user.password = loginRequest.password
                            user.status = loginResponse.data.status
                            user.param = loginResponse.data.role

                            // Without a full_name, user.name keeps whatever default User has.
                            if (loginResponse.data.full_name!=null) {
                                user.name = loginResponse.data.full_name
                            }

                            // Management unit logins use data.name, replacing any full_name, and
                            // keep the whole data object in secret.
                            if (loginRequest.role == "MANAGEMENT_UNIT") {
                                user.name = loginResponse.data.name
                                user.secret =
                                    Gson().toJson(loginResponse.data)
                            }
                            // Inserted before loginResponse is posted, so observers see the stored
                            // user.
                            userDAOService.insertDataItem(user)

                            this@OrganisationViewModel.loginResponse.postValue(loginResponse)
                        } else {
                            errorMessage.postValue(loginResponse.message)
                        }
                    }

                    // The fixed message goes to errorMessage while hasErrors is set false.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        errorMessage.postValue(
                            "There was a problem signing you in. " +
                                    "Your internet connection might be poor " +
                                    "or there is too much load on the server at the moment. " +
                                    "Please try again later."
                        )

                        hasErrors.value = false
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Works synchronously with no network call: it deletes the stored users, the form responses
     * and the cached config and form files. No LiveData is changed, and stored locations are kept.
     */
    fun signOut() {
        val userDAOService = UserDAOService.getInstance()

        for (user in userDAOService.users) {
            userDAOService.dao.delete(user.id)
        }

        for (formResponse in formResponseDAOService.getAllFormResponses()) {
            formResponseDAOService.deleteItemById(formResponse.id)
        }

        deleteFile(context, "APP_CONFIG")
        deleteFile(context, "SCHOOL_FORMS")
        deleteFile(context, "TEACHER_FORMS")
        deleteFile(context, "SCHOOL_TAGS_FORMS")
        deleteFile(context, "TEACHER_TAGS_FORMS")
        deleteFile(context, "ORGANISATION")
        deleteFile(context, "MANAGEMENT_UNIT_FORMS")
        deleteFile(context, "STAFF_FORMS")
        deleteFile(context, "SCHOOL_TAGS_FORMS")
        deleteFile(context, "TEACHER_TAGS_FORMS")
    }

    /**
     * On a 200 reply, marks every TEACHER response processed so that a later check treats them as
     * already sent. On a failure, only loading is cleared and responseSubmit is left alone.
     */
    private fun submitTeacherResponse(request: JsonObject) {
        disposable.add(
            apiService.submitTeacherResponse(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(loginResponse: LoginResponse) {
                        hasErrors.value = false
                        loading.value = false

                        if (loginResponse.status == 200) {
                            formResponseDAOService.updateAllFormResponseToProcessed("TEACHER")
                            responseSubmit.value = true
                        } else {
                            errorMessage.postValue(loginResponse.message)
                            responseSubmit.value = false
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Unlike the teacher submission, a network failure here also posts responseSubmit as false.
     */
    private fun submitOfficeStaffResponse(request: JsonObject) {
        disposable.add(
            apiService.submitOfficeStaffResponse(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(loginResponse: LoginResponse) {
                        hasErrors.value = false
                        loading.value = false

                        if (loginResponse.status == 200) {
                            formResponseDAOService.updateAllFormResponseToProcessed(
                                "OFFICE_STAFF"
                            )
                            responseSubmit.value = true

                        } else {
                            errorMessage.postValue(loginResponse.message)
                            responseSubmit.postValue(false)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hasErrors.value = false
                        loading.value = false
                        responseSubmit.postValue(false)
                    }
                })
        )
    }

    /**
     * The result is reported through signupRequestSent, not responseSubmit.
     */
    private fun submitSignupResponse(request: JsonObject) {
        disposable.add(
            apiService.submitSignUpResponse(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(loginResponse: LoginResponse) {
                        hasErrors.value = false
                        loading.value = false

                        if (loginResponse.status == 200) {
                            formResponseDAOService.updateAllFormResponseToProcessed(
                                "SIGNUP"
                            )
                            signupRequestSent.value = true

                        } else {
                            errorMessage.postValue(loginResponse.message)
                            signupRequestSent.postValue(false)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hasErrors.value = false
                        loading.value = false
                        signupRequestSent.postValue(false)
                    }
                })
        )
    }

    /**
     * Here responseSubmit is set before the SCHOOL responses are marked processed; on a failure,
     * only loading is cleared.
     */
    private fun submitSchoolResponse(request: JsonObject) {
        disposable.add(
            apiService.submitSchoolResponse(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(loginResponse: LoginResponse) {
                        Log.d("SCHOOL RESPONSE", loginResponse.toString())
                        hasErrors.value = false
                        loading.value = false

                        if (loginResponse.status == 200) {
                            responseSubmit.value = true
                            formResponseDAOService.updateAllFormResponseToProcessed(
                                "SCHOOL"
                            )
                        } else {
                            responseSubmit.value = false
                            errorMessage.postValue(loginResponse.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Same handling as the school submission, marking MANAGEMENT responses processed.
     */
    private fun submitManagementUnitResponse(request: JsonObject) {
        disposable.add(
            apiService.submitMgtUnitResponse(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(loginResponse: LoginResponse) {
                        Log.d("submitMgtUnitResponse ", loginResponse.toString())
                        hasErrors.value = false
                        loading.value = false

                        if (loginResponse.status == 200) {
                            responseSubmit.value = true
                            formResponseDAOService.updateAllFormResponseToProcessed(
                                "MANAGEMENT"
                            )
                        } else {
                            responseSubmit.value = false
                            errorMessage.postValue(loginResponse.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Shares responseSubmit with the school submission; when one submitResponses call sends both,
     * observers see the two results in the order the replies arrive.
     */
    private fun submitEnrollmentResponse(request: JsonObject) {
        disposable.add(
            apiService.submitEnrollmentResponse(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<LoginResponse>() {
                    override fun onSuccess(loginResponse: LoginResponse) {
                        Log.d("ENROLMENT RESPONSE", loginResponse.toString())
                        hasErrors.value = false
                        loading.value = false

                        if (loginResponse.status == 200) {
                            responseSubmit.value = true
                            formResponseDAOService.updateAllFormResponseToProcessed(
                               "ENROLMENT"
                            )
                        } else {
                            responseSubmit.value = false
                            errorMessage.postValue(loginResponse.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Each unsynced survey is sent as its own request. SubmitSurveyDataObserver marks a survey as
     * sent once the server accepts it.
     */
    fun submitSurveys() {
        injectObjects()
        // Every survey returned is submitted in one pass; each request runs on its own new thread,
        // so replies can arrive in any order.
        val unsentSurveyResponses = SurveyResponseDAOService.getInstance().syncSurveyResponses
        for (surveyResponse in unsentSurveyResponses) {
            submitSurveyData(surveyResponse, surveyResponse.surveyResponseItems)
        }
    }

    /**
     * Uses a separate observer object, tied to the one survey, in place of an inline observer.
     */
    private fun submitSurveyData(
        surveyResponse: SurveyResponse,
        surveyResponseItems: List<SurveyResponseItem>
    ) {

        disposable.add(
            apiService.submitSurveyData(surveyResponse, surveyResponseItems)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(SubmitSurveyDataObserver(surveyResponse))
        )
    }

    /**
     * The default path points at the bundled regions asset; setupLocations does the import.
     */
    private fun setupRegions(regionPath: String = "locations/regions.json") {
        setupLocations(regionPath)
    }

    private fun setupDistricts(districtPath: String = "locations/districts.json") {
        setupLocations(districtPath)
    }

    /**
     * Parses the bundled asset on every call; it is used only to compare counts in loadRegions.
     */
    private fun regionsInJson(): List<Data> {
        val regionData = getJsonDataFromAsset(context, "locations/regions.json")
        val locations = Gson().fromJson(regionData, Locations::class.java)

        return locations.data
    }

    private fun districtsInJson(): List<Data> {
        val districtData = getJsonDataFromAsset(context, "locations/districts.json")
        val locations = Gson().fromJson(districtData, Locations::class.java)

        return locations.data
    }

    /**
     * Returns an empty string when the asset cannot be read, so the caller writes an empty file
     * and the later empty-content check reports the failure.
     */
    private fun getContentFromAsset(path: String): String {
        var content = ""

        val assetData = getJsonDataFromAsset(context, path)
        if (assetData != null) {
            content = assetData
            Log.d(path, content)
        }

        return content
    }

    /**
     * Runs on the caller's thread and imports rows only when the asset's status is 200. Each Data
     * row is copied field by field into a Location and inserted through LocationService; loading
     * is set to true for every row.
     */
    private fun setupLocations(path: String) {
        val dataJSON = getJsonDataFromAsset(context, path)
        Log.d("regions from assets ", dataJSON.toString())
        val locations = Gson().fromJson(dataJSON, Locations::class.java)
        //write data to database

        if (locations.status == 200) {
            val locationService = LocationService.getInstance()

            for (data in locations.data) {
                loading.value = true
                val location = Location()
                location.id = data.id
                location.code = data.code
                location.name = data.name
                location.type = data.type
                location.parentId1 = data.parent_id1
                location.parentId2 = data.parent_id2
                location.parentId3 = data.parent_id3
                location.parentId4 = data.parent_id4
                Log.d("*********Orgna ViewModel*************", location.toString())
                locationService.insertDataItem(location)
            }
        }
    }

    /**
     * Stores each downloaded location and, for every region with two or fewer stored districts,
     * requests that region's children in turn. Those nested requests run in parallel, and each one
     * posts its own batch to locationsInGhana.
     */
    private fun downloadLocations(parentId: String, type: String) {
        disposable.add(
            apiService.pullLocations(parentId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Locations>() {
                    override fun onSuccess(locations: Locations) {

                        if (locations.status == 200) {

                            // The index is kept only to spot the last row, where loading is
                            // cleared.
                            for ((i, data) in locations.data.withIndex()) {
                                loading.value = true
                                val location = Location()
                                location.id = data.id
                                location.code = data.code
                                location.name = data.name
                                location.type = data.type
                                location.parentId1 = data.parent_id1
                                location.parentId2 = data.parent_id2
                                location.parentId3 = data.parent_id3
                                location.parentId4 = data.parent_id4

                                Log.d(
                                    "*********Orgna ViewModel*************",
                                    location.toString()
                                )
                                val locationService = LocationService.getInstance()
                                locationService.insertDataItem(location)

                                if (location.isRegion) {
                                    val districts = locationService.dao.getDistricts(location.code)
                                    // Example: a region with 2 stored districts triggers another
                                    // download; one with 3 does not.
                                    if (districts.size <= 2) {
                                        downloadLocations(location.code, "")
                                    }
                                }

                                // An empty data list never enters the loop, so loading is left as
                                // it was.
                                if (locations.data.size - 1 == i) {
                                    loading.value = false
                                }
                            }

                            locationsInGhana.postValue(locations)
                        } else {
                            errorMessage.value = locations.message
                        }

                        // Reached for both 200 and non-200 statuses, so hasErrors ends false
                        // either way.
                        hasErrors.value = false
                        loadingLocations.value = false
                    }

                    override fun onError(e: Throwable) {
                        hasErrors.value = true
                        loadingLocations.value = false
                    }
                })
        )

    }

    /**
     * clear disposes every pending request yet leaves the container usable, unlike dispose, which
     * would reject later additions.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}

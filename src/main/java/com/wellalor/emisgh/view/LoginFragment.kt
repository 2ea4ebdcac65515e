/*
 * Runs the login screen: the user picks a role in a spinner, types credentials, and the fragment
 * hands them to OrganisationViewModel and reacts to its LiveData results. Every asynchronous
 * result arrives through an observer field registered in onViewCreated against the view lifecycle,
 * and each observer forwards to one handler that shows a toast, a dialog or a label, or navigates
 * away. The mutable loginRequest is shared: the spinner listener sets its role and logInValidation
 * fills in the rest. The sign-up form and its stored response come either from the SIGNUP_FORMS
 * file at view creation or from fetched forms. The sign-up click then opens or creates a draft
 * response for that form before moving to the survey screen.
 */
package com.wellalor.emisgh.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.wellalor.emisgh.GeneralDialog
import com.wellalor.emisgh.R
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.databinding.FragmentLoginBinding
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.misc.fileExists
import com.wellalor.emisgh.misc.getAllForms
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.LoginRequest
import com.wellalor.emisgh.model.LoginResponse
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.model.Teacher
import com.wellalor.emisgh.model.TeacherResponse
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.LocationService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel
import com.wellalor.emisgh.widget.MessageAlert

class LoginFragment : Fragment() {
    private lateinit var viewModel: OrganisationViewModel
    private var _binding: FragmentLoginBinding? = null
    /**
     * One request object serves the whole screen. The spinner listener writes role, and
     * logInValidation overwrites username, password and app_version on each attempt, so a role
     * stays set until another spinner item is picked.
     */
    private val loginRequest = LoginRequest("","","","")
    /**
     * Non-null view of _binding, which onCreateView assigns; reading it while _binding is null
     * throws NullPointerException, so every handler that touches views relies on the view
     * existing.
     */
    private val binding get() = _binding!!
    private val locationService = LocationService.getInstance()
    /**
     * Both lateinit fields are assigned in onViewCreated when the SIGNUP_FORMS file exists, or in
     * onSignUpForms once fetched forms arrive; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signUpForm:Forms
    private  lateinit var signUpFormResponse: FormResponse
    /**
     * Each observer field is one fixed instance registered per view in onViewCreated, and its
     * lambda only forwards the value to a named handler.
     */
    private val passwordResendDataObserver = Observer<Boolean>() {
            isResent -> onPasswordResent(isResent)
    }

    /**
     * Last step of the resend chain started by onCredentialsClick: true confirms that the
     * credentials were resent, and false shows the contact-coordinator message.
     */
    private fun onPasswordResent(isResent: Boolean){
        if(isResent){
            Toast.makeText(context,"We have sent the sign in credentials via SMS to your registered phone number. Please check and sign in", Toast.LENGTH_LONG).show()
        }
        else{
            Toast.makeText(context,"Oops! we could not resend your credentials please contact the project coordinator.", Toast.LENGTH_LONG).show()
        }
    }

    private val teacherResponseLiveDataObserver = Observer<TeacherResponse> {
        response -> onTeacherResponse(response)
    }
    /**
     * Reached after loadTeacher returns the teacher for the typed code. It hides the progress bar
     * and asks for confirmation naming that teacher, and the dialog callback hands the same
     * teacher to onResendConfirmed.
     */
    private fun onTeacherResponse(teacherResponse: TeacherResponse){
        val teacher = teacherResponse.data
        binding.progressBar.visibility = View.GONE
        val btns = arrayOf("Cancel", "Send")
        val dialog = GeneralDialog(
            requireContext(),
            "We are about to send sign in credentials to the phone number of ${teacher.firstName} ${teacher.surname}. Select Send if you are the one.",
            btns,
        ) {
            onResendConfirmed(teacher)
        }
        dialog.show()
    }

    private fun onResendConfirmed(teacher: Teacher) {
        // GeneralDialog.status is a shared flag read when the dialog callback fires. The resend is
        // requested only when it is true, with role TEACHER and the teacher's EMIS code, and its
        // outcome comes back through passwordResent.
        if (GeneralDialog.status) {
            viewModel.resendPassword("TEACHER",teacher.emisTeacherCode)
        }
    }

    private val updateAppMessageLiveDataObserver = Observer<Boolean>() {
        updateApp -> onUpdateApp(updateApp)
    }

    /**
     * Only a true value shows the update prompt; false does nothing.
     */
    private fun onUpdateApp(updateApp: Boolean){
        if(updateApp){
            val btns = arrayOf("Not Now", "Download & Install")
            val dialog = GeneralDialog(
                requireContext(),
                "There is a new version of the app ${KolektApplication.version}. Download, locate apk in the download folder and install the latest version",
                btns
            ) {
                onUpdateConfirmed()
            }
            dialog.show()
        }
    }

    private fun onUpdateConfirmed() {
        // Acts only when GeneralDialog.status is true, and opens app_update_url from
        // GeneralSettings with ACTION_VIEW, so whichever app handles that URI performs the
        // download.
        if(GeneralDialog.status){
            Toast.makeText(requireContext(), "Download has started. Locate apk in download folder and install.", Toast.LENGTH_LONG).show()
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GeneralSettings.getInstance().appConfig.app_update_url)))
        }
    }

    private val signInLiveDataObserver = Observer<LoginResponse>() {
            response -> onSignIn(response)
    }

    /**
     * Routes by the role in the login response, not by the spinner choice. SCHOOL_HEAD, TEACHER
     * and MANAGEMENT_UNIT each have a destination, while any other role or a null response leaves
     * the screen as it is.
     */
    private fun onSignIn(loginResponse: LoginResponse?) {
        if(loginResponse != null){
            if(loginResponse.data.role == "SCHOOL_HEAD"){
                findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToSchoolFragment())
            }
            else if(loginResponse.data.role == "TEACHER"){
                findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToTeacherFragment())
            }
            else if(loginResponse.data.role == "MANAGEMENT_UNIT"){
                findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToManagementUnitFragment())
            }
        }
    }

    private val hasErrorsLiveDataObserver = Observer<Boolean>() {
        hasErrors -> onHasErrors(hasErrors)
    }

    /**
     * Hides the progress bar whatever the value, even false or null; the message text arrives
     * separately through errorMessage.
     */
    private fun onHasErrors(hasErrors: Boolean?){
        binding.progressBar.visibility = View.GONE
    }

    private val errorMessageLiveDataObserver = Observer<String>() {
        message -> onErrorMessage(message)
    }

    /**
     * Shown for each error message emitted; a null message is passed to MessageAlert as it is.
     */
    private fun onErrorMessage(message: String?){
        MessageAlert.showMessage("Error", message, requireContext())
    }

    private val loadingLiveDataObserver = Observer<Boolean>() {
        isLoading -> onLoading(isLoading)
    }

    /**
     * Mirrors the loading flag onto the progress bar. onTeacherResponse and onHasErrors also hide
     * the bar, so it can be hidden from either path.
     */
    private fun onLoading(isLoading: Boolean){
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private val signUpFormsLiveDataObserver = Observer<SurveyForms>() {
        surveyForms -> onSignUpForms(surveyForms)
    }

    /**
     * The forms fetched when the login screen opened without the file: the first form and its
     * stored response are taken as onViewCreated does when the file is there.
     */
    private fun onSignUpForms(surveyForms: SurveyForms){
        // Uses only the first form. A null forms list throws NullPointerException and an empty one
        // throws IndexOutOfBoundsException.
        signUpForm = surveyForms.forms!![0]
        signUpFormResponse = FormResponseDAOService.getInstance().getItemByFormId(signUpForm.id)
    }

    private val signupRequestLiveDataObserver = Observer<Boolean>() {
        uploaded -> onSignupRequest(uploaded)
    }

    /**
     * Outcome of submitResponses: true shows the green pending-approval label and false the red
     * pending-transmission label, the same two states onViewCreated derives from the stored
     * response.
     */
    private fun onSignupRequest(uploaded: Boolean){
        if(uploaded){
            binding.signupInfoLabel.text = getString(R.string.your_sign_up_request_is_pending_approval_you_will_receive_a_confirmation_sms_when_it_is_approved_if_the_approval_takes_more_than_1_day_please_contact_the_project_coordinator)
            binding.signupInfoLabel.setTextColor(requireContext().getColor(R.color.green))
            binding.signupInfoLabel.visibility = View.VISIBLE
        }
        else{
            binding.signupInfoLabel.visibility = View.VISIBLE
            binding.signupInfoLabel.setTextColor(requireContext().getColor(R.color.red))
            binding.signupInfoLabel.text = getString(R.string.your_sign_up_request_is_pending_transmission_to_server_restart_the_app_if_transmission_delays)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // Scoped to this fragment, so the view model outlives configuration changes. Each
         // observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
         // and added again on the next onViewCreated.
         viewModel = ViewModelProvider(this).get(OrganisationViewModel::class.java)
        viewModel.hasErrors.observe(viewLifecycleOwner,hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveDataObserver)
        viewModel.loginResponse.observe(viewLifecycleOwner, signInLiveDataObserver)
        viewModel.updateApp.observe(viewLifecycleOwner, updateAppMessageLiveDataObserver)
        viewModel.passwordResent.observe(viewLifecycleOwner, passwordResendDataObserver)
        viewModel.signupRequestSent.observe(viewLifecycleOwner, signupRequestLiveDataObserver)
        viewModel.teacherResponse.observe(viewLifecycleOwner, teacherResponseLiveDataObserver)
        viewModel.signUpForms.observe(viewLifecycleOwner, signUpFormsLiveDataObserver)

        val context = requireContext()
        //load sign up form and its stored response
        if(context.fileExists("SIGNUP_FORMS")){
            // Only the first form in the file is used. Its stored response is looked up by form
            // id, giving the draft that onSignupClick later opens or initialises.
            signUpForm = getAllForms(context,"SIGNUP_FORMS")[0]
            signUpFormResponse = FormResponseDAOService.getInstance().getItemByFormId(signUpForm.id)
            // isOffline is tested first, so a response still waiting for upload shows the red
            // label and triggers submitResponses even if other flags are set. Otherwise isSent or
            // isProcessed shows the green label, and a response with none of the three flags
            // leaves the label as the layout sets it.
            if(signUpFormResponse.isOffline){
                binding.signupInfoLabel.visibility = View.VISIBLE
                binding.signupInfoLabel.setTextColor(requireContext().getColor(R.color.red))
                binding.signupInfoLabel.text = "Your Sign up request is pending transmission to server. Restart the app if transmission delays."
                viewModel.submitResponses()
            }else {
                if (signUpFormResponse.isSent) {
                    binding.signupInfoLabel.text =
                        getString(R.string.your_sign_up_request_is_pending_approval_you_will_receive_a_confirmation_sms_when_it_is_approved_if_the_approval_takes_more_than_1_day_please_contact_the_project_coordinator)
                    binding.signupInfoLabel.setTextColor(requireContext().getColor(R.color.green))
                    binding.signupInfoLabel.visibility = View.VISIBLE
                } else {
                    if (signUpFormResponse.isProcessed) {
                        binding.signupInfoLabel.text =
                            getString(R.string.your_sign_up_request_is_pending_approval_you_will_receive_a_confirmation_sms_when_it_is_approved_if_the_approval_takes_more_than_1_day_please_contact_the_project_coordinator)
                        binding.signupInfoLabel.setTextColor(requireContext().getColor(R.color.green))
                        binding.signupInfoLabel.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The try covers only registering the listeners; code inside onItemSelected runs later, on
        // selection, outside this catch.
        try{
            //adapt the login screen to the selected role
            binding.roleSpinner.setOnItemSelectedListener( object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                    // The role is first read from the roles array at index i, then replaced by a
                    // fixed code for indices 0 to 6. Index 0 clears it, so logInValidation rejects
                    // sign-in, and any other index keeps the array value.
                    loginRequest.role = resources.getStringArray(R.array.roles)[i]
                    Log.d("loginRequest.role ", "${loginRequest.role} ROLE INDEX $i")
                    when(i){
                        0 -> {
                            loginRequest.role = ""
                            // enableLogin(false) disables the fields and the button but leaves
                            // them visible; index 6 below also passes View.GONE to hide them.
                            enableLogin(false)
                            binding.credentialsLayout.visibility = View.GONE
                            binding.signupLayout.visibility = View.GONE
                        }
                        1 -> {
                            loginRequest.role = "TEACHER"
                            enableLogin()
                            // The hint's example code has 10 characters, the minimum length
                            // onCredentialsClick accepts for a teacher code.
                            binding.username.hint = "EMIS Teacher code. eg. ET00000145"
                            binding.credentialsLabel.text = "Resend Password"
                            binding.credentialsLayout.visibility = View.VISIBLE
                            binding.signupLayout.visibility = View.VISIBLE
                            binding.signupLabel.text = "Sign Up"
                            binding.credentialsInstructionLabel.visibility = View.GONE
                            viewModel.loadTeacherTagForms()
                        }
                        2 ->{
                            loginRequest.role = "SCHOOL_HEAD"
                            enableLogin()
                            binding.username.hint = "EMIS School Code"
                            binding.credentialsLabel.text = "Find your school"
                            binding.credentialsLayout.visibility = View.VISIBLE
                            binding.signupLayout.visibility = View.VISIBLE
                            binding.signupLabel.text = "Sign Up"
                            binding.credentialsInstructionLabel.visibility = View.GONE
                            viewModel.loadSchoolTagForms()
                        }
                        3 -> {
                            loginRequest.role = "DISTRICT_OFFICER"
                            enableLogin(false)
                            binding.username.hint = "Mobile phone number"
                            binding.credentialsLabel.text = "Resend Password"
                            binding.credentialsLayout.visibility = View.GONE
                            binding.signupLayout.visibility = View.GONE
                        }
                        4 -> {
                            loginRequest.role = "REGION_OFFICER"
                            enableLogin(false)
                            binding.username.hint = "Mobile phone number"
                            binding.credentialsLabel.text = "Resend Password"
                            binding.credentialsLayout.visibility = View.GONE
                            binding.signupLayout.visibility = View.GONE
                        }
                        5 -> {
                            loginRequest.role = "MANAGEMENT_UNIT"
                            enableLogin()
                            binding.username.hint = "Mobile phone number of head"
                            // The credentials row is shown with empty link text, and
                            // onCredentialsClick takes no action for this role.
                            binding.credentialsLabel.text = ""
                            binding.credentialsLayout.visibility = View.VISIBLE
                            binding.signupLayout.visibility = View.VISIBLE
                            binding.signupLabel.text = "Sign Up"
                            viewModel.loadManagementUnitForms()
                        }

                        6 ->{
                            loginRequest.role = "OFFICE_STAFF"
                            enableLogin(false, View.GONE)
                            binding.username.hint = ""
                            binding.credentialsLabel.text = ""
                            binding.credentialsLayout.visibility = View.VISIBLE
                            binding.credentialsInstructionLabel.text = "Ask your HR for your office code "
                            binding.credentialsInstructionLabel.visibility = View.VISIBLE
                            binding.signupLayout.visibility = View.VISIBLE
                            binding.signupLabel.text = "Register for the 2023 Staff Census"
                            binding.signupInstructionLabel.text = ""
                        }
                    }

                }
                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                }
            })

            //resubmit a sign up response that is still offline
            binding.signupInfoLabel.setOnClickListener{
                onSignupInfoClick(it)
            }
        }
        catch (ex: Exception){
            ex.printStackTrace()
        }



        binding.signupLabel.setOnClickListener {
            onSignupClick(it)
        }

        binding.credentialsLabel.setOnClickListener {
            onCredentialsClick(it)
        }

        binding.signInButton.setOnClickListener {
            onSignInClick(it)
        }

        // The cast requires the host activity to be an AppCompatActivity, otherwise it throws
        // ClassCastException; the action bar is hidden only if one exists.
        binding.version.text = "version: ${KolektApplication.version}"
        (activity as AppCompatActivity).supportActionBar?.hide()

        // Same file check as above. With no SIGNUP_FORMS file the forms are fetched, and
        // onSignUpForms assigns the form and its response when they arrive; config and regions are
        // requested on every view creation.
        if(!context.fileExists("SIGNUP_FORMS")){
            viewModel.loadSignUpForms()
        }
        viewModel.loadAppConfig()
        viewModel.loadRegions()
    }

     private fun onSignupInfoClick(view: View){
         // Needs signUpFormResponse to be assigned already. The result returns through
         // signupRequestSent, which repaints the label in onSignupRequest.
         if(signUpFormResponse.isOffline){
             viewModel.submitResponses()
         }
     }


    private fun onSignupClick(view: View){
        // Position 6 is the office staff entry, which signs up through the staff screen instead of
        // a survey form, so it needs no sign-up form.
        if(binding.roleSpinner.selectedItemPosition == 6){
            this.findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToStaffFragment())
        }
        else {
            val context = requireContext()
            // signUpForm and signUpFormResponse are assigned in onViewCreated when this file
            // exists, or when the fetched forms arrive, so the same check guards their use here;
            // otherwise the forms are requested again.
            if (context.fileExists("SIGNUP_FORMS")) {

                // A blank id means no draft exists yet. A draft is created with a timestamp id,
                // linked to the form's id, type and title and to the current user's id, then
                // stored. Its id is passed to the survey screen, so later clicks reopen the same
                // draft instead of creating another.
                if (signUpFormResponse.id.trim().isEmpty()) {
                    signUpFormResponse.id = Utils.generateTimeInMillis()
                    signUpFormResponse.formId = signUpForm.id
                    signUpFormResponse.formType = signUpForm.type
                    signUpFormResponse.emisCode = UserDAOService.getInstance().getUser().id
                    signUpFormResponse.type = "D"
                    signUpFormResponse.name = signUpForm.title
                    FormResponseDAOService.getInstance().insertOnly(signUpFormResponse)
                }

                this.findNavController().navigate(
                    LoginFragmentDirections.actionLoginFragmentToSurveyFragment(
                        signUpForm,
                        null,
                        "SIGNUP_FORMS",
                        signUpFormResponse.id
                    )
                )
            } else {
                viewModel.loadSignUpForms()
            }
        }
    }

    private fun onCredentialsClick(view: View){
        // Only SCHOOL_HEAD and TEACHER act on this link; for any other role the click does
        // nothing.
        if(loginRequest.role == "SCHOOL_HEAD"){
            findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToSchoolFinderFragment())
        }
        else if(loginRequest.role == "TEACHER"){
            val teacherCode = binding.username.text.toString().trim()
            // Checks run on the trimmed code and stop at the first failure: empty asks for input,
            // and fewer than 10 characters is rejected. For example, ET0001 (6) fails while
            // ET00000145 (10) goes to loadTeacher, whose result reaches onTeacherResponse.
            if(teacherCode.trim().isEmpty()){
                Toast.makeText(requireContext(),"Enter your EMIS Teacher Code or Phone number", Toast.LENGTH_SHORT).show()
            }
            else if(teacherCode.trim().length < 10){
                Toast.makeText(requireContext(),"Enter a valid EMIS Teacher Code or Phone number", Toast.LENGTH_SHORT).show()
            }
            else{
                viewModel.loadTeacher(teacherCode = teacherCode.trim(), refresh = false)
            }
        }
    }

    private fun onSignInClick(view: View){
        logInValidation()
    }

    /**
     * Copies the current field values into the shared loginRequest before checking, so each
     * attempt sends the latest input. Checks run in order and stop at the first failure: empty
     * role, then a username shorter than 4 characters (abc fails, abcd passes), then an empty
     * password. Only a request passing all three reaches signUserIn, whose response drives
     * onSignIn.
     */
    private fun logInValidation(){
        loginRequest.username = binding.username.text.toString().trim()
        loginRequest.password = binding.password.text.toString().trim()
        loginRequest.app_version = KolektApplication.version.trim()

        if(loginRequest.role.trim().isEmpty()){
            Toast.makeText(requireContext(),"Enter a valid Password", Toast.LENGTH_SHORT).show()
        }
        else if(loginRequest.username.length < 4){
            Toast.makeText(requireContext(),"Enter a valid username or EMIS code", Toast.LENGTH_SHORT).show()
        }
        else if(loginRequest.password.trim().isEmpty()){
            Toast.makeText(requireContext(),"Enter a valid Password", Toast.LENGTH_SHORT).show()
        }
        else{
            viewModel.signUserIn(loginRequest)
        }
    }

    /**
     * Sets the enabled state and visibility of username, password and the sign-in button together;
     * the defaults enable and show all three.
     */
    private fun enableLogin(enable:Boolean = true, visible: Int = View.VISIBLE ){
        binding.username.isEnabled = enable
        binding.password.isEnabled = enable
        binding.signInButton.isEnabled = enable

        binding.username.visibility = visible
        binding.password.visibility = visible
        binding.signInButton.visibility = visible

    }

}

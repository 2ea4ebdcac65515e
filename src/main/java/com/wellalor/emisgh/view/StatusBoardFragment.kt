/*
 * Shows the home status board with the school and head names and a two-step enrolment flow: the
 * first button opens the enrolment survey and the second opens the school screen. onViewCreated
 * registers observers on OrganisationViewModel LiveData and sets the buttons from the stored
 * enrolment response. It then starts the view model loads, whose observers rewrite the same
 * buttons and labels as results arrive, so the last update to run decides what is shown. Before
 * navigating to a survey, the fragment looks up the form's response through FormResponseDAOService
 * and inserts a new one when none is stored.
 */
package com.wellalor.emisgh.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.wellalor.emisgh.GeneralDialog
import com.wellalor.emisgh.R
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.databinding.FragmentStatusBoardBinding
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.misc.fileExists
import com.wellalor.emisgh.misc.getAllForms
import com.wellalor.emisgh.misc.userHasSetTags
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.SchoolResponse
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel

class StatusBoardFragment : Fragment() {
    private lateinit var binding: FragmentStatusBoardBinding
    private lateinit var viewModel: OrganisationViewModel
    private val userDAOService = UserDAOService.getInstance()
    /**
     * Evaluated once when the fragment is constructed, so this holds whatever user reference the
     * service returned at that moment.
     */
    private val activeUser = userDAOService.user
    private val formResponseDAOService = FormResponseDAOService.getInstance()
    /**
     * Starts as an empty FormResponse; the click handler treats a blank id as meaning no stored
     * response exists yet.
     */
    private var enrollmentFormResponse: FormResponse = FormResponse()
    /**
     * Assigned only when the ENROLLMENT_FORMS file exists or on a button tap; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var enrollmentForm: Forms

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentStatusBoardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with other fragments.
        viewModel = ViewModelProvider(this)[OrganisationViewModel::class.java]
        //observe
        viewModel.schoolForms.observe(viewLifecycleOwner, schoolFormsLiveDataObserver)
        viewModel.schoolResponse.observe(viewLifecycleOwner, schoolResponseLiveDataObserver)
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.updateApp.observe(viewLifecycleOwner, updateAppMessageLiveDataObserver)
        viewModel.hasEnrolment.observe(viewLifecycleOwner, hasEnrolmentLiveDataObserver)
        viewModel.responseSubmit.observe(viewLifecycleOwner, responseSubmitLiveDataObserver)
        // Tag forms may be requested a second time by showTagsPicker when none are stored.
        viewModel.loadSchoolTagForms()


        if (fileExists(requireContext(), "ENROLLMENT_FORMS")) {
            // Uses the first form stored under this key as the enrolment form.
            enrollmentForm = getAllForms(requireContext(), "ENROLLMENT_FORMS")[0]
            enrollmentFormResponse = FormResponseDAOService.getInstance().getItemByFormId(enrollmentForm.id)
            //if form has offline responses initiate upload
            if (enrollmentFormResponse.isOffline) {
                viewModel.submitResponses()
                binding.apply {
                    getStartedButton.text = "Pending Transmission to Server"
                }
            } else if (enrollmentFormResponse.isSent || enrollmentFormResponse.isProcessed) {
                binding.apply {
                    getStartedButton.isEnabled = false
                    getStartedButton.visibility = View.GONE
                    binding.stepSecondButton.visibility = View.GONE
                    enrolmentInstructions.visibility = View.VISIBLE
                    enrolmentInstructions.text =
                        "Upload your enrolment sheet at emis-portal.example with your EMIS code ${activeUser.id} and password ${activeUser.password}"
                }

            }
        }



        binding.getStartedButton.setOnClickListener {
            // Read on the tap: the file may have been fetched after the screen opened
            enrollmentForm = getAllForms(requireContext(), "ENROLLMENT_FORMS").firstOrNull() ?: return@setOnClickListener
            enrollmentFormResponse = FormResponseDAOService.getInstance().getItemByFormId(enrollmentForm.id)
            Log.d("enrollmentFormResponse", enrollmentFormResponse.toString())
           // A blank id, even after trimming whitespace, marks a placeholder response returned by
           // the DAO rather than a stored one.
           if(enrollmentFormResponse.id.trim().isEmpty()) {
               //no stored response yet: create one for the enrollment form
               enrollmentFormResponse.id = Utils.generateTimeInMillis()
               enrollmentFormResponse.formId = enrollmentForm.id
               enrollmentFormResponse.formType = enrollmentForm.type
               enrollmentFormResponse.emisCode = activeUser.id
               enrollmentFormResponse.type = "D"
               enrollmentFormResponse.name = enrollmentForm.title
               // The response is stored before navigating so the survey screen can load it by the
               // id passed below.
               FormResponseDAOService.getInstance().insertOnly(enrollmentFormResponse)
               Log.d("enrollmentFormResponse init",enrollmentFormResponse.toString())
            }
            // The arguments are the form, a null second argument, the storage key of the form file
            // and the response id.
            findNavController().navigate(
                StatusBoardFragmentDirections.actionStatusBoardFragmentToSurveyFragment(
                    enrollmentForm, null, "ENROLLMENT_FORMS", enrollmentFormResponse.id
                )
            )
        }

        binding.stepSecondButton.setOnClickListener {
            findNavController().navigate(StatusBoardFragmentDirections.actionStatusBoardFragmentToSchoolFragment())
        }

        binding.enrolmentInstructions.setOnClickListener {
            // Opens the portal_url string resource with ACTION_VIEW, which hands it to whatever
            // app handles that URI.
            val url =  resources.getString(R.string.portal_url)
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireContext().startActivity(webIntent)
        }

        // This runs after the status checks above, so when the user's school has enrolment it
        // overrides them: step one stays visible but disabled, step two is enabled, and the label
        // reads "1/2" with the indicator at 0.
        val hasEnrolment = activeUser.schoolHasEnrolment();
        if (hasEnrolment) {
            binding.apply {
                getStartedButton.isEnabled = false
                binding.stepSecondButton.isEnabled = true
                binding.getStartedButton.visibility = View.VISIBLE
                binding.stepSecondButton.visibility = View.VISIBLE
                enrolmentInstructions.visibility = View.GONE
                progressLabel.text = "1/2"
                progressIndicator.progress = 0
            }
        }
        // Provisional labels taken from the stored user; schoolResponseLiveDataObserver replaces
        // both when the school data loads.
        binding.schoolName.text = activeUser.secret
        binding.headName.text = "Welcome, " + activeUser.name

        viewModel.loadSchool()

        // Enrolment forms are fetched only when none are stored on the device.
        if (!fileExists(requireContext(), "ENROLLMENT_FORMS")) {
            viewModel.loadEnrollmentForms()
        }
        viewModel.hasEnrolment()
        viewModel.loadAppConfig()
        // If the user has not set tags, the fragment navigates straight to the tags survey before
        // the region load below is started.
        val tagsResponse = formResponseDAOService.tagResponse
        if (!userHasSetTags(tagsResponse, requireContext())){
            showTagsPicker()
        }
        viewModel.loadRegions()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks enrolment each time the screen resumes, for example after returning from the
        // survey, so the step buttons reflect the latest state.
        viewModel.hasEnrolment()
    }


    /**
     * Only hides the progress bar; the forms themselves are not used here.
     */
    private val schoolFormsLiveDataObserver: Observer<SurveyForms?> =
        Observer { responseData ->
            if (responseData != null) {
                //hide progress bar
                binding.progressBar.visibility = View.GONE;
            }
        }


    private val updateAppMessageLiveDataObserver: Observer<Boolean> =
        Observer { newVersionAvailable ->
            if (newVersionAvailable) {
                val buttons = arrayOf("Not Now", "Download & Install")
                // The callback checks the static GeneralDialog.status flag and opens the browser
                // only when it is true.
                GeneralDialog(requireContext(), "There is a new version of the app "+ KolektApplication.version + ". Download, locate apk in the download folder and install the latest version", buttons) {
                    if (GeneralDialog.status) {
                        Toast.makeText(
                            requireContext(),
                            "Download has started. Locate apk in download folder and install.",
                            Toast.LENGTH_LONG
                        ).show()
                        //open the browser
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(GeneralSettings.getInstance().getAppConfig().app_update_url)
                        )
                        requireContext().startActivity(intent)
                    }
                }.show()
            }
        }


    private val schoolResponseLiveDataObserver: Observer<SchoolResponse?> =
        Observer { responseData ->
            if (responseData != null) {
                //hide progress bar
                binding.progressBar.visibility = View.GONE;
                // Replaces the provisional names set from the stored user in onViewCreated.
                binding.schoolName.text = responseData.data.name
                binding.headName.text = "Welcome, " + responseData.data.headName
            }
        }

    /**
     * Errors only stop the progress bar; no message is shown to the user.
     */
    private val hasErrorsLiveDataObserver: Observer<Boolean> =
        Observer { hasErrors ->
            if (hasErrors) {
                //hide progress bar
                binding.progressBar.visibility = View.GONE;
            }
        }

    /**
     * Applies the same layout as the local enrolment check in onViewCreated, so the outcome
     * matches whichever of the two runs.
     */
    private val hasEnrolmentLiveDataObserver: Observer<Boolean> =
        Observer { hasEnrolment ->
            if (hasEnrolment) {
                //disable button
                binding.apply {
                    binding.progressBar.visibility = View.GONE;
                    getStartedButton.isEnabled = false
                    binding.stepSecondButton.isEnabled = true
                    binding.getStartedButton.visibility = View.VISIBLE
                    binding.stepSecondButton.visibility = View.VISIBLE
                    enrolmentInstructions.visibility = View.GONE
                    progressLabel.text = "1/2"
                    progressIndicator.progress = 0
                }
            }
        }

    /**
     * After a successful submission the screen takes the same form as the sent or processed state
     * set in onViewCreated.
     */
    private val responseSubmitLiveDataObserver: Observer<Boolean> =
        Observer { responseSubmit ->
            if (responseSubmit) {
                //disable button
                binding.apply {
                    getStartedButton.isEnabled = false
                    getStartedButton.visibility = View.GONE
                    binding.stepSecondButton.visibility = View.GONE
                    enrolmentInstructions.visibility = View.VISIBLE
                    enrolmentInstructions.text =
                        "Upload your enrolment sheet on your dashboard at emis-portal.example/2023 with your EMIS code ${activeUser.id} and password ${activeUser.password}"
                }
            }
        }

    /**
     * Other observers also hide the progress bar, so the last update to arrive decides whether it
     * is visible.
     */
    private val loadingLiveDataObserver: Observer<Boolean> =
        Observer { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }

    /**
     * When no tag forms are stored, this only requests them and returns without navigating; it is
     * called only from onViewCreated, so the picker opens on a later view creation once the forms
     * exist.
     */
    private fun showTagsPicker() {
        val forms = getAllForms(requireContext(), "SCHOOL_TAGS_FORMS")
        if (forms.isEmpty()) {
            viewModel.loadSchoolTagForms()
        } else {
            val form = forms[0]
            val formResponse = FormResponseDAOService.getInstance().getItemByFormId(form.id)
            // As with enrolment, a blank id means a new response is created and stored before the
            // survey opens.
            if (formResponse.id.trim().isEmpty()) {
                //no stored response yet: create one for the tags form
                formResponse.id = Utils.generateTimeInMillis()
                formResponse.formId = form.id
                formResponse.formType = form.type
                formResponse.emisCode = activeUser.id
                formResponse.type = "D"
                formResponse.name = form.title
                FormResponseDAOService.getInstance().insertOnly(formResponse)
            }
            findNavController().navigate(
                StatusBoardFragmentDirections.actionStatusBoardFragmentToSurveyFragment(
                    form, null, "SCHOOL_TAGS_FORMS", formResponse.id
                )
            )
        }
    }

}

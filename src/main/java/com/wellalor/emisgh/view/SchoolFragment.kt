/*
 * Shows a school's tagged survey forms in a single-column list, with a census progress card and an
 * enrollment status card above it. onViewCreated binds OrganisationViewModel LiveData streams to
 * the observer fields at the bottom of the class. It then fills the list from locally stored
 * tagged forms and asks the view model for anything not yet on the device. Every observer only
 * changes views; the forms observer rereads tagged forms from storage and rebuilds the census card
 * through updateNoticeBoard, which tallies each form's stored response. showTagsPicker opens the
 * first tags form in the survey screen, first creating a draft response record when none exists.
 */
package com.wellalor.emisgh.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.wellalor.emisgh.GeneralDialog
import com.wellalor.emisgh.R
import com.wellalor.emisgh.adapter.SchoolFormsListAdapter
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.databinding.FragmentSchoolBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.misc.fileExists
import com.wellalor.emisgh.misc.getAllForms
import com.wellalor.emisgh.misc.getSchoolData
import com.wellalor.emisgh.misc.getSchoolTaggedForms
import com.wellalor.emisgh.misc.userHasSetTags
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.SchoolResponse
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel
import com.wellalor.emisgh.widget.MessageAlert
import android.widget.Toast

class SchoolFragment : Fragment() {
    private lateinit var binding: FragmentSchoolBinding
    private lateinit var viewModel: OrganisationViewModel
    /**
     * Starts empty and is filled through updateList, either from forms already on the device or
     * after the view model delivers forms.
     */
    private val listAdapter = SchoolFormsListAdapter(ArrayList())
    private val userDAOService = UserDAOService.getInstance()
    /**
     * Read once when the fragment is constructed. Its name and secret fill the header, and an
     * empty name or a blank secret makes the screen request the school record.
     */
    private val activeUser = userDAOService.user

    private val formResponseDAOService = FormResponseDAOService.getInstance()
    /**
     * The list currently shown; replaced in onViewCreated and again whenever
     * schoolFormsLiveDataObserver fires.
     */
    private var forms: List<Forms> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every observer writes through binding, so it must be inflated here, before onViewCreated
        // registers them.
        binding = FragmentSchoolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Any exception only prints a stack trace and skips the remaining steps. For example, if
        // submitResponses throws, loadSchool is not attempted on this resume.
        try{
            viewModel.showTrainingMode(binding.trainingMode)

            //verify submission of unsent responses
            viewModel.submitResponses()

            // Same check as in onViewCreated: the school record is fetched again while the stored
            // user has an empty name or a secret that is blank after trimming.
            if (activeUser.name.isEmpty() || activeUser.secret.trim().isEmpty()) {
                viewModel.loadSchool()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment. It must be assigned here because onResume, which runs after
        // onViewCreated, uses it.
        viewModel = ViewModelProvider(this)[OrganisationViewModel::class.java]
        // Observers are tied to viewLifecycleOwner, so LiveData stops calling them once the view
        // is destroyed and they are registered again when the view is recreated.
        viewModel.schoolForms.observe(
            viewLifecycleOwner,
            schoolFormsLiveDataObserver
        )
        viewModel.schoolResponse.observe(
            viewLifecycleOwner,
            schoolResponseLiveDataObserver
        )
        viewModel.hasErrors.observe(
            viewLifecycleOwner,
            hasErrorsLiveDataObserver
        )
        viewModel.loading.observe(
            viewLifecycleOwner,
            loadingLiveDataObserver
        )
        viewModel.loadingSchoolForms.observe(
            viewLifecycleOwner,
            loadingSchoolFormsLiveDataObserver
        )
        viewModel.loadingSchoolData.observe(
            viewLifecycleOwner,
            loadingSchoolDataLiveDataObserver
        )
        viewModel.updateApp.observe(
            viewLifecycleOwner,
            updateAppMessageLiveDataObserver
        )
        viewModel.hasEnrolment.observe(
            viewLifecycleOwner,
            hasEnrolmentLiveDataObserver
        )
        viewModel.responseSubmit.observe(
            viewLifecycleOwner,
            responseSubmitLiveDataObserver
        )
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            errorMessageLiveDataObserver
        )
        binding.recyclerView.also {
            // A span count of 1 makes the grid a single column.
            it.layoutManager =
                GridLayoutManager(it.context, 1)
            it.setAdapter(listAdapter)
        }

        // Tagged forms already stored locally take priority. The network load is requested only
        // when none are found, and the notice board is drawn from the stored list straight away.
        forms = getSchoolTaggedForms(requireContext())
        if (forms.isEmpty()) {
            viewModel.loadSchoolForms()
        } else {
            listAdapter.updateList(forms)
            updateNoticeBoard(forms)
        }

        binding.enrollmentStatusIndicatorLayout.visibility = View.VISIBLE
        binding.actionLogo.visibility = View.VISIBLE
        binding.actionLogo.setOnClickListener {
            findNavController().navigate(
                SchoolFragmentDirections.actionSchoolFragmentToSettingsFragment()
            )
        }
        binding.tagsLogo.setOnClickListener{
            showTagsPicker()
        }

        //tags has not been set, show it
        if (!userHasSetTags(formResponseDAOService.getTagResponse(), requireContext())) {
            showTagsPicker()
        }
        // The header shows secret as the school name and name as the sub-line until
        // schoolResponseLiveDataObserver replaces them with data.name and data.headName.
        binding.schoolName.text = activeUser.secret
        binding.subInfo.text = activeUser.name
        //form remote synchronization
        // check if forms have been downloaded
        if (!fileExists(requireContext(), "SCHOOL_FORMS")) {
            viewModel.loadSchoolForms()
        }
        // check if tags config has been downloaded
        if (!fileExists(requireContext(), "SCHOOL_TAGS_FORMS")) {
            viewModel.loadSchoolTagForms()
        }

        if (activeUser.name.isEmpty() || activeUser.secret.trim().isEmpty()) {
            viewModel.loadSchool()
        }

        viewModel.loadAppConfig()
        viewModel.loadRegions()
        viewModel.showTrainingMode(binding.trainingMode)
        // Opens the portal_url string resource in whatever app handles ACTION_VIEW for that URI.
        binding.enrollmentStatusIndicatorLayout.setOnClickListener {
            val portalIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(resources.getString(R.string.portal_url))
            )
            requireContext().startActivity(portalIntent)
        }
        binding.checkEnrollmentStatus.setOnClickListener {
            viewModel.hasEnrolment()
        }
        binding.statusIndicatorLayout.setOnClickListener {
            viewModel.submitResponses()
        }

        //census status
        if (getSchoolData(requireContext()).status == 0)
            viewModel.loadCensusResponse()
    }

    /**
     * Looks up each form's stored response and counts it in one bucket, checked in the order
     * draft, offline, sent, processed. A response with a blank id counts nowhere. Each offline
     * form counts twice, in offlineForms and in pendingTransmissionToServer, so those two totals
     * are always equal. An empty list returns early, which also prevents the divisions below from
     * dividing by zero.
     */
    private fun updateNoticeBoard(forms: List<Forms>) {
        val totalResponses = forms.size
        if (totalResponses == 0) return
        var offlineForms = 0
        var sentForms = 0
        var processedForms = 0
        var pendingTransmissionToServer = 0
        var pendingForms = 0

        forms.forEach {
            val formResponse = formResponseDAOService.getItemByFormId(it.id)
            if (formResponse.id.trim().isNotEmpty() && formResponse.isDraft) {
                pendingForms++
            } else if (formResponse.id.trim().isNotEmpty() && formResponse.isOffline) {
                offlineForms++
                pendingTransmissionToServer++
            } else if (formResponse.id.trim().isNotEmpty() && formResponse.isSent) {
                sentForms++
            } else if (formResponse.id.trim().isNotEmpty() && formResponse.isProcessed) {
                processedForms++
            }
        }

        // Multiplying before dividing keeps the percentage in integers. For example, 1 offline out
        // of 4 gives 1*100/4 = 25 with the label "1/4" on a red card.
        if (offlineForms < totalResponses) {

            binding.progressIndicator.progress = offlineForms * 100 / totalResponses
            binding.progressLabel.text = "$offlineForms/$totalResponses"
            binding.censusStatusDescription.text =
                "Complete the next section"
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(
                    R.drawable.layout_background_red
                )
            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
        }


        //update census summary status
        if (pendingTransmissionToServer == totalResponses) {
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(
                    R.drawable.layout_background_yellow
                )
            binding.progressIndicator.progress =
                ((pendingTransmissionToServer / totalResponses) * 100)
            binding.progressLabel.text = "$pendingTransmissionToServer/$totalResponses"
            binding.censusStatusDescription.text =
                "Pending transmission to server"
            viewModel.submitResponses()
        } else if (sentForms == totalResponses) {
            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(
                    R.drawable.layout_background_red
                )
            binding.progressIndicator.progress =
                ((sentForms / totalResponses) * 100)
            binding.progressLabel.text =
                "${sentForms}/${totalResponses}"
            binding.censusStatusDescription.text =
                "Sent to server pending processing"
        } else if (processedForms == totalResponses) {
            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(
                    R.drawable.layout_background_green
                )
            binding.progressIndicator.progress =
                ((processedForms / totalResponses) * 100)
            binding.progressLabel.text =
                "${processedForms}/${totalResponses}"
            binding.progressIndicator.visibility = View.VISIBLE
            binding.progressLabel.visibility = View.VISIBLE
            binding.censusStatusDescription.text =
                "Sent to Server and processed"
            binding.processedLogo.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first tags form is used. When its stored response has a blank id, the record is
     * filled in as a draft of type "D": a time-based id, the form's id, type and title, and the
     * user's id as emisCode. It is inserted before navigating, so the survey screen receives an id
     * that already exists in storage.
     */
    private fun showTagsPicker() {
        val tags = getAllForms(requireContext(), "SCHOOL_TAGS_FORMS")

        if (tags.isNotEmpty()) {
            // use the first form
            val form = tags[0]
            //check if the form has been responded
            val tagsFormResponse = FormResponseDAOService.getInstance().getItemByFormId(form.id)
            Log.d("LOGIN signUpFormResponse", tagsFormResponse.toString())
            if (tagsFormResponse.id.trim().isEmpty()) {
                tagsFormResponse.id = Utils.generateTimeInMillis()
                tagsFormResponse.formId = form.id
                tagsFormResponse.formType = form.type
                tagsFormResponse.emisCode = activeUser.id
                tagsFormResponse.type = "D"
                tagsFormResponse.name = form.title
                FormResponseDAOService.getInstance().insertOnly(tagsFormResponse)
                Log.d("LOGIN after init", tagsFormResponse.toString())
            }
            findNavController().navigate(
                SchoolFragmentDirections.actionSchoolFragmentToSurveyFragment(
                    form,
                    null,
                    "SCHOOL_TAGS_FORMS",
                    tagsFormResponse.id
                )
            )
        }
    }

    /**
     * When an update is flagged, a two-button dialog names KolektApplication.version. If
     * GeneralDialog.status is true in the callback, a toast explains where the APK will land, and
     * app_update_url from the app config is opened with ACTION_VIEW.
     */
    private val updateAppMessageLiveDataObserver = Observer<Boolean> { updateApp ->
        if (updateApp) {
            GeneralDialog(
                requireContext(),
                "There is a new version of the app ${KolektApplication.version}. Download, locate apk in the download folder and install the latest version",
                arrayOf("Not Now", "Download & Install")
            ) {
                if (GeneralDialog.status) {
                    Toast.makeText(
                        requireContext(),
                        "Download has started. Locate apk in download folder and install.",
                        Toast.LENGTH_LONG
                    ).show()
                    requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                GeneralSettings.getInstance().appConfig.app_update_url
                            )
                        )
                    )
                }

            }.show()
        }
    }
    /**
     * A successful submit turns the census card green and marks it processed without rechecking
     * the counts. False leaves the card unchanged.
     */
    private val responseSubmitLiveDataObserver = Observer<Boolean> { submitted ->
        if (submitted) {
            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)
            binding.progressIndicator.visibility = View.VISIBLE
            binding.progressLabel.visibility = View.VISIBLE
            binding.censusStatusDescription.text =
                "Sent to Server and processed"
            binding.processedLogo.visibility = View.VISIBLE
        }
    }
    /**
     * Null emissions are ignored. The list is reloaded from local tagged forms rather than taken
     * from the emitted SurveyForms, so it shows the same subset as onViewCreated.
     */
    private val schoolFormsLiveDataObserver =
        Observer<SurveyForms?> {
            //wrap in scope functions for legibility
            it?.also {
                binding.recyclerView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                //update the UI
                forms = getSchoolTaggedForms(requireContext())
                listAdapter.updateList(forms)
                //update notice board
                updateNoticeBoard(forms)
            }
        }

    /**
     * Toggles the enrollment card between green uploaded and red pending. The check button is
     * hidden once enrollment is confirmed and shown again on false.
     */
    private val hasEnrolmentLiveDataObserver = Observer<Boolean> { hasEnrolment ->
        if (hasEnrolment) {
            binding.enrollmentStatusTitle.text = getString(R.string.enrollment_sheet_uploaded)
            binding.enrollmentStatusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)
            binding.enrollmentStatusTitle.setTextColor(resources.getColor(R.color.white))
            binding.enrollmentProcessedLogo.visibility = View.VISIBLE
            binding.checkEnrollmentStatus.visibility = View.GONE
        } else {
            binding.enrollmentStatusTitle.text = "Upload your enrollment sheet"
            binding.enrollmentStatusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_red)
            binding.enrollmentStatusTitle.setTextColor(resources.getColor(R.color.white))
            binding.enrollmentProcessedLogo.visibility = View.GONE
            binding.checkEnrollmentStatus.visibility = View.VISIBLE
        }
    }
    /**
     * A non-null school response reveals the list and overwrites the header that was set from
     * activeUser.
     */
    private val schoolResponseLiveDataObserver =
        Observer<SchoolResponse?> {
            //wrap in scope functions for legibility
            it?.apply {
                binding.recyclerView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.schoolName.text = data.name
                binding.subInfo.text = data.headName
            }
        }
    /**
     * On error the list and spinner are hidden. False does nothing, so the list stays hidden until
     * a forms or school response makes it visible again.
     */
    private val hasErrorsLiveDataObserver = Observer<Boolean> {
        if (it) {
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Every message is shown in a separate alert titled "Error".
     */
    private val errorMessageLiveDataObserver = Observer<String>
    { MessageAlert.showMessage("Error", it, requireContext()) }

    /**
     * Both this observer and loadingSchoolFormsLiveDataObserver drive the same progressBar, so
     * whichever emits last decides its visibility.
     */
    private val loadingLiveDataObserver =  Observer<Boolean>
    {binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE}

    private val loadingSchoolFormsLiveDataObserver = Observer<Boolean>
    {binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE}

    /**
     * School data loading has its own spinner, independent of the forms progressBar.
     */
    private val loadingSchoolDataLiveDataObserver = Observer<Boolean>
    {binding.progressBarSchoolData.visibility = if (it) View.VISIBLE else View.GONE}
}

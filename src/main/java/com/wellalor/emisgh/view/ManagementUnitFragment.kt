/*
 * Shows a management unit's census screen: a one-column list of the forms tagged for management
 * units, and a status card that tracks how many of those forms have offline, sent or processed
 * responses. onViewCreated attaches observers to the OrganisationViewModel's LiveData. It fills
 * the list from the stored forms, or asks the view model to load them when none are stored, and it
 * starts loading the app config and regions. Whenever forms arrive, updateNoticeBoard rebuilds the
 * card from FormResponseDAOService. When every form is offline, it calls submitResponses, and the
 * responseSubmit observer then turns the card green on success.
 */
package com.wellalor.emisgh.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.wellalor.emisgh.GeneralDialog
import com.wellalor.emisgh.R
import com.wellalor.emisgh.adapter.ManagementUnitFormsListAdapter
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.databinding.FragmentSchoolBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.misc.fileExists
import com.wellalor.emisgh.misc.getManagementUnitTaggedForms
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.School
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.LocationService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel

class ManagementUnitFragment : Fragment() {

    private lateinit var binding: FragmentSchoolBinding


    /**
     * Never read or written by the code here.
     */
    private var teacherSchool: School? = null

    private lateinit var viewModel: OrganisationViewModel

    /**
     * Created once per fragment instance, so it outlives view recreation; each onViewCreated
     * attaches this same adapter to the new RecyclerView.
     */
    private val listAdapter = ManagementUnitFormsListAdapter(arrayListOf())

    private val userDAOService = UserDAOService.getInstance()
    /**
     * Read once when the fragment is constructed, so a user change afterwards is not reflected on
     * this screen.
     */
    private val activeUser = userDAOService.user

    private val formResponseDAOService = FormResponseDAOService.getInstance()

    private var forms: List<Forms> = emptyList()

    private val generalSettings = GeneralSettings.getInstance()


    /**
     * Acts only on an explicit true; false or null shows nothing. The Android Toast and the
     * ACTION_VIEW intent for app_update_url run only when GeneralDialog.status is true inside the
     * dialog's callback.
     */
    private val updateAppMessageLiveDataObserver = Observer<Boolean> {
        if (it == true) {
            val options = arrayOf("Not Now", "Download & Install")
            val generalDialog =
                GeneralDialog(
                    requireContext(),
                    "There is a new version of the app ${KolektApplication.version}. Download, locate apk in the download folder and install the latest version",
                    options
                )
            {
                if (GeneralDialog.status) {
                    Toast.makeText(
                        requireContext(),
                        "Download has started. Locate apk in download folder and install.",
                        Toast.LENGTH_LONG
                    ).show()

                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(GeneralSettings.getInstance().appConfig.app_update_url)
                    )
                    requireContext().startActivity(intent)


                }
            }
            generalDialog.show()
        }
    }

    /**
     * The emitted SurveyForms is used only as a signal. The list itself is re-read through
     * getManagementUnitTaggedForms, so it reflects what is stored locally rather than the emitted
     * object.
     */
    private val formsLiveDataObserver = Observer<SurveyForms> {
        it?.let {
            binding.recyclerView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            forms = getManagementUnitTaggedForms(requireContext())
            listAdapter.updateList(forms)
            updateNoticeBoard(forms)
        }
    }

    /**
     * Applies the same green styling as the all-sent and all-processed cases of updateNoticeBoard,
     * but it does not touch the progress value or the label text.
     */
    private val responseSubmitLiveDataObserver = Observer<Boolean> {
        if (it == true) {
            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)
            binding.progressIndicator.visibility = View.VISIBLE
            binding.progressLabel.visibility = View.VISIBLE
            binding.censusStatusDescription.text = "Sent to Server and processed"
            binding.processedLogo.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both the list and the spinner, leaving only the status card visible, and shows no
     * error message.
     */
    private val hasErrorsLiveDataObserver = Observer<Boolean> {
        it?.let {
            if (it == true) {
                binding.recyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private val loadingLiveDataObserver = Observer<Boolean> {
        // A null emission would fail when unboxed, so this relies on loading always carrying a
        // value.
        binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSchoolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Scoped to this fragment, so the view model and its LiveData survive view recreation but
        // not the fragment's removal.
        viewModel = ViewModelProvider(this).get(OrganisationViewModel::class.java)

        // Every observer is bound to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed; this matters because they all write through the lateinit binding.
        viewModel.teacherForms.observe(viewLifecycleOwner, formsLiveDataObserver)
        viewModel.responseSubmit.observe(viewLifecycleOwner, responseSubmitLiveDataObserver)
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.updateApp.observe(
            viewLifecycleOwner,
            updateAppMessageLiveDataObserver
        )

        binding.recyclerView.apply {
            this.layoutManager =
                GridLayoutManager(context, 1)
            this.adapter = listAdapter
        }

        // Local forms are shown immediately when present. Otherwise a load is requested, and the
        // list appears later through formsLiveDataObserver.
        forms =
            getManagementUnitTaggedForms(requireContext())
        if (forms.isEmpty()) {
            viewModel.loadManagementUnitForms()
        } else {
            listAdapter.updateList(forms)
            updateNoticeBoard(forms)
        }


        binding.actionLogo.visibility = View.VISIBLE

        binding.actionLogo.setOnClickListener {
            val action =
                ManagementUnitFragmentDirections.actionManagementUnitFragmentToSettingsFragment()
            findNavController().navigate(action)
        }


        binding.statusIndicatorLayout.setOnClickListener {
            // Lets the user retry submission manually. updateNoticeBoard also triggers submission
            // automatically once every form is offline.
            viewModel.submitResponses()
        }
        binding.tagsLogo.visibility = View.GONE

        binding.tagsLogo.setOnClickListener {

        }


        binding.censusTitle.text = "Annual Management Unit Census (2023)"

        binding.schoolName.text = activeUser.name
        binding.subInfo.visibility = View.GONE
        binding.headBy.visibility = View.GONE


        // Checked separately from the forms list above. When the stored file is absent and the
        // list was also empty, loadManagementUnitForms is requested twice.
        if (!fileExists(requireContext(), "MANAGEMENT_UNIT_FORMS")) {
            viewModel.loadManagementUnitForms()
        }

        viewModel.loadAppConfig()

        viewModel.showTrainingMode(binding.trainingMode)

        val locationService = LocationService.getInstance()
        // A load is requested only while the cached region list holds fewer than 15 entries.
        if (locationService.getRegions().size < 15) {

            viewModel.loadRegions()

        }


    }

    private fun updateNoticeBoard(forms: List<Forms>) {
        // With no forms there is nothing to count; every "all forms" check would divide by zero.
        if (forms.isEmpty()) return

        val totalForms = forms.size
        var allOfflineForms = 0
        var allSentForms = 0
        var allProcessedForms = 0
        // counts the forms that are completed and stored offline
        var counter = 0
        // Branches are tried in order, and each response is counted at most once. A draft is
        // skipped even if it is also flagged offline, and a response flagged both offline and sent
        // counts only as offline. A response whose id is blank counts in no bucket.
        forms.map { form ->
            val formResponse = formResponseDAOService.getItemByFormId(form.id)
            if (formResponse.id.trim().isNotEmpty() && formResponse.isDraft) {
                // drafts are not counted
            } else if (formResponse.id.trim().isNotEmpty() && formResponse.isOffline) {
                // Because counter and allOfflineForms are increased together, they always end up
                // equal.
                counter++
                allOfflineForms++
            } else if (formResponse.id.trim().isNotEmpty() && formResponse.isSent) {
                allSentForms++
            } else if (formResponse.id.trim().isNotEmpty() && formResponse.isProcessed) {
                allProcessedForms++
            }
        }

        // Shows partial progress in red. For example, 3 offline out of 5 forms gives 3*100/5 = 60
        // and the label "3/5". When all forms are sent or processed, counter is 0, so this block
        // runs first and a later branch overwrites its background, text and progress.
        if (counter < totalForms) {

            binding.progressIndicator.progress =
                counter * 100 / totalForms
            binding.progressLabel.text =
                "${counter}/${totalForms}"
            binding.censusStatusDescription.text = "Complete the next section"

            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_red)
            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
        }

        // At most one of the three completion states is applied, checked in order: offline, then
        // sent, then processed. A mix of offline, sent and processed that covers every form
        // matches none of them, so the red partial state from above stays.
        if (allOfflineForms == totalForms) {

            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_yellow)
            // This branch is reached only when the counts are equal, so the integer division gives
            // exactly 1 and the progress is set to 100.
            binding.progressIndicator.progress =
                (allOfflineForms / totalForms) * 100
            binding.progressLabel.text = "${allOfflineForms}/${totalForms}"
            binding.subInfo.text = activeUser.id
            binding.subInfo.visibility = View.VISIBLE
            binding.headBy.visibility = View.VISIBLE
            binding.headBy.text = "code: "
            binding.censusStatusDescription.text = "Pending Transmission to server"

            // Submission starts as soon as every form is offline, and this runs again each time
            // the notice board is rebuilt while that remains true.
            viewModel.submitResponses()

        } else if (allSentForms == totalForms) {

            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)
            // As above, allSentForms equals totalForms here, so this yields 100.
            binding.progressIndicator.progress =
                (allSentForms / totalForms) * 100
            binding.progressLabel.text = "${allSentForms}/${totalForms}"
            binding.subInfo.text = activeUser.id
            binding.subInfo.visibility = View.VISIBLE
            binding.headBy.visibility = View.VISIBLE
            binding.headBy.text = "code: "
            binding.censusStatusDescription.text = "Census completed. Thank you"
        } else if (allProcessedForms == totalForms) {

            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)
            // allProcessedForms equals totalForms here, so this yields 100. Unlike the sent
            // branch, it leaves subInfo and headBy hidden and shows the processed logo instead.
            binding.progressIndicator.progress =
                (allProcessedForms / totalForms) * 100
            binding.progressLabel.text = "${allProcessedForms}/${totalForms}"
            binding.censusStatusDescription.text = "Census completed. Thank you"
            binding.processedLogo.visibility = View.VISIBLE
        }
    }
}

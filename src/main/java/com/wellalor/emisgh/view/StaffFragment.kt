/*
 * Shows the staff census screen: a single-column list of staff-tagged forms above a status panel
 * that sums up how far their saved responses have got. onViewCreated connects
 * OrganisationViewModel's LiveData to four observers. It then fills the list from
 * getStaffTaggedForms or asks the view model to load forms. Finally it shows the user's stored
 * management unit or opens MgtUnitPickerDialog. Whenever the forms change, updateNoticeBoard
 * counts each form's response by state and recolours the panel. When every form is waiting offline
 * it calls submitResponses, and a true responseSubmit result turns the panel green.
 */
package com.wellalor.emisgh.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.wellalor.emisgh.R
import com.wellalor.emisgh.adapter.StaffFormsListAdapter
import com.wellalor.emisgh.databinding.FragmentSchoolBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.domain.User
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.misc.getStaffTaggedForms
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.MgtUnit
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel
import com.wellalor.emisgh.widget.MgtUnitPickerDialog

class StaffFragment : Fragment() {
    private lateinit var viewModel: OrganisationViewModel
    private lateinit var binding: FragmentSchoolBinding
    /**
     * Created empty when the fragment is constructed; updateList replaces its contents each time
     * the forms are refreshed.
     */
    private val listAdapter: StaffFormsListAdapter = StaffFormsListAdapter(arrayListOf())
    private val formResponseDAOService = FormResponseDAOService.getInstance()
    /**
     * Holds the last result of getStaffTaggedForms; onViewCreated and formsLiveDataObserver
     * reassign it before each use.
     */
    private var forms: List<Forms> = emptyList()
    /**
     * Assigned only when the active user already has a non-blank teacherSchool; the picker path
     * leaves it unset.
     */
    private lateinit var userMgtUnit: MgtUnit
    private val generalSettings = GeneralSettings.getInstance()
    private val userDAOService = UserDAOService.getInstance()
    /**
     * Read once when the fragment is constructed; the picker callback changes and reinserts this
     * same object.
     */
    private val activeUser: User = userDAOService.user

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

        viewModel = ViewModelProvider(this).get(OrganisationViewModel::class.java)

        // Observing with viewLifecycleOwner stops these callbacks once the view is destroyed. The
        // observers are properties initialised at construction, so they already exist here.
        viewModel.teacherForms.observe(viewLifecycleOwner, formsLiveDataObserver)
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.responseSubmit.observe(viewLifecycleOwner, responseSubmitLiveDataObserver)

        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(context, 1)
            adapter = listAdapter
        }
        // Cached forms are shown at once; the view model is asked to load only when none are
        // cached.
        forms = getStaffTaggedForms(requireContext())
        if (forms.isEmpty()) {
            viewModel.loadStaffForms()
        } else {
            listAdapter.updateList(forms)
            updateNoticeBoard(forms)
        }

        binding.actionLogo.visibility = View.GONE
        binding.actionLogo.setOnClickListener {
            val action = StaffFragmentDirections.actionStaffFragmentToSettingsFragment()
            findNavController().navigate(action)
        }
        binding.tagsLogo.visibility = View.GONE
        binding.tagsLogo.setOnClickListener {
            // no action for tags on this screen
        }


        binding.censusTitle.text = "Annual Staff Census (2023)"
        binding.schoolName.text = "Anonymous Staff Census"
        binding.subInfo.visibility = View.VISIBLE
        binding.headBy.visibility = View.VISIBLE

        // A blank or whitespace-only teacherSchool means no unit has been chosen yet, so the
        // picker opens instead of filling the header.
        if (activeUser.teacherSchool.trim().isEmpty()) {
            showMgtUnitPicker()
        } else {
            userMgtUnit = activeUser.mgtUnitAsJSON
            binding.subInfo.text = userMgtUnit.hr_name
            binding.headBy.text = "HR officer: "
        }

        binding.statusIndicatorLayout.setOnClickListener {
            viewModel.submitResponses()
        }

        // Runs whichever branch above was taken; the result arrives through formsLiveDataObserver
        // and refreshes the list again.
        viewModel.loadStaffForms()
    }

    /**
     * The SurveyForms value only signals that loading finished; the list is reread from
     * getStaffTaggedForms. A null value changes nothing.
     */
    private val formsLiveDataObserver = Observer<SurveyForms?> {
        it?.let {
            binding.recyclerView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            forms = getStaffTaggedForms(requireContext())
            listAdapter.updateList(forms)
            updateNoticeBoard(forms)
        }
    }

    /**
     * A false value leaves the list and progress bar as they are.
     */
    private val hasErrorsLiveDataObserver = Observer<Boolean> { hasErrors ->
        if (hasErrors) {
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    private val loadingLiveDataObserver = Observer<Boolean> { loading ->
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * A false value does nothing. The progress label keeps whatever count updateNoticeBoard last
     * wrote.
     */
    private val responseSubmitLiveDataObserver = Observer<Boolean> { submit ->
        if (submit) {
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
     * Looks up each form's stored response, counts the responses by state and styles the status
     * panel from the counts.
     */
    private fun updateNoticeBoard(forms: List<Forms>) {
        // With no forms there is nothing to count; every "all forms" check would divide by zero.
        if (forms.isEmpty()) return
        val totalForms = forms.size
        var offLineCount = 0
        var pendingCount = 0
        var sentCount = 0
        var processedCount = 0

        forms.forEach {
            val response = formResponseDAOService.getItemByFormId(it.id)

            // Branches are tried in order. A blank id means no stored response, so that form, like
            // a draft, is counted nowhere. Offline responses raise both offLineCount and
            // pendingCount, so the two are always equal.
            if (response.id.trim().isNotEmpty() && response.isDraft()) {
                // Drafts are not counted
            } else if (response.id.trim().isNotEmpty() && response.isOffline()) {
                // Response is saved offline, awaiting transmission
                offLineCount++
                pendingCount++
            } else if (response.id.trim().isNotEmpty() && response.isSent()) {
                // Response has been sent
                sentCount++
            } else if (response.id.trim().isNotEmpty() && response.isProcessed()) {
                // Response has been processed
                processedCount++
            }
        }

        // Example: 3 of 8 forms offline gives 300 / 8 = 37 percent, the label "3/8" and a red
        // panel. This runs before the checks below, so all-sent or all-processed forms first get
        // red and are then restyled green.
        if (offLineCount < totalForms) {
            binding.progressIndicator.setProgress(offLineCount * 100 / totalForms)
            binding.progressLabel.text = "$offLineCount/$totalForms"
            binding.censusStatusDescription.text = "Complete the next section"
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_red)

            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
        }

        // Because pendingCount equals offLineCount, this means every form is offline. The red
        // block above was skipped, and submission starts without a tap.
        if (pendingCount == totalForms) {
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_yellow)
            // Integer division runs first here, so the progress is 100 only when the count equals
            // totalForms and 0 otherwise. This branch is entered only when pendingCount equals
            // totalForms, so it always sets 100.
            binding.progressIndicator.setProgress(pendingCount / totalForms * 100)
            binding.progressLabel.text = "$pendingCount/$totalForms"
            binding.censusStatusDescription.text = "Pending transmission to server"

            viewModel.submitResponses()
        } else if (sentCount == totalForms) {
            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)

            binding.progressIndicator.setProgress(sentCount / totalForms * 100)
            binding.progressLabel.text = "$sentCount/$totalForms"
            binding.censusStatusDescription.text = "Sent to server pending processing"

        } else if (processedCount == totalForms) {
            binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)

            binding.progressIndicator.setProgress(processedCount / totalForms * 100)
            binding.progressLabel.text = "$processedCount/$totalForms"
            binding.censusStatusDescription.text = "Sent to server and processed"
            binding.processedLogo.visibility = View.VISIBLE
        }
    }

    /**
     * The callback reopens the dialog while generalSettings.selectedMgtUnit is null, so it keeps
     * appearing until a unit is chosen.
     */
    private fun showMgtUnitPicker() {

        MgtUnitPickerDialog(
            requireContext(),
            false,
            this,
            viewLifecycleOwner,
            object : MgtUnitPickerDialog.SubmitSuccessCallback {
                override fun execute() {
                    if (generalSettings.selectedMgtUnit == null) {
                        showMgtUnitPicker()
                    } else {

                        // Every stored user is deleted before activeUser is reinserted, leaving
                        // that one user record.
                        userDAOService.users.forEach {
                            userDAOService.dao.delete(it.id)
                        }

                        binding.headBy.text = "HR officer: "
                        binding.subInfo.text = generalSettings.selectedMgtUnit.hr_name
                        // The user gets a new id from Utils.generateTimeInMillis before the
                        // insert.
                        activeUser.id = Utils.generateTimeInMillis()
                        // Storing the unit as JSON makes teacherSchool non-blank, so
                        // onViewCreated's check takes the stored-unit branch instead of reopening
                        // the picker.
                        activeUser.teacherSchool = Gson().toJson(generalSettings.selectedMgtUnit)
                        userDAOService.insertDataItem(activeUser)
                    }
                }
            }
        )

    }
}

/*
 * Shows a teacher's census screen: a header with the teacher's name and school, a one-column list
 * of the teacher's tagged forms, and a status panel summarising how far those forms have
 * progressed. onViewCreated wires OrganisationViewModel LiveData to observers that update the view
 * binding, fills the list from locally stored tagged forms, then starts the view model loads whose
 * results come back through those observers. The tags form is required first; only once tags are
 * set is the school picker offered, when no school is stored. updateNoticeBoard counts each form's
 * saved response and starts submission when every form is pending.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.wellalor.emisgh.GeneralDialog
import com.wellalor.emisgh.R
import com.wellalor.emisgh.adapter.TeacherFormsListAdapter
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.databinding.FragmentSchoolBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.misc.getAllForms
import com.wellalor.emisgh.misc.getTeacherTaggedForms
import com.wellalor.emisgh.misc.userHasSetTags
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.School
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.model.TeacherResponse
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel
import com.wellalor.emisgh.widget.MessageAlert
import com.wellalor.emisgh.widget.SchoolPickerDialog

class TeacherFragment : Fragment() {
    private lateinit var _binding: FragmentSchoolBinding
    private lateinit var viewModel: OrganisationViewModel
    private lateinit var listAdapter: TeacherFormsListAdapter
    private lateinit var teacherSchool: School
    private val userDAOService = UserDAOService.getInstance()
    /**
     * Read once when the fragment is constructed, so later edits to the stored user are not seen
     * here unless made through this same object, as showSchoolPicker does.
     */
    private val activeUser = userDAOService.getUser()

    private val formResponseDAOService = FormResponseDAOService.getInstance()
    private var forms: List<Forms> = listOf()

    private val generalSettings = GeneralSettings.getInstance()

    /**
     * The non-null assertion means a null emission throws rather than being treated as false.
     */
    private val updateAppMessageLiveDataObserver = Observer { status: Boolean? ->
        if (status!!) {
            val options = arrayOf(
                "Not Now",
                "Download & Install"
            )
            GeneralDialog(
                requireContext(),
                "There is a new version of the app ${KolektApplication.version}. Download, locate apk in the download folder and install the latest version",
                options

            ) {
                // GeneralDialog.status is read from the class when the callback runs; only when it
                // is true does the download start, by handing app_update_url to whatever app
                // handles ACTION_VIEW.
                if (GeneralDialog.status) {
                    Toast.makeText(
                        requireContext(),
                        "Download has started. Locate apk in download folder and install.",
                        Toast.LENGTH_LONG
                    ).show()
                    requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(GeneralSettings.getInstance().appConfig.app_update_url)
                        )
                    )
                }
            }.show()
        }

    }

    /**
     * The emitted SurveyForms value is only used as a signal; the list is rebuilt from
     * getTeacherTaggedForms, so the shown forms always come from local storage.
     */
    private val teacherFormsLiveDataObserver = Observer { forms: SurveyForms? ->
        if (forms != null) {
            _binding.recyclerView.visibility = View.VISIBLE
            _binding.progressBar.visibility = View.GONE
            this.forms = requireContext().getTeacherTaggedForms()
            listAdapter.updateList(this.forms)
            updateNoticeBoard(this.forms)

        }
    }

    /**
     * Re-checks the tags response once tag forms have loaded, so the tags survey opens even if the
     * earlier check in onViewCreated ran before the tag forms were available.
     */
    private val teacherTagFormsLiveDataObserver = Observer { forms: SurveyForms? ->
        if (forms != null) {
            _binding.progressBar.visibility = View.GONE
            val tagResponse = formResponseDAOService.getTagResponse()
            if (!tagResponse.userHasSetTags(requireContext())) {
                showTagsPicker()
            }

        }
    }


    /**
     * Puts the status panel into the same green processed look that updateNoticeBoard uses when
     * every form is processed, but leaves the progress value and label as they were.
     */
    private val responseSubmitLiveDataObserver = Observer { response: Boolean ->
        if (response) {
            _binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            _binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            _binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            _binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)
            _binding.progressIndicator.visibility = View.VISIBLE
            _binding.progressLabel.visibility = View.VISIBLE
            _binding.censusStatusDescription.text = "Sent to Server and processed"
            _binding.processedLogo.visibility = View.VISIBLE
        }
    }

    private val teacherResponseLiveDataObserver = Observer { response: TeacherResponse? ->
        if (response != null) {
            _binding.recyclerView.visibility = View.VISIBLE
            _binding.progressBar.visibility = View.GONE
            // Replaces the activeUser.name set in onViewCreated with the server's first name and
            // surname.
            _binding.schoolName.text = response.data.firstName + " " + response.data.surname
            _binding.subInfo.visibility = View.VISIBLE
            _binding.headBy.visibility = View.GONE
        }

    }

    private val errorMessageLiveDataObserver = Observer { message: String? ->
        MessageAlert.showMessage("Error", message, requireContext())

    }


    /**
     * Only the true case acts; a false emission leaves the list and spinner as other observers set
     * them.
     */
    private val hasErrorsLiveDataObserver = Observer { hasErrors: Boolean ->
        if (hasErrors) {
            _binding.recyclerView.visibility = View.GONE
            _binding.progressBar.visibility = View.GONE
        }

    }


    private val loadingLiveDataObserver = Observer { loading: Boolean ->
        _binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Runs after onViewCreated on each resume, so viewModel is initialised by then; any exception
     * from the view model is printed and swallowed so a failed reload does not crash the screen.
     */
    override fun onResume() {
        super.onResume()
        try {
            viewModel.showTrainingMode(_binding.trainingMode)
            // The teacher is reloaded only when the stored secret is blank after trimming.
            if (activeUser.secret.trim().isEmpty()) {
                viewModel.loadTeacher(false, null, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model and its LiveData outlive view recreation
        // while observers are tied to viewLifecycleOwner and removed with the view.
        viewModel = ViewModelProvider(this)[OrganisationViewModel::class.java]
        viewModel.teacherForms.observe(viewLifecycleOwner, teacherFormsLiveDataObserver)
        viewModel.teacherResponse.observe(viewLifecycleOwner, teacherResponseLiveDataObserver)
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.updateApp.observe(viewLifecycleOwner, updateAppMessageLiveDataObserver)
        viewModel.tagsForms.observe(viewLifecycleOwner, teacherTagFormsLiveDataObserver)
        viewModel.responseSubmit.observe(viewLifecycleOwner, responseSubmitLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveDataObserver)

        // Starts empty; rows arrive through updateList. The progress label is handed to the
        // adapter as well.
        listAdapter = TeacherFormsListAdapter(_binding.progressLabel, arrayListOf())

        _binding.recyclerView.apply {
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(context, 1)
            adapter = listAdapter
        }

        // Called before getTeacherTaggedForms so that read sees whatever this setup stores.
        viewModel.setUpSubjectTaughtForms()
        this.forms = requireContext().getTeacherTaggedForms()
        // With nothing stored yet the list stays empty until teacherFormsLiveDataObserver receives
        // loaded forms; otherwise the cached forms are shown at once.
        if (this.forms.isEmpty()) {
            viewModel.loadTeacherForms()
        } else {
            listAdapter.updateList(this.forms)
            updateNoticeBoard(forms)
        }
        _binding.actionLogo.visibility = View.VISIBLE
        _binding.actionLogo.setOnClickListener {
            findNavController().navigate(
                TeacherFragmentDirections.actionTeacherFragmentToSettingsFragment()
            )
        }
        _binding.tagsLogo.setOnClickListener {
            showTagsPicker()
        }
        _binding.censusTitle.text = "Annual Teacher Census (2023)"
        _binding.schoolName.text = activeUser.name
        _binding.subInfo.visibility = View.VISIBLE
        _binding.headBy.visibility = View.GONE
        val tagResponse = formResponseDAOService.getTagResponse()

        // Tags come first: the school picker is only considered once the tags form has been
        // answered.
        if (!tagResponse.userHasSetTags(requireContext())) {
            showTagsPicker()
        } else {
            if (activeUser.teacherSchool.trim().isEmpty()) {
                showSchoolPicker()
            } else {

                // A school chosen earlier through showSchoolPicker is stored as JSON on the user
                // and read back here.
                teacherSchool = activeUser.teacherSchoolAsJSON

                _binding.subInfo.text = teacherSchool.name
            }
        }
        // Tapping the status panel submits responses on demand, besides the automatic submit in
        // updateNoticeBoard.
        _binding.statusIndicatorLayout.setOnClickListener {
            viewModel.submitResponses()
        }

        // These loads run on every view creation whatever the cache held; their results flow
        // through the observers registered above.
        viewModel.loadTeacherForms()
        viewModel.loadTeacherTagForms()
        viewModel.loadAppConfig()
        viewModel.showTrainingMode(_binding.trainingMode)
        viewModel.loadRegions()

    }


    private fun updateNoticeBoard(forms: List<Forms>) {
        // With no forms there is nothing to count; every "all forms" check would divide by zero.
        if (forms.isEmpty()) return
        val total = forms.size
        // Both offline counters track responses saved offline; drafts are not counted
        var pending = 0
        var offline = 0
        var sent = 0
        var processed = 0
        // map is used only for its side effect of counting; the returned list is discarded. A
        // response with a blank id means nothing has been saved for that form and it is not
        // counted.
        forms.map { form ->
            val response = formResponseDAOService.getItemByFormId(form.id)
            val result = if (response.id.trim().isNotEmpty() && response.isDraft()) {
                Unit
            } else if (response.id.trim().isNotEmpty() && response.isOffline()) {
                offline++
                pending++
            } else if (response.id.trim().isNotEmpty() && response.isSent()) {
                sent++
            } else if (response.id.trim().isNotEmpty() && response.isProcessed()) {
                processed++
            } else {
                Unit
            }

            result

        }
        // Integer division truncates: 1 offline of 3 forms gives 1*100/3 = 33. This block runs
        // first, and the branches below can overwrite its colours and texts.
        if (offline < total) {
            _binding.progressIndicator.progress = offline * 100 / total
            _binding.progressLabel.text = "$offline/$total"
            _binding.censusStatusDescription.text = "Complete the next section"
            _binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_red)
            _binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            _binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            _binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
        }
        // pending and offline always move together, so this branch means offline equals total and
        // the red block above was skipped. For example, 4 of 4 offline shows yellow, 100, "4/4"
        // and submits at once.
        if (pending == total) {
            _binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_yellow)
            _binding.progressIndicator.progress = pending * 100 / total
            _binding.progressLabel.text = "$pending/$total"
            _binding.censusStatusDescription.text = "Pending transmission to server"
            viewModel.submitResponses()
        } else if (sent == total) {
            _binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            _binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            _binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            _binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)
            _binding.progressIndicator.progress = sent * 100 / total
            _binding.progressLabel.text = "$sent/$total"
            _binding.censusStatusDescription.text = "Sent to server pending processing"
        } else if (processed == total) {
            _binding.progressLabel.setTextColor(resources.getColor(R.color.white))
            _binding.censusTitle.setTextColor(resources.getColor(R.color.white))
            _binding.censusStatusDescription.setTextColor(resources.getColor(R.color.white))
            _binding.statusIndicatorLayout.background =
                requireContext().getDrawable(R.drawable.layout_background_green)
            _binding.progressIndicator.progress = processed * 100 / total
            _binding.progressLabel.text = "$processed/$total"
            _binding.censusStatusDescription.text = "Sent to server and processed"
            _binding.processedLogo.visibility = View.VISIBLE
        }

    }

    /**
     * Opens the first form stored under TEACHER_TAGS_FORMS; with none stored nothing happens.
     */
    private fun showTagsPicker() {
        val forms = requireContext().getAllForms("TEACHER_TAGS_FORMS")
        if (forms != null) {
            if (forms.isNotEmpty()) {
                val tagsForm = forms[0]
                val tagsFormResponse =
                    FormResponseDAOService.getInstance().getItemByFormId(tagsForm.id)

                Log.d("LOGIN signUpFormResponse", tagsFormResponse.toString())
                // A blank id means no response exists for the tags form yet, so one is created
                // with a time-based id, tied to the form and the user id, and inserted before
                // navigating so the survey screen can load it by that id. An existing response is
                // reused as is.
                if (tagsFormResponse.id.trim().isEmpty()) {
                    tagsFormResponse.id = Utils.generateTimeInMillis()
                    tagsFormResponse.formId = tagsForm.id
                    tagsFormResponse.formType = tagsForm.type

                    tagsFormResponse.emisCode = activeUser.id
                    tagsFormResponse.type = "D"
                    tagsFormResponse.name = tagsForm.title
                    FormResponseDAOService.getInstance().insertOnly(tagsFormResponse)
                    Log.d("LOGIN after init", tagsFormResponse.toString())
                }
                findNavController().navigate(
                    TeacherFragmentDirections.actionTeacherFragmentToSurveyFragment(
                        tagsForm,
                        null,
                        "TEACHER_TAGS_FORMS",
                        tagsFormResponse.id
                    )
                )
            }
        }

    }


    /**
     * The callback reopens the picker for as long as no school is selected, so it cannot be closed
     * without a choice. A chosen school is saved as JSON on activeUser and written through the
     * user DAO, which lets onViewCreated read it back next time instead of asking again.
     */
    private fun showSchoolPicker() {
        SchoolPickerDialog(
            requireContext(), false, this, viewLifecycleOwner, object :
                SchoolPickerDialog.SubmitSuccessCallback {
                override fun execute() {
                    if (generalSettings.selectedSchool == null) showSchoolPicker()
                    else {
                        _binding.subInfo.text = generalSettings.selectedSchool.name
                        activeUser.teacherSchool =
                            Gson().toJson(generalSettings.selectedSchool)

                        userDAOService.getDao().update(activeUser)
                    }
                }
            })
    }
}

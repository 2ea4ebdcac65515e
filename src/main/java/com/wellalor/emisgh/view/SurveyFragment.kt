/*
 * Loads the FormResponse row by the id passed in and turns its stored JSON payload, an array of
 * code/value objects, into a map keyed by question id. It then builds QuestionPages from the
 * form's questions, taking each saved answer first and otherwise a school census value. The action
 * buttons call save(), which always writes the payload and the row's type, and navigates only when
 * the required check passes. The destination comes from args.tag. Camera and gallery results are
 * passed through to the pages.
 */
package com.wellalor.emisgh.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.wellalor.emisgh.databinding.FragmentDataCollectionBinding
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.misc.findSchoolQuestionResponse
import com.wellalor.emisgh.model.Questions
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.widget.ActionsButtonWidget
import org.json.JSONArray

/**
 * The census questionnaire: fills the FormResponse row the board created, then returns to the
 * board its tag (the forms file the form came from) belongs to.
 */
@Suppress("DEPRECATION")
class SurveyFragment : Fragment() {
    private var _binding: FragmentDataCollectionBinding? = null
    private val binding get() = _binding!!
    private lateinit var args: SurveyFragmentArgs
    private lateinit var formResponse: FormResponse
    private lateinit var pages: QuestionPages

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDataCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = SurveyFragmentArgs.fromBundle(requireArguments())
        // The row must already exist; the id is the one the board passed.
        formResponse = FormResponseDAOService.getInstance().getItemById(args.formResponseId)

        val saved = HashMap<String, String>()
        // A new row has a blank payload, which leaves the map empty, so every answer comes from
        // schoolValue.
        if (formResponse.responseJsonPayload.isNotBlank()) {
            val payload = JSONArray(formResponse.responseJsonPayload)
            for (i in 0 until payload.length()) {
                // If a code repeats, the later value wins; getString throws if an object lacks
                // "code" or "value".
                saved[payload.getJSONObject(i).getString("code")] = payload.getJSONObject(i).getString("value")
            }
        }
        pages = QuestionPages(this, binding.viewFlipper)
        // A stored empty answer still beats the census value, since only a missing key falls
        // through to schoolValue.
        pages.build(
            args.form.questions.orEmpty(),
            { saved[it.id.orEmpty()] ?: schoolValue(it) },
            ActionsButtonWidget(requireContext(), pages.items) { save() }.widget
        )
        binding.progressBar.visibility = View.GONE
    }

    /** School forms start from the school's census data. The file may be missing or empty. */
    private fun schoolValue(question: Questions): String =
        if (args.tag != "SCHOOL_FORMS") "" else
            runCatching { findSchoolQuestionResponse(requireContext(), question.id.orEmpty())?.response_value }
                .getOrNull() ?: ""

    /**
     * Both action buttons: the answers are stored; with every visible required question answered
     * the row becomes offline and the screen returns to its board, otherwise it stays a draft here.
     */
    private fun save() {
        // Run before storing, so empty required questions are marked even when the row stays a
        // draft.
        val complete = pages.requiredAnswered()
        // The payload holds only visible questions that are not headers or paragraphs, so answers
        // hidden by a rule are dropped from the stored row.
        formResponse.responseJsonPayload = pages.payload().toString()
        formResponse.type = if (complete) FormResponse.OFFLINE else FormResponse.DRAFT
        FormResponseDAOService.getInstance().insertDataItem(formResponse)
        // An incomplete form is saved as a draft and the screen stays open.
        if (!complete) return
        // SIGNUP_FORMS returns to login with false, tag pairs such as SCHOOL_FORMS and
        // SCHOOL_TAGS_FORMS share a board, and any other tag goes to the forms list.
        findNavController().navigate(
            when (args.tag) {
                "SIGNUP_FORMS" -> SurveyFragmentDirections.actionSurveyFragmentToLoginFragment(false)
                "SCHOOL_FORMS", "SCHOOL_TAGS_FORMS" -> SurveyFragmentDirections.actionSurveyFragmentToSchoolFragment()
                "TEACHER_FORMS", "TEACHER_TAGS_FORMS" -> SurveyFragmentDirections.actionSurveyFragmentToTeacherFragment()
                "STAFF_FORMS" -> SurveyFragmentDirections.actionSurveyFragmentToStaffFragment()
                "MANAGEMENT_UNIT_FORMS" -> SurveyFragmentDirections.actionSurveyFragmentToManagementUnitFragment()
                "ENROLLMENT_FORMS" -> SurveyFragmentDirections.actionSurveyFragmentToStatusBoardFragment()
                else -> SurveyFragmentDirections.actionSurveyFragmentToFormsFragment()
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so a photo result becomes the answer of the photo question last tapped.
        pages.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Gets a SurveyResponse to fill, either the one passed in or a new one, and hands the form's
 * questions to QuestionPages, which also uses the response's stored items. It then adds a preview
 * page to the same flipper. The action buttons call preview(), which either keeps a draft when a
 * required question is empty or fills the preview list and moves one page on. Submit on the
 * preview page saves the response and calls leave(), which picks the next screen from the back
 * stack. Photo results reach the pages through onActivityResult, so pages must be built in
 * onViewCreated first.
 */
package com.wellalor.emisgh.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.wellalor.emisgh.databinding.DataPreviewLayoutBinding
import com.wellalor.emisgh.databinding.FragmentDataCollectionBinding
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.domain.SurveyResponseState
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.service.SurveyResponseDAOService
import com.wellalor.emisgh.service.SurveyResponseItemService
import com.wellalor.emisgh.widget.ActionsButtonWidget

/**
 * Fills a SurveyResponse of the survey list: the question pages, then a preview page whose submit
 * button stores the response as pending. A child response keeps parentFormId (the parent
 * response's id) as its parentId.
 */
@Suppress("DEPRECATION")
class DataCollectionFragment : Fragment() {
    private var _binding: FragmentDataCollectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the assertion throws.
     */
    private val binding get() = _binding!!
    private lateinit var args: DataCollectionFragmentArgs
    private lateinit var response: SurveyResponse
    private lateinit var pages: QuestionPages
    private val previewAdapter = DataPreviewListAdapter(arrayListOf())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDataCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = DataCollectionFragmentArgs.fromBundle(requireArguments())
        // A new response uses one generated value as both uuid and id, and gets an empty parentId
        // when no parentFormId is passed; leave() reads that as not a child.
        response = args.surveyResponse ?: SurveyResponse().apply {
            uuid = Utils.generateSurveyUUID()
            id = uuid
            formId = args.form.id
            parentId = args.parentFormId.orEmpty()
        }
        // Stored answers are matched to questions by param, ignoring case; a question with no
        // match starts with an empty answer.
        val saved = response.surveyResponseItems
        pages = QuestionPages(this, binding.viewFlipper)
        // The action buttons widget is created before build runs, when pages.items is still empty.
        pages.build(
            args.form.questions.orEmpty(),
            { question -> saved.firstOrNull { it.param.equals(question.id, true) }?.value ?: "" },
            ActionsButtonWidget(requireContext(), pages.items) { preview() }.widget
        )
        // Inflated after build, so the preview becomes the flipper's last child, right after the
        // page holding the action buttons; show(true) from there lands on it.
        val preview = DataPreviewLayoutBinding.inflate(layoutInflater, binding.viewFlipper, false)
        preview.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        preview.recyclerView.adapter = previewAdapter
        preview.submitButton.setOnClickListener {
            // The response is stored as pending before any navigation.
            save(SurveyResponseState.PENDING)
            leave()
        }
        binding.viewFlipper.addView(preview.root)
        binding.progressBar.visibility = View.GONE
    }

    /** Both action buttons: to the preview, or, with a required question empty, kept as a draft here. */
    private fun preview() {
        // requiredAnswered also marks each empty required question and turns to the first one's
        // page, so the draft is saved while the user stays there.
        if (!pages.requiredAnswered()) {
            save(SurveyResponseState.DRAFT)
            return
        }
        // Refilled on every preview, so answers edited after an earlier preview show their new
        // values.
        previewAdapter.updateList(pages.items)
        pages.show(true)
    }

    /**
     * The first two answers stand as title and subtitle unless use_as_header / use_as_sub_header
     * questions give them (SurveyResponseItemService sets those).
     */
    private fun save(state: SurveyResponseState) {
        // Every item has a response once build has run. Blank answers are dropped and order is
        // kept: with answers "", "Ama", "Accra" the title is "Ama" and the subtitle "Accra". With
        // no answer at all, the title falls back to the form title and the subtitle is empty.
        val answers = pages.items.map { it.question.response!!.value }.filter { it.isNotBlank() }
        response.title = answers.getOrElse(0) { args.form.title.orEmpty() }
        response.subTitle = answers.getOrElse(1) { "" }
        response.type = state.name
        // The response row is written before its items, and both are written again on each save,
        // first as a draft, then as pending.
        SurveyResponseDAOService.getInstance().insertDataItem(response)
        SurveyResponseItemService.getInstance().insertDataItem(response, pages.items)
    }

    /** A child response returns to its parent survey, whose form is the previous screen's. */
    private fun leave() {
        // Null when the previous screen did not pass a "parentForm" argument.
        val parentForm = findNavController().previousBackStackEntry?.arguments?.getParcelable<Forms>("parentForm")
        // Both conditions are needed: a child response whose previous screen has no parent form
        // goes to the forms list.
        if (response.parentId.isNotBlank() && parentForm != null) {
            val parent = SurveyResponseDAOService.getInstance().getDataItemById(response.parentId)
            findNavController().navigate(
                DataCollectionFragmentDirections.actionDataCollectionFragmentToParentSurveyFragment(parentForm, parent)
            )
        } else {
            findNavController().navigate(DataCollectionFragmentDirections.actionDataCollectionFragmentToFormsFragment())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so a camera or gallery result becomes the answer of the photo question.
        pages.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

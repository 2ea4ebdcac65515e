/*
 * Shows one saved parent survey response with a link to edit it, then, for each child form, lists
 * the child responses saved under that parent, followed by a link to add another. onViewCreated
 * reads the form and the response from the fragment arguments and fills the header. It then calls
 * processSubForms, which asks SurveyResponseDAOService for the children of each child form and
 * builds a row for each one through generateSubFormResponseLayout. Every link navigates to the
 * data collection screen with a form, an optional response and an optional parent id.
 */
package com.wellalor.emisgh.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.wellalor.emisgh.R
import com.wellalor.emisgh.databinding.FragmentParentSurveyBinding
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.service.SurveyResponseDAOService

class ParentSurveyFragment : Fragment() {
    private lateinit var form: Forms
    private lateinit var parentSurveyResponse: SurveyResponse
    /**
     * Assigned in onCreateView; the safe calls in processSubForms skip the lookup while it is
     * still null.
     */
    private var surveyResponseDAOService: SurveyResponseDAOService? = null
    private var binding: FragmentParentSurveyBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        surveyResponseDAOService = SurveyResponseDAOService.getInstance()
        binding = FragmentParentSurveyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Both keys must be present, since the !! throws if either is missing; form and
            // parentSurveyResponse are lateinit and are read just below.
            form = requireArguments().getParcelable("parentForm")!!
            parentSurveyResponse = requireArguments().getParcelable("parentSurveyResponse")!!
        }
        (requireActivity() as AppCompatActivity).supportActionBar!!.title = form.title
        binding!!.title.text = parentSurveyResponse.title
        binding!!.description.text = parentSurveyResponse.subTitle
        binding!!.draft.text = "Edit ${form.title}"
        binding!!.draft.setTextColor(requireContext().resources.getColor(R.color.primary))
        // Passing the existing response with a null parent id opens the parent itself for editing
        // rather than starting a child.
        binding!!.draft.setOnClickListener {
            val action =
                ParentSurveyFragmentDirections.actionParentSurveyFragmentToDataCollectionFragment(
                    form,
                    parentSurveyResponse,
                    null
                )
            Navigation.findNavController(binding!!.root).navigate(action)
        }
        // Must run after the lateinit fields above are assigned, since it reads both.
        processSubForms()
    }

    private fun processSubForms() {
        // Clearing first keeps rows from piling up each time onViewCreated runs again for a new
        // view.
        binding!!.subformLayout.removeAllViews()
        form.children?.let {
            for (childForm in it) {
                // For two child forms with three saved responses each, the layout gets three rows
                // and an add link for the first form, then the same for the second, giving eight
                // views.
                val children = surveyResponseDAOService?.getChildrenByForm(
                    parentSurveyResponse, childForm
                )
                children?.let {
                    for (child in children) {
                        binding!!.subformLayout.addView(
                            generateSubFormResponseLayout(
                                childForm,
                                child
                            )
                        )
                    }
                }

                val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        as LayoutInflater
                val linearLayout = inflater.inflate(R.layout.hyperlink_layout, null)
                val link: TextView =  linearLayout.findViewById(R.id.link)
                link.text = "+ Add ${childForm.title}"
                // Passing the child form, no response and the parent's id starts a new response
                // under this parent.
                linearLayout.setOnClickListener {
                    val action =
                        ParentSurveyFragmentDirections.actionParentSurveyFragmentToDataCollectionFragment(
                            childForm,
                            null,
                            parentSurveyResponse.id
                        )
                    Navigation.findNavController(linearLayout)
                        .navigate(action)

                }
                binding!!.subformLayout.addView(linearLayout)

            }
        }

    }

    /**
     * Builds one row for a saved child response, hiding the status labels and the icon and showing
     * the arrow.
     */
    private fun generateSubFormResponseLayout(subForm: Forms, subFormResponse: SurveyResponse): View {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val mainLayout = inflater.inflate(R.layout.item_form, null)
        val title = mainLayout.findViewById<TextView>(R.id.title)
        val description = mainLayout.findViewById<TextView>(R.id.description)
        val draft = mainLayout.findViewById<TextView>(R.id.draft)
        val pending = mainLayout.findViewById<TextView>(R.id.pending)
        val sent = mainLayout.findViewById<TextView>(R.id.sent)
        val iconImageView = mainLayout.findViewById<ImageView>(R.id.imageView)
        val arrow = mainLayout.findViewById<ImageView>(R.id.right_arrow)
        mainLayout.setBackgroundColor(requireContext().resources.getColor(R.color.white))
        title.text = subFormResponse.title
        description.text = subFormResponse.subTitle
        draft.text = subFormResponse.type
        draft.text = "Edit ${subFormResponse.title}"
        draft.setTextColor(requireContext().resources.getColor(R.color.primary))
        pending.visibility = View.GONE
        sent.visibility = View.GONE
        iconImageView.visibility = View.GONE
        arrow.visibility = View.VISIBLE

        // Opens this child response for editing and keeps its link to the parent through the
        // parent's id.
        mainLayout.setOnClickListener {
            val action =
                ParentSurveyFragmentDirections.actionParentSurveyFragmentToDataCollectionFragment(subForm, subFormResponse, parentSurveyResponse.id)
            Navigation.findNavController(mainLayout)
                .navigate(action)

        }

        return mainLayout
    }



}

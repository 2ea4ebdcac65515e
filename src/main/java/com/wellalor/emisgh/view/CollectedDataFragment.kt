/*
 * Lists the saved survey responses of one form in one state. onViewCreated reads the form and
 * state from the arguments, queries the DAO service with a condition built from both, sets the
 * action bar title and a count subtitle, and hands the rows to a CollectedDataListAdapter in a
 * one-column grid. The binding and DAO service are assigned in onCreateView, so onViewCreated
 * depends on running after it, as the fragment lifecycle orders.
 */
package com.wellalor.emisgh.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.wellalor.emisgh.databinding.FragmentCollectedDataBinding
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.service.SurveyResponseDAOService

@Suppress("DEPRECATION")
class CollectedDataFragment : Fragment() {
    private var binding: FragmentCollectedDataBinding? = null
    private var surveyResponseDAOService: SurveyResponseDAOService? = null
    private var surveyResponses: List<SurveyResponse> = ArrayList()
    private lateinit var form: Forms
    private lateinit var surveyResponseState: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        surveyResponseDAOService = SurveyResponseDAOService.getInstance()
        binding = FragmentCollectedDataBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lateinit fields are assigned only here, so the arguments must carry "form" and
        // "surveyResponseState"; otherwise the query below throws when it reads them.
        if (arguments != null) {
            form = requireArguments().getParcelable<Forms>("form")!!
            surveyResponseState = requireArguments().getString("surveyResponseState")!!
        }

        //getting existing surveys from database by formid
        surveyResponses = surveyResponseDAOService!!.getSurveyResponsesByCondition(
            "type = '" + surveyResponseState + "' AND  formId ='" + form.id + "'"
        )

        //styling the appbar
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            title = form.title
            // For example, 3 rows in state "draft" give the subtitle "3 draft".
            subtitle = "${surveyResponses.size} $surveyResponseState"
        }


        // The adapter starts with an empty list that it owns; updateList copies surveyResponses
        // into it.
        val adapter = CollectedDataListAdapter(form, arrayListOf())
        adapter.updateList(surveyResponses)

        binding!!.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 1)
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        }


    }

}

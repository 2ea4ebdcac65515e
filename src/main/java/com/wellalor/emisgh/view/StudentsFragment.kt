/*
 * Shows the students fetched through a view model as a one-column list. onCreateView inflates the
 * binding, and onViewCreated then attaches three LiveData observers to the view lifecycle, sets up
 * the list and two toggle buttons, and only then asks the view model to load. The first values
 * therefore land on views that are ready. The students observer switches between the list and an
 * info message, while the loading and error observers drive the progress bar. All three observers
 * write the same progress bar, so whichever fires last decides whether it shows.
 */
package com.wellalor.emisgh.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.wellalor.emisgh.R
import com.wellalor.emisgh.adapter.StudentsListAdapter
import com.wellalor.emisgh.databinding.FragmentTeachersBinding
import com.wellalor.emisgh.model.Students
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel

class StudentsFragment : Fragment() {

    /**
     * Assigned in onViewCreated. ViewModelProvider(this) scopes it to this fragment, so it
     * outlives configuration changes for as long as the fragment does.
     */
    private lateinit var viewModel: OrganisationViewModel
    /**
     * Created empty along with the fragment, and handed new data on each non-empty students
     * result.
     */
    private val listAdapter = StudentsListAdapter(arrayListOf())
    private val userDAOService = UserDAOService.getInstance();
    /**
     * Set in onCreateView. The observers read it, and they receive values only while
     * viewLifecycleOwner is active, which is after this has been assigned.
     */
    private lateinit var binding: FragmentTeachersBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTeachersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(OrganisationViewModel::class.java)

        // Observe the students LiveData
        viewModel.students.observe(viewLifecycleOwner, studentsLiveDataObserver)

        // Observe the hasErrors LiveData
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)

        // Observe the loading LiveData
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)


        // Initialize UI elements
        val recyclerView = binding.recyclerView
        // A span count of 1 lays the grid out as a single vertical column.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
        recyclerView.adapter = listAdapter

        // The two buttons only restyle each other. The tapped one gets the highlighted background
        // and white text, and the other gets gray with black text.
        binding.button2022.setOnClickListener {
            // Handle 2022 button click
            binding.button2022.setBackgroundResource(R.drawable.button_background)
            binding.button2022.setTextColor(resources.getColor(R.color.white, null))

            binding.button2023.setBackgroundResource(R.color.gray)
            binding.button2023.setTextColor(resources.getColor(R.color.black, null))
        }

        binding.button2023.setOnClickListener {
            // Handle 2023 button click
            binding.button2023.setBackgroundResource(R.drawable.button_background)
            binding.button2023.setTextColor(resources.getColor(R.color.white, null))

            binding.button2022.setBackgroundResource(R.color.gray)
            binding.button2022.setTextColor(resources.getColor(R.color.black, null))


        }

        // Runs after the observers are attached, so the loading state and the result both reach
        // the UI.
        viewModel.loadStudents()

    }
    /**
     * A null result is ignored and the views stay as they were. An empty data list hides the list
     * and shows the info text instead.
     */
    private val studentsLiveDataObserver = Observer<Students?> { result ->
        result?.let {
            val data = it.data
            if (data.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.info.visibility = View.GONE
                listAdapter.updateList(data)
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.info.visibility = View.VISIBLE
                binding.info.text = requireContext().getText(R.string.none_of_your_teachers_has_taken_this_year_s_census_please_prompt_them_to_participate)
            }
            // Hidden for every non-null result, whatever the loading observer last set.
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * A false value does nothing, so clearing the error never brings the progress bar back.
     */
    private val hasErrorsLiveDataObserver = Observer<Boolean> { isError ->
        if (isError) {

            binding.progressBar.visibility = View.GONE

        }
    }

    private val loadingLiveDataObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

}

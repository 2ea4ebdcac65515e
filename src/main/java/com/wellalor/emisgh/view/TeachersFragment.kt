/*
 * Shows the teachers fetched through a view model as a single-column list. After onCreateView
 * inflates the binding, onViewCreated observes the teachers, error and loading LiveData on the
 * view lifecycle and configures the list and year buttons. Only then does it trigger the load, so
 * every update finds its views in place. Teacher results choose between the list and an info
 * message, and the other two observers toggle the same progress bar.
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
import com.wellalor.emisgh.adapter.TeachersListAdapter
import com.wellalor.emisgh.databinding.FragmentTeachersBinding
import com.wellalor.emisgh.model.Teachers
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel

class TeachersFragment : Fragment() {

    /**
     * Fragment-scoped through ViewModelProvider(this), so its data survives configuration changes
     * for the fragment's lifetime.
     */
    private lateinit var viewModel: OrganisationViewModel
    /**
     * Starts empty and receives each non-empty teachers list through updateList.
     */
    private val listAdapter = TeachersListAdapter(arrayListOf())
    private val userDAOService = UserDAOService.getInstance();
    /**
     * Assigned in onCreateView before any observer can fire. Observers bound to viewLifecycleOwner
     * are notified only while that view exists.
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

        // Observe the teachers LiveData
        viewModel.teachers.observe(viewLifecycleOwner, teachersLiveDataObserver)

        // Observe the hasErrors LiveData
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)

        // Observe the loading LiveData
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)

        // Initialize UI elements
        val recyclerView = binding.recyclerView
        // With one span, each row holds a single teacher item.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
        recyclerView.adapter = listAdapter



        // Only the pair's colours change: tapping one button highlights it with white text and
        // resets the other to gray with black text.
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

        // Called last so the observers above are already listening when loading starts.
        viewModel.loadTeachers()

    }
    /**
     * Null results change nothing. With an empty list, the RecyclerView is hidden and the info
     * text is shown in its place.
     */
    private val teachersLiveDataObserver = Observer<Teachers?> { result ->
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
            // Any non-null result hides the spinner, independently of the loading flag.
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Only a true value acts, hiding the progress bar, and false leaves it untouched.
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

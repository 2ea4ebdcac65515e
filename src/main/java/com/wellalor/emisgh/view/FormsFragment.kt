/*
 * Lists the forms of the organisation loaded by OrganisationViewModel and offers a logout menu
 * action. onViewCreated registers three observers before calling loadOrganisation: loading shows
 * the progress bar and hides the list and the error text, hasErrors shows the error text, and
 * project fills the adapter and the organisation spinner and reveals the list. onResume calls
 * submitSurveys on the view model assigned in onViewCreated, so it depends on the lifecycle
 * running onViewCreated first. The binding is cleared in onDestroyView, and the observers are tied
 * to the view lifecycle so they stop before that happens.
 */
package com.wellalor.emisgh.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.wellalor.emisgh.R
import com.wellalor.emisgh.databinding.FragmentFormsBinding
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.Project
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel

class FormsFragment : Fragment() {
    private var _binding: FragmentFormsBinding? = null

    // Only valid once onCreateView has set _binding.
    private val binding get() = _binding!!

    /**
     * The adapter is created once per fragment and kept when the view is recreated; updateList
     * replaces its contents in place.
     */
    private val listAdapter = FormsListAdapter(arrayListOf())
    private lateinit var viewModel: OrganisationViewModel

    private val userDAOService = UserDAOService.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the logout item never appears.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, such as returning from another screen, and not only on first
        // display.
        viewModel.submitSurveys()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFormsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var userLoggedIn = userDAOService.isUserLoggedIn()
        viewModel = ViewModelProvider(this).get(OrganisationViewModel::class.java)
        // Because viewLifecycleOwner is used, these observers are removed when the view is
        // destroyed and never reach a null _binding.
        viewModel.project.observe(viewLifecycleOwner, organisationLiveDataObserver)
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.loadOrganisation()

        binding.recyclerView.apply {
            // A span count of 1 lays the items out as a single vertical column.
            layoutManager = GridLayoutManager(context, 1)
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            adapter = listAdapter
            addItemDecoration(dividerItemDecoration)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.progressBar.visibility = View.VISIBLE
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.forms_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.action_logout -> {
                // Every stored user row is deleted by id. Returning true marks the item as
                // handled, and no navigation follows here.
                val user = userDAOService.getUsers()
                user.forEach { userDAOService.dao.delete(it.id) }
                true
            }
            else -> false
        }

    private val organisationLiveDataObserver = Observer<Project> {
            // A null project is ignored, which leaves the current visibility unchanged.
            project -> project?.let {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingErrorTextView.visibility = View.GONE

            binding.progressBar.visibility = View.GONE
        // The organisation's forms must be non-null here, or the !! throws.
        listAdapter.updateList(project.organisation.forms!!)
            // The spinner gets a single entry: the organisation's name.
            Utils.populateSpinner(requireContext(), binding.organisationDropDown, listOf(project.organisation.name).toTypedArray())
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.app_name)
        }
    }

    private val hasErrorsLiveDataObserver = Observer<Boolean> { hasError ->
            binding.loadingErrorTextView.visibility = if (hasError) View.VISIBLE else View.GONE
            // The list is only hidden on an error. A false value does not show it again; that is
            // left to the project observer.
            if(hasError) {
                binding.recyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
    }

    /**
     * The observers share views, so the one that runs last decides their visibility. For example,
     * hasErrors=true followed by loading=false leaves the error text visible, because this
     * observer hides it only while loading is true.
     */
    private val loadingLiveDataObserver = Observer<Boolean> { isLoading ->
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.recyclerView.visibility = View.GONE
            binding.loadingErrorTextView.visibility = View.GONE
        }
    }
}

/*
 * Lets the user pick a region and a district from two spinners, enter a school name and search,
 * then shows the results from OrganisationViewModel in a one-column list. The region spinner is
 * filled from LocationService when the view is created. Picking a region stores its code, clears
 * the district code and refills the district spinner from local storage. If fewer than 15 regions
 * are stored, the view model is asked to reload them, and the locations observer then refills
 * whichever spinner fits the current region state. All observers are tied to viewLifecycleOwner,
 * so they stop when the view is destroyed.
 */
package com.wellalor.emisgh.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.wellalor.emisgh.adapter.SchoolsListAdapter
import com.wellalor.emisgh.databinding.FragmentSchoolFinderBinding
import com.wellalor.emisgh.domain.Location
import com.wellalor.emisgh.model.Locations
import com.wellalor.emisgh.model.SchoolsResponse
import com.wellalor.emisgh.service.LocationService
import com.wellalor.emisgh.viewModel.OrganisationViewModel
import com.wellalor.emisgh.widget.MessageAlert

class SchoolFinderFragment:Fragment() {

        lateinit var binding:FragmentSchoolFinderBinding
        private lateinit var viewModel: OrganisationViewModel
        private lateinit var listAdapter:SchoolsListAdapter
        val locationService = LocationService.getInstance()
        /**
         * districtCode and regionCode stay blank until a spinner entry of type "D" or "R" is
         * picked, and the search button treats a blank trimmed value as not chosen.
         */
        var districtCode = ""
        var regionCode = ""

        /**
         * A null response is ignored, so the list and progress bar keep their current state.
         */
        private val schoolsResponseLiveDataObserver = Observer<SchoolsResponse?> { schoolsResponse ->
            if(schoolsResponse != null) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                listAdapter.updateList(schoolsResponse.data)
            }
        }

    /**
     * Once a region is chosen, fresh locations rebuild only that region's district spinner.
     * Otherwise they rebuild the region spinner. Each rebuild replaces the spinner's adapter and
     * listener.
     */
    private val locationsResponseLiveDataObserver = Observer<Locations?> { locations ->
        if (locations != null) {
            if(regionCode.trim().length > 0) {
                val districts = locationService.dao.getDistricts(regionCode)
                populateSpinner(districts, binding.districtSpinner, requireContext())
            } else {
                val regions = locationService.getRegions()
                populateSpinner(regions, binding.regionSpinner, requireContext())
            }
        }
    }

    private val errorMessageLiveDataObserver = Observer<String?> { message ->
        MessageAlert.showMessage("Error", message, requireContext())
    }

    /**
     * Only true changes the view. False leaves the visibility as it is.
     */
    private val hasErrorsLiveDataObserver = Observer<Boolean> { hasErrors ->
        if (hasErrors) {
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    private val loadingLiveDataObserver = Observer<Boolean> { isLoading ->
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSchoolFinderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            ViewModelProvider(this).get(OrganisationViewModel::class.java)

        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        // The same observer serves both loading flags, so the latest value from either one decides
        // whether the progress bar shows.
        viewModel.loadingLocations.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveDataObserver)
        viewModel.schoolsResponse.observe(viewLifecycleOwner, schoolsResponseLiveDataObserver)
        viewModel.locationsInGhana.observe(viewLifecycleOwner, locationsResponseLiveDataObserver)

        listAdapter = SchoolsListAdapter(arrayListOf(), this, viewLifecycleOwner)

        binding.recyclerView.apply {
            // A span count of 1 lays the grid out as a single column.
            layoutManager = GridLayoutManager(context, 1)
            adapter = listAdapter
        }

        val regions = locationService.getRegions()
        populateSpinner(regions, binding.regionSpinner, requireContext())

        // The checks run in order: region, then district, then school name. The first one that
        // fails shows its toast and stops. The head mobile number is passed as typed and is never
        // checked.
        binding.searchButton.setOnClickListener{
            if(regionCode.trim().length == 0){
                Toast.makeText(requireContext(), "Please select your region", Toast.LENGTH_SHORT).show()
            } else if(districtCode.trim().length == 0){
                Toast.makeText(requireContext(), "Please select your district", Toast.LENGTH_SHORT).show()
            } else if(binding.schoolName.text.toString().trim().length == 0){
                Toast.makeText(requireContext(), "Enter a school name", Toast.LENGTH_SHORT).show()
            } else {
                // Clearing the list first keeps old results from showing while the new search
                // runs.
                listAdapter.updateList(listOf())
                viewModel.searchSchools(regionCode, districtCode, binding.schoolName.text.toString(), binding.headMobileNumber.text.toString())
            }
        }

        // Fetch regions again when fewer than 15 are stored locally
        if(locationService.getRegions().size < 15){
            viewModel.loadRegions()
        }

    }

    fun populateSpinner(locations: List<Location>, spinner: Spinner, context: Context) {
        // Names keep the order of locations, so the spinner position i in the listener indexes the
        // same entry in locations.
        val values = locations.toTypedArray().map { location -> location.name }.toTypedArray<String>()

        val dataAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item,values)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val location = locations[i]
                // Entries with a blank id are skipped, so selecting one leaves both codes
                // unchanged.
                if(location.id.trim().length != 0) {
                    // Choosing a region clears districtCode and rebuilds the district spinner
                    // from local storage.
                    if(location.type == "R"){
                        regionCode = location.code
                        districtCode = ""
                        val districts = locationService.dao.getDistricts(regionCode)
                        // The district spinner is built by this same method, so its entries of
                        // type "D" reach the branch below and set districtCode.
                        populateSpinner(districts, binding.districtSpinner, requireContext())
                    } else if(location.type == "D"){
                        districtCode = location.code
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Android usually reports the first position as selected once the adapter is set. If that
        // entry has an id and type "R", the region code is set without any tap.
        spinner.adapter = dataAdapter
    }
}

/*
 * Shows a dialog for finding a school: the user picks a region and a district from two spinners,
 * types a school name and an optional head phone number, and searches through
 * OrganisationViewModel, with matches shown in a list. The constructor inflates the layout, binds
 * the widgets and subscribes observers to the view model's LiveData, then shows the dialog and
 * fills the region spinner. Choosing a region sets regionCode and reloads the district spinner
 * from the location DAO, and choosing a district sets districtCode. Both codes must be set before
 * a search runs. Closing runs the callback and dismisses, but a non-cancellable dialog first
 * requires generalSettings.selectedSchool to be set.
 */
package com.wellalor.emisgh.widget

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.wellalor.emisgh.R
import com.wellalor.emisgh.adapter.SchoolsListAdapter
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.domain.Location
import com.wellalor.emisgh.model.Locations
import com.wellalor.emisgh.model.SchoolsResponse
import com.wellalor.emisgh.service.LocationService
import com.wellalor.emisgh.viewModel.OrganisationViewModel

/**
 * When cancellable is false, back presses and outside touches do not close the dialog, and the
 * close label only works once a school has been selected.
 */
class SchoolPickerDialog(
    context: Context, private var cancellable: Boolean = true, viewModelStoreOwner: ViewModelStoreOwner,
    viewLifecycleOwner: LifecycleOwner, private val callback: SubmitSuccessCallback
) :
    AlertDialog(context) {
    private val contentView: View
    private lateinit var viewModel: OrganisationViewModel
    private lateinit var listAdapter: SchoolsListAdapter
    private lateinit var selectedSchoolName: TextView

    private lateinit var regionsDropdown: Spinner
    internal lateinit var districtsDropdown: Spinner
    /**
     * An empty string means nothing has been chosen yet; the search button checks both codes, and
     * regionCode also decides which spinner the locations observer fills.
     */
    internal var districtCode: String = ""
    internal var regionCode: String = ""

    private lateinit var close: TextView
    private lateinit var spinKitView: SpinKitView
    private lateinit var searchButton: Button

    private lateinit var recyclerView: RecyclerView

    private lateinit var schoolName: EditText
    private lateinit var headPhoneNumber: EditText

    internal val locationService = LocationService.getInstance()
    private val generalSettings = GeneralSettings.getInstance()
    /**
     * Only a non-empty result updates the list and hides the spinner; an empty result leaves the
     * list that the search button already cleared.
     */
    private val schoolsResponseLiveDataObserver = Observer<SchoolsResponse> {
        if (it.data.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            spinKitView.visibility = View.GONE
            listAdapter.updateList(it.data)
            selectedSchoolName.setTextColor(context.getColor(R.color.primary))
            selectedSchoolName.text = ""

        }
    }
    /**
     * The emitted value is only null-checked: once a region is chosen, districts for regionCode
     * come from the DAO, and otherwise the region spinner is rebuilt from locationService.regions.
     */
    private val locationsResponseLiveDataObserver =
        Observer<Locations> {
            if (it != null) {
                if (regionCode.trim().isNotEmpty()) {
                    val districts = locationService.dao.getDistricts(regionCode)
                    populateSpinner(districts, districtsDropdown, context)
                } else {
                    populateSpinner(locationService.regions, regionsDropdown, context)
                }
            }

        }
    private val hasErrorsLiveDataObserver = Observer<Boolean> {}
    /**
     * The text of the error message is ignored; any emission shows the same not-found text in red.
     */
    private val errorMessageLiveDataObserver = Observer<String> {
        selectedSchoolName.setTextColor(context.getColor(R.color.red))
        selectedSchoolName.text =
            "We did not find your school. Please inform the head of your school to register your school for this year's census"
    }
    /**
     * Shared by both loadingLocations and loading, so the spinner's visibility follows whichever
     * of them emitted last.
     */
    private val loadingLiveDataObserver = Observer<Boolean> {
        spinKitView.visibility = if (it) View.VISIBLE else View.GONE
    }

    init {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        contentView =
            inflater.inflate(R.layout.fragment_school_finder, null)
        this.cancellable = cancellable
        // Cleared so that a non-cancellable dialog cannot be closed on a selection made before it
        // opened.
        generalSettings.selectedSchool = null;
        setView(contentView)

        // Must come before the observers, the adapter and the listeners, because all of them use
        // these lateinit views; selectedSchoolName is also passed to the adapter.
        initialiseWidgets()

        viewModel = ViewModelProvider(viewModelStoreOwner).get(OrganisationViewModel::class.java)

        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loadingLocations.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveDataObserver)
        viewModel.locationsInGhana.observe(viewLifecycleOwner, locationsResponseLiveDataObserver)
        viewModel.schoolsResponse.observe(viewLifecycleOwner, schoolsResponseLiveDataObserver)
        // The observers are bound to viewLifecycleOwner, which can outlive this dialog, so they
        // are removed by hand on dismiss to stop updates reaching its views.
        setOnDismissListener {
            viewModel.hasErrors.removeObserver(hasErrorsLiveDataObserver)
            viewModel.loadingLocations.removeObserver(loadingLiveDataObserver)
            viewModel.loading.removeObserver(loadingLiveDataObserver)
            viewModel.errorMessage.removeObserver(errorMessageLiveDataObserver)
            viewModel.locationsInGhana.removeObserver(locationsResponseLiveDataObserver)
            viewModel.schoolsResponse.removeObserver(schoolsResponseLiveDataObserver)
        }

        listAdapter = SchoolsListAdapter(
            ArrayList(), viewModelStoreOwner, viewLifecycleOwner, true, selectedSchoolName
        )
        // A span count of 1 lays the results out as a single column.
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        recyclerView.adapter = listAdapter
        eventsListeners()
        setValues()

        if (!cancellable) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        this.show()
        // Fetch regions when the local list is incomplete, otherwise use it directly
        if (locationService.regions.size < 15) {
            // Regions loaded this way arrive through locationsInGhana while regionCode is still
            // empty, so the observer sends them to the region spinner.
            viewModel.loadRegions()
        } else {
            populateSpinner(locationService.regions, regionsDropdown, context)
        }

    }

    private fun initialiseWidgets() {
        regionsDropdown = contentView.findViewById(R.id.region_spinner)
        districtsDropdown = contentView.findViewById(R.id.district_spinner)
        selectedSchoolName = contentView.findViewById(R.id.selected_school_name)
        close = contentView.findViewById(R.id.close_label)
        close.visibility = View.VISIBLE
        spinKitView = contentView.findViewById(R.id.progressBar)
        searchButton = contentView.findViewById(R.id.searchButton)
        recyclerView = contentView.findViewById(R.id.recycler_view)
        schoolName = contentView.findViewById(R.id.school_name)
        headPhoneNumber = contentView.findViewById(R.id.head_mobile_number)
    }

    private fun eventsListeners() {
        onSearchButtonClickListener()
        onCloseButtonClickListener()
        onCancelButtonClickListener()
    }

    private fun onCloseButtonClickListener() {
        close.setOnClickListener {
            if (!cancellable) {
                if (generalSettings.selectedSchool == null) {
                    // The dialog stays open and the user is told to pick a school first.
                    this.show()
                    Toast.makeText(
                        context,
                        "Please select your school",
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    callback.execute()
                    dismiss()
                }

            } else {
                callback.execute()
                dismiss()
            }

        }
    }

    private fun onSearchButtonClickListener() {
        searchButton.setOnClickListener {
            // Checks run in the order region, district, school name, and only the first missing
            // value is reported; the head phone number may be blank.
            when {
                regionCode.trim().isEmpty() -> {
                    Toast.makeText(
                        context,
                        "Please select your region",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                districtCode.trim().isEmpty() -> {
                    Toast.makeText(
                        context,
                        "Please select your district",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                else -> {
                    if (schoolName.text.toString().trim().isEmpty()) {
                        Toast.makeText(
                            context,
                            "Enter a school name",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Clears old results first, because an empty response does not touch the
                        // list.
                        listAdapter.updateList(emptyList())
                        viewModel.searchSchools(
                            regionCode,
                            districtCode, schoolName.text.toString(), headPhoneNumber.text.toString()
                        )
                    }
                }
            }
        }
    }

    private fun onCancelButtonClickListener() {
    }

    private fun setValues() {
    }

    /**
     * The names array is built in the same order as locations, so a spinner position indexes
     * straight into locations. Each call installs a fresh listener that captures this list.
     */
    internal fun populateSpinner(
        locations: List<Location>,
        spinner: Spinner,
        context: Context
    ) {
        val arrayAdapter: ArrayAdapter<String> =
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                Array(locations.size) { i -> locations[i].name }
            )
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val location = locations[position]
                // Entries with a blank id are ignored, so the codes keep their previous values.
                if (location.id.trim().isNotEmpty()) {
                    // A region choice clears districtCode, so a district has to be picked again,
                    // and rebuilds the district spinner with districts for the new code; that
                    // recursive populateSpinner call gives the district spinner its own listener.
                    if (location.type == "R") {
                        regionCode = location.code;
                        districtCode = ""

                        val districts = locationService.dao.getDistricts(regionCode)
                        populateSpinner(districts, districtsDropdown, context)
                    } else if (location.type == "D") {
                        districtCode = location.code;
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        spinner.adapter = arrayAdapter
    }

    /**
     * Called from the close label just before dismiss, and only once the selection check for
     * non-cancellable dialogs has passed.
     */
    interface SubmitSuccessCallback {
        fun execute()
    }
}

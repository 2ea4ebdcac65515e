/*
 * Shows a dialog where the user picks a region and then a district from two spinners, types an HR
 * name and an optional phone number, and searches for matching management units shown in a
 * RecyclerView. The spinner listener built in populateSpinner stores the picks as regionCode and
 * districtCode, and the search button passes them with the typed text to
 * OrganisationViewModel.searchMgtUnit. Results, loading state, errors and newly loaded locations
 * come back through LiveData observers that init registers and the dismiss listener removes. The
 * constructor ends by showing the dialog, and a non-cancellable dialog closes only through the
 * close label once GeneralSettings holds a selected unit.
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
import com.wellalor.emisgh.adapter.MgtUnitsListAdapter
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.domain.Location
import com.wellalor.emisgh.model.Locations
import com.wellalor.emisgh.model.MgtUnit
import com.wellalor.emisgh.model.MgtUnitsResponse
import com.wellalor.emisgh.service.LocationService
import com.wellalor.emisgh.viewModel.OrganisationViewModel

/**
 * The constructor does all the setup and calls show() itself, so building an instance is enough to
 * display it; callback.execute() runs just before each dismiss from the close label.
 */
class MgtUnitPickerDialog(
    context: Context,
    cancellable: Boolean = true,
    viewModelStoreOwner: ViewModelStoreOwner,
    viewLifecycleOwner: LifecycleOwner,
    private val callback: SubmitSuccessCallback
) : AlertDialog(context) {


    /**
     * Shared singleton; its regions list and dao supply the entries for both spinners.
     */
    internal val locationService = LocationService.getInstance()
    private val generalSettings = GeneralSettings.getInstance()

    /**
     * Widgets
     */
    private lateinit var close: TextView
    private lateinit var regionsDropdown: Spinner
    internal lateinit var districtsDropdown: Spinner
    private lateinit var selectedMgtUnitLabel: TextView
    private lateinit var headerLabel: TextView
    private lateinit var spinKitView: SpinKitView
    private lateinit var searchButton: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var hrName: EditText
    private lateinit var hrPhoneNumber: EditText
    /**
     * Assigned once in init from the inflated layout, before any widget lookup, because
     * initialiseWidgets reads every view from it.
     */
    private val contentView: View
    /**
     * Holds the constructor flag, which the close handler reads later; the parameter defaults to
     * true.
     */
    private var cancellable : Boolean = true


    private lateinit var viewModel: OrganisationViewModel
    private lateinit var listAdapter: MgtUnitsListAdapter
    /**
     * An empty or blank code means nothing is chosen yet, and the search button refuses to send a
     * request until both codes hold text.
     */
    internal var districtCode: String = ""
    internal var regionCode: String = ""

    /**
     *  ===========================  LIVE DATA LISTENERS ===========================
     */
    // handle the management unit list
    private val mgtUnitsResponseLiveDataObserver =
        Observer<MgtUnitsResponse> { mgtUnitsResponse ->
            if (mgtUnitsResponse.data.isNotEmpty()) {
                // Only a non-empty result swaps the spinner for the list, so an empty response
                // leaves the list as the search left it, which is cleared.
                recyclerView.visibility = View.VISIBLE
                spinKitView.visibility = View.GONE

                listAdapter.updateList(mgtUnitsResponse.data)
                selectedMgtUnitLabel.setTextColor(context.getColor(R.color.primary))
                // Clears any earlier error message so the label is ready for the next pick.
                selectedMgtUnitLabel.text = ""
            }
        }

    /**
     * Observe for location changes
     */
    private val locationsResponseLiveDataObserver =
        Observer<Locations> { locations ->
            if (locations != null) {
                // The observer refills whichever level is current: once a region has been chosen,
                // districts of that region are reloaded from the dao; before that, the regions
                // spinner is filled from locationService.regions.
                if (regionCode.trim().isNotEmpty()) {
                    val districts = locationService.dao.getDistricts(regionCode)
                    // populate the dropdown control
                    populateSpinner(districts, districtsDropdown, context)
                } else {
                    val regions = locationService.regions
                    // populate the dropdown control
                    populateSpinner(regions, regionsDropdown, context)
                }
            }
        }


    private val hasErrorsLiveDataObserver = Observer<Boolean> { }

    /**
     * The received message is not shown; any error replaces the label with a fixed red notice.
     */
    private val errorMessageLiveDataObserver = Observer<String> { message ->
        selectedMgtUnitLabel.setTextColor(context.getColor(R.color.red))
        selectedMgtUnitLabel.text = "We did not find your Management. Please inform the HR of your unit to register your unit for this year's census"
    }

    /**
     * Both loading flags drive this one spinner, so whichever flag changes last sets its
     * visibility.
     */
    private val loadingLiveDataObserver = Observer<Boolean> { isLoading ->
        spinKitView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent because the view is handed to the dialog through setView.
        contentView = inflater.inflate(R.layout.fragment_school_finder, null)

        this.cancellable = cancellable
        // Clears any earlier selection so the non-cancellable close check needs a pick made in
        // this dialog.
        generalSettings.selectedMgtUnit = null
        // populate a form for user
        setView(contentView)

        /**
         * Initialise widgets
         */
        initialiseWidgets()

        // The ViewModel is scoped to the given store owner, so this dialog shares its instance
        // with any other screen using that owner.
        viewModel = ViewModelProvider(viewModelStoreOwner).get(
            OrganisationViewModel::class.java
        )
        // Observers are bound to viewLifecycleOwner rather than to the dialog, so the dismiss
        // listener below removes them.
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        // Widgets are looked up before these calls because LiveData can deliver a held value to an
        // observer as soon as the owner is active.
        viewModel.loadingLocations.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveDataObserver)
        viewModel.locationsInGhana.observe(viewLifecycleOwner, locationsResponseLiveDataObserver)
        viewModel.mgtUnitsResponse.observe(viewLifecycleOwner, mgtUnitsResponseLiveDataObserver)
        setOnDismissListener {
            viewModel.hasErrors.removeObserver(hasErrorsLiveDataObserver)
            viewModel.loadingLocations.removeObserver(loadingLiveDataObserver)
            viewModel.loading.removeObserver(loadingLiveDataObserver)
            viewModel.errorMessage.removeObserver(errorMessageLiveDataObserver)
            viewModel.locationsInGhana.removeObserver(locationsResponseLiveDataObserver)
            viewModel.mgtUnitsResponse.removeObserver(mgtUnitsResponseLiveDataObserver)
        }

        // Built after initialiseWidgets because it receives selectedMgtUnitLabel, and it starts
        // with an empty list that the results observer fills.
        listAdapter = MgtUnitsListAdapter(
            ArrayList<MgtUnit>(),
            viewModelStoreOwner,
            viewLifecycleOwner,
            true,
            selectedMgtUnitLabel
        )
        // A span count of 1 makes the grid a single-column list.
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        recyclerView.adapter = listAdapter
        /**
         * Add events listeners
         */
        eventsListeners()

        setValues()

        // Blocks both the back button and outside touches, so the close label is the only way out.
        if (!cancellable) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        show()


        // With fewer than 15 cached regions, a load is requested and the locations observer fills
        // the spinner when the data arrives; otherwise the cached list is used at once.
        if (locationService.regions.size < 15) { // Regions not loaded yet
            viewModel.loadRegions()
        } else {
            populateSpinner(locationService.regions, regionsDropdown, context)
        }

    }

    private fun initialiseWidgets() {
        regionsDropdown = contentView.findViewById(R.id.region_spinner)
        districtsDropdown = contentView.findViewById(R.id.district_spinner)
        selectedMgtUnitLabel = contentView.findViewById(R.id.selected_school_name)
        headerLabel = contentView.findViewById(R.id.header_label)
        close = contentView.findViewById(R.id.close_label)
        close.visibility = View.VISIBLE


        spinKitView = contentView.findViewById<SpinKitView>(R.id.progressBar)
        searchButton = contentView.findViewById<Button>(R.id.searchButton)
        recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)

        hrName = contentView.findViewById<EditText>(R.id.school_name)
        hrPhoneNumber = contentView.findViewById(R.id.head_mobile_number)

        val regionTitle = contentView.findViewById<TextView>(R.id.region_label)
        regionTitle.text = "Region of your Unit"
        val districtTitle = contentView.findViewById<TextView>(R.id.constituency_label)
        districtTitle.text = "District of your Unit"



        headerLabel.text = "Search and Select your Unit HR"
        hrName.hint = "Name of your HR"
        hrPhoneNumber.hint = "Phone number of HR (Optional)"
    }


    private fun eventsListeners() {

        /**
         * Search button clicked
         */
        onSearchButtonClickListener()
        onCloseButtonClickListener()


        onCancelButtonClickListener()

    }

    /**
     * Close
     */
    private fun onCloseButtonClickListener() {
        close.setOnClickListener {
            // if dialog is not cancellable, check if the school has been selected
            if (!cancellable) {
                // With no unit selected, the dialog stays up and a toast asks for a choice; the
                // callback does not run.
                if (generalSettings.selectedMgtUnit == null) {
                    show()
                    Toast.makeText(context, "Please select your unit", Toast.LENGTH_LONG).show()
                } else {
                    callback.execute()
                    dismiss()
                }
            } else{
                callback.execute()
                dismiss()
            }

        }
    }
    private fun onSearchButtonClickListener() {
        searchButton.setOnClickListener {
            // Checks run in order (region, district, then name), so only the first missing field
            // is reported; the phone number is optional and may be sent empty.
            if (this.regionCode.trim().isEmpty()) {
                Toast.makeText(context, "Please select your region", Toast.LENGTH_SHORT).show()
            } else if (this.districtCode.trim().isEmpty()) {
                Toast.makeText(context, "Please select your district", Toast.LENGTH_SHORT).show()
            } else if (hrName.text.toString().trim().isEmpty()) {
                Toast.makeText(context, "Enter a unit name", Toast.LENGTH_SHORT).show()
            } else {

                // Emptied before the request so results from an earlier search never stay on
                // screen beside a new one.
                listAdapter.updateList(listOf())
                // send request
                viewModel.searchMgtUnit(
                    this.regionCode,
                    this.districtCode,
                    hrName.text.toString(),
                    hrPhoneNumber.text.toString()
                )
            }
        }
    }

    private fun onCancelButtonClickListener() {

    }

    private fun setValues() {

    }

    /**
     * This method populates a spinner with district or regions as their ids are passed
     *
     * args
     * locations - list of regions or district
     * dropdown - widget to populate
     */
    internal fun populateSpinner(
        locations: List<Location>,
        dropdown: Spinner,
        context: Context
    ) {

        // The name array keeps the order of locations, so a spinner position indexes the same
        // entry in locations.
        val locationArray = locations.map { it.name }.toTypedArray()

        // attach data source to this adapter
        val dataAdapter = ArrayAdapter<String>(
            context, android.R.layout.simple_spinner_dropdown_item,
            locationArray
        )

        //attach adapter to the spinner
        dropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                val location = locations[pos]
                // Entries whose id is blank after trimming characters up to space are ignored, so
                // selecting one changes neither code.
                if(location.id.trim { it <= ' ' }.isNotEmpty()) {
                    // Type "R" marks a region and "D" a district; any other type changes nothing.
                    if (location.type == "R") {
                        regionCode = location.code
                        districtCode = ""
                        // Refilling the district spinner goes back through populateSpinner, so the
                        // new district entries get this same listener and set districtCode when
                        // picked.
                        val districts = locationService.dao.getDistricts(regionCode)
                        // populate the dropdown control
                        populateSpinner(districts, districtsDropdown, context)
                    } else if (location.type == "D") {
                        // Choosing a new region clears districtCode and refills the district
                        // spinner, so only a district of that region is searched.
                        districtCode = location.code
                    }
                }
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {
                // nothing
            }
        }

        // The adapter is attached after the listener, and both are replaced on every call, so the
        // previous list and listener on this spinner are dropped.
        dropdown.adapter = dataAdapter
    }



    /**
     * Inner interface
     */
    interface SubmitSuccessCallback {
        /**
         * Called with no arguments; the receiver must read any chosen unit from GeneralSettings
         * itself.
         */
        fun execute()
    }
}

/*
 * Shows a region spinner and a district spinner and stores the chosen district's code as the
 * question's answer. Picking a region records its code in regionCode and fills the district
 * spinner from the DAO. Picking a district writes its code into the response, clears the info
 * label, and calls the callback. View-model observers, registered in initializeViews, refill a
 * spinner when location data is published and show or hide a loading animation. The most recent
 * item goes into the shared static widgetDataItem for the callback to read.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.github.ybq.android.spinkit.SpinKitView;
import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.Location;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.Questions;
import com.wellalor.emisgh.service.LocationService;
import com.wellalor.emisgh.viewModel.OrganisationViewModel;

import java.util.Calendar;
import java.util.List;

public class LocationPickerWidget implements Widget {
    private TextView label, subLabel, infoLabel, regionLabel, eaLabel, constituencyLabel, psLabel;
    private Spinner constituencyDropdown, pollingStationDropdown, electoralAreaDropDown, regionDropDown;
    private final View widget;
    private final SurveyResponseItem surveyResponseItem;
    public static SurveyDataItem widgetDataItem;
    public static Calendar calendar = Calendar.getInstance();
    private Context context;
    private TextView requiredIndicatorLabel;
    private LocationService locationService;
    /**
     * regionCode starts empty. It decides whether a location update refills the district spinner
     * or the region spinner.
     */
    private String districtCode = "", regionCode = "";
    private OrganisationViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    private Questions question;
    private SpinKitView loadingAnimation;
    private WidgetCallback callback;


    /**
     * initializeViews must run before the regions are populated and before loadRegions. It
     * registers the observers that react to the view model's location and loading state.
     */
    public LocationPickerWidget(Context context, SurveyDataItem item, OrganisationViewModel viewModel, LifecycleOwner lifecycleOwner, WidgetCallback listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = inflater.inflate(R.layout.widget_location_picker, null);
        this.context = context;
        this.callback = listener;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        locationService = LocationService.getInstance();

        initializeViews(widget);

        question = item.getQuestion();
        surveyResponseItem = question.getResponse();

        setLabels(question);

        populateSpinner(locationService.getRegions(), regionDropDown, context);

        if (surveyResponseItem.isVisible()) {
            widget.setVisibility(View.VISIBLE);
        } else {
            widget.setVisibility(View.GONE);
        }

        // With fewer than 15 cached regions, a reload is requested. Its result comes back through
        // the location observer, which refills the region spinner while regionCode is still empty.
        if (locationService.getRegions().size() < 15) {
            viewModel.loadRegions();
        }
    }

    private void initializeViews(View widget) {
        requiredIndicatorLabel = widget.findViewById(R.id.required_asterix);
        label = widget.findViewById(R.id.label);
        subLabel = widget.findViewById(R.id.sub_label);
        infoLabel = widget.findViewById(R.id.info_label);
        regionLabel = widget.findViewById(R.id.region_label);
        constituencyLabel = widget.findViewById(R.id.constituency_label);
        eaLabel = widget.findViewById(R.id.electoral_area_label);
        psLabel = widget.findViewById(R.id.polling_station_label);

        regionDropDown = widget.findViewById(R.id.region_spinner);
        constituencyDropdown = widget.findViewById(R.id.constituency_spinner);
        electoralAreaDropDown = widget.findViewById(R.id.electoral_area_spinner);
        pollingStationDropdown = widget.findViewById(R.id.polling_station_spinner);
        loadingAnimation = widget.findViewById(R.id.progressBar);

        // The emitted value is not used. The observer reads fresh lists from locationService
        // instead, choosing districts for the stored regionCode or the full region list.
        viewModel.getLocationsInGhana().observe(lifecycleOwner, location -> {
            if (!regionCode.trim().isEmpty()) {
                populateSpinner(locationService.getDistricts(regionCode), constituencyDropdown, context);
            } else {
                populateSpinner(locationService.getRegions(), regionDropDown, context);
            }
        });

        viewModel.getLoadingLocations().observe(lifecycleOwner, isLoading -> {
            if (isLoading) {
                loadingAnimation.setVisibility(View.VISIBLE);
            } else {
                loadingAnimation.setVisibility(View.GONE);
            }
        });
    }


    private void setLabels(Questions questions) {
        label.setText(questions.getLabel());

        if (questions.getSubLabel() == null || questions.getSubLabel().isEmpty()) {
            subLabel.setVisibility(View.GONE);
        } else {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(questions.getSubLabel());
        }

        if (questions.getRequired()) {
            requiredIndicatorLabel.setVisibility(View.VISIBLE);
        } else {
            requiredIndicatorLabel.setVisibility(View.GONE);
        }
    }

    private void updateInfoLabel(String message, int color, int visibility) {
        infoLabel.setText(message);
        infoLabel.setTextColor(context.getResources().getColor(color));
        infoLabel.setVisibility(visibility);
    }


    @Override
    public View getWidget() {
        return widget;
    }

    /**
     * Inserts a placeholder at index 0 of the list that is passed in, so spinner positions match
     * list indices. For example, regions [A, B] become ["Select item", A, B], and position 2
     * selects B. The list is changed in place, so the caller's list gains the placeholder too.
     */
    private void populateSpinner(List<Location> locations, Spinner dropdown, Context context) {
        Location location = new Location();
        location.setName("Select item");

        locations.add(0, location);

        String[] items = new String[locations.size()];

        for (int i = 0; i < locations.size(); i++) {
            items[i] = locations.get(i).getName();
        }

        ArrayAdapter<String> listLocations = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, items);

        // The listener is attached before setAdapter so that it also receives the selection event
        // fired when the adapter is set.
        dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Android fires this once when the adapter is first set, so position 0 arrives at
                // start-up and sets the "Select a district" prompt unless a district is stored.
                if (position > 0) {
                    Location location = locations.get(position);
                    // Entries with a blank id are ignored. The type code then decides the action:
                    // "R" opens that region's districts and "D" stores a district code.
                    if (!location.getId().trim().isEmpty()) {
                        if (location.getType().equals("R")) {
                            regionCode = location.getCode();
                            populateSpinner(locationService.getDao().getDistricts(location.getCode()), constituencyDropdown, context);
                        } else if (location.getType().equals("D")) {
                            // Only a district code becomes the answer. Picking a region leaves the
                            // stored value unchanged but still calls the callback below.
                            surveyResponseItem.setValue(location.getCode());
                            updateInfoLabel("", R.color.red, View.GONE);

                            Log.d(surveyResponseItem.getParam(), surveyResponseItem.getValue());
                        }
                        // Reached for both regions and districts, so the callback also runs when
                        // only the region changes.
                        question.setResponse(surveyResponseItem);
                        widgetDataItem = new SurveyDataItem(question);
                        callback.execute();
                    }
                } else if (dropdown == constituencyDropdown || surveyResponseItem.getValue().isEmpty()) {
                    // Clearing the district selection empties the stored answer but does not call
                    // the callback; the region list's first entry keeps a stored district.
                    surveyResponseItem.setValue("");
                    updateInfoLabel("Select a district", R.color.red, View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        dropdown.setAdapter(listLocations);
    }

    public interface WidgetCallback {
        void execute();
    }
}
